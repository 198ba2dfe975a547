/*
 * Base screen for choosing up to two spec levels and a quantity for product. A subclass sets
 * product and then calls showSpecOptions. The text shown in each tvSpecOpts view is the selection
 * state: EMPTY_OPT means that level has no choice. Each picker narrows its options by the other
 * level's current choice, and each pick looks up specDetail again and recomputes the total price.
 */
package com.RalreRa.JiaZhang.activity.mall;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import cn.qqtheme.framework.picker.OptionPicker;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.model.mall.Product;
import com.RalreRa.JiaZhang.model.mall.ProductSpecDetail;
import com.RalreRa.JiaZhang.view.AmountView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 商品规格选择
 */
public abstract class ProductSpecActivity extends BasicActivity implements
    AmountView.OnAmountChangeListener {

  /**
   * Serves as the "no choice" marker compared against option texts, as the first entry of every
   * option list, and as the prefix of each spec label.
   */
  protected static final String EMPTY_OPT = "请选择";
  protected Product product;
  /**
   * Holds one option list per llSpecs entry, added in initData. Index 0 holds first-level values
   * and index 1 holds second-level values.
   */
  protected List<List<String>> specs = new ArrayList<>();
  /**
   * Stays null unless the option texts currently shown match a detail in updateSpecDetail.
   */
  protected ProductSpecDetail specDetail;

  @BindView(R.id.v_amount)
  AmountView vAmount;
  @BindView(R.id.tv_total_price)
  TextView tvTotalPrice;
  @BindViews(value = {R.id.ll_spec1, R.id.ll_spec2})
  List<LinearLayout> llSpecs;
  @BindViews(value = {R.id.tv_spec1, R.id.tv_spec2})
  List<TextView> tvSpecs;
  @BindViews(value = {R.id.tv_spec1_opt, R.id.tv_spec2_opt})
  List<TextView> tvSpecOpts;

  @Override
  protected void initData() {
    vAmount.setListener(this);
    for (int i = 0; i < llSpecs.size(); i++) {
      specs.add(new ArrayList<>());
    }
  }

  @Override
  public void onAmountChange(View view, int amount) {
    // Amount changes before the product has loaded are ignored, because updateTotalPrice reads
    // product.
    if (null == product) {
      return;
    }
    // 商品总价
    updateTotalPrice();
  }

  /**
   * 显示规格选择项
   */
  protected void showSpecOptions() {
    // 商品规格
    for (int i = 0; i < llSpecs.size(); i++) {
      LinearLayout llSpec = llSpecs.get(i);
      // Each time this runs, every level's option text goes back to the placeholder.
      tvSpecOpts.get(i).setText(EMPTY_OPT);
      if (product.getProductSpecs().size() > i) {
        llSpec.setVisibility(View.VISIBLE);
        // Example: a spec named "size" gets the label "请选择size".
        tvSpecs.get(i).setText(EMPTY_OPT + product.getProductSpecs().get(i).getSpecName());
      } else {
        llSpec.setVisibility(View.GONE);
      }
    }
    if (product.getProductSpecs().size() > 0) {
      // 所有的规格选项
      for (List<String> list : specs) {
        list.clear();
        list.add(EMPTY_OPT);
      }
      // 子规格
      for (ProductSpecDetail detail : product.getProductSpecDetailList()) {
        if (!detail.isEnable()) {
          continue;
        }
        if (!specs.get(0).contains(detail.getSubSpec1())) {
          specs.get(0).add(detail.getSubSpec1());
        }
        // Second-level values are collected only when the product has two specs.
        if (product.getProductSpecs().size() > 1 && !specs.get(1).contains(detail.getSubSpec2())) {
          specs.get(1).add(detail.getSubSpec2());
        }
      }
      for (int i = 0; i < product.getProductSpecs().size(); i ++) {

      }
    }
    // 商品总价
    updateTotalPrice();
  }

  /**
   * 显示1级规格
   */
  protected void showSpec1() {
    // If no second-level value is chosen, all first-level values are offered. Otherwise only the
    // subSpec1 values of enabled details with the chosen subSpec2 are offered, without removing
    // duplicates. With the example above, choosing S offers [请选择, red, blue].
    List<String> opts;
    String spec2 = tvSpecOpts.get(1).getText().toString();
    if (EMPTY_OPT.equals(spec2)) {
      opts = specs.get(0);
    } else {
      opts = new ArrayList<>();
      opts.add(EMPTY_OPT);
      // 可用子规格
      for (ProductSpecDetail detail : product.getProductSpecDetailList()) {
        if (!detail.isEnable() || !Objects.equals(spec2, detail.getSubSpec2())) {
          continue;
        }
        opts.add(detail.getSubSpec1());
      }
    }
    TextView tv = tvSpecOpts.get(0);
    onOptionPickerSpec(tv, this, opts.toArray(new String[0]),
        tv.getText().toString());
  }

  /**
   * 显示2级规格
   */
  protected void showSpec2() {
    // Mirrors showSpec1 with the levels swapped. With the example above, choosing red offers [请选择,
    // S, M].
    List<String> opts;
    String spec1 = tvSpecOpts.get(0).getText().toString();
    if (EMPTY_OPT.equals(spec1)) {
      opts = specs.get(1);
    } else {
      opts = new ArrayList<>();
      opts.add(EMPTY_OPT);
      for (ProductSpecDetail detail : product.getProductSpecDetailList()) {
        if (!detail.isEnable() || !Objects.equals(spec1, detail.getSubSpec1())) {
          continue;
        }
        opts.add(detail.getSubSpec2());
      }
    }
    TextView tv = tvSpecOpts.get(1);
    onOptionPickerSpec(tv, this, opts.toArray(new String[0]),
        tv.getText().toString());
  }

  /**
   * 规格选择
   */
  private void onOptionPickerSpec(TextView view, Context context, String[] options, String defOpt) {
    // Preselects the entry equal to the current text. If nothing matches, index 0 (the
    // placeholder) is used; if several entries match, the last one wins.
    int idx = 0;
    for (int i = 0; i < options.length; i ++) {
      if (defOpt.equals(options[i])) {
        idx = i;
      }
    }
    // The cast requires the context to be a BasicActivity; both callers pass this activity.
    OptionPicker picker = new OptionPicker((BasicActivity) context, options);
    picker.setTopLineVisible(false);
    picker.setCanceledOnTouchOutside(true);
    picker.setDividerRatio(0.4f);
    picker.setShadowColor(Color.WHITE, 40);
    picker.setSelectedIndex(idx);
    picker.setCycleDisable(true);
    picker.setTextSize(16);
    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
      @Override
      public void onOptionPicked(int index, String item) {
        // Picking the placeholder writes it back, which clears the choice for that level.
        view.setText(item);
        // 根据规格数据选择规格详情
        updateSpecDetail();
      }
    });
    picker.show();
  }

  /**
   * 规格详情更改
   */
  private void updateSpecDetail() {
    // Finds the first detail whose subSpec1 equals the first-level text and, only when the product
    // has two specs, whose subSpec2 also equals the second-level text. With one spec, the second
    // level is not compared.
    String spec1 = tvSpecOpts.get(0).getText().toString();
    String spec2 = tvSpecOpts.get(1).getText().toString();
    specDetail = null;
    for (ProductSpecDetail detail : product.getProductSpecDetailList()) {
      if (!Objects.equals(spec1, detail.getSubSpec1())) {
        continue;
      }
      if (product.getProductSpecs().size() > 1 &&
          !Objects.equals(spec2, detail.getSubSpec2())) {
        continue;
      }
      specDetail = detail;
      break;
    }
    // 商品总价
    updateTotalPrice();
  }

  /**
   * 更新商品总价
   */
  private void updateTotalPrice() {
    // The unit price stays null, so the total is blank, when the product has specs and no detail
    // is matched. A product without specs uses the min price. A matched detail uses its own unit
    // price, or the min price if that is null. Example: unit 12.5 and amount 3 give "¥37.50".
    Float unitPrice = null;
    if (null == specDetail) {
      if (product.getProductSpecs().isEmpty()) {
        unitPrice = product.getMinPrice();
      }
    } else {
      if (null != specDetail.getUnitPrice()) {
        unitPrice = specDetail.getUnitPrice();
      } else {
        unitPrice = product.getMinPrice();
      }
    }
    String tStr = "";
    if (null != unitPrice) {
      tStr = String.format("¥%.2f", unitPrice * vAmount.getAmount());
    }
    tvTotalPrice.setText(tStr);
  }
}
