/*
 * Shows one order's detail, identified by the order_id and sku_type intent extras. Each time the
 * activity resumes it requests the order from the server, copies scalar fields into strings and
 * parses the month, days and dining_days arrays into lists. It then posts one of three runnables
 * to the main-thread handler: render the order, show the server's error message, or show the
 * reload view. The rendered page picks a progress stage from status, a term or month layout from
 * order_period, and fills a four-column day grid from the first month of the chosen day list. The
 * month and type pickers change which list and month the grid shows, and the refund and leave
 * buttons open other screens with the same order id and sku type.
 */
package com.RalreRa.JiaZhang.activity.myOrder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.view.CircleImageView;
import com.RalreRa.JiaZhang.view.MyScrollView;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单详情（普惠午托）
 */
public class MyOrderDetailForNoon extends BasicActivity {
    /**
     * View references filled in by ButterKnife.bind in onCreate; they are null until that call has
     * run.
     */
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_type)
    LinearLayout rlType;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    @BindView(R.id.rl4)
    RelativeLayout rl4;
    @BindView(R.id.rl11)
    RelativeLayout rl11;
    @BindView(R.id.rl12)
    RelativeLayout rl12;
    @BindView(R.id.rl13)
    RelativeLayout rl13;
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
    @BindView(R.id.rl_price1)
    RelativeLayout rlPrice1;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rl_price2)
    RelativeLayout rlPrice2;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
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
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.tv_do_time)
    TextView tvDoTime;
    @BindView(R.id.top1)
    RelativeLayout top1;
    @BindView(R.id.top2)
    LinearLayout top2;
    @BindView(R.id.top3)
    RelativeLayout top3;
    @BindView(R.id.rl_progressbar)
    RelativeLayout rlProgressbar;
    @BindView(R.id.progress_shape)
    ProgressBar progressShape;
    @BindView(R.id.tv_months)
    TextView tvMonths;
    @BindView(R.id.tv_types)
    TextView tvTypes;
    @BindView(R.id.pull)
    ImageView pull;
    @BindView(R.id.rl_month)
    LinearLayout rlMonth;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.recycleview1)
    RecyclerView recycleview1;
    @BindView(R.id.lin_content1)
    LinearLayout linContent1;
    @BindView(R.id.lin_content2)
    LinearLayout linContent2;
    @BindView(R.id.lin_btn1)
    LinearLayout linBtn1;
    @BindView(R.id.tv_refund1)
    TextView tvRefund1;
    @BindView(R.id.tv_laave1)
    TextView tvLaave1;
    @BindView(R.id.lin_btn2)
    LinearLayout linBtn2;
    @BindView(R.id.tv_refund2)
    TextView tvRefund2;
    @BindView(R.id.tv_laave2)
    TextView tvLaave2;
    @BindView(R.id.scrollview)
    MyScrollView scrollview;
    @BindView(R.id.lin_check)
    LinearLayout linCheck;
    @BindView(R.id.lin_check_child)
    LinearLayout linCheckChild;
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
    @BindView(R.id.lin_detail)
    LinearLayout linDetail;
    @BindView(R.id.lin_trustship)
    LinearLayout linTrustship;
    @BindView(R.id.tv_xqdate)
    TextView tv_xqdate;
    @BindView(R.id.tv_start_time2)
    TextView tvStartTime2;
    @BindView(R.id.tv_start_time3)
    TextView tvStartTime3;

    /**
     * Feeds the vertical recycleview from the month list; update rebinds it with setData only in
     * the term layout.
     */
    private OrderItemAdapter adapter;
    /**
     * Feeds the four-column day grid; setData swaps in the day list of whichever month update or
     * the pickers select.
     */
    private MyOrderDetailAdapter adapter1;
    /**
     * True when the next getData call should call showWaitDialog. getData clears it and each of
     * update, error and failure sets it back, so a second onResume while a request is pending does
     * not call showWaitDialog again.
     */
    private boolean showDialog = true;
    /**
     * Created with the no-argument constructor while the activity is constructed, so it posts to
     * the main looper; the request callbacks post update, error and failure here so that view
     * changes run on that thread.
     */
    private Handler handler = new Handler();

    /**
     * Parsed from the response's month array on each load and cleared at the start of getData, so
     * a reload does not append to the previous results.
     */
    private List<Month> month = new ArrayList<>();
    /**
     * Per-month day lists parsed from the days array; this is the list checkDays points to by
     * default after a load.
     */
    private List<MyOrderDays> myOrderDays = new ArrayList<>();
    private List<MyOrderDays> dining_days = new ArrayList<>();
    /**
     * The list the month picker and day grid read from. Once assigned it refers to myOrderDays or
     * dining_days rather than holding a copy, so getData clearing those lists also empties it
     * until update runs.
     */
    private List<MyOrderDays> checkDays = new ArrayList<>();
    /**
     * Day entries for the grid; starts empty and is reassigned to the picked month's list in
     * onOptionPickerType.
     */
    private List<Days> days = new ArrayList<Days>();

    /**
     * Order fields copied as strings from the response's data object in getData and read by
     * update; sku_type starts as the intent extra and is then overwritten by the server's value.
     */
    private String status,order_status_text,order_id,order_period,order_title,created_at;
    private String amount_payable,amount_paid,out_trade_no,school_name,student_name,sku_type;
    private String buy_total,dining_buy_total,start_date,end_date,msg;
    private String cover_img,node_time,service_time,unit_price,class_status,period,num,term_title,effective_date;
    private Context context = this;
    /**
     * Type picker labels; in onOptionPickerType index 0 selects myOrderDays and index 1 selects
     * dining_days.
     */
    private String[] myType = {"普惠午托","营养餐"};

    @OnClick({R.id.back, R.id.tv_refund1, R.id.tv_laave1, R.id.tv_refund2, R.id.tv_laave2,R.id.rl_month})
    public void onVeiwClicked(View view) {
        // Returns early when isFastClick is true, which keeps a quick repeat tap from running the
        // switch a second time.
        if (isFastClick()) {
            return;
        }
        Intent in;
        switch (view.getId()) {
            case R.id.rl_month:
                // The label currently shown becomes the picker's initial selection.
                String nowMonth = tvMonths.getText().toString();
                if(checkDays!=null){
                    // Builds the labels in the same order as checkDays, so the index the picker
                    // returns can index checkDays directly. For example, three months give three
                    // labels, and picking the second shows checkDays.get(1). An empty list opens
                    // no picker.
                    int size = checkDays.size();
                    String [] months = new String[size];
                    for(int j=0;j<size;j++){
                        months[j] = checkDays.get(j).getMonth();
                    }
                    if(size>0){
                        onOptionPickerMonth(tvMonths,context,months,nowMonth);
                    }
                }
                break;
            // Both refund buttons open the same screen with order_id and sku_type; after a load,
            // sku_type holds the server's value, not the intent extra.
            case R.id.tv_refund1:
                in = new Intent(context, ApplyRefundActivity.class);
                in.putExtra("order_id", order_id);
                in.putExtra("sku_type",sku_type);
                context.startActivity(in);
                break;
            // Both leave buttons do the same for the leave screen; update hides them unless
            // class_status is "3".
            case R.id.tv_laave1:
                in = new Intent(context, AskLeaveActivity.class);
                in.putExtra("order_id",order_id);
                in.putExtra("sku_type",sku_type);
                context.startActivity(in);
                break;
            case R.id.tv_refund2:
                in = new Intent(context, ApplyRefundActivity.class);
                in.putExtra("order_id", order_id);
                in.putExtra("sku_type",sku_type);
                context.startActivity(in);
                break;
            case R.id.tv_laave2:
                in = new Intent(context, AskLeaveActivity.class);
                in.putExtra("order_id",order_id);
                in.putExtra("sku_type",sku_type);
                context.startActivity(in);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_dedail_for_noon;
    }

    @Override
    protected void initData() {
        // Pairs with the reverse animation played in finish.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        setTitle("订单详情");
        tvHistory.setText("考勤记录");
        rlType.setVisibility(View.GONE);
        back();
        // Both extras are read here before any request, because getData builds its URL from them.
        sku_type = getIntent().getStringExtra("sku_type");
        order_id = getIntent().getStringExtra("order_id");
        // Vertical scrolling is turned off in the manager, and nested scrolling below, so the grid
        // does not scroll itself and scrolling is left to the enclosing scroll view.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleview1.setLayoutManager(gridLayoutManager);
        recycleview1.setHasFixedSize(true);
        recycleview1.setNestedScrollingEnabled(false);  //不滑动
        // The span count given to the decoration must match the manager's 4 columns; spacing is
        // the dp_6 dimension in pixels.
        recycleview1.addItemDecoration(new GridSpacingItemDecoration(4,context.getResources().getDimensionPixelOffset(R.dimen.dp_6), false));
        // The grid starts on the empty days list and only gets real entries through setData.
        adapter1 = new MyOrderDetailAdapter(days,context);
        recycleview1.setAdapter(adapter1);
        CustomLinearLayoutManager consultLayoutManager = new CustomLinearLayoutManager(context);
        consultLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleview.setLayoutManager(consultLayoutManager);
        // Bound to the same month list object that getData clears and refills.
        adapter = new OrderItemAdapter(context, month);
        recycleview.setAdapter(adapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onVeiwClicked to the ids it lists.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from the refund or leave screens, so the
        // page reflects the order's current server state.
        getData();
    }

    /**
     * Plays the exit animation opposite to the entry pair set in initData.
     */
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    private void getData() {
        if (showDialog) {
            showWaitDialog("加载中");
        }
        showDialog = false;
        // Clearing before the request keeps a reload from appending to old results. These lists
        // are initialized at declaration, and only myOrderDays is ever reassigned, always to a new
        // list.
        if(month!=null){
            month.clear();
        }
        if(myOrderDays!=null){
            myOrderDays.clear();
        }
        if(dining_days!=null){
            dining_days.clear();
        }
        // For example, order_id 12 and sku_type abc give App.URL + App.new_get_order_detail +
        // "?order_id=12&sku_type=abc&api_version=2.0.0"; the values are appended as they are,
        // without encoding.
        final String trustUrl = App.URL + App.new_get_order_detail + "?order_id=" + order_id + "&sku_type="+sku_type+"&api_version=2.0.0";
        LogUtils.i("msg", trustUrl);
        OkHttp.getRequest(trustUrl, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                // Only a 200 code with non-null data is rendered. Any other code posts error with
                // the server's message, and a failed request posts failure.
                if (getCode() == 200 && getData()!=null) {
                    String result = getData();
                    // When the data string has one character or fewer, parsing is skipped, but
                    // update is still posted and renders whatever the fields held before.
                    if (result != null && result.length() > 1) {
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
                        service_time  = getDataJSONObject().getString("service_time");
                        num  = getDataJSONObject().getString("num");
                        class_status  = getDataJSONObject().getString("class_status");
                        term_title  = getDataJSONObject().getString("term_title");

                        // Each array is parsed only when its string is longer than one character,
                        // so a missing or one-character value leaves the matching list empty.
                        String result2 = getDataJSONObject().getString("month"); //月份
                        String result3 = getDataJSONObject().getString("days");  //每天的餐数
                        String result4 = getDataJSONObject().getString("dining_days");  //每天的餐数

                        if(result2!=null && result2.length()>1){
                            month.addAll(JSON.parseArray(result2,Month.class));
                        }
                        if( result3!=null && result3.length()>1){
                            myOrderDays.addAll(JSON.parseArray(result3,MyOrderDays.class));
                        }
                        if( result4!=null && result4.length()>1){
                            dining_days.addAll(JSON.parseArray(result4,MyOrderDays.class));
                        }
                    }
                    // Rendering goes through the handler so that all view work runs on the main
                    // thread.
                    handler.post(update);
                } else {
                    msg = getMsg();
                    handler.post(error);
                }
            }

            @Override
            public void onFail() {
                msg = getMsg();
                handler.post(failure);
            }
        });
    }

    public int onOptionPickerType(final View view, Context mContext, String[] data, String now) {
        final int[] finalValue = {0};
        // Finds the entry equal to now to preselect it: the last match wins, and no match keeps
        // index 0. now must be non-null because equals is called on it.
        int index = 0;
        for(int i =0;i<data.length;i++){
            if(now.equals(data[i])){
                index = i;
            }
        }
        // mContext must be a BasicActivity, or the cast throws.
        final OptionPicker picker = new OptionPicker((BasicActivity) mContext, data);
        picker.setTopLineVisible(false);
        picker.setCanceledOnTouchOutside(true);  //点击空白取消
        picker.setDividerRatio(0.4f);           //中间复选框范围...也是线的尺寸
        picker.setShadowColor(0xFFFFFFFF, 40);     //阴影
        picker.setSelectedIndex(index);            //默认选中的位置
        picker.setCycleDisable(true);            //不可循环
        picker.setTextSize(16);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            public void onOptionPicked(int index, String item) {
                LogUtils.i("msg", index + "," + item);
                ((TextView) view).setText(item);
                // Picking a type points checkDays at that list and resets the month label and the
                // grid to its first month. If the chosen list is empty, the label and grid keep
                // their previous contents.
                if(index==0){
                    checkDays = myOrderDays;
                }else if(index ==1){
                    checkDays = dining_days;
                }
                if(checkDays!=null && checkDays.size()>0){
                    tvMonths.setText(checkDays.get(0).getMonth());
                    // days now refers to the chosen month's own list, which is then handed to the
                    // grid.
                    days = checkDays.get(0).getDays();
                    if(days!=null){
                        adapter1.setData(days);
                    }
                }
            }
        });
        picker.show();
        return finalValue[0];
    }

    public int onOptionPickerMonth(final View view, Context mContext, String[] data, String now) {
        final int[] finalValue = {0};
        // Preselects the label equal to now, in the same way as onOptionPickerType.
        int index = 0;
        for(int i =0;i<data.length;i++){
            if(now.equals(data[i])){
                index = i;
            }
        }
        final OptionPicker picker = new OptionPicker((BasicActivity) mContext, data);
        picker.setTopLineVisible(false);
        picker.setCanceledOnTouchOutside(true);  //点击空白取消
        picker.setDividerRatio(0.4f);           //中间复选框范围...也是线的尺寸
        picker.setShadowColor(0xFFFFFFFF, 40);     //阴影
        picker.setSelectedIndex(index);            //默认选中的位置
        picker.setCycleDisable(true);            //不可循环
        picker.setTextSize(16);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            public void onOptionPicked(int index, String item) {
                LogUtils.i("msg", index + "," + item);
                ((TextView) view).setText(item);
                // index is a position in data, which onVeiwClicked built from checkDays in the
                // same order, so it selects that month's days as long as checkDays has not changed
                // since the picker opened.
                adapter1.setData(checkDays.get(index).getDays());
            }
        });
        picker.show();
        return finalValue[0];
    }

    /**
     * Renders the loaded order on the main thread. Sections are hidden before each group is
     * chosen, so only those for the current status and period are visible.
     */
    private Runnable update = new Runnable() {
        @Override
        public void run() {
            hideWaitDialog();
            showDialog = true;
            scrollview.setVisibility(View.VISIBLE);
            linLoad.setVisibility(View.GONE);
            linError.setVisibility(View.GONE);
            // Only class_status "3" keeps the leave buttons; nothing in this runnable makes them
            // visible again once hidden.
            if(!"3".equals(class_status)){
                tvLaave1.setVisibility(View.GONE);
                tvLaave2.setVisibility(View.GONE);
            }
            tvTotal.setText("¥" + amount_paid);
            tvStatus.setText(order_status_text);

            // Every stage header and button row is hidden first, so a status outside the three
            // checked groups shows none of them.
            rlProgressbar.setVisibility(View.GONE);
            top1.setVisibility(View.GONE);
            top2.setVisibility(View.GONE);
            top3.setVisibility(View.GONE);
            linBtn1.setVisibility(View.GONE);
            linBtn2.setVisibility(View.GONE);

            if(App.status_payed.equals(status) || App.status_change.equals(status)){  //已报名(服务中)
                top1.setVisibility(View.VISIBLE);

            }else if(App.status_return.equals(status)){ //退款中(服务终止)
                //进度条显示
                rlProgressbar.setVisibility(View.VISIBLE);
                // 50 marks the middle step of the refund progress bar; the refunded branch sets
                // 100 and also highlights the third dot and label.
                progressShape.setProgress(50);
                top2.setVisibility(View.VISIBLE);
                tvStartTime2.setText("退出服务生效日期："+effective_date);
                tvDoTime.setText(node_time);

            }else if(App.status_returned.equals(status)){  //已退款(退款完成)
                //进度条显示
                rlProgressbar.setVisibility(View.VISIBLE);
                textThird.setTextColor(Color.parseColor("#FF254CB5"));
                potThird.setBackgroundResource(R.drawable.rounded_rectangle);
                progressShape.setProgress(100);
                top3.setVisibility(View.VISIBLE);
                tvStartTime3.setText("退出服务生效日期："+effective_date);
            }

            linContent1.setVisibility(View.GONE);
            linContent2.setVisibility(View.GONE);

            // order_period "2" selects the term layout with the month list; any other value,
            // including null, selects the single-month layout with the cover image.
            if ("2".equals(order_period)) {  //学期
                linContent2.setVisibility(View.VISIBLE);
                tvTime2.setText("学期");
                tvTitle2.setText(order_title);
                tvPrice2.setText("¥" + amount_payable);
                adapter.setData(month);
            } else {     //月
                rlMonth.setVisibility(View.GONE);
                linContent1.setVisibility(View.VISIBLE);
                // requestOptions supply the placeholder, the error image and disk caching of the
                // decoded resource; options add a center crop plus 6-pixel rounded corners as one
                // combined transformation.
                RoundedCorners roundedCorners = new RoundedCorners(6);
                RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), roundedCorners));
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.mipmap.yingyangcanzhaunyong)
                        .error(R.mipmap.yingyangcanzhaunyong)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .centerCrop();
                Glide.with(context)
                        .load(cover_img)
                        .apply(requestOptions)
                        .apply(options)
                        .into(img1);
                tvPrice1.setText("¥" + amount_payable);
                // For example, period "3" is shown as "3月".
                tvTime1.setText(period+"月");
                tvTitle1.setText(order_title);
                tvNumber.setText(num);

            }
            tv1.setText(out_trade_no);
            tv2.setText(created_at);
            tv3.setText(school_name);
            tv4.setText(student_name);
            tv11.setText(buy_total);
            tv12.setText(service_time);
            tv_xqdate.setText(term_title);
            // For example, unit_price "15" is shown as "¥15/天".
            tv13.setText("¥"+unit_price+"/天");

            if(sku_type.equals(App.sku_dinner) || sku_type.equals(App.sku_meal) || sku_type.equals(App.sku_breakfast) || sku_type.equals(App.sku_tea_time)){
                // For the dinner, meal, breakfast and tea-time SKUs the day grid is fed from
                // dining_days instead of days, so myOrderDays takes a copy of dining_days here
                // before checkDays is chosen below.
                myOrderDays = new ArrayList<>(dining_days);
            }

            // By default the grid and month label show the first month of myOrderDays under the
            // first type label, which is the same choice as index 0 of the type picker.
            if(myOrderDays!=null && myOrderDays.size()>0){
                checkDays = myOrderDays;
                tvTypes.setText("普惠午托");
                //默认显示第一个月份
                tvMonths.setText(checkDays.get(0).getMonth());
            }
            if(myOrderDays!=null && myOrderDays.size()>0 && adapter1!=null){
                adapter1.setData(myOrderDays.get(0).getDays());
            }

        }
    };

    /**
     * Runs when the server answered without code 200 or with null data: passes msg to showError,
     * hides the content and shows the error layout.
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
     * Runs when the request itself failed: hides the content and shows the load layout rather than
     * the error one; msg is stored but not displayed here.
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
}
