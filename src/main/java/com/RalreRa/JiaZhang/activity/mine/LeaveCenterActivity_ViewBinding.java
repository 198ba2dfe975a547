/*
 * Connects the views of a LeaveCenterActivity layout to twenty-seven fields on the activity and
 * sends clicks on seven of them to its onVeiwClicked. Each clickable view is also remembered in a
 * field here, so unbind can still remove the listeners after it nulls the activity's fields. Other
 * views, including btnHint and btnLeave, are bound only as fields and get no listener from this
 * class. One binding supports one unbind; a second call throws.
 */
package com.RalreRa.JiaZhang.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LeaveCenterActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind; the check at the top of unbind relies on that.
   */
  private LeaveCenterActivity target;

  /**
   * backgroundView and the six fields after it hold the clickable views so unbind can detach them,
   * because by then the activity's matching fields are already null.
   */
  private View backgroundView;

  private View linCheckView;

  private View tvCancelView;

  private View tvSubmitView;

  private View linChangeChildView;

  private View linTypeView;

  private View btnLoadView;

  /**
   * Uses the window's decor view as the search root, so it must be called after the content view
   * is in place.
   */
  public LeaveCenterActivity_ViewBinding(LeaveCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every click listener below captures it and calls onVeiwClicked on it.
   */
  public LeaveCenterActivity_ViewBinding(final LeaveCenterActivity target, View source) {
    this.target = target;

    View view;
    // The background image is clickable too; its click goes to the same handler as the buttons,
    // passed as p0, so the handler can tell it apart by id.
    view = Utils.findRequiredView(source, R.id.background, "field 'background' and method 'onVeiwClicked'");
    target.background = Utils.castView(view, R.id.background, "field 'background'", ImageView.class);
    backgroundView = view;
    // Debouncing drops a quick repeat tap, so one double tap yields one onVeiwClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    target.rlClick = Utils.findRequiredViewAsType(source, R.id.rl_click, "field 'rlClick'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_check, "field 'linCheck' and method 'onVeiwClicked'");
    target.linCheck = Utils.castView(view, R.id.lin_check, "field 'linCheck'", LinearLayout.class);
    linCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onVeiwClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onVeiwClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    // rlClassTime is looked up as a LinearLayout despite its prefix; any other type under this id
    // makes binding throw.
    target.rlClassTime = Utils.findRequiredViewAsType(source, R.id.rl_class_time, "field 'rlClassTime'", LinearLayout.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Bound from id head as a CircleImageView; the layout must use that exact type or a subclass.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.pull = Utils.findRequiredViewAsType(source, R.id.pull, "field 'pull'", ImageView.class);
    // The id lin_check_child feeds the field linChangeChild; the string names the field, not the
    // id, so an error message would say linChangeChild.
    view = Utils.findRequiredView(source, R.id.lin_check_child, "field 'linChangeChild' and method 'onVeiwClicked'");
    target.linChangeChild = Utils.castView(view, R.id.lin_check_child, "field 'linChangeChild'", LinearLayout.class);
    linChangeChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_type, "field 'linType' and method 'onVeiwClicked'");
    target.linType = Utils.castView(view, R.id.lin_type, "field 'linType'", LinearLayout.class);
    linTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imgHint = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'imgHint'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // btnHint is only stored, with no listener wired here, unlike btnLoad below.
    target.btnHint = Utils.findRequiredViewAsType(source, R.id.btn_hint, "field 'btnHint'", Button.class);
    target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
    target.imgLoad = Utils.findRequiredViewAsType(source, R.id.img_load, "field 'imgLoad'", ImageView.class);
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_load, "field 'btnLoad' and method 'onVeiwClicked'");
    target.btnLoad = Utils.castView(view, R.id.btn_load, "field 'btnLoad'", Button.class);
    btnLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    target.linLoad = Utils.findRequiredViewAsType(source, R.id.lin_load, "field 'linLoad'", LinearLayout.class);
    // A missing view at any earlier lookup throws and ends the constructor, so the fields and
    // listeners set before it stay in place with no binding object returned to undo them.
    target.btnLeave = Utils.findRequiredViewAsType(source, R.id.btn_leave, "field 'btnLeave'", Button.class);
  }

  @Override
  public void unbind() {
    LeaveCenterActivity target = this.target;
    // A repeated unbind throws because the line below clears target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty-seven activity fields so the views can be collected along with the layout.
    target.background = null;
    target.rlClick = null;
    target.linCheck = null;
    target.recyclerList = null;
    target.tvCancel = null;
    target.tvSubmit = null;
    target.rlClassTime = null;
    target.imgCheck = null;
    target.back = null;
    target.title = null;
    target.imgHead = null;
    target.tvName = null;
    target.pull = null;
    target.linChangeChild = null;
    target.tvType = null;
    target.linType = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.imgHint = null;
    target.tvHint = null;
    target.btnHint = null;
    target.linError = null;
    target.imgLoad = null;
    target.tvLoad = null;
    target.btnLoad = null;
    target.linLoad = null;
    target.btnLeave = null;

    // Listener removal needs the saved views, because the activity's fields were nulled just
    // above; each listener holds the activity, so detaching it stops the views from keeping the
    // activity reachable.
    backgroundView.setOnClickListener(null);
    backgroundView = null;
    linCheckView.setOnClickListener(null);
    linCheckView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    linChangeChildView.setOnClickListener(null);
    linChangeChildView = null;
    linTypeView.setOnClickListener(null);
    linTypeView = null;
    btnLoadView.setOnClickListener(null);
    btnLoadView = null;
  }
}
