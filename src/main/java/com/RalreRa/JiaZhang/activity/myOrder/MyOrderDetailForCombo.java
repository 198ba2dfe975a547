/*
 * Shows the detail of one combo order: the order id and sku type come from the launching intent,
 * and each onResume fetches the order over HTTP and redraws the page. The network callback copies
 * the reply's JSON fields into string fields and parses its month, days and dining_days arrays. It
 * then posts runnables to a main-thread Handler: one fills the shared lists, then update binds the
 * views, while error and failure swap in the error or load layouts. The type picker switches
 * checkDays between the care-day and meal-day lists, and the month picker feeds the chosen month's
 * days into the four-column grid.
 */
package com.RalreRa.JiaZhang.activity.myOrder;

import android.content.Context;
import android.content.Intent;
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
import com.RalreRa.JiaZhang.utils.JumpForID;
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

public class MyOrderDetailForCombo extends BasicActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.rl_type)
    LinearLayout rlType;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.pull)
    ImageView pull;
    @BindView(R.id.tv_do_time)
    TextView tvDoTime;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.pot_second)
    ImageView potSecond;
    @BindView(R.id.text_second)
    TextView textSecond;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    @BindView(R.id.pot_third)
    ImageView potThird;
    @BindView(R.id.text_third)
    TextView textThird;
    @BindView(R.id.rl4)
    RelativeLayout rl4;
    @BindView(R.id.progress_shape)
    ProgressBar progressShape;
    @BindView(R.id.lin_comb)
    LinearLayout linComb;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_refund1)
    TextView tvRefund1;
    @BindView(R.id.tv_laave1)
    TextView tvLaave1;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.rl_price1)
    RelativeLayout rlPrice1;
    @BindView(R.id.lin_content1)
    LinearLayout linContent1;
    @BindView(R.id.top1)
    RelativeLayout top1;
    @BindView(R.id.top2)
    LinearLayout top2;
    @BindView(R.id.top3)
    RelativeLayout top3;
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
    @BindView(R.id.t14)
    TextView t14;
    @BindView(R.id.tv14)
    TextView tv14;
    @BindView(R.id.t15)
    TextView t15;
    @BindView(R.id.tv15)
    TextView tv15;
    @BindView(R.id.t16)
    TextView t16;
    @BindView(R.id.tv16)
    TextView tv16;
    @BindView(R.id.t17)
    TextView t17;
    @BindView(R.id.tv17)
    TextView tv17;
    @BindView(R.id.tv_start_time3)
    TextView tvStartTime3;
    @BindView(R.id.btn_load)
    Button btnLoad;
    @BindView(R.id.img_load)
    ImageView imgLoad;
    @BindView(R.id.tv_load)
    TextView tvLoad;
    @BindView(R.id.lin_load)
    LinearLayout linLoad;
    @BindView(R.id.lin_error)
    LinearLayout linError;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.btn_hint)
    Button btnHint;
    @BindView(R.id.img_hint)
    ImageView imgHint;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.lin_btn1)
    LinearLayout linBtn1;
    @BindView(R.id.rl14)
    RelativeLayout rl14;
    @BindView(R.id.rl15)
    RelativeLayout rl15;
    @BindView(R.id.rl16)
    RelativeLayout rl16;
    @BindView(R.id.rl17)
    RelativeLayout rl17;
    @BindView(R.id.tv_laave2)
    TextView tvLaave2;
    @BindView(R.id.tv_refund2)
    TextView tvRefund2;
    @BindView(R.id.lin_btn2)
    LinearLayout linBtn2;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_start_time2)
    TextView tvStartTime2;
    @BindView(R.id.lin_content2)
    LinearLayout linContent2;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.rl_price2)
    RelativeLayout rlPrice2;
    @BindView(R.id.lin_detail)
    LinearLayout linDetail;
    @BindView(R.id.tv_months)
    TextView tvMonths;
    @BindView(R.id.rl_month)
    LinearLayout rlMonth;
    @BindView(R.id.tv_types)
    TextView tvTypes;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lin_check_child)
    LinearLayout linCheckChild;
    @BindView(R.id.lin_check)
    LinearLayout linCheck;
    @BindView(R.id.recycleview1)
    RecyclerView recycleview1;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.tv_xqdate)
    TextView tv_xqdate;
    @BindView(R.id.btn_see)
    Button btnSee;
    @BindView(R.id.rl_progressbar)
    RelativeLayout rlProgressbar;
    @BindView(R.id.pot_first)
    ImageView potFirst;
    @BindView(R.id.text_first)
    TextView textFirst;
    @BindView(R.id.scrollview)
    MyScrollView scrollview;
    /**
     * True while no request is waiting for a reply. getData shows the wait dialog only when this
     * is set and then clears it, and update, error and failure each set it back, so repeated
     * resumes before a reply do not stack dialogs.
     */
    private boolean showDialog = true;
    /**
     * Created with the activity, so runnables posted from the network callback run on its looper
     * in the order they were posted.
     */
    private Handler handler = new Handler();

    private String out_trade_no;
    private String buy_total;
    private String amount_paid;
    private String node_time;
    private String cover_img;
    private String created_at;
    private String end_date;
    private String effective_date;
    private String sku_type;
    private String start_date;
    private String status;
    private String school_name;
    private String student_name;
    private String order_status_text;
    private String order_title;
    private String unit_price;
    private String amount_payable;


    private OrderItemAdapter adapter;
    /**
     * Months for the period "2" layout; this same list object is handed to OrderItemAdapter in
     * initData and is cleared and refilled in place on each fetch.
     */
    private List<Month> month = new ArrayList<>();

    private String order_id;
    private String order_period;
    private String period;
    private String dining_buy_total;
    private String service_time;
    private String num;
    private String class_status;
    private String urls;
    private MyOrderDetailAdapter adapter1;
    /**
     * Parsed from the reply's days array; one entry per month, each holding that month's days.
     */
    private List<MyOrderDays> myOrderDays = new ArrayList<>();
    /**
     * Parsed from the reply's dining_days array; same shape as myOrderDays.
     */
    private List<MyOrderDays> dining_days = new ArrayList<>();
    /**
     * Whichever of myOrderDays or dining_days was last chosen. It is the same list object, not a
     * copy, so clearing the source in getData empties it too; the month picker reads its month
     * names from it and maps picked positions back into it.
     */
    private List<MyOrderDays> checkDays = new ArrayList<>();
    /**
     * Days shown by the grid; it starts as the empty list given to MyOrderDetailAdapter and is
     * replaced when the type picker picks a month's days.
     */
    private List<Days> days = new ArrayList<>();
    private Context context=this;
    /**
     * Type picker options. Position 0 selects myOrderDays and position 1 selects dining_days in
     * onOptionPickerType, so this order must match that code.
     */
    private String[] myType = {"托管", "营养餐"};
    private String msg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_dedail_for_comb;
    }

    @Override
    protected void initData() {
        // Entry animation; finish plays the opposite pair.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);

        setTitle("订单详情");
        back();
        // Both extras are sent with the request and passed on to the leave and refund screens;
        // sku_type is overwritten by the value in each successful reply.
        sku_type = getIntent().getStringExtra("sku_type");
        order_id = getIntent().getStringExtra("order_id");

        // Four-column grid that refuses vertical scrolling, so the enclosing scroll view scrolls
        // the whole page while the grid lays out all of its rows.
        GridLayoutManager manager1 = new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleview1.setLayoutManager(manager1);
        recycleview1.setHasFixedSize(true);
        recycleview1.setNestedScrollingEnabled(false);
        recycleview1.addItemDecoration(new GridSpacingItemDecoration(4, context.getResources().getDimensionPixelOffset(R.dimen.dp_6), false));
        adapter1 = new MyOrderDetailAdapter(days, context);
        recycleview1.setAdapter(adapter1);

        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(context);
        manager.setOrientation(CustomLinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(manager);
        // Both adapters keep the list objects created with the fields, which is why getData
        // refills those lists rather than replacing them.
        adapter = new OrderItemAdapter(context, month);
        recycleview.setAdapter(adapter);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here means coming back from the leave or refund screen reloads the order, so
        // the status shown matches the server.
        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Bound by ButterKnife to the listed views; a click that isFastClick flags is dropped before
     * any branch runs.
     */
    @OnClick({R.id.rl_type, R.id.rl_month, R.id.tv_refund1, R.id.tv_laave1, R.id.tv_refund2, R.id.tv_laave2, R.id.btn_see})
    public void onVeiwClicked(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // The leave and refund controls appear in both content layouts, and each pair opens
            // the same screens with the order id and sku type.
            case R.id.tv_laave1:
                Intent intent = new Intent(context, AskLeaveActivity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("sku_type", sku_type);
                context.startActivity(intent);
                break;
            case R.id.tv_refund1:
                Intent intent1 = new Intent(context, ApplyRefundActivity.class);
                intent1.putExtra("order_id", order_id);
                intent1.putExtra("sku_type", sku_type);
                context.startActivity(intent1);
                break;
            case R.id.tv_laave2:
                Intent intent8 = new Intent(context, AskLeaveActivity.class);
                intent8.putExtra("order_id", order_id);
                intent8.putExtra("sku_type", sku_type);
                context.startActivity(intent8);
                break;
            case R.id.tv_refund2:
                Intent intent9 = new Intent(context, ApplyRefundActivity.class);
                intent9.putExtra("order_id", order_id);
                intent9.putExtra("sku_type", sku_type);
                context.startActivity(intent9);
                break;
            case R.id.rl_type:
                // The picker opens preselected at the option matching the current label.
                String type = tvTypes.getText().toString();
                onOptionPickerType(tvTypes, this, myType, type);
                break;
            case R.id.rl_month:
                String selectMonth = tvMonths.getText().toString();
                // Collects the month names of the chosen record list in order, so a picked
                // position indexes checkDays directly; with no months the picker is not shown.
                if (checkDays != null) {
                    String[] months = new String[checkDays.size()];
                    for (int i = 0; i < checkDays.size(); i++) {
                        months[i] = checkDays.get(i).getMonth();
                    }
                    if (months.length > 0) {
                        onOptionPickerMonth(tvMonths, context, months, selectMonth);
                    }
                }
                break;
            case R.id.btn_see:
                // urls stays null until a reply supplies a url field; in that case a toast is
                // shown instead of opening the menu page.
                if (urls != null) {
                    LogUtils.i("msg", urls);
                    JumpForID.getInstance().setUrl(urls).setTitle("营养餐餐单").setJump_id(12).start(context);
                } else {
                    showToast("餐单内容为空！\n详情请联系客服！");
                }
                break;
        }
    }

    /**
     * Clears the three lists, requests the order detail with the user's token, and hands the
     * parsed result to the main thread through handler posts.
     */
    private void getData() {
        if (showDialog) {
            showWaitDialog("加载中");
        }
        showDialog = false;
        // The lists are emptied before the request goes out and stay empty until the success reply
        // is posted back.
        if (month != null) {
            this.month.clear();
        }
        if (myOrderDays != null) {
            this.myOrderDays.clear();
        }
        if (dining_days != null) {
            this.dining_days.clear();
        }
        // Example: order_id 15 and sku_type 3 give App.URL + App.new_get_order_detail +
        // "?order_id=15&sku_type=3&api_version=2.0.0".
        String url = App.URL + App.new_get_order_detail + "?order_id=" + order_id + "&sku_type=" + sku_type + "&api_version=2.0.0";
        LogUtils.i("msg", url);
        OkHttp.getRequest(url, App.user.getToken(), new OkHttp.MyCallback() {


            @Override
            public void onSuccess() {
                // Inside the callback, getData() is the callback's own reply accessor, not this
                // activity's void method. A 200 code with a body leads to parsing; any other
                // result leads to the error layout.
                if (getCode() == 200 && getData() != null) {
                    String data = getData();
                    // A body of one character or less counts as empty: the fields keep their old
                    // values and the lists stay cleared, but update still runs.
                    if (data != null && data.length() > 1) {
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
                        urls = getDataJSONObject().getString("url");
                        // These locals shadow the list fields of the same names, which is why the
                        // posted runnable reaches the fields through MyOrderDetailForCombo.this.
                        String month = getDataJSONObject().getString("month");
                        String days = getDataJSONObject().getString("days");
                        String dining_days = getDataJSONObject().getString("dining_days");
                        term_title = getDataJSONObject().getString("term_title");
                        // Parsing fills fresh local lists inside the callback; the shared lists
                        // the adapters read are changed only inside the posted runnable.
                        final List<Month> months = new ArrayList<>();
                        final List<MyOrderDays> daysList = new ArrayList<>();
                        final List<MyOrderDays> dining_daysList = new ArrayList<>();
                        // A value of length one or less is skipped, so an absent or one-character
                        // array leaves that list empty.
                        if (month != null && month.length() > 1) {
                            months.addAll(JSON.parseArray(month, Month.class));
                        }
                        if (days != null && days.length() > 1) {
                            daysList.addAll(JSON.parseArray(days, MyOrderDays.class));
                        }
                        if (dining_days != null && dining_days.length() > 1) {
                            dining_daysList.addAll(JSON.parseArray(dining_days, MyOrderDays.class));
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                MyOrderDetailForCombo.this.month.addAll(months);
                                myOrderDays.addAll(daysList);
                                MyOrderDetailForCombo.this.dining_days.addAll(dining_daysList);
                                adapter.notifyDataSetChanged();
                            }
                        });

                    }
                    // Posted after the list-filling runnable, so update sees the filled lists
                    // whenever the body was parsed.
                    handler.post(update);
                } else {
                    // getMsg supplies the server message that the error runnable shows.
                    msg = getMsg();
                    handler.post(error);
                }
            }

            @Override
            public void onFail() {
                // The message is stored, but failure shows the load layout and does not display
                // it.
                msg = getMsg();
                handler.post(failure);
            }
        });
    }

    /**
     * Label from the reply's term_title, shown by update in tv_xqdate.
     */
    private String term_title;

    /**
     * Binds every parsed field to the views on the main thread and restores the page in place of
     * the load and error layouts.
     */
    private Runnable update = new Runnable() {
        @Override
        public void run() {
            hideWaitDialog();
            showDialog = true;
            scrollview.setVisibility(View.VISIBLE);
            linLoad.setVisibility(View.GONE);
            linError.setVisibility(View.GONE);
            linDetail.setVisibility(View.VISIBLE);
            // The leave buttons are hidden unless class_status is the string "3"; otherwise their
            // visibility is left as it was.
            if (!"3".equals(class_status)) {
                tvLaave1.setVisibility(View.GONE);
                tvLaave2.setVisibility(View.GONE);
            }
            tvTotal.setText("¥" + amount_paid);
            tvStatus.setText(order_status_text);
            // The progress bar, all three headers and both button rows are hidden first, so each
            // branch shows only its own. A status matching none of the four App constants leaves
            // all of them hidden.
            rlProgressbar.setVisibility(View.GONE);
            top1.setVisibility(View.GONE);
            top2.setVisibility(View.GONE);
            top3.setVisibility(View.GONE);
            linBtn1.setVisibility(View.GONE);
            linBtn2.setVisibility(View.GONE);
            // Example: a status equal to App.status_return shows the progress bar at 50 with the
            // second header and node time, while App.status_returned fills the bar to 100 and
            // colours the third step.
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
            // order_period "2" selects the second layout, fed by the month list. Any other value
            // selects the first layout with the cover image; for example, period "3" shows as
            // "3月".
            if ("2".equals(order_period)) {
                linContent2.setVisibility(View.VISIBLE);
                tvTime2.setText("学期");
                tvTitle2.setText(order_title);
                tvPrice2.setText("¥" + amount_payable);
                adapter.setData(month);
            } else {
                rlMonth.setVisibility(View.GONE);
                linContent1.setVisibility(View.VISIBLE);
                // The placeholder and error image share one bundled resource; the cover is
                // center-cropped, then given 6-pixel rounded corners.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.yingyangcanzhaunyong)
                        .error(R.mipmap.yingyangcanzhaunyong)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .centerCrop();
                RoundedCorners roundedCorners = new RoundedCorners(6);
                RequestBuilder<Drawable> builder = Glide.with(context).load(cover_img);
                builder.apply(options.transform(new MultiTransformation<>(new CenterCrop(), roundedCorners)))
                        .into(img1);
                tvPrice1.setText("¥" + amount_payable);
                tvTime1.setText(period + "月");
                tvTitle1.setText(order_title);
                tvNumber.setText(num);
            }
            tv1.setText(out_trade_no);
            tv2.setText(created_at);
            tv3.setText(school_name);
            tv4.setText(student_name);
            tv14.setText(buy_total);
            tv15.setText(dining_buy_total);
            tv16.setText(service_time);
            tv17.setText("¥" + unit_price);
            tv_xqdate.setText(term_title);

            // When care-day records exist, every refresh resets the view to the first option and
            // its first month, whatever was picked before. With none, the labels and grid keep
            // their previous values.
            if (myOrderDays != null && myOrderDays.size() > 0) {
                checkDays = myOrderDays;
                tvTypes.setText("托管");
                tvHistory.setText("托管记录");
                tvMonths.setText(checkDays.get(0).getMonth());
            }
            // Shows the first month's care days in the grid.
            if (myOrderDays != null && myOrderDays.size() > 0) {
                if(adapter1!=null)
                    adapter1.setData(myOrderDays.get(0).getDays());
            }

        }
    };
    /**
     * Runs when the server answered with a non-200 code or no data: it shows the message through
     * showError and switches to the error layout.
     */
    private Runnable error = new Runnable() {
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
    /**
     * Runs when the request itself failed: it hides the page and shows the load layout.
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

    @Override
    public void finish() {
        super.finish();
        // Exit animation, the reverse of the pair set in initData.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * Opens a picker over strings, preselected at the last entry equal to s, or at 0 when none
     * matches. context must be a BasicActivity because of the cast. On a pick, the choice is
     * written into view, which must be a TextView, and checkDays and the grid switch to the chosen
     * list's first month.
     */
    public int onOptionPickerType(final View view, Context context, String[] strings, String s) {
        final int[] result = {0};
        int index = 0;
        for (int i = 0; i < strings.length; i++) {
            if (s.equals(strings[i])) {
                index = i;
            }
        }
        OptionPicker picker = new OptionPicker((BasicActivity) context, strings);
        picker.setTopLineVisible(false);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.4f);
        picker.setShadowColor(Color.WHITE, 40);
        picker.setSelectedIndex(index);
        picker.setCycleDisable(true);
        picker.setTextSize(16);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int i, String s) {
                LogUtils.i("msg", i + "," + s);
                TextView r = (TextView) view;
                r.setText(s);
                // Positions follow myType: 0 is the care-day list and 1 the meal-day list.
                if (i == 0) {
                    tvHistory.setText("托管记录");
                    checkDays = myOrderDays;
                } else if (i == 1) {
                    tvHistory.setText("用餐记录");
                    checkDays = dining_days;
                }
                // If the chosen list is empty, the month label and grid keep showing the previous
                // list's data.
                if (checkDays != null && checkDays.size() > 0) {
                    tvMonths.setText(checkDays.get(0).getMonth());
                    // Reassigns the days field, but the grid only changes because the list is
                    // passed through setData.
                    days = checkDays.get(0).getDays();
                    if (days != null) {
                        adapter1.setData(days);
                    }
                }
            }
        });
        picker.show();
        return result[0];
    }

    /**
     * Uses the same picker setup as onOptionPickerType. strings must be built from checkDays in
     * order, so the picked position selects the month whose days the grid then shows.
     */
    public int onOptionPickerMonth(final View view, Context context, String[] strings, String s) {
        final int[] result = {0};
        int index = 0;
        for (int i = 0; i < strings.length; i++) {
            if (s.equals(strings[i])) {
                index = i;
            }
        }
        OptionPicker picker = new OptionPicker((BasicActivity) context, strings);
        picker.setTopLineVisible(false);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.4f);
        picker.setShadowColor(Color.WHITE, 40);
        picker.setSelectedIndex(index);
        picker.setCycleDisable(true);
        picker.setTextSize(16);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int i, String s) {
                LogUtils.i("msg", i + "," + s);
                TextView r = (TextView) view;
                r.setText(s);
                // Example: with checkDays holding months A, B and C and B picked, i is 1 and the
                // grid shows checkDays.get(1).getDays().
                adapter1.setData(checkDays.get(i).getDays());
            }
        });
        picker.show();
        return result[0];
    }

}
