/*
 * Shows the detail screen for one person's order. It reads order_id and sku_type from the starting
 * intent and requests the order from the server on every resume. The reply fills a set of string
 * fields and three day lists, which are then drawn by the update runnable on the handler's thread;
 * the error and failure runnables show the other two page states instead. The ordered days of
 * every month are flattened into a four-column grid, and two option pickers can point the grid at
 * one day list or one month. Click handlers open the leave, refund and class-detail screens or
 * dial the teacher, using the ids and phone number the last reply stored.
 */
package com.RalreRa.JiaZhang.activity.myOrder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.activity.trusteeshipPerson.TrusteeshipPersonDetail;
import com.RalreRa.JiaZhang.adapter.MyOrderDetailPersonAdapter;
import com.RalreRa.JiaZhang.adapter.OrderItemAdapter;
import com.RalreRa.JiaZhang.model.Days;
import com.RalreRa.JiaZhang.model.Month;
import com.RalreRa.JiaZhang.model.MyOrderDays;
import com.RalreRa.JiaZhang.utils.GridSpacingItemDecoration;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.view.CircleImageView;
import com.RalreRa.JiaZhang.view.MyScrollView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单详情：个人
 */
public class MyOrderDetailForPerson extends BasicActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    /**
     * Set to false when a request starts and back to true by update, error and failure, so a
     * reload begun before the previous reply is handled does not open a second wait dialog.
     */
    private boolean showDialog = true;
    private String sku_type;
    private String order_id;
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
    private String unit_price;
    private String buy_total;
    private String dining_buy_total;
    private String start_date;
    private String end_date;
    private String effective_date;
    private String cover_img;
    private String node_time;
    private String service_time;
    private String period;
    private String num;
    private String msg;
    /**
     * Created with the activity, so runnables posted from the network callback run on the thread
     * that built the activity.
     */
    private Handler handler = new Handler();
    /**
     * Filled from the reply's "month" array and cleared before each request.
     */
    private List<Month> month = new ArrayList<>();
    /**
     * Per-month day groups from the reply's "days" array; update flattens them into days for the
     * grid.
     */
    private List<MyOrderDays> myOrderDays = new ArrayList<>();
    private List<MyOrderDays> dining_days = new ArrayList<>();
    /**
     * Starts empty and is only pointed at another list by onOptionPickerType; the month picker
     * reads its entries.
     */
    private List<MyOrderDays> checkDays = new ArrayList<>();//当前选中
    /**
     * The list handed to adapter1 in initData, so clearing and refilling it here changes what the
     * grid shows.
     */
    private List<Days> days = new ArrayList<>();
    @BindView(R.id.tv_laave1)
    TextView tvLaave1;
    @BindView(R.id.tv_refund1)
    TextView tvRefund1;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.tv_start_time2)
    TextView tvStartTime2;
    @BindView(R.id.tv_do_time)
    TextView tvDoTime;
    @BindView(R.id.tv_start_time3)
    TextView tvStartTime3;
    @BindView(R.id.rl_progressbar)
    RelativeLayout rlProgressbar;
    @BindView(R.id.img_load)
    ImageView imgLoad;
    @BindView(R.id.tv_load)
    TextView tvLoad;
    @BindView(R.id.btn_load)
    Button btnLoad;
    @BindView(R.id.lin_load)
    LinearLayout linLoad;
    @BindView(R.id.img_hint)
    ImageView imgHint;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.btn_hint)
    Button btnHint;
    @BindView(R.id.lin_error)
    LinearLayout linError;
    @BindView(R.id.top1)
    RelativeLayout top1;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rl_price1)
    RelativeLayout rlPrice1;
    @BindView(R.id.rl_price2)
    RelativeLayout rlPrice2;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.lin_content1)
    LinearLayout linContent1;
    @BindView(R.id.lin_detail)
    LinearLayout linDetail;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_types)
    TextView tvTypes;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv10)
    TextView tv10;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.tv_xqdate)
    TextView tv_xqdate;
    @BindView(R.id.tv11)
    TextView tv11;
    @BindView(R.id.lin_content2)
    LinearLayout linContent2;
    @BindView(R.id.tv_laave2)
    TextView tvLaave2;
    @BindView(R.id.tv_refund2)
    TextView tvRefund2;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.lin_btn1)
    LinearLayout linBtn1;
    @BindView(R.id.progress_shape)
    ProgressBar progressShape;
    @BindView(R.id.pot_first)
    ImageView potFirst;
    @BindView(R.id.text_first)
    TextView textFirst;
    @BindView(R.id.pot_second)
    ImageView potSecond;
    @BindView(R.id.text_second)
    TextView textSecond;
    @BindView(R.id.pot_third)
    ImageView potThird;
    @BindView(R.id.text_third)
    TextView textThird;
    @BindView(R.id.t9)
    TextView t9;
    @BindView(R.id.rl5)
    RelativeLayout rl5;
    @BindView(R.id.rl6)
    RelativeLayout rl6;
    @BindView(R.id.rl7)
    RelativeLayout rl7;
    @BindView(R.id.rl8)
    RelativeLayout rl8;
    @BindView(R.id.rl9)
    RelativeLayout rl9;
    @BindView(R.id.rl10)
    RelativeLayout rl10;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.t4)
    TextView t4;
    @BindView(R.id.t5)
    TextView t5;
    @BindView(R.id.t6)
    TextView t6;
    @BindView(R.id.t7)
    TextView t7;
    @BindView(R.id.t10)
    TextView t10;
    @BindView(R.id.t8)
    TextView t8;
    @BindView(R.id.top3)
    RelativeLayout top3;
    @BindView(R.id.top2)
    LinearLayout top2;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    @BindView(R.id.rl4)
    RelativeLayout rl4;
    @BindView(R.id.recycleview1)
    RecyclerView recycleview1;
    private OrderItemAdapter adapter;
    /**
     * Drives the day grid in recycleview1; it is created in initData before the first onResume, so
     * update and the pickers can use it.
     */
    private MyOrderDetailPersonAdapter adapter1;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.pull)
    ImageView pull;
    @BindView(R.id.rl_type)
    LinearLayout rlType;
    /**
     * Labels for onOptionPickerType, whose branches send index 0 to myOrderDays and index 1 to
     * dining_days.
     */
    private String[] myType = {"普惠午托", "营养餐"};
    private String class_status;
    private String class_id;
    private String class_time;
    @BindView(R.id.lin_btn2)
    LinearLayout linBtn2;
    /**
     * The activity itself, used for intents, Glide and the pickers; the pickers cast it to
     * BasicActivity.
     */
    private Context context = this;
    private String term_title;
    @BindView(R.id.tv19)
    TextView tv19;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lin_person)
    LinearLayout linPerson;
    @BindView(R.id.tv_months)
    TextView tvMonths;
    @BindView(R.id.rl_month)
    LinearLayout rlMonth;
    @BindView(R.id.lin_check)
    LinearLayout linCheck;
    @BindView(R.id.lin_check_child)
    LinearLayout linCheckChild;
    @BindView(R.id.tv_call)
    TextView tvCall;
    private String teacher_name;
    private String teacher_phone;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.scrollview)
    MyScrollView scrollview;


    /**
     * Handles every clickable view of the page; taps that isFastClick treats as too quick after
     * the last one are dropped.
     */
    @OnClick({R.id.tv_laave1, R.id.tv_refund1, R.id.tv_laave2, R.id.tv_refund2, R.id.rl_type, R.id.rl_month, R.id.tv_call, R.id.lin_content1})
    public void onViewClicked(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {

            case R.id.tv_call:
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call; an empty teacher_phone cannot reach here because update disables the
                // button then.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + teacher_phone)));

                break;
            case R.id.rl_month:
                // The current month text is passed on so the picker opens at that month.
                String tv = tvMonths.getText().toString();
                // The month labels are copied out of checkDays in list order, so picker index i
                // matches checkDays.get(i); with no entries no picker opens.
                if (checkDays != null) {
                    int size = checkDays.size();
                    String[] Days = new String[size];
                    for (int i = 0; i < size; i++) {
                        Days[i] = checkDays.get(i).getMonth();
                    }
                    if (size > 0) {
                        onOptionPickerMonth(tvMonths, context, Days, tv);
                    }
                }

                break;
            case R.id.lin_content1:
                // The class detail screen opens only when the last reply carried a class_id.
                if (!TextUtils.isEmpty(class_id)) {
                    Intent intent = new Intent(context, TrusteeshipPersonDetail.class);
                    intent.putExtra("class_id", class_id);
                    context.startActivity(intent);
                }


                break;

            case R.id.tv_laave1:
                // Both leave buttons start the same screen; sku_type here is the value from the
                // latest reply, which replaced the intent's value.
                Intent intent3 = new Intent(context, AskLeaveActivity.class);
                intent3.putExtra("order_id", order_id);
                intent3.putExtra("sku_type", sku_type);
                context.startActivity(intent3);
                break;
            case R.id.tv_laave2:
                Intent intent5 = new Intent(context, AskLeaveActivity.class);
                intent5.putExtra("order_id", order_id);
                intent5.putExtra("sku_type", sku_type);
                context.startActivity(intent5);
                break;
            case R.id.tv_refund1:
                // Both refund buttons pass the same order_id and sku_type pair as the leave
                // buttons.
                Intent intent4 = new Intent(context, ApplyRefundActivity.class);
                intent4.putExtra("order_id", order_id);
                intent4.putExtra("sku_type", sku_type);
                context.startActivity(intent4);
                break;
            case R.id.tv_refund2:
                Intent intent6 = new Intent(context, ApplyRefundActivity.class);
                intent6.putExtra("order_id", order_id);
                intent6.putExtra("sku_type", sku_type);
                context.startActivity(intent6);
                break;
        }
    }


    /**
     * Runs once to set up the static parts; the data itself loads in onResume.
     */
    @Override
    protected void initData() {
        // Paired with the reverse animation in finish.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        setTitle("订单详情");
        tvHistory.setText("课程记录");
        // The type and month selectors start hidden; nothing in this class makes them visible
        // again.
        rlType.setVisibility(View.GONE);
        rlMonth.setVisibility(View.GONE);
        back();
        // These two extras are the only inputs for the request URL; a missing extra becomes the
        // text "null" in it.
        sku_type = getIntent().getStringExtra("sku_type");
        order_id = getIntent().getStringExtra("order_id");


        // Vertical scrolling is turned off so the grid, sitting inside the page's scroll view,
        // moves with the whole page instead of scrolling on its own.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleview1.setLayoutManager(gridLayoutManager1);
        // Together with the disabled nested scrolling this keeps the grid from handling scroll
        // gestures itself.
        recycleview1.setHasFixedSize(true);
        recycleview1.setNestedScrollingEnabled(false);

        // The span count 4 here must match the GridLayoutManager above so the spacing lines up
        // with the columns.
        recycleview1.addItemDecoration(new GridSpacingItemDecoration(4, context.getResources().getDimensionPixelOffset(R.dimen.dp_6), false));

        // The adapter gets the days field itself; later clears and adds on that list show up after
        // setData.
        adapter1 = new MyOrderDetailPersonAdapter(days, context);
        recycleview1.setAdapter(adapter1);
    }


    /**
     * Reloading on each resume refreshes the page after returning from the leave or refund
     * screens.
     */
    @Override
    protected void onResume() {
        super.onResume();

        getData();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * Clears the lists, sends the detail request and hands the result to update, error or failure
     * through the handler.
     */
    private void getData() {
        if (showDialog) {
            showWaitDialog("加载中");
        }
        showDialog = false;
        // Lists are emptied before the request so stale months do not remain if the reply carries
        // none.
        if (month != null) {
            month.clear();
        }
        if (myOrderDays != null) {
            myOrderDays.clear();
        }
        if (dining_days != null) {
            dining_days.clear();
        }
        // With order_id 17 and sku_type 2 the query becomes
        // "?order_id=17&sku_type=2&api_version=2.0.0".
        String url = App.URL + App.get_order_detail + "?order_id=" + order_id + "&sku_type=" + sku_type + "&api_version=2.0.0";
        LogUtils.i("msg", url);
        // The request is sent with the signed-in user's token; App.user must already be set.
        OkHttp.getRequest(url, App.user.getToken(), new OkHttp.MyCallback() {

            @Override
            public void onSuccess() {
                // Any code other than 200 is shown through the error state with the server's
                // message.
                if (getCode() == 200) {
                    // Parsed results go into fresh lists and are copied into the fields only
                    // inside the posted runnable.
                    final List<Month> newMonth = new ArrayList<>();
                    final List<MyOrderDays> newDays = new ArrayList<>();
                    final List<MyOrderDays> newDining = new ArrayList<>();
                    String data = getData();
                    if (getData() != null) {
                        // A body of zero or one characters skips parsing but still posts update,
                        // which then shows empty lists and the string fields from the previous
                        // reply.
                        if (data != null && data.length() > 1) {
                            JSONObject dataJSONObject = getDataJSONObject();
                            // The server's sku_type replaces the one from the intent and is used
                            // by the next request and by the leave and refund intents.
                            sku_type = dataJSONObject.getString("sku_type");
                            status = dataJSONObject.getString("status");
                            order_status_text = dataJSONObject.getString("order_status_text");
                            order_period = dataJSONObject.getString("order_period");
                            order_title = dataJSONObject.getString("order_title");
                            created_at = dataJSONObject.getString("created_at");
                            amount_payable = dataJSONObject.getString("amount_payable");
                            amount_paid = dataJSONObject.getString("amount_paid");
                            out_trade_no = dataJSONObject.getString("out_trade_no");
                            school_name = dataJSONObject.getString("school_name");
                            student_name = dataJSONObject.getString("student_name");
                            unit_price = dataJSONObject.getString("unit_price");
                            buy_total = dataJSONObject.getString("buy_total");
                            start_date = dataJSONObject.getString("start_date");
                            end_date = dataJSONObject.getString("end_date");
                            effective_date = dataJSONObject.getString("effective_date");
                            cover_img = dataJSONObject.getString("cover_img");
                            node_time = dataJSONObject.getString("node_time");
                            period = dataJSONObject.getString("period");
                            dining_buy_total = dataJSONObject.getString("dining_buy_total");
                            service_time = dataJSONObject.getString("service_time");
                            num = dataJSONObject.getString("num");
                            class_status = dataJSONObject.getString("class_status");
                            class_time = dataJSONObject.getString("class_time");
                            teacher_name = dataJSONObject.getString("teacher_name");
                            teacher_phone = dataJSONObject.getString("teacher_phone");
                            class_id = dataJSONObject.getString("class_id");
                            String monthJson = dataJSONObject.getString("month");
                            String daysJson = dataJSONObject.getString("days");
                            String dining_days = dataJSONObject.getString("dining_days");
                            term_title = dataJSONObject.getString("term_title");
                            // The length check skips empty strings; "[]" has length 2 and parses
                            // to an empty list.
                            if (monthJson != null && monthJson.length() > 1) {
                                newMonth.addAll(JSON.parseArray(monthJson, Month.class));
                            }
                            if (daysJson != null && daysJson.length() > 1) {
                                newDays.addAll(JSON.parseArray(daysJson, MyOrderDays.class));
                            }
                            if (dining_days != null && dining_days.length() > 1) {
                                // The local String dining_days above shadows the field, so the
                                // parsed days are collected in a separate list here.
                                newDining.addAll(JSON.parseArray(dining_days, MyOrderDays.class));

                            }
                        }

                        // The lists are swapped in order, cleared and then refilled, right before
                        // drawing, so update never sees a half-filled list.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                month.clear();
                                month.addAll(newMonth);
                                myOrderDays.clear();
                                myOrderDays.addAll(newDays);
                                // Qualified with the class name so the field, not the local string
                                // of the same name, is refilled.
                                MyOrderDetailForPerson.this.dining_days.clear();
                                MyOrderDetailForPerson.this.dining_days.addAll(newDining);
                                // Called directly because this code already runs on the handler's
                                // thread.
                                update.run();
                            }
                        });
                    } else {
                        // A null data body is treated like a failed code and shows the error state
                        // with the server's message.
                        msg = getMsg();
                        handler.post(error);
                    }


                } else {
                    msg = getMsg();
                    handler.post(error);

                }
            }

            @Override
            public void onFail() {
                // A failed request shows the retry layout through failure rather than the error
                // layout.
                msg = getMsg();
                handler.post(failure);

            }
        });


    }

    /**
     * Draws the page from the fields set by the last reply; it must run after the lists are
     * replaced.
     */
    private Runnable update = new Runnable() {
        @Override
        public void run() {
            hideWaitDialog();
            showDialog = true;
            scrollview.setVisibility(View.VISIBLE);
            linLoad.setVisibility(View.GONE);
            linError.setVisibility(View.GONE);
            // Detail is shown for class_status "3", "4" or a missing value; any other value hides
            // both leave buttons, and this branch never shows them again.
            if ("3".equals(class_status) || "4".equals(class_status) || class_status == null) {
                linDetail.setVisibility(View.VISIBLE);
            } else {
                tvLaave1.setVisibility(View.GONE);
                tvLaave2.setVisibility(View.GONE);
            }
            tvStatus.setText(order_status_text);

            // Every status block and both button rows are hidden first, so at most one header
            // shows for the current status.
            rlProgressbar.setVisibility(View.GONE);
            top1.setVisibility(View.GONE);
            top2.setVisibility(View.GONE);
            top3.setVisibility(View.GONE);
            linBtn1.setVisibility(View.GONE);
            linBtn2.setVisibility(View.GONE);
            // Paid and changed orders show the plain header; return and returned show the progress
            // bar and a dated header.
            if (App.status_payed.equals(status) || App.status_change.equals(status)) {
                top1.setVisibility(View.VISIBLE);
            } else {
                if (App.status_return.equals(status)) {
                    rlProgressbar.setVisibility(View.VISIBLE);
                    // Half progress puts the bar at the middle step while the exit is under way.
                    progressShape.setProgress(50);
                    top2.setVisibility(View.VISIBLE);
                    tvStartTime2.setText("退出服务生效日期：" + effective_date);
                    tvDoTime.setText(node_time);
                } else if (App.status_returned.equals(status)) {
                    rlProgressbar.setVisibility(View.VISIBLE);
                    // For a finished exit the bar is full and the third step's label and dot are
                    // highlighted.
                    textThird.setTextColor(Color.parseColor("#FF254CB5"));
                    potThird.setBackgroundResource(R.drawable.rounded_rectangle);
                    progressShape.setProgress(100);
                    top3.setVisibility(View.VISIBLE);
                    tvStartTime3.setText("退出服务生效日期：" + effective_date);
                }
            }

            linContent2.setVisibility(View.GONE);
            linContent1.setVisibility(View.VISIBLE);
            // The cover is cropped to fill img1 and rounded with a 6-pixel radius; the same
            // placeholder shows while loading and on error.
            RoundedCorners roundedCorners = new RoundedCorners(6);
            RequestBuilder<Drawable> img = Glide.with(context).load(cover_img);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.yingyangcanzhaunyong)
                    .error(R.mipmap.yingyangcanzhaunyong)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .centerCrop();
            img.apply(requestOptions.transform(new MultiTransformation<>(new CenterCrop(), roundedCorners))).into(img1);
            // Prices get a yuan sign prefix; the server strings are shown as they come.
            tvPrice1.setText("¥" + amount_payable);
            tvTitle1.setText(order_title);
            tvNumber.setText(num);
            tvTotal.setText("¥" + amount_paid);
            tv1.setText(order_id);
            tv2.setText(created_at);
            tv3.setText(school_name);
            tv4.setText(student_name);
            tv5.setText(buy_total);
            tv6.setText("¥" + unit_price);
            tv7.setText(service_time);
            tv_xqdate.setText(term_title);
            tv11.setText(teacher_name);

            // The call button is enabled and blue only when a teacher phone exists, which keeps
            // tv_call from dialing an empty number.
            if (!TextUtils.isEmpty(teacher_phone)) {
                tvCall.setEnabled(true);
                tvCall.setBackgroundResource(R.drawable.rounded_rectangle_blue_4dp);
            } else {
                tvCall.setEnabled(false);
                tvCall.setBackgroundResource(R.drawable.rounded_rectangle_gray_4dp);
            }
            // class_time holds a JSON array; each entry goes on its own line, so ["a","b"] gives
            // "a\nb\n". A null parse result or an empty array leaves tv10 as it was.
            JSONArray classTimes = JSONArray.parseArray(class_time);
            Object[] objects = classTimes == null ? null : classTimes.toArray();

            if (objects != null) {
                if (objects.length > 0) {
                    String ts = "";
                    for (int i = 0; i < objects.length; i++) {
                        ts += objects[i] + "\n";
                    }
                    tv10.setText(ts);

                }
            }
            // The day groups are flattened in order, so months with 20 and 22 days give 42 cells.
            // When no groups arrived, days and the grid keep their previous contents.
            if (myOrderDays != null && myOrderDays.size() > 0 && days != null) {
                days.clear();
                for (int i = 0; i < myOrderDays.size(); i++) {
                    for (int j = 0; j < myOrderDays.get(i).getDays().size(); j++) {
                        days.add(myOrderDays.get(i).getDays().get(j));
                    }
                }
                if (adapter1 != null) {
                    adapter1.setData(days);
                }
            }

        }
    };
    /**
     * Shows the server's message with the error layout and hides the content.
     */
    private Runnable error = new Runnable() {
        @Override
        public void run() {
            hideWaitDialog();
            showDialog = true;
            // The showError arguments come from BasicActivity; the layout toggles below set the
            // visible state here.
            showError(true, msg, R.mipmap.meikaitong, false, "");
            scrollview.setVisibility(View.GONE);
            linLoad.setVisibility(View.GONE);
            linError.setVisibility(View.VISIBLE);


        }
    };

    /**
     * Shows the loading layout in place of the content after a network failure; showDialog is
     * reset so the next request shows the wait dialog again.
     */
    private Runnable failure = new Runnable() {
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
     * Layout inflated by BasicActivity; every BindView id above must exist in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_dedail_for_person;
    }

    /**
     * The current text selects the matching option. With duplicates the last match wins, and with
     * no match the first option is used. select must not be null. The returned value is always 0
     * because a[0] is never written.
     */
    public int onOptionPickerType(final View view, Context context, String[] items, String select) {
        // The one-element array is what the method returns.
        int[] a = {0};
        int selectedIndex = 0;

        // The loop does not stop at the first match, which is why a later duplicate wins.
        for (int i = 0; i < items.length; i++) {
            if (select.equals(items[i])) {
                selectedIndex = i;
            }
        }
        // The cast needs context to be a BasicActivity; callers here pass this activity.
        OptionPicker picker = new OptionPicker((BasicActivity) context
                , items);
        picker.setTopLineVisible(false);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.4F);
        picker.setShadowColor(Color.WHITE, 40);
        picker.setSelectedIndex(selectedIndex);
        // Cycling is disabled so the wheel stops at the first and last option.
        picker.setCycleDisable(true);
        picker.setTextSize(16);


        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                LogUtils.i("msg", index + "," + item);
                ((TextView) view).setText(item);
                // checkDays now refers to the same list object as myOrderDays or dining_days, so
                // the clears and refills in getData also change what it holds.
                if (index == 0) {
                    checkDays = myOrderDays;
                } else if (index == 1) {
                    checkDays = dining_days;
                }
                // The grid jumps to the first month of the chosen list; days then refers to that
                // month's own list rather than a separate one.
                if (checkDays != null && checkDays.size() > 0) {
                    tvMonths.setText(checkDays.get(0).getMonth());
                    days = checkDays.get(0).getDays();
                    if (days != null) {
                        adapter1.setData(days);
                    }
                }

            }
        });
        picker.show();
        return a[0];
    }

    /**
     * Opens a month picker preselected on the matching month label; picking a month shows just
     * that month's days in the grid instead of the flattened list. It returns 0, the value of
     * a[0], which is never changed.
     */
    public int onOptionPickerMonth(final View view, Context context, String[] items, String select) {
        int[] a = {0};
        int selectedIndex = 0;

        // As in onOptionPickerType, the last matching label wins and no match leaves the first
        // month selected; select must not be null.
        for (int i = 0; i < items.length; i++) {
            if (select.equals(items[i])) {
                selectedIndex = i;
            }
        }
        // The options are the labels built from checkDays, one per month in list order.
        OptionPicker picker = new OptionPicker((BasicActivity) context
                , items);
        picker.setTopLineVisible(false);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.4F);
        picker.setShadowColor(Color.WHITE, 40);
        picker.setSelectedIndex(selectedIndex);
        // Cycling is off, so scrolling stops at the first and last month.
        picker.setCycleDisable(true);
        picker.setTextSize(16);


        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                LogUtils.i("msg", index + "," + item);
                ((TextView) view).setText(item);
                // The index is valid only because items was built from checkDays in the same
                // order. If checkDays changes while the picker is open, the index may no longer
                // line up.
                adapter1.setData(checkDays.get(index).getDays());
            }
        });
        picker.show();
        return a[0];
    }
}
