/*
 * Extends the spec-selection binding. The super constructor first binds the amount, total and spec
 * views, then this class binds the detail fields and routes ll_spec1_opt, ll_spec2_opt and btn_buy
 * to onViewClicked. unbind clears this level's fields and listeners, then calls the parent's
 * unbind, which clears the inherited fields.
 */
package com.RalreRa.JiaZhang.activity.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;

public class ProductDetailActivity_ViewBinding extends ProductSpecActivity_ViewBinding {
  private ProductDetailActivity target;

  private View llSpec1OptView;

  private View llSpec2OptView;

  private View btnBuyView;

  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    // The parent keeps its own target reference, so each level checks and clears its bindings on
    // its own.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or is not the given view type, so a
    // successful constructor leaves every field non-null.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_pd_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_spec1_opt, "method 'onViewClicked'");
    llSpec1OptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_spec2_opt, "method 'onViewClicked'");
    llSpec2OptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onViewClicked'");
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Because each required lookup throws rather than returning null, the list always holds three
    // views in iv_img1, iv_img2, iv_img3 order, which matches the index showProduct uses.
    target.ivImages = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'ivImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'ivImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_img3, "field 'ivImages'", ImageView.class));
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // Calling unbind twice fails here, before the parent's own check is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvComment = null;
    target.ivCover = null;
    target.ivImages = null;

    llSpec1OptView.setOnClickListener(null);
    llSpec1OptView = null;
    llSpec2OptView.setOnClickListener(null);
    llSpec2OptView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;

    // Called last, so the inherited spec and amount fields are cleared only after this level's
    // fields and listeners.
    super.unbind();
  }
}
