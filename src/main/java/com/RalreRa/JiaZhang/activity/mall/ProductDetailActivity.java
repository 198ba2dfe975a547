/*
 * Loads one product by the id passed in the starting intent, fills in the name, type, price range,
 * description, cover and up to three gallery images, and then passes spec selection to the
 * ProductSpecActivity parent. The parent's initData runs before the network request, so its option
 * lists exist when showSpecOptions is called. product stays null until a request succeeds. Buying
 * puts the product and an order into the intent as JSON strings for OrderConfirmActivity.
 */
package com.RalreRa.JiaZhang.activity.mall;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.mall.Order;
import com.RalreRa.JiaZhang.model.mall.Product;
import com.RalreRa.JiaZhang.model.mall.ProductImage;
import com.RalreRa.JiaZhang.utils.GlideUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.alibaba.fastjson.JSON;

import java.util.List;

public class ProductDetailActivity extends ProductSpecActivity {

  @BindView(R.id.tv_pd_name)
  TextView tvName;                // 商品名
  @BindView(R.id.tv_type)
  TextView tvType;                // 商品类型
  @BindView(R.id.tv_price)
  TextView tvPrice;               // 商品价格
  @BindView(R.id.tv_comment)
  TextView tvComment;             // 商品描述
  @BindView(R.id.iv_cover)
  ImageView ivCover;              // 商品封面
  @BindViews(value = {R.id.iv_img1, R.id.iv_img2, R.id.iv_img3})
  List<ImageView> ivImages;       // 商品图

  @Override
  protected int getLayoutId() {
    return R.layout.activity_material_detail;
  }

  @Override
  protected void initData() {
    // Must come first, because it registers the amount listener and builds the per-level option
    // lists that showProduct later fills through showSpecOptions.
    super.initData();
    setTitle("商品详情");
    getDetail(getIntent().getStringExtra("productId"));
    back();
  }

  private void showProduct() {
    tvName.setText(product.getProductName());
    tvType.setText(product.getProductType());
    // A null or empty description hides the view, and nothing in this class shows it again.
    if (null != product.getComment() && !product.getComment().isEmpty()) {
      tvComment.setText(product.getComment());
    } else {
      tvComment.setVisibility(View.GONE);
    }
    // Example: min 12.5 with max 20 gives "¥12.50 ~ ¥20.00"; with a null max the text is just
    // "¥12.50".
    String price = String.format("¥%.2f", product.getMinPrice());
    if (null != product.getMaxPrice()) {
      price += String.format(" ~ ¥%.2f", product.getMaxPrice());
    }
    tvPrice.setText(price);
    // 商品图
    GlideUtils.loadImage(this, product.getCoverPath(), ivCover);
    List<ProductImage> imgList = product.getProductImageList();
    // Image view i shows list entry i. For example, two images fill the first two views and hide
    // the third, and any entries after the third are ignored.
    for (int i = 0; i < ivImages.size(); i ++) {
      ImageView iv = ivImages.get(i);
      if (imgList.size() > i) {
        iv.setVisibility(View.VISIBLE);
        GlideUtils.loadImage(this, imgList.get(i).getImgPath(), iv);
      } else {
        iv.setVisibility(View.GONE);
      }
    }
    // 商品规格
    showSpecOptions();
  }

  /**
   * 按钮点击事件
   */
  @OnClick({R.id.ll_spec1_opt, R.id.ll_spec2_opt, R.id.btn_buy})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // 选择一级规格
      case R.id.ll_spec1_opt:
        showSpec1();
        break;
      // 选择二级规格
      case R.id.ll_spec2_opt:
        showSpec2();
        break;
      // 立即购买
      case R.id.btn_buy:
        // Taps that come before the detail request succeeds are ignored, because product is still
        // null.
        if (product == null) {
          break;
        }
        // If the product has at least one spec, buying is blocked until updateSpecDetail has
        // matched the chosen options to a detail.
        if (product.getProductSpecs().size() > 0 && specDetail == null) {
          Toast.makeText(this, "请选择规格", Toast.LENGTH_SHORT).show();
          return;
        }
        // The quantity comes from the amount view. The spec detail id is set only when a detail
        // was matched, which for a product without specs means it is left unset.
        Order order = new Order().setProductCount(vAmount.getAmount());
        if (null != specDetail) {
          order.setSpecDetailId(specDetail.getSpecDetailId());
        }
        Intent intent = new Intent(this, OrderConfirmActivity.class);
        intent.putExtra("product", JSON.toJSONString(product));
        intent.putExtra("order", JSON.toJSONString(order));
        startActivity(intent);
        break;
    }
  }

  /**
   * 获取详情（根据id）
   */
  private void getDetail(String productId) {
    showWaitDialog("正在加载...");
    OkHttp.getRequest(App.MALL_URL + "/product/getDetail?productId=" + productId,
        App.user.getToken(), new OkHttp.MyCallback() {
      @Override
      public void onSuccess() {
        // The callback runs off the UI thread, so view work is posted back. The wait dialog is
        // hidden whatever the result code, and a non-zero code leaves the screen empty with no
        // message.
        runOnUiThread(() -> hideWaitDialog());
        if (getCode() == 0) {
          product = JSON.parseObject(getData(), Product.class);
          runOnUiThread(() -> showProduct());
        }
      }

      @Override
      public void onFail() {
        runOnUiThread(() -> hideWaitDialog());
      }
    });
  }
}
