/*
 * Shows one order's details. Each time the screen resumes, it requests the order from the server
 * using the order_id and sku_type from the launching intent. The response is parsed into string
 * fields and three day/month lists. The network callback then posts one of three Runnables to the
 * main-thread handler: update fills the views, error shows the message panel, and failure shows
 * the load panel. Month and type pickers change which day-set checkDays points at and reload the
 * four-column day grid from it. The leave and refund buttons open other screens with the same
 * order keys.
 */
package com.RalreRa.JiaZhang.activity.myOrder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.adapter.MyOrderDetailAdapter;
import com.RalreRa.JiaZhang.adapter.OrderItemAdapter;
import com.RalreRa.JiaZhang.model.Days;
import com.RalreRa.JiaZhang.model.Month;
import com.RalreRa.JiaZhang.model.MyOrderDays;
import com.RalreRa.JiaZhang.utils.CustomLinearLayoutManager;
import com.RalreRa.JiaZhang.utils.GridSpacingItemDecoration;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.view.CircleImageView;
import com.RalreRa.JiaZhang.view.MyScrollView;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class MyOrderDetailForNight extends BasicActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl4)
    RelativeLayout rl4;
    @BindView(R.id.rl3)
    RelativeLayout rl3;

    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.tv_types)
    TextView tvTypes;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl_type)
    LinearLayout rlType;


    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_time1)
    TextView tvTime1;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.tv1)
    TextView tv1;

    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.tv2)
    TextView tv2;

    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.t4)
    TextView t4;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_xqdate)
    TextView tv_xqdate;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_laave1)
    TextView tvLaave1;
    @BindView(R.id.tv_refund1)
    TextView tvRefund1;
    @BindView(R.id.lin_btn1)
    LinearLayout linBtn1;
    @BindView(R.id.tv_months)
    TextView tvMonths;
    @BindView(R.id.rl_month)
    LinearLayout rlMonth;
    @BindView(R.id.pull)
    ImageView pull;
    @BindView(R.id.top2)
    LinearLayout top2;
    @BindView(R.id.tv_laave2)
    TextView tvLaave2;
    @BindView(R.id.tv_refund2)
    TextView tvRefund2;
    @BindView(R.id.lin_btn2)
    LinearLayout linBtn2;
    /**
     * The three status header panels; update hides all of them and then shows at most one, chosen
     * by status.
     */
    @BindView(R.id.top1)
    RelativeLayout top1;
    @BindView(R.id.top3)
    RelativeLayout top3;
    @BindView(R.id.pot_second)
    ImageView potSecond;
    @BindView(R.id.progress_shape)
    ProgressBar progressShape;
    @BindView(R.id.tv_start_time2)
    TextView tvStartTime2;
    @BindView(R.id.tv_start_time3)
    TextView tvStartTime3;
    @BindView(R.id.tv_do_time)
    TextView tvDoTime;
    @BindView(R.id.text_second)
    TextView textSecond;
    @BindView(R.id.text_third)
    TextView textThird;
    /**
     * The progress strip shown only for the two exit statuses, with the bar at 50 or 100.
     */
    @BindView(R.id.rl_progressbar)
    RelativeLayout rlProgressbar;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    /**
     * The day grid backed by adapter1; its rows come from the days of whichever month is picked in
     * checkDays.
     */
    @BindView(R.id.recycleview1)
    RecyclerView recycleview1;
    @BindView(R.id.t11)
    TextView t11;
    @BindView(R.id.tv11)
    TextView tv11;
    @BindView(R.id.t12)
    TextView t12;
    @BindView(R.id.tv12)
    TextView tv12;
    @BindView(R.id.t13)
    TextView t13;
    @BindView(R.id.tv13)
    TextView tv13;
    @BindView(R.id.tv14)
    TextView tv14;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.img_hint)
    ImageView imgHint;
    @BindView(R.id.btn_hint)
    Button btnHint;
    @BindView(R.id.lin_check)
    LinearLayout linCheck;
    @BindView(R.id.lin_error)
    LinearLayout linError;
    @BindView(R.id.tv_load)
    TextView tvLoad;
    @BindView(R.id.img_load)
    ImageView imgLoad;
    @BindView(R.id.btn_load)
    Button btnLoad;
    @BindView(R.id.lin_load)
    LinearLayout linLoad;
    @BindView(R.id.scrollview)
    MyScrollView scrollview;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.lin_check_child)
    LinearLayout linCheckChild;
    @BindView(R.id.lin_detail)
    LinearLayout linDetail;
    @BindView(R.id.lin_trustship)
    LinearLayout linTrustship;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.rl_price1)
    RelativeLayout rlPrice1;
    /**
     * linContent1 and linContent2 are alternative product blocks; update shows exactly one,
     * depending on order_period.
     */
    @BindView(R.id.lin_content1)
    LinearLayout linContent1;
    @BindView(R.id.rl_price2)
    RelativeLayout rlPrice2;
    @BindView(R.id.lin_content2)
    LinearLayout linContent2;
    @BindView(R.id.rl11)
    RelativeLayout rl11;
    @BindView(R.id.rl12)
    RelativeLayout rl12;
    @BindView(R.id.rl13)
    RelativeLayout rl13;
    @BindView(R.id.pot_third)
    ImageView potThird;
    @BindView(R.id.pot_first)
    ImageView potFirst;
    @BindView(R.id.text_first)
    TextView textFirst;
    @BindView(R.id.tv_history)
    TextView tvHistory;

    /**
     * Gates the wait dialog. getData shows the dialog only while this is true and then clears it,
     * and each of update, error and failure sets it back. Repeated resumes before a reply
     * therefore do not open a second dialog.
     */
    private boolean showDialog = true;//是否显示加载框

    /**
     * Created with the activity on the main thread, so the Runnables posted from the network
     * callback touch views on that thread.
     */
    private Handler handler = new Handler();


    //    接口返回参数
    private String term_title;
    /**
     * Raw strings copied from the response's data object. A key absent from the response leaves
     * its field null, and a reply with too short a data string keeps the values from the previous
     * load.
     */
    private String order_id;
    private String sku_type;
    private String status;
    private String order_status_text;
    private String order_period;
    private String order_title;
    private String created_at;
    private String amount_payable;
    private String amount_paid;
    private String out_trade_no;
    private String school_name;
    private String student_name;
    private String start_date;
    private String end_date;
    private String effective_date;
    private String node_time;
    private String unit_price;
    private String buy_total;
    private String cover_img;
    private String period;
    private String dining_buy_total;
    private String service_time;
    private String num;
    private String class_status;

    /**
     * Filled from the response's "month" array and shown by OrderItemAdapter in the term layout.
     */
    private List<Month> month = new ArrayList<>();
    /**
     * Two day-sets from "days" and "dining_days". Each is cleared and refilled on every load, so
     * the lists keep their identity across reloads.
     */
    private List<MyOrderDays> myOrderDays = new ArrayList<>();
    private List<MyOrderDays> dining_days = new ArrayList<>();
    /**
     * An alias to whichever day-set the pickers currently use, not a copy; the month picker builds
     * its options and reads its result from this list.
     */
    private List<MyOrderDays> checkDays = new ArrayList<>();
    /**
     * The list adapter1 is constructed with; later reassignment of this field does not reach the
     * adapter unless setData is called.
     */
    private List<Days> days = new ArrayList<>();

    private OrderItemAdapter adapter;
    private MyOrderDetailAdapter adapter1;
    private Context context = this;
    /**
     * Labels for onOptionPickerType; index 0 selects myOrderDays and index 1 selects dining_days.
     */
    private String[] myType = new String[]{"普惠午托", "营养餐"};
    /**
     * Written by the network callback and read by the error Runnable after it is posted.
     */
    private String msg;

    @OnClick({R.id.rl_month, R.id.tv_laave1, R.id.tv_laave2,  R.id.tv_refund1, R.id.tv_refund2, R.id.rl_type})
    public void onVeiwClicked(View view) {
        if (!isFastClick()) {
            switch (view.getId()) {
                case R.id.rl_month:
                    // The current month text is passed on so the picker can preselect the matching
                    // entry.
                    String s = tvMonths.getText().toString();
                    if (checkDays != null) {
                        // Builds the picker options from checkDays in the same order, so a picked
                        // index maps straight back to checkDays. For example, months "A" and "B"
                        // give id = ["A", "B"], and picking index 1 means checkDays.get(1).
                        int size = checkDays.size();
                        String[] id = new String[size];
                        for (int i = 0; i < size; i++) {
                            id[i] = checkDays.get(i).getMonth();
                        }
                        // The picker opens only when there is at least one month, so an empty
                        // day-set shows nothing.
                        if (size > 0) {
                            onOptionPickerMonth(tvMonths, context, id, s);
                        }

                    }
                    break;

                case R.id.tv_laave1:
                    //跳转请假界面
                    Intent askLeaveActivity = new Intent(context, AskLeaveActivity.class);
                    // sku_type is the server's value once a load has succeeded, otherwise the
                    // intent extra; the same pair is sent by both leave buttons and both refund
                    // buttons.
                    askLeaveActivity.putExtra("order_id", order_id);
                    askLeaveActivity.putExtra("sku_type", sku_type);
                    context.startActivity(askLeaveActivity);
                    break;
                case R.id.tv_laave2:
                    //跳转请假界面
                    Intent askLeaveActivity1 = new Intent(context, AskLeaveActivity.class);
                    askLeaveActivity1.putExtra("order_id", order_id);
                    askLeaveActivity1.putExtra("sku_type", sku_type);
                    context.startActivity(askLeaveActivity1);
                    break;

                case R.id.tv_refund1:
                    //跳转退款界面
                    Intent applyRefundActivity = new Intent(context, ApplyRefundActivity.class);
                    applyRefundActivity.putExtra("order_id", order_id);
                    applyRefundActivity.putExtra("sku_type", sku_type);
                    context.startActivity(applyRefundActivity);
                    break;
                case R.id.tv_refund2:
                    //跳转退款界面
                    Intent applyRefundActivity1 = new Intent(context, ApplyRefundActivity.class);
                    applyRefundActivity1.putExtra("order_id", order_id);
                    applyRefundActivity1.putExtra("sku_type", sku_type);
                    context.startActivity(applyRefundActivity1);
                    break;
            }
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_dedail_for_night;
    }


    @Override
    protected void initData() {
        // The entry animation is paired with the reverse animation played in finish.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        setTitle("订单详情");
        tvHistory.setText("普惠晚托记录");
        // The type row stays hidden, so the screen starts on myOrderDays as set in update.
        rlType.setVisibility(View.GONE);
        back();
        // Read before onResume calls getData, which uses both values as query parameters.
        sku_type = getIntent().getStringExtra("sku_type");
        order_id = getIntent().getStringExtra("order_id");

        // Four columns with vertical scrolling turned off, so the grid lays out all its rows
        // inside the outer MyScrollView instead of scrolling on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false; //禁止滑动
            }
        };

        recycleview1.setLayoutManager(layoutManager);
        recycleview1.setHasFixedSize(true);
        // Together with the manager above, this keeps scroll gestures with the surrounding scroll
        // view.
        recycleview1.setNestedScrollingEnabled(false);
        recycleview1.addItemDecoration(new GridSpacingItemDecoration(4, context.getResources().getDimensionPixelOffset(R.dimen.dp_6), false));
        // adapter1 starts on the empty days list; update and the pickers replace its contents
        // through setData.
        adapter1 = new MyOrderDetailAdapter(days, context);
        recycleview1.setAdapter(adapter1);


        // Vertical month list for the term layout; update passes it the month list via setData.
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(manager);
        adapter = new OrderItemAdapter(context, month);
        recycleview.setAdapter(adapter);


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including returns from the leave and refund screens started
        // here, so the status reflects changes made there.
        getData();

    }

    @Override
    public void finish() {
        super.finish();
        // Plays the exit animation matching the entry animation set in initData.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }


    /**
     * 获取订单详情
     */
    private void getData() {
        // Only the first load, or a load after a previous result has arrived, shows the dialog.
        if (showDialog) {
            showWaitDialog("加载中");
        }
        showDialog = false;
        // The lists are cleared before the request because the callback appends with addAll;
        // without this, each resume would duplicate every entry.
        if (month != null) {
            month.clear();
        }
        if (myOrderDays != null) {
            myOrderDays.clear();
        }
        if (dining_days != null) {
            dining_days.clear();
        }
        showDialog = false;
        // The query is built by plain concatenation. For example, order_id "12" and sku_type "3"
        // give "?order_id=12&sku_type=3&api_version=2.0.0" after the detail path. The user token
        // goes with the request.
        OkHttp.getRequest(App.URL + App.get_order_detail + "?order_id=" + order_id + "&sku_type=" + sku_type + "&api_version=2.0.0",
                App.user.getToken(),
                new OkHttp.MyCallback() {
                    @Override
                    public void onSuccess() {
                        // Success needs code 200 and non-null data. A data string of 0 or 1
                        // characters skips parsing but still posts update, which then shows the
                        // fields from the last load.
                        if (getCode() == 200 && getData() != null) {
                            String data = getData();
                            if (data != null && data.length() > 1) {
                                term_title = getDataJSONObject().getString("term_title");
                                // Overwrites the intent's sku_type with the server's value, which
                                // the leave and refund intents carry afterwards.
                                sku_type = getDataJSONObject().getString("sku_type");
                                status = getDataJSONObject().getString("status");
                                order_status_text = getDataJSONObject().getString("order_status_text");
                                order_period = getDataJSONObject().getString("order_period");
                                order_title = getDataJSONObject().getString("order_title");
                                created_at = getDataJSONObject().getString("created_at");
                                amount_payable = getDataJSONObject().getString("amount_payable");
                                amount_paid = getDataJSONObject().getString("amount_paid");
                                out_trade_no = getDataJSONObject().getString("out_trade_no");
                                school_name = getDataJSONObject().getString("school_name");
                                student_name = getDataJSONObject().getString("student_name");
                                unit_price = getDataJSONObject().getString("unit_price");
                                buy_total = getDataJSONObject().getString("buy_total");
                                start_date = getDataJSONObject().getString("start_date");
                                end_date = getDataJSONObject().getString("end_date");
                                effective_date = getDataJSONObject().getString("effective_date");
                                cover_img = getDataJSONObject().getString("cover_img");
                                node_time = getDataJSONObject().getString("node_time");
                                period = getDataJSONObject().getString("period");
                                dining_buy_total = getDataJSONObject().getString("dining_buy_total");
                                service_time = getDataJSONObject().getString("service_time");
                                num = getDataJSONObject().getString("num");
                                class_status = getDataJSONObject().getString("class_status");


                                // The three nested arrays are read back as JSON text and parsed
                                // below with fastjson.
                                String month1 = getDataJSONObject().getString("month");
                                String days1 = getDataJSONObject().getString("days");
                                String dining_days1 = getDataJSONObject().getString("dining_days");


                                // The length check skips null and 1-character values. An empty
                                // array "[]" has length 2, parses to an empty list, and adds
                                // nothing.
                                if (month1 != null && month1.length() > 1) {
                                    month.addAll(JSON.parseArray(month1, Month.class));
                                }
                                if (days1 != null && days1.length() > 1) {
                                    myOrderDays.addAll(JSON.parseArray(days1, MyOrderDays.class));
                                }


                                if (dining_days1 != null && dining_days1.length() > 1) {
                                    dining_days.addAll(JSON.parseArray(dining_days1, MyOrderDays.class));
                                }


                            }


                            // Posting moves all view updates onto the handler's main thread,
                            // whichever thread runs this callback.
                            handler.post(update);
                        } else {

                            // A non-200 code or null data ends in the error panel, with the
                            // server's message.
                            msg = getMsg();
                            handler.post(error);
                        }
                    }

                    @Override
                    public void onFail() {
                        // Transport failure leads to the load panel rather than the error panel.
                        msg = getMsg();
                        handler.post(failure);
                    }
                });

    }

    private Runnable update = new Runnable() {
        @Override
        public void run() {
            hideWaitDialog();
            showDialog = true;
            scrollview.setVisibility(View.VISIBLE);
            linLoad.setVisibility(View.GONE);
            linError.setVisibility(View.GONE);
            // The leave buttons are hidden unless class_status is "3". Nothing here makes them
            // visible again, so once hidden they stay hidden for this activity's lifetime.
            if (!"3".equals(class_status)) {
                tvLaave1.setVisibility(View.GONE);
                tvLaave2.setVisibility(View.GONE);
            }
            tvTotal.setText("¥" + amount_paid);
            tvStatus.setText(order_status_text);



            // All status panels and both button rows are reset first, so a reload with a changed
            // status does not leave the previous panel showing.
            rlProgressbar.setVisibility(View.GONE);
            top1.setVisibility(View.GONE);
            top2.setVisibility(View.GONE);
            top3.setVisibility(View.GONE);
            linBtn1.setVisibility(View.GONE);
            linBtn2.setVisibility(View.GONE);

            // Paid or changed orders show top1. An exit in progress shows the strip at 50 with the
            // effective date and node time. A finished exit shows it at 100 with the third node
            // highlighted. Any other status, including null, shows none of the three panels.
            if (App.status_payed.equals(status) || App.status_change.equals(status)) {
                top1.setVisibility(View.VISIBLE);

            } else if (App.status_return.equals(status)) {
                rlProgressbar.setVisibility(View.VISIBLE);
                progressShape.setProgress(50);
                top2.setVisibility(View.VISIBLE);
                tvStartTime2.setText("退出服务生效日期：" + effective_date);
                tvDoTime.setText(node_time);

            } else if (App.status_returned.equals(status)) {
                rlProgressbar.setVisibility(View.VISIBLE);
                textThird.setTextColor(Color.parseColor("#FF254CB5"));
                potThird.setBackgroundResource(R.drawable.rounded_rectangle);
                progressShape.setProgress(100);
                top3.setVisibility(View.VISIBLE);
                tvStartTime3.setText("退出服务生效日期：" + effective_date);

            }

            linContent1.setVisibility(View.GONE);
            linContent2.setVisibility(View.GONE);
            // "2".equals also handles a null order_period. Only "2" uses the term layout with the
            // month list; every other value uses the single-product layout and hides the month
            // row.
            if ("2".equals(order_period)) {

                linContent2.setVisibility(View.VISIBLE);
                tvTime2.setText("学期");
                tvTitle2.setText(order_title);
                tvPrice2.setText("¥" + amount_payable);
                adapter.setData(month);

            } else {
                rlMonth.setVisibility(View.GONE);
                linContent1.setVisibility(View.VISIBLE);
                //设置圆角
                RoundedCorners roundedCorners = new RoundedCorners(6);
                RequestBuilder<Drawable> load = Glide
                        .with(context)
                        .load(cover_img);   //图片服务器地址
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.mipmap.yingyangcanzhaunyong)      //图片加载出来前，显示的图片
                        .error(R.mipmap.yingyangcanzhaunyong)         //图片加载失败后，显示的图片
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)   //设置缓存
                        .centerCrop();
                load.apply(requestOptions).apply(RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), roundedCorners))).into(img1);

                tvPrice1.setText("¥" + amount_payable);
                // The period number is followed by a suffix; for example, period "3" displays as
                // "3" plus that suffix.
                tvTime1.setText(period + "月");
                tvTitle1.setText(order_title);
                tvNumber.setText(num);
            }


            // Order number, creation time, school, student and term are shown exactly as the
            // server sent them.
            tv1.setText(out_trade_no);
            tv2.setText(created_at);
            tv3.setText(school_name);
            tv4.setText(student_name);
            tv_xqdate.setText(term_title);
            tv11.setText(buy_total);
            tv12.setText(service_time);
            // The unit price is shown per day, and the paid amount appears here as well as in
            // tvTotal.
            tv13.setText("¥" + unit_price + "/天");
            tv14.setText("¥" + amount_paid);


            // Points checkDays at myOrderDays, so the month picker offers its months. The first
            // month is preselected.
            if (myOrderDays != null && myOrderDays.size() > 0) {

                checkDays = myOrderDays;
                tvTypes.setText("普惠晚托");
                tvMonths.setText(checkDays.get(0).getMonth());
            }

            // The grid starts on the first month's days. adapter1 is checked because update could
            // run before initData has created it.
            if (myOrderDays != null && myOrderDays.size() > 0 && adapter1 != null) {

                adapter1.setData(myOrderDays.get(0).getDays());
            }


        }
    };


    private Runnable error = new Runnable() {
        // Swaps the content for the error panel and passes the server message to showError.
        @Override
        public void run() {
            hideWaitDialog();
            showDialog = true;
            showError(true, msg, R.mipmap.meikaitong, false, "");
            scrollview.setVisibility(View.GONE);
            linLoad.setVisibility(View.GONE);
            linError.setVisibility(View.VISIBLE);
        }
    };

    private Runnable failure = new Runnable() {
        // Shows the load panel instead of the content. The dialog flag is reset here too, so the
        // next load shows the dialog again.
        @Override
        public void run() {
            hideWaitDialog();
            showDialog = true;
            scrollview.setVisibility(View.GONE);
            linLoad.setVisibility(View.VISIBLE);
            linError.setVisibility(View.GONE);
        }
    };


    /**
     * Opens a picker over datas, preselecting the index of string. The loop does not stop at a
     * match, so the last equal entry wins, and with no match it is 0. For example, passing myType
     * and its second label gives checkid 1.
     */
    public int onOptionPickerType(final View view, Context context, String[] datas, String string) {
        final int[] id = {0};
        int checkid = 0;
        for (int i = 0; i < datas.length; i++) {
            if (string.equals(datas[i])) {
                checkid = i;
            }
        }
        // context must be a BasicActivity, or this cast throws.
        OptionPicker picker = new OptionPicker((BasicActivity) context, datas);
        picker.setTopLineVisible(false);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.4F);
        picker.setShadowColor(Color.WHITE, 40);
        picker.setSelectedIndex(checkid);
        picker.setCycleDisable(true);//禁用循环

        picker.setTextSize(16);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {

                ((TextView) view).setText(item);
                // Index 0 switches to myOrderDays and index 1 to dining_days. Any other index
                // leaves checkDays as it was, and its first month and days are shown again.
                if (index == 0) {
                    checkDays = myOrderDays;
                } else if (index == 1) {
                    checkDays = dining_days;
                }

                if (checkDays != null && checkDays.size() > 0) {
                    tvMonths.setText(checkDays.get(0).getMonth());

                    // Reassigns the days field to the chosen set's first month. A null day list
                    // leaves the grid unchanged.
                    days = checkDays.get(0).getDays();

                    if (days != null) {
                        adapter1.setData(days);
                    }

                }
                //单项选择的项目index 和 内容item
            }
        });
        picker.show();
        return id[0];
    }


    //月份
    public int onOptionPickerMonth(final View view, Context context, String[] datas, String string) {
        final int[] id = {0};
        int checkid = 0;
        for (int i = 0; i < datas.length; i++) {
            if (string.equals(datas[i])) {
                checkid = i;
            }
        }
        OptionPicker picker = new OptionPicker((BasicActivity) context, datas);
        picker.setTopLineVisible(false);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.4F);
        picker.setShadowColor(Color.WHITE, 40);
        picker.setSelectedIndex(checkid);
        picker.setCycleDisable(true);//禁用循环

        picker.setTextSize(16);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                LogUtils.i("msg", index + "," + item);
                ((TextView) view).setText(item);

                // The picked index indexes checkDays directly, because datas was built from it in
                // the same order. This relies on checkDays not being switched between opening and
                // picking. For example, index 1 shows checkDays.get(1).getDays().
                adapter1.setData(checkDays.get(index).getDays());
            }
        });
        picker.show();
        return id[0];
    }
}
