/*
 * Shows an order's total price from a JSON intent extra and lets the user pick WeChat or Alipay as
 * the payment method. WeChat is selected on entry. Tapping either row sets payType and swaps the
 * selected and unselected images between the two icons.
 */
package com.RalreRa.JiaZhang.activity.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.model.mall.Order;
import com.alibaba.fastjson.JSON;

public class OrderPayActivity extends BasicActivity {
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_wx)
    ImageView ivWx;

    private Order order;
    private PayType payType;

    @Override
    protected void initData() {
        setTitle("支付订单");
        order = JSON.parseObject(getIntent().getStringExtra("order"), Order.class);
        showOrder();
        // WeChat is the default, and the icons are set to match so the screen agrees with payType.
        payType = PayType.WECHAT;
        ivAlipay.setImageResource(R.mipmap.notselect_pay);
        ivWx.setImageResource(R.mipmap.chenggong);
        back();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    private void showOrder() {
        // %.2f shows two decimals, so a total of 30 appears as ¥30.00.
        tvTotalPrice.setText(String.format("¥%.2f", order.getTotalPrice()));
    }

    @OnClick({R.id.btn_sign, R.id.ll_alipay, R.id.ll_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_alipay:
                // Each branch sets payType and both icons together, so exactly one icon shows as
                // selected.
                payType = PayType.ALIPAY;
                ivAlipay.setImageResource(R.mipmap.chenggong);
                ivWx.setImageResource(R.mipmap.notselect_pay);
                break;
            case R.id.ll_wx:
                payType = PayType.WECHAT;
                ivAlipay.setImageResource(R.mipmap.notselect_pay);
                ivWx.setImageResource(R.mipmap.chenggong);
                break;
        }
    }

    private enum PayType{
        WECHAT, ALIPAY
    }
}
