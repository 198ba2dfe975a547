/*
 * Binds SummerListActivity's annotated fields to views found by id in a source view. Clicks on
 * lin_change_child and btn_load are routed to onViewClicked, and unbind undoes both. The two
 * stored view references exist only so unbind can detach their listeners.
 */
package com.RalreRa.JiaZhang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.view.CircleImageView;

public class SummerListActivity_ViewBinding implements Unbinder {
  private SummerListActivity target;

  private View linChangeChildView;

  private View btnLoadView;

  public SummerListActivity_ViewBinding(SummerListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SummerListActivity_ViewBinding(final SummerListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and names the field
    // in the message.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_change_child, "field 'linChangeChild' and method 'onViewClicked'");
    target.linChangeChild = Utils.castView(view, R.id.lin_change_child, "field 'linChangeChild'", LinearLayout.class);
    linChangeChildView = view;
    // The debouncing listener drops further clicks until it re-enables itself on the main thread.
    // The activity's isFastClick adds a second, 1000 ms throttle on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.btnHint = Utils.findRequiredViewAsType(source, R.id.btn_hint, "field 'btnHint'", Button.class);
    target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
    target.imgLoad = Utils.findRequiredViewAsType(source, R.id.img_load, "field 'imgLoad'", ImageView.class);
    target.lv_data = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lv_data'", ListView.class);
    target.rlHint = Utils.findRequiredViewAsType(source, R.id.rl_hint, "field 'rlHint'", RelativeLayout.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    // btn_load has no field in the activity; only its click listener is attached.
    view = Utils.findRequiredView(source, R.id.btn_load, "method 'onViewClicked'");
    btnLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SummerListActivity target = this.target;
    // A second unbind throws. The target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.linChangeChild = null;
    target.btnHint = null;
    target.linError = null;
    target.imgLoad = null;
    target.lv_data = null;
    target.rlHint = null;
    target.linTitle = null;

    // Clearing the listeners stops these views from keeping the activity reachable through the
    // anonymous click handlers.
    linChangeChildView.setOnClickListener(null);
    linChangeChildView = null;
    btnLoadView.setOnClickListener(null);
    btnLoadView = null;
  }
}
