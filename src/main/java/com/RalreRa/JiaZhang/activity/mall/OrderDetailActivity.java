/*
 * Shows one placed order read-only. The order id from the intent selects a GET request, and a wait
 * dialog shows while it runs. The parsed order is stored in the field and drawn on the main
 * thread. Its merchant id then starts a second request for merchant phone numbers, and the first
 * number is shown. The two replies write to separate views, so they may finish in either order.
 */
package com.RalreRa.JiaZhang.activity.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.model.mall.MerchantPhone;
import com.RalreRa.JiaZhang.model.mall.Order;
import com.RalreRa.JiaZhang.utils.GlideUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.List;

public class OrderDetailActivity extends BasicActivity {
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_pd_name)
    TextView tvName;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_child_name)
    TextView tvChildName;
    @BindView(R.id.tv_delivery_type)
    TextView tvDeliveryType;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_spec)
    LinearLayout llSpec;
    @BindView(R.id.tv_spec_detail)
    TextView tvSpecDetail;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    private Order order;

    /**
     * This formatter is used only from showOrder, which always runs on the main thread.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected void initData() {
        setTitle("订单详情");
        String orderId = getIntent().getStringExtra("orderId");
        // The id is put into the URL path as it is, without escaping.
        getOrder(orderId);
        back();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    private void getOrder(String orderId) {
        showWaitDialog("正在加载...");
        String url = App.MALL_URL + "/rest/order-entries/" + orderId;
        OkHttp.getRequest(url, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                // The dialog is hidden on every reply, including non-zero codes, before the data
                // is checked.
                runOnUiThread(()->hideWaitDialog());
                if (getCode() == 0) {
                    String data = getData();
                    if (data != null && !data.isEmpty()) {
                        order = JSON.parseObject(data, Order.class);
                        // The phone request starts from the callback before showOrder is posted;
                        // it touches only llPhone and tvPhone.
                        getPhone(order.getMerchantId());
                        runOnUiThread(()->showOrder());
                    }
                }
            }

            @Override
            public void onFail() {
                runOnUiThread(()->hideWaitDialog());
            }
        });
    }

    private void getPhone(String merchantId) {
        // The merchant id is appended to the query string as it is.
        String url = App.MALL_URL + "/rest/phones?merchantId=" + merchantId;
        OkHttp.getRequest(url, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                if (getCode() == 0) {
                    String data = getData();
                    if (data != null && !data.isEmpty()) {
                        List<MerchantPhone> phoneList = JSON.parseArray(data, MerchantPhone.class);
                        runOnUiThread(()->{
                            // The phone row is made visible only when the list holds at least one
                            // number, and only the first number is shown.
                            if (phoneList.size() > 0) {
                                llPhone.setVisibility(View.VISIBLE);
                                tvPhone.setText(phoneList.get(0).getPhoneNum());
                            }
                        });

                    }
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    private void showOrder() {
        GlideUtils.loadImage(this, order.getCoverPath(), ivCover);
        tvName.setText(order.getProductName());
        // %.2f rounds to two decimals in the default locale, so a unit price of 12.5 shows as
        // ¥12.50.
        tvUnitPrice.setText(String.format("¥%.2f", order.getUnitPrice()));
        tvCount.setText("x" + order.getProductCount());
        tvTotalPrice.setText(String.format("¥%.2f", order.getTotalPrice()));
        tvOrderNumber.setText(order.getOrderId());
        tvOrderTime.setText(format.format(order.getCreateTime()));
        tvSchool.setText(order.getSchoolName());
        tvChildName.setText(order.getStudentName());
        tvDeliveryType.setText(order.getDeliveryType());
        // Only a null spec hides the row; an empty string still shows an empty row.
        if (order.getSpecDetail() != null) {
            tvSpecDetail.setText(order.getSpecDetail());
        } else {
            llSpec.setVisibility(View.GONE);
        }

        // The order's needAddress flag, not the product's, decides whether the address row
        // appears.
        if (order.needAddress()) {
            tvAddress.setText(order.fullAddress());
        } else {
            llAddress.setVisibility(View.GONE);
        }

        tvComment.setText(order.getComment());
    }
}
