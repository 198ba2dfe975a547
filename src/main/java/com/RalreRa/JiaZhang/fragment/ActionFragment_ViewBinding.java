/*
 * Binds ActionFragment's header views to its annotated fields and routes taps on lin1 and lin2 to
 * onVeiwClicked. The constructor looks up each view and fails if one is missing or has the wrong
 * type. It keeps the two clickable views so unbind can remove their listeners. unbind clears every
 * field and may run only once.
 */
package com.RalreRa.JiaZhang.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;

public class ActionFragment_ViewBinding implements Unbinder {
  private ActionFragment target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View view7f0901cb;

  private View view7f0901cc;

  @UiThread
  public ActionFragment_ViewBinding(final ActionFragment target, View source) {
    this.target = target;

    View view;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin1, "field 'lin1' and method 'onVeiwClicked'");
    target.lin1 = Utils.castView(view, R.id.lin1, "field 'lin1'", LinearLayout.class);
    view7f0901cb = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a quick
    // double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVeiwClicked(v);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin2, "field 'lin2' and method 'onVeiwClicked'");
    target.lin2 = Utils.castView(view, R.id.lin2, "field 'lin2'", LinearLayout.class);
    view7f0901cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVeiwClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.img1 = null;
    target.lin1 = null;
    target.tv2 = null;
    target.img2 = null;
    target.lin2 = null;

    // Removing the listeners stops taps on the retained views from reaching the fragment after
    // unbind, when its view fields are null.
    view7f0901cb.setOnClickListener(null);
    view7f0901cb = null;
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
  }
}
