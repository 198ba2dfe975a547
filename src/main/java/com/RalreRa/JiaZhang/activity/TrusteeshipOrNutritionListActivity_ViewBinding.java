/*
 * Binds the list activity's view fields and its two click handlers to views found in the layout,
 * and undoes this in unbind. Both clickable views, lin_change_child and btn_load, go to the same
 * onViewClicked, which tells them apart by view id.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrusteeshipOrNutritionListActivity_ViewBinding implements Unbinder {
  private TrusteeshipOrNutritionListActivity target;

  private View linChangeChildView;

  private View btnLoadView;

  public TrusteeshipOrNutritionListActivity_ViewBinding(TrusteeshipOrNutritionListActivity target) {
    // When only the activity is given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public TrusteeshipOrNutritionListActivity_ViewBinding(
      final TrusteeshipOrNutritionListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type; the quoted text names the
    // field in that error.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_change_child, "field 'linChangeChild' and method 'onViewClicked'");
    target.linChangeChild = Utils.castView(view, R.id.lin_change_child, "field 'linChangeChild'", LinearLayout.class);
    linChangeChildView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, on top of the
    // isFastClick check inside onViewClicked.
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
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // btn_load has no field in the activity; only its listener is set, and the view is kept here
    // so unbind can remove that listener.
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
    TrusteeshipOrNutritionListActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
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
    target.refreshLayout = null;

    // Removing the listeners drops the references they hold to the activity.
    linChangeChildView.setOnClickListener(null);
    linChangeChildView = null;
    btnLoadView.setOnClickListener(null);
    btnLoadView = null;
  }
}
