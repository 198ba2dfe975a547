/*
 * Connects MineFragment's fields to views in an inflated layout and routes taps on eleven of them
 * to the fragment's single onVeiwClicked handler. The constructor looks up each id under source,
 * casts the view to the field's type and assigns it. Clickable views are also kept in private
 * fields here, so unbind can detach their listeners later. unbind reverses both steps: it nulls
 * all fifteen fragment fields and the kept views, and it may run only once per binding.
 */
package com.RalreRa.JiaZhang.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.view.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to reject a second call.
   */
  private MineFragment target;

  /**
   * Each ...View field holds the same view object the fragment's field holds, so unbind can still
   * remove its click listener after the fragment's own field has been cleared.
   */
  private View linHeadView;

  private View linMyChildView;

  private View linMyOrderView;

  private View linLeaveView;

  private View rlFamilyNumberView;

  private View rlFeedbackView;

  private View rlCallView;

  private View rlAboutView;

  private View btnExitView;

  private View rlCleanView;

  private View rlYanxueDiscountView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if source has no view with this id, so
    // the layout must contain every id bound here; the description string goes into that error
    // message.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    // Views that are both fields and click targets are first found untyped, so one object can be
    // cast for the field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.lin_head, "field 'linHead' and method 'onVeiwClicked'");
    target.linHead = Utils.castView(view, R.id.lin_head, "field 'linHead'", LinearLayout.class);
    linHeadView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly and hands the rest
    // to doClick; every clickable view here calls the same method, so only the passed view tells
    // the eleven sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_myChild, "field 'linMyChild' and method 'onVeiwClicked'");
    target.linMyChild = Utils.castView(view, R.id.lin_myChild, "field 'linMyChild'", LinearLayout.class);
    linMyChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_myOrder, "field 'linMyOrder' and method 'onVeiwClicked'");
    target.linMyOrder = Utils.castView(view, R.id.lin_myOrder, "field 'linMyOrder'", LinearLayout.class);
    linMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_leave, "field 'linLeave' and method 'onVeiwClicked'");
    target.linLeave = Utils.castView(view, R.id.lin_leave, "field 'linLeave'", LinearLayout.class);
    linLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_family_number, "field 'rlFamilyNumber' and method 'onVeiwClicked'");
    target.rlFamilyNumber = Utils.castView(view, R.id.rl_family_number, "field 'rlFamilyNumber'", RelativeLayout.class);
    rlFamilyNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onVeiwClicked'");
    target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_call, "field 'rlCall' and method 'onVeiwClicked'");
    target.rlCall = Utils.castView(view, R.id.rl_call, "field 'rlCall'", RelativeLayout.class);
    rlCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onVeiwClicked'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onVeiwClicked'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The field name and the id differ: tvVersion is filled from the view with id tv_number4, and
    // that id must stay in the layout.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_number4, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clean, "field 'rlClean' and method 'onVeiwClicked'");
    target.rlClean = Utils.castView(view, R.id.rl_clean, "field 'rlClean'", RelativeLayout.class);
    rlCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    // Likewise tvClean comes from the view with id tv_number5.
    target.tvClean = Utils.findRequiredViewAsType(source, R.id.tv_number5, "field 'tvClean'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_yanxue_discount, "field 'rlYanxueDiscount' and method 'onVeiwClicked'");
    target.rlYanxueDiscount = Utils.castView(view, R.id.rl_yanxue_discount, "field 'rlYanxueDiscount'", RelativeLayout.class);
    rlYanxueDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields, then detaches listeners, so the views no longer hold
   * listeners that capture the fragment.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so the guard still rejects a repeat call even if a later
    // step throws.
    this.target = null;

    target.imgHead = null;
    target.linHead = null;
    target.linMyChild = null;
    target.linMyOrder = null;
    target.linLeave = null;
    target.rlFamilyNumber = null;
    target.rlFeedback = null;
    target.rlCall = null;
    target.rlAbout = null;
    target.btnExit = null;
    target.tvName = null;
    target.tvVersion = null;
    target.rlClean = null;
    target.tvClean = null;
    target.rlYanxueDiscount = null;

    // Setting the listener to null drops the anonymous listener that captured target; then the
    // kept reference is released.
    linHeadView.setOnClickListener(null);
    linHeadView = null;
    linMyChildView.setOnClickListener(null);
    linMyChildView = null;
    linMyOrderView.setOnClickListener(null);
    linMyOrderView = null;
    linLeaveView.setOnClickListener(null);
    linLeaveView = null;
    rlFamilyNumberView.setOnClickListener(null);
    rlFamilyNumberView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    rlCallView.setOnClickListener(null);
    rlCallView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    rlCleanView.setOnClickListener(null);
    rlCleanView = null;
    rlYanxueDiscountView.setOnClickListener(null);
    rlYanxueDiscountView = null;
  }
}
