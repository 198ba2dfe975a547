/*
 * Connects MyOrderActivity's annotated fields and its click method to the layout. The constructor
 * looks up each view by ID under a root view and checks its type where the field is narrower than
 * View. It stores the view in the activity's field, and on nine clickable views it installs a
 * listener that forwards to onViewClicked, keeping each such view so the listener can be detached
 * later. unbind reverses this once per binding: it clears the activity's view fields and removes
 * every listener it installed.
 */
package com.RalreRa.JiaZhang.activity.myOrder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.view.CircleImageView;

public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MyOrderActivity target;

  /**
   * Views that received a click listener, kept only so unbind can remove those listeners.
   */
  private View backClickView;
  private View lin1ClickView;
  private View lin2ClickView;
  private View lin3ClickView;
  private View lin4ClickView;
  private View llWechatClickView;
  private View llPyqClickView;
  private View shareBgClickView;
  private View tvShareCancelClickView;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Uses the window's decor view as the root, so every ID is searched in the whole window; the
    // content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing back view reports every
    // binding that depends on it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout before the assignment, and reports
    // the field description otherwise.
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in a rapid burst, then calls doClick,
    // which passes the clicked view to onViewClicked for its ID switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click binding are found and type-checked in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.pull = Utils.findRequiredViewAsType(source, R.id.pull, "field 'pull'", ImageView.class);
    target.linCheckChild = Utils.findRequiredViewAsType(source, R.id.lin_check_child, "field 'linCheckChild'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // Underlines are stored as plain View, so no cast is needed.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    view = Utils.findRequiredView(source, R.id.lin1, "field 'lin1' and method 'onViewClicked'");
    target.lin1 = Utils.castView(view, R.id.lin1, "field 'lin1'", LinearLayout.class);
    lin1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    view = Utils.findRequiredView(source, R.id.lin2, "field 'lin2' and method 'onViewClicked'");
    target.lin2 = Utils.castView(view, R.id.lin2, "field 'lin2'", LinearLayout.class);
    lin2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    view = Utils.findRequiredView(source, R.id.lin3, "field 'lin3' and method 'onViewClicked'");
    target.lin3 = Utils.castView(view, R.id.lin3, "field 'lin3'", LinearLayout.class);
    lin3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.v4 = Utils.findRequiredView(source, R.id.v4, "field 'v4'");
    view = Utils.findRequiredView(source, R.id.lin4, "field 'lin4' and method 'onViewClicked'");
    target.lin4 = Utils.castView(view, R.id.lin4, "field 'lin4'", LinearLayout.class);
    lin4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.trusteeshipFragment = Utils.findRequiredViewAsType(source, R.id.trusteeship_fragment, "field 'trusteeshipFragment'", FrameLayout.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    target.rl_wechat_share = Utils.findRequiredViewAsType(source, R.id.rl_wechat_share, "field 'rl_wechat_share'", RelativeLayout.class);
    // The share targets and both dismissal views are wired to the same onViewClicked, which tells
    // them apart by ID.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'll_wechat' and method 'onViewClicked'");
    target.ll_wechat = Utils.castView(view, R.id.ll_wechat, "field 'll_wechat'", LinearLayout.class);
    llWechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pyq, "field 'll_pyq' and method 'onViewClicked'");
    target.ll_pyq = Utils.castView(view, R.id.ll_pyq, "field 'll_pyq'", LinearLayout.class);
    llPyqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_bg, "field 'share_bg' and method 'onViewClicked'");
    // share_bg is declared as a plain View, so the found view is stored without a cast.
    target.share_bg = view;
    shareBgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_cancel, "field 'tv_share_cancel' and method 'onViewClicked'");
    target.tv_share_cancel = Utils.castView(view, R.id.tv_share_cancel, "field 'tv_share_cancel'", TextView.class);
    tvShareCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the view fields drops the activity's references to the layout.
    target.back = null;
    target.title = null;
    target.head = null;
    target.tvName = null;
    target.pull = null;
    target.linCheckChild = null;
    target.tv1 = null;
    target.v1 = null;
    target.lin1 = null;
    target.tv2 = null;
    target.v2 = null;
    target.lin2 = null;
    target.tv3 = null;
    target.v3 = null;
    target.lin3 = null;
    target.tv4 = null;
    target.v4 = null;
    target.lin4 = null;
    target.trusteeshipFragment = null;
    target.linContent = null;
    target.rl_wechat_share = null;
    target.ll_wechat = null;
    target.ll_pyq = null;
    target.share_bg = null;
    target.tv_share_cancel = null;

    // Each installed listener captures target, so removing it from its view also ends that
    // reference; the stored view is cleared afterwards.
    backClickView.setOnClickListener(null);
    backClickView = null;
    lin1ClickView.setOnClickListener(null);
    lin1ClickView = null;
    lin2ClickView.setOnClickListener(null);
    lin2ClickView = null;
    lin3ClickView.setOnClickListener(null);
    lin3ClickView = null;
    lin4ClickView.setOnClickListener(null);
    lin4ClickView = null;
    llWechatClickView.setOnClickListener(null);
    llWechatClickView = null;
    llPyqClickView.setOnClickListener(null);
    llPyqClickView = null;
    shareBgClickView.setOnClickListener(null);
    shareBgClickView = null;
    tvShareCancelClickView.setOnClickListener(null);
    tvShareCancelClickView = null;
  }
}
