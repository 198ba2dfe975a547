/*
 * Binds the order-detail screen's views from a layout into fields of a MyOrderDetailForNight
 * instance, and routes clicks on six of those views to its onVeiwClicked method. The constructor
 * looks up every view by resource id under one root view, casts it to the field's declared type
 * and assigns it to the target. It keeps the six clickable views in its own fields. unbind later
 * nulls every target field, detaches those six listeners, and drops its own references. Both
 * constructors must run before the target reads any bound field, and unbind may succeed only once
 * per instance.
 */
package com.RalreRa.JiaZhang.activity.myOrder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.view.CircleImageView;
import com.RalreRa.JiaZhang.view.MyScrollView;

public class MyOrderDetailForNight_ViewBinding implements Unbinder {
  /**
   * The instance being bound. unbind sets it to null, and a null value here is how a second unbind
   * call is detected.
   */
  private MyOrderDetailForNight target;

  /**
   * This and the five View fields below hold the views that received click listeners. unbind needs
   * them to detach those listeners after the target's fields are already null.
   */
  private View tvRefund1View;

  private View tvLaave1View;

  private View tvRefund2View;

  private View tvLaave2View;

  private View rlTypeView;

  private View rlMonthView;

  /**
   * Uses the target's window decor view as the search root, so every id is looked up across the
   * whole window. The content view must already be set, or the required lookups below find nothing
   * and throw.
   */
  public MyOrderDetailForNight_ViewBinding(MyOrderDetailForNight target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written, and Butter Knife's required-view helpers throw an
   * IllegalStateException when an id is absent or the view is not of the requested class. A
   * failure part way through leaves the fields bound so far assigned and the rest null.
   */
  public MyOrderDetailForNight_ViewBinding(final MyOrderDetailForNight target, View source) {
    this.target = target;

    View view;
    target.tv14 = Utils.findRequiredViewAsType(source, R.id.tv14, "field 'tv14'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Requested as the CircleImageView type, so the layout element with this id must be that class
    // or a subclass for the cast to succeed.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.pull = Utils.findRequiredViewAsType(source, R.id.pull, "field 'pull'", ImageView.class);
    target.linCheckChild = Utils.findRequiredViewAsType(source, R.id.lin_check_child, "field 'linCheckChild'", LinearLayout.class);
    target.progressShape = Utils.findRequiredViewAsType(source, R.id.progress_shape, "field 'progressShape'", ProgressBar.class);
    target.potFirst = Utils.findRequiredViewAsType(source, R.id.pot_first, "field 'potFirst'", ImageView.class);
    target.textFirst = Utils.findRequiredViewAsType(source, R.id.text_first, "field 'textFirst'", TextView.class);
    target.potSecond = Utils.findRequiredViewAsType(source, R.id.pot_second, "field 'potSecond'", ImageView.class);
    target.textSecond = Utils.findRequiredViewAsType(source, R.id.text_second, "field 'textSecond'", TextView.class);
    target.potThird = Utils.findRequiredViewAsType(source, R.id.pot_third, "field 'potThird'", ImageView.class);
    target.textThird = Utils.findRequiredViewAsType(source, R.id.text_third, "field 'textThird'", TextView.class);
    target.rlProgressbar = Utils.findRequiredViewAsType(source, R.id.rl_progressbar, "field 'rlProgressbar'", RelativeLayout.class);
    target.top1 = Utils.findRequiredViewAsType(source, R.id.top1, "field 'top1'", RelativeLayout.class);
    target.tvDoTime = Utils.findRequiredViewAsType(source, R.id.tv_do_time, "field 'tvDoTime'", TextView.class);
    target.tvStartTime2 = Utils.findRequiredViewAsType(source, R.id.tv_start_time2, "field 'tvStartTime2'", TextView.class);
    target.top2 = Utils.findRequiredViewAsType(source, R.id.top2, "field 'top2'", LinearLayout.class);
    target.tvStartTime3 = Utils.findRequiredViewAsType(source, R.id.tv_start_time3, "field 'tvStartTime3'", TextView.class);
    target.top3 = Utils.findRequiredViewAsType(source, R.id.top3, "field 'top3'", RelativeLayout.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.rlPrice1 = Utils.findRequiredViewAsType(source, R.id.rl_price1, "field 'rlPrice1'", RelativeLayout.class);
    // For views that are both a field and a click source, the view is found once, then cast and
    // reused for the listener. The message passed names both the field and the method, so a
    // missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_refund1, "field 'tvRefund1' and method 'onVeiwClicked'");
    target.tvRefund1 = Utils.castView(view, R.id.tv_refund1, "field 'tvRefund1'", TextView.class);
    tvRefund1View = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives while an earlier click
    // is still being dispatched, which guards against double taps. All six listeners call the same
    // onVeiwClicked, so that method has to tell the sources apart by the id of the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    // Second click source. It is wired exactly like the one above and feeds the same handler.
    view = Utils.findRequiredView(source, R.id.tv_laave1, "field 'tvLaave1' and method 'onVeiwClicked'");
    target.tvLaave1 = Utils.castView(view, R.id.tv_laave1, "field 'tvLaave1'", TextView.class);
    tvLaave1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    target.linContent1 = Utils.findRequiredViewAsType(source, R.id.lin_content1, "field 'linContent1'", LinearLayout.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.rlPrice2 = Utils.findRequiredViewAsType(source, R.id.rl_price2, "field 'rlPrice2'", RelativeLayout.class);
    // First of two RecyclerViews bound here. The other is recycleview1 further down, and each must
    // be configured separately by the target.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    // Third click source, bound the same way as tv_refund1.
    view = Utils.findRequiredView(source, R.id.tv_refund2, "field 'tvRefund2' and method 'onVeiwClicked'");
    target.tvRefund2 = Utils.castView(view, R.id.tv_refund2, "field 'tvRefund2'", TextView.class);
    tvRefund2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    // Fourth click source, again delivering to onVeiwClicked.
    view = Utils.findRequiredView(source, R.id.tv_laave2, "field 'tvLaave2' and method 'onVeiwClicked'");
    target.tvLaave2 = Utils.castView(view, R.id.tv_laave2, "field 'tvLaave2'", TextView.class);
    tvLaave2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    target.linContent2 = Utils.findRequiredViewAsType(source, R.id.lin_content2, "field 'linContent2'", LinearLayout.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    target.t4 = Utils.findRequiredViewAsType(source, R.id.t4, "field 't4'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.rl4 = Utils.findRequiredViewAsType(source, R.id.rl4, "field 'rl4'", RelativeLayout.class);
    target.t11 = Utils.findRequiredViewAsType(source, R.id.t11, "field 't11'", TextView.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    target.rl11 = Utils.findRequiredViewAsType(source, R.id.rl11, "field 'rl11'", RelativeLayout.class);
    target.t12 = Utils.findRequiredViewAsType(source, R.id.t12, "field 't12'", TextView.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tv12'", TextView.class);
    target.rl12 = Utils.findRequiredViewAsType(source, R.id.rl12, "field 'rl12'", RelativeLayout.class);
    target.t13 = Utils.findRequiredViewAsType(source, R.id.t13, "field 't13'", TextView.class);
    target.tv13 = Utils.findRequiredViewAsType(source, R.id.tv13, "field 'tv13'", TextView.class);
    target.rl13 = Utils.findRequiredViewAsType(source, R.id.rl13, "field 'rl13'", RelativeLayout.class);
    target.tv_xqdate = Utils.findRequiredViewAsType(source, R.id.tv_xqdate, "field 'tv_xqdate'", TextView.class);
    target.linTrustship = Utils.findRequiredViewAsType(source, R.id.lin_trustship, "field 'linTrustship'", LinearLayout.class);
    // Looked up as MyScrollView rather than a platform scroll view, so the layout must use that
    // class under this id.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollView.class);
    target.imgHint = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'imgHint'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.btnHint = Utils.findRequiredViewAsType(source, R.id.btn_hint, "field 'btnHint'", Button.class);
    target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
    target.imgLoad = Utils.findRequiredViewAsType(source, R.id.img_load, "field 'imgLoad'", ImageView.class);
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
    target.btnLoad = Utils.findRequiredViewAsType(source, R.id.btn_load, "field 'btnLoad'", Button.class);
    target.linLoad = Utils.findRequiredViewAsType(source, R.id.lin_load, "field 'linLoad'", LinearLayout.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.tvTypes = Utils.findRequiredViewAsType(source, R.id.tv_types, "field 'tvTypes'", TextView.class);
    // Fifth click source. Unlike the four text views above, this one is a layout container.
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onVeiwClicked'");
    // The cast is to LinearLayout, so the element with id rl_type in the layout must be a
    // LinearLayout or a subclass. Otherwise castView throws.
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", LinearLayout.class);
    rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    target.tvMonths = Utils.findRequiredViewAsType(source, R.id.tv_months, "field 'tvMonths'", TextView.class);
    // Sixth and last click source. Its cast is also to LinearLayout, with the same layout
    // requirement as rl_type.
    view = Utils.findRequiredView(source, R.id.rl_month, "field 'rlMonth' and method 'onVeiwClicked'");
    target.rlMonth = Utils.castView(view, R.id.rl_month, "field 'rlMonth'", LinearLayout.class);
    rlMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    target.linCheck = Utils.findRequiredViewAsType(source, R.id.lin_check, "field 'linCheck'", LinearLayout.class);
    // Second RecyclerView, independent of recycleview above.
    target.recycleview1 = Utils.findRequiredViewAsType(source, R.id.recycleview1, "field 'recycleview1'", RecyclerView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.linBtn1 = Utils.findRequiredViewAsType(source, R.id.lin_btn1, "field 'linBtn1'", LinearLayout.class);
    target.linBtn2 = Utils.findRequiredViewAsType(source, R.id.lin_btn2, "field 'linBtn2'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.linDetail = Utils.findRequiredViewAsType(source, R.id.lin_detail, "field 'linDetail'", LinearLayout.class);
    // Last lookup. The binding is complete only when the constructor reaches this point without
    // throwing.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderDetailForNight target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so a repeated call fails at the check above rather than
    // nulling fields twice.
    this.target = null;

    // Every field assigned in the constructor is set back to null here, so the target holds no
    // view references after unbinding. Code in the target that reads these fields afterwards gets
    // null.
    target.tv14 = null;
    target.back = null;
    target.title = null;
    target.head = null;
    target.tvName = null;
    target.pull = null;
    target.linCheckChild = null;
    target.progressShape = null;
    target.potFirst = null;
    target.textFirst = null;
    target.potSecond = null;
    target.textSecond = null;
    target.potThird = null;
    target.textThird = null;
    target.rlProgressbar = null;
    target.top1 = null;
    target.tvDoTime = null;
    target.tvStartTime2 = null;
    target.top2 = null;
    target.tvStartTime3 = null;
    target.top3 = null;
    target.imgType = null;
    target.tvType = null;
    target.img1 = null;
    target.tvPrice1 = null;
    target.tvTime1 = null;
    target.tvTitle1 = null;
    target.rlPrice1 = null;
    target.tvRefund1 = null;
    target.tvLaave1 = null;
    target.linContent1 = null;
    target.tvPrice2 = null;
    target.tvTime2 = null;
    target.tvTitle2 = null;
    target.rlPrice2 = null;
    target.recycleview = null;
    target.tvRefund2 = null;
    target.tvLaave2 = null;
    target.linContent2 = null;
    target.t1 = null;
    target.tv1 = null;
    target.rl1 = null;
    target.t2 = null;
    target.tv2 = null;
    target.rl2 = null;
    target.t3 = null;
    target.tv3 = null;
    target.rl3 = null;
    target.t4 = null;
    target.tv4 = null;
    target.rl4 = null;
    target.t11 = null;
    target.tv11 = null;
    target.rl11 = null;
    target.t12 = null;
    target.tv12 = null;
    target.rl12 = null;
    target.t13 = null;
    target.tv13 = null;
    target.rl13 = null;
    target.tv_xqdate = null;
    target.linTrustship = null;
    target.scrollview = null;
    target.imgHint = null;
    target.tvHint = null;
    target.btnHint = null;
    target.linError = null;
    target.imgLoad = null;
    target.tvLoad = null;
    target.btnLoad = null;
    target.linLoad = null;
    target.tvHistory = null;
    target.tvTypes = null;
    target.rlType = null;
    target.tvMonths = null;
    target.rlMonth = null;
    target.linCheck = null;
    target.recycleview1 = null;
    target.tvNumber = null;
    target.linBtn1 = null;
    target.linBtn2 = null;
    target.tvTotal = null;
    target.linDetail = null;
    target.tvStatus = null;

    // Each anonymous listener captures the final target parameter, so removing it stops the view
    // tree from keeping the target reachable. These fields must be non-null here, which holds only
    // because the constructor finished and unbind has not run before.
    tvRefund1View.setOnClickListener(null);
    tvRefund1View = null;
    tvLaave1View.setOnClickListener(null);
    tvLaave1View = null;
    tvRefund2View.setOnClickListener(null);
    tvRefund2View = null;
    tvLaave2View.setOnClickListener(null);
    tvLaave2View = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
    rlMonthView.setOnClickListener(null);
    // After this line the binding holds no views and no target, and any further unbind call
    // throws.
    rlMonthView = null;
  }
}
