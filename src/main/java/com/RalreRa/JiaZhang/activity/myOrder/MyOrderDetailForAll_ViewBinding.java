/*
 * Wires the views of a MyOrderDetailForAll screen into that object's fields, and sends clicks on
 * eight of those views to its onViewClicked method. The constructor looks up each view by id under
 * one root view. Plain views are found and cast in one call. Clickable views are found, cast,
 * stored in a private field here and given a listener. Calling unbind reverses this: it clears the
 * target's fields, then detaches the listeners through the saved references. Each instance binds
 * once and can be unbound only once.
 */
package com.RalreRa.JiaZhang.activity.myOrder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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

/**
 * Single-use binder. The constructors fill the target, and unbind empties it again. The target is
 * the only state shared between the two steps.
 */
public class MyOrderDetailForAll_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set back to null by unbind. A null value means the bindings are
   * already cleared, so a second unbind call throws instead of running twice.
   */
  private MyOrderDetailForAll target;

  /**
   * The eight fields from here on each hold a view that got a click listener. They are kept apart
   * from the target's own fields, because unbind nulls those fields first and still needs these
   * views to remove the listeners.
   */
  private View linContent1Clickable;
  private View tvCallClickable;
  private View rlTypeClickable;
  private View rlMonthClickable;
  private View scrollviewClickable;
  private View btnSeeClickable;
  private View btnCheckInClickable;
  private View backgroundClickable;

  /**
   * Uses the activity window's decor view as the lookup root, so ids are searched across the whole
   * window. The layout must already be in the window when this runs, or the first required lookup
   * throws.
   */
  public MyOrderDetailForAll_ViewBinding(MyOrderDetailForAll target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view. Each required lookup throws IllegalStateException if the id
   * is missing or the view has the wrong class. A failure partway leaves the fields bound before
   * it set and those after it untouched.
   */
  public MyOrderDetailForAll_ViewBinding(MyOrderDetailForAll target, View view) {
    this.target = target;
    // Temporary holder, reused for every view that also gets a listener.
    View clickable;

    // findRequiredViewAsType finds and casts in one step. The quoted description is only used to
    // name the field in the exception message.
    target.back = Utils.findRequiredViewAsType(view, R.id.back, "field 'back'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target.head = Utils.findRequiredViewAsType(view, R.id.head, "field 'head'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    target.pull = Utils.findRequiredViewAsType(view, R.id.pull, "field 'pull'", ImageView.class);
    target.linCheckChild = Utils.findRequiredViewAsType(view, R.id.lin_check_child, "field 'linCheckChild'", LinearLayout.class);
    target.progressShape = Utils.findRequiredViewAsType(view, R.id.progress_shape, "field 'progressShape'", ProgressBar.class);
    target.potFirst = Utils.findRequiredViewAsType(view, R.id.pot_first, "field 'potFirst'", ImageView.class);
    target.textFirst = Utils.findRequiredViewAsType(view, R.id.text_first, "field 'textFirst'", TextView.class);
    target.potSecond = Utils.findRequiredViewAsType(view, R.id.pot_second, "field 'potSecond'", ImageView.class);
    target.textSecond = Utils.findRequiredViewAsType(view, R.id.text_second, "field 'textSecond'", TextView.class);
    target.potThird = Utils.findRequiredViewAsType(view, R.id.pot_third, "field 'potThird'", ImageView.class);
    target.textThird = Utils.findRequiredViewAsType(view, R.id.text_third, "field 'textThird'", TextView.class);
    target.rlProgressbar = Utils.findRequiredViewAsType(view, R.id.rl_progressbar, "field 'rlProgressbar'", RelativeLayout.class);
    target.top1 = Utils.findRequiredViewAsType(view, R.id.top1, "field 'top1'", RelativeLayout.class);
    target.tvDoTime = Utils.findRequiredViewAsType(view, R.id.tv_do_time, "field 'tvDoTime'", TextView.class);
    target.tvStartTime2 = Utils.findRequiredViewAsType(view, R.id.tv_start_time2, "field 'tvStartTime2'", TextView.class);
    target.top2 = Utils.findRequiredViewAsType(view, R.id.top2, "field 'top2'", LinearLayout.class);
    target.tvStartTime3 = Utils.findRequiredViewAsType(view, R.id.tv_start_time3, "field 'tvStartTime3'", TextView.class);
    target.top3 = Utils.findRequiredViewAsType(view, R.id.top3, "field 'top3'", RelativeLayout.class);
    target.imgType = Utils.findRequiredViewAsType(view, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'tvType'", TextView.class);
    // Clickable views use two steps, findRequiredView then castView, because the same untyped View
    // is needed for both the typed field and the listener. The description names both the field
    // and the method, so a lookup error points at both.
    clickable = Utils.findRequiredView(view, R.id.lin_content1, "field 'linContent1' and method 'onViewClicked'");
    target.linContent1 = Utils.castView(clickable, R.id.lin_content1, "field 'linContent1'", LinearLayout.class);
    linContent1Clickable = clickable;
    // All DebouncingOnClickListener instances share one enabled flag, which is re-enabled on a
    // later main-thread post. Rapid taps on any two of these eight views therefore run
    // onViewClicked only once.
    clickable.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The eight listeners all call the same method with the clicked view. That method has to
        // tell the sources apart by the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    clickable = Utils.findRequiredView(view, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(clickable, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallClickable = clickable;
    clickable.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linPerson = Utils.findRequiredViewAsType(view, R.id.lin_person, "field 'linPerson'", LinearLayout.class);
    target.tvHistory = Utils.findRequiredViewAsType(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.tvTypes = Utils.findRequiredViewAsType(view, R.id.tv_types, "field 'tvTypes'", TextView.class);
    clickable = Utils.findRequiredView(view, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
    target.rlType = Utils.castView(clickable, R.id.rl_type, "field 'rlType'", LinearLayout.class);
    rlTypeClickable = clickable;
    clickable.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMonths = Utils.findRequiredViewAsType(view, R.id.tv_months, "field 'tvMonths'", TextView.class);
    clickable = Utils.findRequiredView(view, R.id.rl_month, "field 'rlMonth' and method 'onViewClicked'");
    target.rlMonth = Utils.castView(clickable, R.id.rl_month, "field 'rlMonth'", LinearLayout.class);
    rlMonthClickable = clickable;
    clickable.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linCheck = Utils.findRequiredViewAsType(view, R.id.lin_check, "field 'linCheck'", LinearLayout.class);
    target.recycleview1 = Utils.findRequiredViewAsType(view, R.id.recycleview1, "field 'recycleview1'", RecyclerView.class);
    // The scroll container itself gets a click listener. It is cast to MyScrollView, so a plain
    // ScrollView with this id in the layout makes castView throw.
    clickable = Utils.findRequiredView(view, R.id.scrollview, "field 'scrollview' and method 'onViewClicked'");
    target.scrollview = Utils.castView(clickable, R.id.scrollview, "field 'scrollview'", MyScrollView.class);
    scrollviewClickable = clickable;
    clickable.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHint = Utils.findRequiredViewAsType(view, R.id.img_hint, "field 'imgHint'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(view, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.btnHint = Utils.findRequiredViewAsType(view, R.id.btn_hint, "field 'btnHint'", Button.class);
    target.linError = Utils.findRequiredViewAsType(view, R.id.lin_error, "field 'linError'", LinearLayout.class);
    target.imgLoad = Utils.findRequiredViewAsType(view, R.id.img_load, "field 'imgLoad'", ImageView.class);
    target.tvLoad = Utils.findRequiredViewAsType(view, R.id.tv_load, "field 'tvLoad'", TextView.class);
    target.btnLoad = Utils.findRequiredViewAsType(view, R.id.btn_load, "field 'btnLoad'", Button.class);
    target.linLoad = Utils.findRequiredViewAsType(view, R.id.lin_load, "field 'linLoad'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(view, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.lv_goods = Utils.findRequiredViewAsType(view, R.id.lv_goods, "field 'lv_goods'", ListView.class);
    target.lv_order_detail = Utils.findRequiredViewAsType(view, R.id.lv_order_detail, "field 'lv_order_detail'", ListView.class);
    target.rl11 = Utils.findRequiredViewAsType(view, R.id.rl11, "field 'rl11'", RelativeLayout.class);
    clickable = Utils.findRequiredView(view, R.id.btn_see, "field 'btnSee' and method 'onViewClicked'");
    target.btnSee = Utils.castView(clickable, R.id.btn_see, "field 'btnSee'", Button.class);
    btnSeeClickable = clickable;
    clickable.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description text uses the same underscore name as the field, so error messages match the
    // field as it is declared.
    clickable = Utils.findRequiredView(view, R.id.btn_checkIn, "field 'btn_checkIn' and method 'onViewClicked'");
    target.btn_checkIn = Utils.castView(clickable, R.id.btn_checkIn, "field 'btn_checkIn'", Button.class);
    btnCheckInClickable = clickable;
    clickable.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linDetail = Utils.findRequiredViewAsType(view, R.id.lin_detail, "field 'linDetail'", LinearLayout.class);
    target.rlClassTime = Utils.findRequiredViewAsType(view, R.id.rl_class_time, "field 'rlClassTime'", RelativeLayout.class);
    // Unlike the other clickable views, this one skips castView. The untyped View from
    // findRequiredView is stored directly in the target field.
    clickable = Utils.findRequiredView(view, R.id.background, "field 'background' and method 'onViewClicked'");
    target.background = clickable;
    backgroundClickable = clickable;
    clickable.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv11 = Utils.findRequiredViewAsType(view, R.id.tv11, "field 'tv11'", TextView.class);
    target.tv_refund_title = Utils.findRequiredViewAsType(view, R.id.tv_refund_title, "field 'tv_refund_title'", TextView.class);
    target.tv_refund_detail = Utils.findRequiredViewAsType(view, R.id.tv_refund_detail, "field 'tv_refund_detail'", TextView.class);
  }

  /**
   * Must be called at most once per instance. After it returns, target code that reads any of the
   * fields below gets null.
   */
  @Override
  public void unbind() {
    MyOrderDetailForAll target = this.target;
    // Copies the target into a local before clearing this.target, so the code below can still
    // reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference first. If the nulling below throws, a repeated call still fails fast
    // rather than running half again.
    this.target = null;

    // Nulling every bound field lets the views, and the layout they belong to, be collected even
    // while the target object lives on.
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
    target.linContent1 = null;
    target.tvCall = null;
    target.linPerson = null;
    target.tvHistory = null;
    target.tvTypes = null;
    target.rlType = null;
    target.tvMonths = null;
    target.rlMonth = null;
    target.linCheck = null;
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
    target.tvTotal = null;
    target.tvStatus = null;
    target.lv_goods = null;
    target.lv_order_detail = null;
    target.rl11 = null;
    target.btnSee = null;
    target.btn_checkIn = null;
    target.linDetail = null;
    target.rlClassTime = null;
    target.background = null;
    target.tv11 = null;
    target.tv_refund_title = null;
    target.tv_refund_detail = null;

    // Listeners are removed through the saved clickable references, since the matching target
    // fields are already null at this point. Each anonymous listener captures the target, so a
    // view kept alive elsewhere would otherwise keep the activity alive too. Each reference is
    // nulled right after its listener is removed.
    linContent1Clickable.setOnClickListener(null);
    linContent1Clickable = null;
    tvCallClickable.setOnClickListener(null);
    tvCallClickable = null;
    rlTypeClickable.setOnClickListener(null);
    rlTypeClickable = null;
    rlMonthClickable.setOnClickListener(null);
    rlMonthClickable = null;
    scrollviewClickable.setOnClickListener(null);
    scrollviewClickable = null;
    btnSeeClickable.setOnClickListener(null);
    btnSeeClickable = null;
    btnCheckInClickable.setOnClickListener(null);
    btnCheckInClickable = null;
    // The background view is detached last, in the same way as the others.
    backgroundClickable.setOnClickListener(null);
    backgroundClickable = null;
  }
}
