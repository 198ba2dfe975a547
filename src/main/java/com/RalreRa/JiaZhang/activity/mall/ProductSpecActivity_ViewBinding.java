/*
 * Binds ProductSpecActivity's amount view and total price text, plus three two-element view lists
 * for the spec labels, spec rows and option texts. Nothing is clickable at this level. Subclass
 * bindings call this constructor first and this unbind last, and unbind may run only once.
 */
package com.RalreRa.JiaZhang.activity.mall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.view.AmountView;

public class ProductSpecActivity_ViewBinding implements Unbinder {
  private ProductSpecActivity target;

  public ProductSpecActivity_ViewBinding(ProductSpecActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public ProductSpecActivity_ViewBinding(ProductSpecActivity target, View source) {
    this.target = target;

    target.vAmount = Utils.findRequiredViewAsType(source, R.id.v_amount, "field 'vAmount'", AmountView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // Each list is ordered spec1 then spec2, which gives the index 0 and index 1 meaning the
    // activity uses for the first and second spec level.
    target.llSpecs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ll_spec1, "field 'llSpecs'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_spec2, "field 'llSpecs'", LinearLayout.class));
    target.tvSpecs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_spec1, "field 'tvSpecs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_spec2, "field 'tvSpecs'", TextView.class));
    target.tvSpecOpts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_spec1_opt, "field 'tvSpecOpts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_spec2_opt, "field 'tvSpecOpts'", TextView.class));
  }

  @Override
  public void unbind() {
    ProductSpecActivity target = this.target;
    // A second unbind on the same instance fails here, because target was set to null the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAmount = null;
    target.tvTotalPrice = null;
    target.llSpecs = null;
    target.tvSpecs = null;
    target.tvSpecOpts = null;
  }
}
