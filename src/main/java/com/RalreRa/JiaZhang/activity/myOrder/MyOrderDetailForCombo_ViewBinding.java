/*
 * Binds an order-detail screen's widgets to fields of a MyOrderDetailForCombo and routes clicks on
 * seven of them to its onVeiwClicked handler. The constructor finds each view by resource id under
 * a source view. It casts the view to the field's type and stores it on the target. For the
 * clickable views it also keeps the plain view in a private field and attaches a debouncing click
 * listener. unbind reverses this: it nulls every target field, detaches the seven listeners and
 * drops the target, and it may run only once. The anonymous listeners capture target directly, so
 * the views keep a reference to the activity until unbind detaches them.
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

public class MyOrderDetailForCombo_ViewBinding implements Unbinder {
  /**
   * Bound activity, set by the constructor and cleared by unbind. A null value marks that the
   * bindings are gone, so a second unbind fails.
   */
  private MyOrderDetailForCombo target;

  /**
   * Plain views that carry a click listener, kept only so unbind can remove the listener from the
   * same view instance that received it. Each is the same object as the matching typed field on
   * target.
   */
  private View tvRefund1Click;
  private View tvLaave1Click;
  private View tvRefund2Click;
  private View tvLaave2Click;
  private View rlTypeClick;
  private View rlMonthClick;
  private View btnSeeClick;

  /**
   * Uses the target's window decor view as the lookup root. The target's content view must
   * therefore already be set, or the required lookups fail.
   */
  public MyOrderDetailForCombo_ViewBinding(MyOrderDetailForCombo target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds each field in turn against source, and every lookup is required. The first id absent
   * from the layout, or a view whose type does not match, throws IllegalStateException. The fields
   * assigned before it stay set and the rest are untouched.
   */
  public MyOrderDetailForCombo_ViewBinding(final MyOrderDetailForCombo target, View source) {
    this.target = target;

    // Holds the untyped lookup result for the clickable widgets. Each of these needs both a typed
    // field on target and a plain View to attach the listener to.
    View view;
    // The quoted text is used only in the exception message, to name the field whose id was not
    // found.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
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
    // top1, top2 and top3 are bound as RelativeLayout, LinearLayout and RelativeLayout
    // respectively. The layout's view for each id must match that type or the cast throws.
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
    // Clickable widgets are first found as a plain View and then cast, so one lookup serves both
    // the typed field and the listener registration. The message also names onVeiwClicked because
    // the click binding depends on this view too.
    view = Utils.findRequiredView(source, R.id.tv_refund1, "field 'tvRefund1' and method 'onVeiwClicked'");
    target.tvRefund1 = Utils.castView(view, R.id.tv_refund1, "field 'tvRefund1'", TextView.class);
    tvRefund1Click = view;
    // After one click, DebouncingOnClickListener ignores clicks on every debounced listener until
    // a re-enable task it posts to the main thread runs. A fast double tap therefore reaches
    // onVeiwClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same handler and pass the clicked view, here tvRefund1.
        // That argument is the only thing that tells the handler which widget was pressed.
        target.onVeiwClicked(p0);
      }
    });
    // Same pattern as tv_refund1: a typed field, a saved plain view and a debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_laave1, "field 'tvLaave1' and method 'onVeiwClicked'");
    target.tvLaave1 = Utils.castView(view, R.id.tv_laave1, "field 'tvLaave1'", TextView.class);
    tvLaave1Click = view;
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
    // recycleview, and later recycleview1, are only located here. No adapter or layout manager is
    // set on them in this binding.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_refund2, "field 'tvRefund2' and method 'onVeiwClicked'");
    target.tvRefund2 = Utils.castView(view, R.id.tv_refund2, "field 'tvRefund2'", TextView.class);
    tvRefund2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_laave2, "field 'tvLaave2' and method 'onVeiwClicked'");
    target.tvLaave2 = Utils.castView(view, R.id.tv_laave2, "field 'tvLaave2'", TextView.class);
    tvLaave2Click = view;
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
    target.t14 = Utils.findRequiredViewAsType(source, R.id.t14, "field 't14'", TextView.class);
    target.tv14 = Utils.findRequiredViewAsType(source, R.id.tv14, "field 'tv14'", TextView.class);
    target.rl14 = Utils.findRequiredViewAsType(source, R.id.rl14, "field 'rl14'", RelativeLayout.class);
    target.t15 = Utils.findRequiredViewAsType(source, R.id.t15, "field 't15'", TextView.class);
    target.tv15 = Utils.findRequiredViewAsType(source, R.id.tv15, "field 'tv15'", TextView.class);
    target.rl15 = Utils.findRequiredViewAsType(source, R.id.rl15, "field 'rl15'", RelativeLayout.class);
    target.t16 = Utils.findRequiredViewAsType(source, R.id.t16, "field 't16'", TextView.class);
    target.tv16 = Utils.findRequiredViewAsType(source, R.id.tv16, "field 'tv16'", TextView.class);
    target.rl16 = Utils.findRequiredViewAsType(source, R.id.rl16, "field 'rl16'", RelativeLayout.class);
    target.t17 = Utils.findRequiredViewAsType(source, R.id.t17, "field 't17'", TextView.class);
    target.tv17 = Utils.findRequiredViewAsType(source, R.id.tv17, "field 'tv17'", TextView.class);
    target.rl17 = Utils.findRequiredViewAsType(source, R.id.rl17, "field 'rl17'", RelativeLayout.class);
    target.linComb = Utils.findRequiredViewAsType(source, R.id.lin_comb, "field 'linComb'", LinearLayout.class);
    // rl_type and rl_month are cast to LinearLayout. The layout must declare those ids on a
    // LinearLayout or a subclass, otherwise castView throws.
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onVeiwClicked'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", LinearLayout.class);
    rlTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_month, "field 'rlMonth' and method 'onVeiwClicked'");
    target.rlMonth = Utils.castView(view, R.id.rl_month, "field 'rlMonth'", LinearLayout.class);
    rlMonthClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    target.recycleview1 = Utils.findRequiredViewAsType(source, R.id.recycleview1, "field 'recycleview1'", RecyclerView.class);
    // The view must be the app's MyScrollView type for the cast to succeed; a plain ScrollView
    // would throw.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollView.class);
    // The hint and load groups each bind an image, a text, a button and a container. btnHint and
    // btnLoad get no click listener from this binding.
    target.imgHint = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'imgHint'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.btnHint = Utils.findRequiredViewAsType(source, R.id.btn_hint, "field 'btnHint'", Button.class);
    target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
    target.imgLoad = Utils.findRequiredViewAsType(source, R.id.img_load, "field 'imgLoad'", ImageView.class);
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
    target.btnLoad = Utils.findRequiredViewAsType(source, R.id.btn_load, "field 'btnLoad'", Button.class);
    target.linLoad = Utils.findRequiredViewAsType(source, R.id.lin_load, "field 'linLoad'", LinearLayout.class);
    target.tvTypes = Utils.findRequiredViewAsType(source, R.id.tv_types, "field 'tvTypes'", TextView.class);
    target.tvMonths = Utils.findRequiredViewAsType(source, R.id.tv_months, "field 'tvMonths'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.linBtn1 = Utils.findRequiredViewAsType(source, R.id.lin_btn1, "field 'linBtn1'", LinearLayout.class);
    target.linBtn2 = Utils.findRequiredViewAsType(source, R.id.lin_btn2, "field 'linBtn2'", LinearLayout.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.linCheck = Utils.findRequiredViewAsType(source, R.id.lin_check, "field 'linCheck'", LinearLayout.class);
    target.linDetail = Utils.findRequiredViewAsType(source, R.id.lin_detail, "field 'linDetail'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // btn_see is the last of the seven clickable widgets; its plain view goes into btnSeeClick so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_see, "field 'btnSee' and method 'onVeiwClicked'");
    target.btnSee = Utils.castView(view, R.id.btn_see, "field 'btnSee'", Button.class);
    btnSeeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // This is the last lookup. If any lookup throws, the fields above it are already assigned on
    // target, but no Unbinder is returned to clear them.
    target.tv_xqdate = Utils.findRequiredViewAsType(source, R.id.tv_xqdate, "field 'tv_xqdate'", TextView.class);
  }

  /**
   * Releases the activity's references to its views and then detaches the listeners. After this
   * call every bound field on target reads as null.
   */
  @Override
  public void unbind() {
    MyOrderDetailForCombo target = this.target;
    // A second call finds target null and throws, so unbind must be invoked exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the double-call check trips, while the local copy is
    // still used below.
    this.target = null;

    // These resets mirror the constructor's assignments one for one. A field added to the
    // constructor must also be reset here, or the activity keeps holding that view.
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
    target.t14 = null;
    target.tv14 = null;
    target.rl14 = null;
    target.t15 = null;
    target.tv15 = null;
    target.rl15 = null;
    target.t16 = null;
    target.tv16 = null;
    target.rl16 = null;
    target.t17 = null;
    target.tv17 = null;
    target.rl17 = null;
    target.linComb = null;
    target.rlType = null;
    target.rlMonth = null;
    target.recycleview1 = null;
    target.scrollview = null;
    target.imgHint = null;
    target.tvHint = null;
    target.btnHint = null;
    target.linError = null;
    target.imgLoad = null;
    target.tvLoad = null;
    target.btnLoad = null;
    target.linLoad = null;
    target.tvTypes = null;
    target.tvMonths = null;
    target.tvNumber = null;
    target.linBtn1 = null;
    target.linBtn2 = null;
    target.tvHistory = null;
    target.linCheck = null;
    target.linDetail = null;
    target.tvTotal = null;
    target.btnSee = null;
    target.tvStatus = null;
    target.tv_xqdate = null;

    // The listener fields need no null check because the constructor sets all seven before it can
    // return. Removing each listener drops the anonymous class's reference to target.
    tvRefund1Click.setOnClickListener(null);
    tvRefund1Click = null;
    tvLaave1Click.setOnClickListener(null);
    tvLaave1Click = null;
    tvRefund2Click.setOnClickListener(null);
    tvRefund2Click = null;
    tvLaave2Click.setOnClickListener(null);
    tvLaave2Click = null;
    rlTypeClick.setOnClickListener(null);
    rlTypeClick = null;
    rlMonthClick.setOnClickListener(null);
    rlMonthClick = null;
    btnSeeClick.setOnClickListener(null);
    btnSeeClick = null;
  }
}
