/*
 * Connects ActionDetailActivity's views after its layout exists. It looks up the sign button and
 * the WebView under a root view and stores them in the activity's fields. Button clicks go through
 * a debouncing listener to onVeiwClicked. unbind reverses this by clearing the fields and the
 * listener.
 */
package com.RalreRa.JiaZhang.activity.action;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;

public class ActionDetailActivity_ViewBinding implements Unbinder {
    private ActionDetailActivity target;

    private View btnSignClick;

    public ActionDetailActivity_ViewBinding(ActionDetailActivity target) {
        // With no root given, the activity window's decor view is searched, which covers the whole
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public ActionDetailActivity_ViewBinding(final ActionDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onVeiwClicked'");
        target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
        btnSignClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVeiwClicked(p0);
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        ActionDetailActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSign = null;
        target.webView = null;

        // Removing the listener stops the button from holding on to the cleared activity.
        btnSignClick.setOnClickListener(null);
        btnSignClick = null;
    }
}
