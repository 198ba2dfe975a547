/*
 * Connects ActionSignActivity's thirteen view fields to views found under a root view. Five of
 * them are clickable: the area, name, phone and child-name rows and the sign button. Each gets a
 * debouncing listener that calls onVeiwClicked. Each clickable view is also kept in a matching
 * field ending in Click, so unbind can remove its listener after the activity's fields are
 * cleared. unbind may run only once.
 */
package com.RalreRa.JiaZhang.activity.action;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;

public class ActionSignActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, and set to null there to mark the bindings as cleared.
     */
    private ActionSignActivity target;

    /**
     * These five fields exist only so unbind can reach the clickable views after the target's
     * fields are set to null.
     */
    private View rlAreaClick;
    private View rlNameClick;
    private View rlPhoneClick;
    private View rlChildNameClick;
    private View btnSignClick;

    public ActionSignActivity_ViewBinding(ActionSignActivity target) {
        // With no root given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ActionSignActivity_ViewBinding(final ActionSignActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type, so a
        // layout change fails here rather than later.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.pull = Utils.findRequiredViewAsType(source, R.id.pull, "field 'pull'", ImageView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        // findRequiredView and castView split the lookup so the raw view can be kept for unbind as
        // well as stored typed on the target.
        view = Utils.findRequiredView(source, R.id.rl_area, "field 'rlArea' and method 'onVeiwClicked'");
        target.rlArea = Utils.castView(view, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
        rlAreaClick = view;
        // The debouncing listener ignores a click that follows another before the next frame, so
        // one quick double tap calls onVeiwClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVeiwClicked(p0);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        // The name, phone and child-name rows are wired the same way as the area row, to the same
        // handler.
        view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onVeiwClicked'");
        target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
        rlNameClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVeiwClicked(p0);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onVeiwClicked'");
        target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
        rlPhoneClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVeiwClicked(p0);
            }
        });
        target.etChildName = Utils.findRequiredViewAsType(source, R.id.et_child_name, "field 'etChildName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_child_name, "field 'rlChildName' and method 'onVeiwClicked'");
        target.rlChildName = Utils.castView(view, R.id.rl_child_name, "field 'rlChildName'", RelativeLayout.class);
        rlChildNameClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVeiwClicked(p0);
            }
        });
        // The sign button also reaches onVeiwClicked. There, isFastClick adds a second guard
        // against repeated submits.
        view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onVeiwClicked'");
        target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
        btnSignClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVeiwClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActionSignActivity target = this.target;
        // A second unbind throws, so a double release is caught at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field lets the activity drop its views. Any code that runs after unbind
        // sees null.
        target.back = null;
        target.title = null;
        target.tvName = null;
        target.pull = null;
        target.tvArea = null;
        target.rlArea = null;
        target.etName = null;
        target.rlName = null;
        target.etPhone = null;
        target.rlPhone = null;
        target.etChildName = null;
        target.rlChildName = null;
        target.btnSign = null;

        // Each listener is removed before its reference is dropped, so the views stop pointing
        // back at the activity.
        rlAreaClick.setOnClickListener(null);
        rlAreaClick = null;
        rlNameClick.setOnClickListener(null);
        rlNameClick = null;
        rlPhoneClick.setOnClickListener(null);
        rlPhoneClick = null;
        rlChildNameClick.setOnClickListener(null);
        rlChildNameClick = null;
        btnSignClick.setOnClickListener(null);
        btnSignClick = null;
    }
}
