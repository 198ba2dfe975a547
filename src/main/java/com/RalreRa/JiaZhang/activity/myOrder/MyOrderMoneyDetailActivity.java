/*
 * Shows where an order's money went. initData reads the order id, title and status from the
 * launching Intent, fills the fixed header, then calls getData, which requests the money details
 * for that order id with the user's token. The network callback parses the reply with fastjson
 * into orderMoneyDetails and posts one of three Runnables to handler. success fills the payment
 * rows and the refund list, error shows the error panel with the server message, and failure shows
 * the reload panel. The Runnables read shared fields (msg, orderMoneyDetails), so the callback
 * must set those before posting.
 */
package com.RalreRa.JiaZhang.activity.myOrder;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.adapter.MyOrderMoneyDetailsAdapter;
import com.RalreRa.JiaZhang.model.OrderMoneyDetails;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.alibaba.fastjson.JSON;

/**
 * 钱款去向
 */

public class MyOrderMoneyDetailActivity extends BasicActivity {

    /**
     * MyOrderMoneyDetailActivity_ViewBinding assigns each annotated field directly by its layout
     * id, so these fields cannot be private and every id must exist in the layout.
     */
    @BindView(R.id.ns_detail_view)
    NestedScrollView nsDetailView;
    @BindView(R.id.tv_real_pay)
    TextView tvRealPay;
    @BindView(R.id.tv_total_refund)
    TextView tvTotalRefund;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_value)
    TextView tvOrderValue;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_value)
    TextView tvCourseValue;
    @BindView(R.id.tv_pay_price_name)
    TextView tvPayPriceName;
    @BindView(R.id.tv_pay_price_value)
    TextView tvPayPriceValue;
    @BindView(R.id.tv_pay_way_name)
    TextView tvPayWayName;
    @BindView(R.id.tv_pay_way_value)
    TextView tvPayWayValue;
    @BindView(R.id.tv_ali_name)
    TextView tvAliName;
    @BindView(R.id.tv_ali_value)
    TextView tvAliValue;
    @BindView(R.id.tv_pay_status_name)
    TextView tvPayStatusName;
    @BindView(R.id.tv_pay_status_value)
    TextView tvPayStatusValue;
    @BindView(R.id.tv_pay_time_name)
    TextView tvPayTimeName;
    @BindView(R.id.tv_pay_time_value)
    TextView tvPayTimeValue;
    @BindView(R.id.rv_refund)
    RecyclerView recyclerView;
    @BindView(R.id.ll_refunding_sign)
    LinearLayout llRefundingSign;
    @BindView(R.id.img_hint)
    ImageView imgHint;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.btn_hint)
    Button btnHint;
    @BindView(R.id.lin_error)
    LinearLayout linError;
    @BindView(R.id.img_load)
    ImageView imgLoad;
    @BindView(R.id.tv_load)
    TextView tvLoad;
    @BindView(R.id.btn_load)
    Button btnLoad;
    @BindView(R.id.lin_load)
    LinearLayout linLoad;

    /**
     * The callback copies the server message here before posting; error shows it in tvHint.
     */
    private String msg;
    private Context context;
    private String orderId;
    private String orderTitle;
    private String orderStatus;
    private OrderMoneyDetails orderMoneyDetails;

    private MyOrderMoneyDetailsAdapter adapter;

    /**
     * A Handler built without a Looper argument is tied to the thread that constructs the
     * activity, so posted Runnables run on that thread, where views may be changed.
     */
    private Handler handler = new Handler();

    private Runnable success = new Runnable() {
        @Override
        public void run() {

            // All of the work sits inside this check, so an empty pay_info list leaves the payment
            // rows and the refund list untouched.
            if (orderMoneyDetails.getPay_info().size() > 0) {

                tvRealPay.setText(orderMoneyDetails.getAmount_paid());
                tvTotalRefund.setText(orderMoneyDetails.getRefund_paid());
                tvPayPriceName.setText(orderMoneyDetails.getPay_info().get(0).getName());
                tvPayPriceValue.setText(orderMoneyDetails.getPay_info().get(0).getValue());

                // The four optional row pairs are hidden first so that only rows with a matching
                // pay_info entry become visible. Because the checks are nested, entry n shows only
                // when every earlier entry exists. For example, three entries show the price row
                // plus the rows for indexes 1 and 2, and leave the status and time rows hidden.
                tvPayWayName.setVisibility(View.GONE);
                tvPayWayValue.setVisibility(View.GONE);
                tvAliName.setVisibility(View.GONE);
                tvAliValue.setVisibility(View.GONE);
                tvPayStatusName.setVisibility(View.GONE);
                tvPayStatusValue.setVisibility(View.GONE);
                tvPayTimeName.setVisibility(View.GONE);
                tvPayTimeValue.setVisibility(View.GONE);

                if (orderMoneyDetails.getPay_info().size() > 1) {
                    tvPayWayName.setText(orderMoneyDetails.getPay_info().get(1).getName());
                    tvPayWayValue.setText(orderMoneyDetails.getPay_info().get(1).getValue());

                    tvPayWayName.setVisibility(View.VISIBLE);
                    tvPayWayValue.setVisibility(View.VISIBLE);

                    if (orderMoneyDetails.getPay_info().size() > 2) {

                        tvAliName.setVisibility(View.VISIBLE);
                        tvAliValue.setVisibility(View.VISIBLE);

                        tvAliName.setText(orderMoneyDetails.getPay_info().get(2).getName());
                        tvAliValue.setText(orderMoneyDetails.getPay_info().get(2).getValue());

                        if (orderMoneyDetails.getPay_info().size() > 3) {

                            tvPayStatusName.setVisibility(View.VISIBLE);
                            tvPayStatusValue.setVisibility(View.VISIBLE);

                            tvPayStatusName.setText(orderMoneyDetails.getPay_info().get(3).getName());
                            tvPayStatusValue.setText(orderMoneyDetails.getPay_info().get(3).getValue());

                            // Only the first five pay_info entries are displayed; any later
                            // entries are ignored.
                            if (orderMoneyDetails.getPay_info().size() > 4) {

                                tvPayTimeName.setVisibility(View.VISIBLE);
                                tvPayTimeValue.setVisibility(View.VISIBLE);

                                tvPayTimeName.setText(orderMoneyDetails.getPay_info().get(4).getName());
                                tvPayTimeValue.setText(orderMoneyDetails.getPay_info().get(4).getValue());
                            }
                        }
                    }
                }

                //退款信息
                LinearLayoutManager manager = new LinearLayoutManager(context);
                // The refund list is rebuilt with a new adapter each time success runs, fed from
                // refund_info.
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(manager);
                adapter = new MyOrderMoneyDetailsAdapter(orderMoneyDetails.getRefund_info(), context);
                recyclerView.setAdapter(adapter);
            }
        }
    };

    /**
     * Used when the reply lacks code 200 or data: hides the details and the reload panel, and
     * shows the error panel with msg.
     */
    private Runnable error = new Runnable() {
        @Override
        public void run() {

            hideWaitDialog();
            tvHint.setText(msg);

            nsDetailView.setVisibility(View.GONE);
            linLoad.setVisibility(View.GONE);
            linError.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Used when the request fails or parsing throws: shows the reload panel in place of the error
     * panel.
     */
    private Runnable failure = new Runnable() {
        @Override
        public void run() {

            hideWaitDialog();

            nsDetailView.setVisibility(View.GONE);
            linLoad.setVisibility(View.VISIBLE);
            linError.setVisibility(View.GONE);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_money_dedail;
    }

    @Override
    protected void initData() {

        // This context is later passed to the refund list's layout manager and adapter.
        context = getBaseContext();
        overridePendingTransition(R.anim.right_in, R.anim.left_out);

        setTitle("钱款去向");

        //接收参数
        orderId = getIntent().getStringExtra("order_id");
        orderTitle = getIntent().getStringExtra("order_title");
        orderStatus = getIntent().getStringExtra("order_status");

        // equals is called on the extra itself, so the launching Intent has to carry order_status.
        // A value matching App.status_return shows the refunding marker.
        if (orderStatus.equals(App.status_return)) {
            llRefundingSign.setVisibility(View.VISIBLE);
        }

        tvOrderValue.setText(orderId);
        tvCourseValue.setText(orderTitle);

        back();
        getData();
    }

    //初始化数据
    private void getData() {

        // orderId is appended unencoded as the order_id query parameter; for order id 123 the
        // suffix is ?order_id=123.
        String url = App.URL + App.get_order_money_query +
                String.format("?order_id=%s", orderId);
        LogUtils.i("msg", url);
        showWaitDialog("正在加载...");

        OkHttp.getRequest(url, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                // Only code 200 with non-null data goes on to parsing; any other reply posts error
                // with the server message.
                if (getCode() == 200 && getData() != null) {

                    hideWaitDialog();
                    nsDetailView.setVisibility(View.VISIBLE);

                    String data = getData();

                    // A data string of length 0 or 1 is neither parsed nor reported. The wait
                    // dialog is already hidden and the detail view shown, so the rows stay
                    // unfilled.
                    if (data != null && data.length() > 1) {
                        try {
                            // Parsing runs inside the callback, and only the view updates are
                            // posted through handler. A parse exception is routed to failure.
                            orderMoneyDetails = JSON.parseObject(data, OrderMoneyDetails.class);
                            handler.post(success);
                        } catch (Exception e) {
                            msg = getMsg();
                            handler.post(failure);
                        }
                    }
                } else {
                    msg = getMsg();
                    handler.post(error);
                }
            }

            @Override
            public void onFail() {
                // A request that fails outright takes the same reload path as a parse failure.
                msg = getMsg();
                handler.post(failure);
            }
        });
    }
}
