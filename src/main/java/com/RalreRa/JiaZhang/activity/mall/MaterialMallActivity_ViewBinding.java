/*
 * Looks up MaterialMallActivity's banner, its two RecyclerViews and its SearchView by id in the
 * given root, and assigns them to its fields. A layout missing any of these ids fails at
 * construction with a message naming the field. No click handlers are wired, so unbind only nulls
 * the four fields, and a second unbind throws IllegalStateException.
 */
package com.RalreRa.JiaZhang.activity.mall;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.RalreRa.JiaZhang.R;

public class MaterialMallActivity_ViewBinding implements Unbinder {
  private MaterialMallActivity target;

  public MaterialMallActivity_ViewBinding(MaterialMallActivity target) {
    // The one-argument form searches the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MaterialMallActivity_ViewBinding(MaterialMallActivity target, View source) {
    this.target = target;

    target.tagsView = Utils.findRequiredViewAsType(source, R.id.rv_mall_tag, "field 'tagsView'", RecyclerView.class);
    target.itemsView = Utils.findRequiredViewAsType(source, R.id.rv_mall_item, "field 'itemsView'", RecyclerView.class);
    target.bnMall = Utils.findRequiredViewAsType(source, R.id.banner_mall, "field 'bnMall'", BGABanner.class);
    target.svKeyword = Utils.findRequiredViewAsType(source, R.id.sv_keyword, "field 'svKeyword'", SearchView.class);
  }

  @Override
  public void unbind() {
    final MaterialMallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the check above.
    this.target = null;

      target.tagsView = null;
      target.itemsView = null;
      target.bnMall = null;
      target.svKeyword = null;
  }
}
