/*
 * Binds the views of the order-detail screen into the fields of a MyOrderDetailForPerson by
 * resource id, and connects eight of those views to its single onViewClicked handler. The
 * constructor searches a source view tree for each id, casts the result to the widget type the
 * field expects, and assigns it. For each clickable view it also keeps a private reference here.
 * unbind() later uses these to null the target's fields and remove the listeners. Binding must run
 * after the layout is in the window, and unbind() may be called only once.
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

/**
 * Implements ButterKnife's Unbinder, so the activity can keep the returned object and release
 * every binding with one unbind() call.
 */
public class MyOrderDetailForPerson_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); null here is the only marker that the bindings have already
   * been released.
   */
  private MyOrderDetailForPerson target;

  /**
   * Each of these view fields keeps a view that got a click listener. unbind() nulls the target's
   * fields before it clears listeners, so it reaches the views through these fields instead.
   */
  private View refund1ClickView;

  private View laave1ClickView;

  private View content1ClickView;

  private View refund2ClickView;

  private View laave2ClickView;

  private View callClickView;

  private View typeClickView;

  private View monthClickView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found by id. It has to be called after the content view is set, or the first required lookup
   * fails.
   */
  public MyOrderDetailForPerson_ViewBinding(MyOrderDetailForPerson target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source is the root that every id is looked up in. Each lookup throws an
   * IllegalStateException naming the field when the id is absent or the view has another type. A
   * failure partway leaves the earlier fields assigned and their listeners attached, and no
   * Unbinder is returned.
   */
  public MyOrderDetailForPerson_ViewBinding(final MyOrderDetailForPerson target, View source) {
    this.target = target;

    // Reused for each clickable id, because those views need both a cast into the target field and
    // a listener.
    View view;
    // findRequiredViewAsType is a find followed by a cast. The quoted description appears only in
    // the exception message, so it tells which field failed to bind.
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
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.rlPrice1 = Utils.findRequiredViewAsType(source, R.id.rl_price1, "field 'rlPrice1'", RelativeLayout.class);
    // The message names both the field and the handler method, so a missing tv_refund1 shows that
    // the click binding failed as well.
    view = Utils.findRequiredView(source, R.id.tv_refund1, "field 'tvRefund1' and method 'onViewClicked'");
    // The cast comes before the listener is set, so a view of the wrong type throws before it gets
    // a listener.
    target.tvRefund1 = Utils.castView(view, R.id.tv_refund1, "field 'tvRefund1'", TextView.class);
    refund1ClickView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After one click,
    // every debounced view ignores clicks until the main thread runs the re-enable it posted, so
    // two quick taps on refund and leave call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The listener captures the final constructor parameter, not this.target. It keeps the
        // activity reachable until unbind() removes the listener, even after this.target is null.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_laave1, "field 'tvLaave1' and method 'onViewClicked'");
    target.tvLaave1 = Utils.castView(view, R.id.tv_laave1, "field 'tvLaave1'", TextView.class);
    laave1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view calls the same handler, and the clicked view passed in is the only
        // argument that tells them apart.
        target.onViewClicked(clickedView);
      }
    });
    target.linBtn1 = Utils.findRequiredViewAsType(source, R.id.lin_btn1, "field 'linBtn1'", LinearLayout.class);
    // The whole container gets a click listener here, unlike linContent2 below, which is bound
    // without one.
    view = Utils.findRequiredView(source, R.id.lin_content1, "field 'linContent1' and method 'onViewClicked'");
    target.linContent1 = Utils.castView(view, R.id.lin_content1, "field 'linContent1'", LinearLayout.class);
    content1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.rlPrice2 = Utils.findRequiredViewAsType(source, R.id.rl_price2, "field 'rlPrice2'", RelativeLayout.class);
    // The first of two RecyclerView fields; recycleview1 is bound further down.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    // The second refund/leave pair follows the same find, cast, store, listen sequence as the
    // first pair.
    view = Utils.findRequiredView(source, R.id.tv_refund2, "field 'tvRefund2' and method 'onViewClicked'");
    target.tvRefund2 = Utils.castView(view, R.id.tv_refund2, "field 'tvRefund2'", TextView.class);
    refund2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_laave2, "field 'tvLaave2' and method 'onViewClicked'");
    target.tvLaave2 = Utils.castView(view, R.id.tv_laave2, "field 'tvLaave2'", TextView.class);
    laave2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // linBtn2 is a plain field binding; it has no listener, like linBtn1.
    target.linBtn2 = Utils.findRequiredViewAsType(source, R.id.lin_btn2, "field 'linBtn2'", LinearLayout.class);
    target.linContent2 = Utils.findRequiredViewAsType(source, R.id.lin_content2, "field 'linContent2'", LinearLayout.class);
    // Views from t1 to t10 are bound in groups of three per index: label, value and row. In the
    // ninth group the value field is tv19, bound from R.id.tv19, so a rename must change the
    // field, the id and its line in unbind() together.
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
    target.t5 = Utils.findRequiredViewAsType(source, R.id.t5, "field 't5'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.rl5 = Utils.findRequiredViewAsType(source, R.id.rl5, "field 'rl5'", RelativeLayout.class);
    target.t6 = Utils.findRequiredViewAsType(source, R.id.t6, "field 't6'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.rl6 = Utils.findRequiredViewAsType(source, R.id.rl6, "field 'rl6'", RelativeLayout.class);
    target.t7 = Utils.findRequiredViewAsType(source, R.id.t7, "field 't7'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.rl7 = Utils.findRequiredViewAsType(source, R.id.rl7, "field 'rl7'", RelativeLayout.class);
    target.t8 = Utils.findRequiredViewAsType(source, R.id.t8, "field 't8'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    target.rl8 = Utils.findRequiredViewAsType(source, R.id.rl8, "field 'rl8'", RelativeLayout.class);
    target.t9 = Utils.findRequiredViewAsType(source, R.id.t9, "field 't9'", TextView.class);
    target.tv19 = Utils.findRequiredViewAsType(source, R.id.tv19, "field 'tv19'", TextView.class);
    target.rl9 = Utils.findRequiredViewAsType(source, R.id.rl9, "field 'rl9'", RelativeLayout.class);
    target.t10 = Utils.findRequiredViewAsType(source, R.id.t10, "field 't10'", TextView.class);
    target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv10, "field 'tv10'", TextView.class);
    target.rl10 = Utils.findRequiredViewAsType(source, R.id.rl10, "field 'rl10'", RelativeLayout.class);
    // tv11 stands alone, with no matching t11 or rl11.
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    // The call view is one of the eight views that route clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    callClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.linPerson = Utils.findRequiredViewAsType(source, R.id.lin_person, "field 'linPerson'", LinearLayout.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.tvTypes = Utils.findRequiredViewAsType(source, R.id.tv_types, "field 'tvTypes'", TextView.class);
    // The layout element for rl_type must be a LinearLayout or a subclass of it; any other
    // container makes castView throw.
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", LinearLayout.class);
    typeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvMonths is only a display field; its clickable row rl_month is bound next.
    target.tvMonths = Utils.findRequiredViewAsType(source, R.id.tv_months, "field 'tvMonths'", TextView.class);
    // Like rl_type, this view is cast to LinearLayout and gets the shared debounced handler.
    view = Utils.findRequiredView(source, R.id.rl_month, "field 'rlMonth' and method 'onViewClicked'");
    target.rlMonth = Utils.castView(view, R.id.rl_month, "field 'rlMonth'", LinearLayout.class);
    monthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.linCheck = Utils.findRequiredViewAsType(source, R.id.lin_check, "field 'linCheck'", LinearLayout.class);
    target.recycleview1 = Utils.findRequiredViewAsType(source, R.id.recycleview1, "field 'recycleview1'", RecyclerView.class);
    // The layout must declare scrollview as MyScrollView itself or a subclass, or the cast fails.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollView.class);
    // Two panels come next, each with an image, a text and a button, grouped under lin_error and
    // lin_load. Their buttons get no listener here.
    target.imgHint = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'imgHint'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.btnHint = Utils.findRequiredViewAsType(source, R.id.btn_hint, "field 'btnHint'", Button.class);
    target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
    target.imgLoad = Utils.findRequiredViewAsType(source, R.id.img_load, "field 'imgLoad'", ImageView.class);
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
    target.btnLoad = Utils.findRequiredViewAsType(source, R.id.btn_load, "field 'btnLoad'", Button.class);
    target.linLoad = Utils.findRequiredViewAsType(source, R.id.lin_load, "field 'linLoad'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.linDetail = Utils.findRequiredViewAsType(source, R.id.lin_detail, "field 'linDetail'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The last lookup. If it throws, every field above is already assigned and all eight listeners
    // are already attached.
    target.tv_xqdate = Utils.findRequiredViewAsType(source, R.id.tv_xqdate, "field 'tv_xqdate'", TextView.class);
  }

  /**
   * Releases the bindings. After this, any activity code that reads these fields gets null.
   */
  @Override
  public void unbind() {
    // Reads the field into a local first, so the field can be cleared right away while the
    // activity is still reachable for nulling its fields.
    MyOrderDetailForPerson target = this.target;
    // A second call finds target already null and throws, which is how a double unbind() shows up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so the guard above trips even if a later step
    // throws.
    this.target = null;

    // Nulls each field the constructor assigned, so the activity stops holding references into the
    // view tree.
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
    target.tvTitle1 = null;
    target.rlPrice1 = null;
    // Nulling tvRefund1 on the target does not remove its listener; refund1ClickView below still
    // refers to the same view for that.
    target.tvRefund1 = null;
    target.tvLaave1 = null;
    target.linBtn1 = null;
    target.linContent1 = null;
    target.tvPrice2 = null;
    target.tvTitle2 = null;
    target.rlPrice2 = null;
    target.recycleview = null;
    target.tvRefund2 = null;
    target.tvLaave2 = null;
    target.linBtn2 = null;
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
    target.t5 = null;
    target.tv5 = null;
    target.rl5 = null;
    target.t6 = null;
    target.tv6 = null;
    target.rl6 = null;
    target.t7 = null;
    target.tv7 = null;
    target.rl7 = null;
    target.t8 = null;
    target.tv8 = null;
    target.rl8 = null;
    target.t9 = null;
    // The ninth value field is cleared under its bound name, tv19.
    target.tv19 = null;
    target.rl9 = null;
    target.t10 = null;
    target.tv10 = null;
    target.rl10 = null;
    target.tv11 = null;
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
    target.tvNumber = null;
    target.linDetail = null;
    target.tvTotal = null;
    target.tvStatus = null;
    // This is the last field cleared, matching the last lookup in the constructor; a field added
    // there needs a line here as well.
    target.tv_xqdate = null;

    // Listeners are cleared through this class's own view fields, because the target's fields are
    // already null by this point. Setting null breaks the link from each view through its listener
    // to the captured activity.
    refund1ClickView.setOnClickListener(null);
    refund1ClickView = null;
    laave1ClickView.setOnClickListener(null);
    laave1ClickView = null;
    content1ClickView.setOnClickListener(null);
    content1ClickView = null;
    // The second refund/leave pair and the content container are cleared in the same order they
    // were bound.
    refund2ClickView.setOnClickListener(null);
    refund2ClickView = null;
    laave2ClickView.setOnClickListener(null);
    laave2ClickView = null;
    callClickView.setOnClickListener(null);
    callClickView = null;
    // The type and month rows were bound last of the clickable views and are released last.
    typeClickView.setOnClickListener(null);
    typeClickView = null;
    monthClickView.setOnClickListener(null);
    // After this, both this object and the activity's view fields are empty; reusing this Unbinder
    // only reaches the guard and throws.
    monthClickView = null;
  }
}
