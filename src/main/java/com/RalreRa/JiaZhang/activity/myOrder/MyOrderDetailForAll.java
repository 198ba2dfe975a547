/*
 * Shows one order's details, loaded from the server by the order id passed in the intent, and
 * refetched on every resume. Network callbacks only parse JSON and store the result in fields
 * (model, checkInList, msg), then post a Runnable to a Handler, and that Runnable updates the
 * views. The attendance section is fetched only when its button is first tapped, then kept and
 * reused. Two option pickers switch the attendance type and month, each replacing days and handing
 * it to the grid adapter. The showDialog flag stops a second wait dialog from stacking while a
 * request is pending, and every result Runnable resets it.
 */
package com.RalreRa.JiaZhang.activity.myOrder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.RalreRa.JiaZhang.adapter.CommonAdapter;
import com.RalreRa.JiaZhang.adapter.NewMyOrderDetailAdapter;
import com.RalreRa.JiaZhang.adapter.OrderItemAdapter;
import com.RalreRa.JiaZhang.model.Days;
import com.RalreRa.JiaZhang.model.Month;
import com.RalreRa.JiaZhang.model.MyOrderDays;
import com.RalreRa.JiaZhang.model.MyOrderDetailForAllModel;
import com.RalreRa.JiaZhang.model.MyOrderDetailsCheckInModel;
import com.RalreRa.JiaZhang.utils.GridSpacingItemDecoration;
import com.RalreRa.JiaZhang.utils.JumpForID;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.ViewHolder;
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
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class MyOrderDetailForAll extends BasicActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.background)
    View background;
    @BindView(R.id.tv_months)
    TextView tvMonths;
    @BindView(R.id.rl_month)
    LinearLayout rlMonth;
    @BindView(R.id.recycleview1)
    RecyclerView recycleview1;
    @BindView(R.id.rl_class_time)
    RelativeLayout rlClassTime;
    @BindView(R.id.scrollview)
    MyScrollView scrollview;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_refund_title)
    TextView tv_refund_title;
    @BindView(R.id.tv_refund_detail)
    TextView tv_refund_detail;
    @BindView(R.id.lv_goods)
    ListView lv_goods;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.lv_order_detail)
    ListView lv_order_detail;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.rl11)
    RelativeLayout rl11;
    @BindView(R.id.tv11)
    TextView tv11;
    @BindView(R.id.rl_progressbar)
    RelativeLayout rlProgressbar;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.top1)
    RelativeLayout top1;
    @BindView(R.id.pot_first)
    ImageView potFirst;
    @BindView(R.id.text_first)
    TextView textFirst;
    @BindView(R.id.top2)
    LinearLayout top2;
    @BindView(R.id.pot_second)
    ImageView potSecond;
    @BindView(R.id.text_second)
    TextView textSecond;
    @BindView(R.id.tv_do_time)
    TextView tvDoTime;
    @BindView(R.id.tv_start_time2)
    TextView tvStartTime2;
    @BindView(R.id.progress_shape)
    ProgressBar progressShape;
    @BindView(R.id.pot_third)
    ImageView potThird;
    @BindView(R.id.text_third)
    TextView textThird;
    @BindView(R.id.top3)
    RelativeLayout top3;
    @BindView(R.id.tv_start_time3)
    TextView tvStartTime3;
    @BindView(R.id.rl_type)
    LinearLayout rlType;
    @BindView(R.id.tv_types)
    TextView tvTypes;
    @BindView(R.id.btn_see)
    Button btnSee;

    /**
     * Both list adapters are rebuilt from scratch on each run of update, so a refresh in onResume
     * replaces the old rows rather than adding to them.
     */
    CommonAdapter<MyOrderDetailForAllModel.OrderGoodsBean> goodsAdapter;
    CommonAdapter<MyOrderDetailForAllModel.OrderDetailBean> detailAdapter;
    @BindView(R.id.pull)
    ImageView pull;
    @BindView(R.id.lin_person)
    LinearLayout linPerson;
    @BindView(R.id.lin_check)
    LinearLayout linCheck;
    @BindView(R.id.btn_checkIn)
    Button btn_checkIn;
    @BindView(R.id.lin_content1)
    LinearLayout linContent1;
    @BindView(R.id.lin_detail)
    LinearLayout linDetail;
    @BindView(R.id.btn_load)
    Button btnLoad;
    @BindView(R.id.img_load)
    ImageView imgLoad;
    @BindView(R.id.tv_load)
    TextView tvLoad;
    @BindView(R.id.lin_load)
    LinearLayout linLoad;
    @BindView(R.id.btn_hint)
    Button btnHint;
    @BindView(R.id.img_hint)
    ImageView imgHint;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.lin_error)
    LinearLayout linError;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.lin_check_child)
    LinearLayout linCheckChild;
    @BindView(R.id.img_type)
    ImageView imgType;

    //订单id
    private String order_id;
    private String sku_type;
    /**
     * Server message copied from a network callback before one of the error or failure Runnables
     * is posted; those Runnables read it, so it must be assigned before the post.
     */
    private String msg;
    /**
     * False while a request started with a wait dialog is pending. getData and getCheckInData
     * clear it after showing the dialog, and each result Runnable (update, update1, error, error1,
     * failure) sets it back to true.
     */
    private boolean showDialog = true;
    /**
     * Created when the activity is constructed, so posted Runnables run on that thread's looper
     * and may touch views.
     */
    private Handler handler = new Handler();
    private Handler handler1 = new Handler();
    private MyOrderDetailForAllModel model;
    /**
     * These three lists are only cleared at the start of each getData call.
     */
    private List<Month> month = new ArrayList<>();
    private List<MyOrderDays> myOrderDays = new ArrayList<>();
    private List<MyOrderDays> dining_days = new ArrayList<>();
    /**
     * Month entries of the selected attendance type; they supply the month picker's options and,
     * by index, the days shown for a picked month.
     */
    private List<MyOrderDays> checkDays = new ArrayList<>();
    /**
     * Days shown in the attendance grid. It is replaced by reference rather than filled in place,
     * so every change is followed by adapter1.setData(days).
     */
    private List<Days> days = new ArrayList<>();
    private Context context = MyOrderDetailForAll.this;
    /**
     * Attendance grouped by type, each group holding months of days. It is assigned only in
     * getCheckInData, and once it is non-empty it is reused for the rest of the activity's life
     * instead of being refetched.
     */
    private List<MyOrderDetailsCheckInModel> checkInList = new ArrayList<>();
    private NewMyOrderDetailAdapter adapter1;
    private OrderItemAdapter adapter;
    private String teacher_phone;
    private String node_time;
    /**
     * Type names in checkInList order, used as the type picker's options; it stays null until
     * attendance first loads, and the rl_type click checks for that.
     */
    private String [] myType;


    /**
     * Runs after a successful order fetch: shows the content, fills the status texts, banners,
     * goods list, detail list, teacher row and menu button from model.
     */
    private Runnable update = new Runnable() {
        @Override
        public void run() {
            hideWaitDialog();
            showDialog = true;
            scrollview.setVisibility(View.VISIBLE);
            linLoad.setVisibility(View.GONE);
            linError.setVisibility(View.GONE);
            tvStatus.setText(model.getOrder_status_text());
            rlProgressbar.setVisibility(View.GONE);
            // All three banners are hidden first so a refresh after the status changes does not
            // leave an earlier banner visible.
            top1.setVisibility(View.GONE);
            top2.setVisibility(View.GONE);
            top3.setVisibility(View.GONE);
            tv_refund_title.setText(model.getRefunding_text());
            tv_refund_detail.setText(model.getRefunding_next_text());
            // Paid or changed orders show the first banner; a pending return shows the progress
            // bar at 50 with the second banner; a completed return shows it at 100 with the third
            // node highlighted. Any other status shows no banner and no bar.
            if (App.status_payed.equals(model.getStatus()) || App.status_change.equals(model.getStatus())) {
                top1.setVisibility(View.VISIBLE);
            } else if (App.status_return.equals(model.getStatus())) {
                rlProgressbar.setVisibility(View.VISIBLE);
                progressShape.setProgress(50);
                top2.setVisibility(View.VISIBLE);
                tvStartTime2.setText("退出服务生效日期："+model.getEffective_date());
                tvDoTime.setText(node_time);
                tvDoTime.setVisibility(View.GONE);
            } else if (App.status_returned.equals(model.getStatus())) {
                rlProgressbar.setVisibility(View.VISIBLE);
                textThird.setTextColor(Color.parseColor("#FF254CB5"));
                potThird.setBackgroundResource(R.drawable.rounded_rectangle);
                progressShape.setProgress(100);
                top3.setVisibility(View.VISIBLE);
                tvStartTime3.setText("退出服务生效日期："+model.getEffective_date());
            }
            tvType.setText(model.getSku_title());

            // Each goods row loads its cover with center-crop, then 6-pixel rounded corners, using
            // the same image as placeholder and error. Tapping a row opens TrusteeshipPersonDetail
            // with the sku id as "class_id", but only when that id is non-empty.
            goodsAdapter = new CommonAdapter<MyOrderDetailForAllModel.OrderGoodsBean>(context, model.getOrder_goods(), R.layout.activity_my_order_detail_for_all_item) {
                @Override
                public void convert(ViewHolder holder, final MyOrderDetailForAllModel.OrderGoodsBean orderGoodsBean) {
                    RoundedCorners roundedCorners = new RoundedCorners(6);
                    RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(orderGoodsBean.getCover_img());
                    RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.yingyangcanzhaunyong).error(R.mipmap.yingyangcanzhaunyong).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop();
                    requestBuilder.apply(requestOptions.transform(new MultiTransformation<Bitmap>(new CenterCrop(), roundedCorners))).into(((ImageView) holder.getView(R.id.img)));
                    holder.setText(R.id.tv_title, orderGoodsBean.getTitle());
                    holder.setText(R.id.tv_price, orderGoodsBean.getPrice());
                    holder.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(orderGoodsBean.getSku_id())) {
                                Intent intent=new Intent(context,TrusteeshipPersonDetail.class);
                                intent.putExtra("class_id",orderGoodsBean.getSku_id());
                                context.startActivity(intent);
                            }
                        }
                    });
                }
            };
            lv_goods.setAdapter(goodsAdapter);
            tvTotal.setText(model.getAmount_payable());

            // Pulls out the teacher entry (name "上课老师"), whose value is a JSON object parsed into
            // TeacherInfoBean and shown in its own row; every other entry goes to the detail list.
            List<MyOrderDetailForAllModel.OrderDetailBean> dataList = new ArrayList<>();
            for (MyOrderDetailForAllModel.OrderDetailBean bean : model.getOrder_detail()) {
                if (bean.getName().equals("上课老师")) {
                    rl11.setVisibility(View.VISIBLE);
                    MyOrderDetailForAllModel.TeacherInfoBean teacherInfoBean = JSONObject.parseObject(bean.getValue(), MyOrderDetailForAllModel.TeacherInfoBean.class);
                    tv11.setText(teacherInfoBean.getTeacher_name());
                    // The call button is enabled only for a non-empty phone, and teacher_phone is
                    // stored only in that case.
                    if (TextUtils.isEmpty(teacherInfoBean.getTeacher_phone())) {
                        tvCall.setEnabled(false);
                        tvCall.setBackgroundResource(R.drawable.rounded_rectangle_gray_4dp);
                    } else {
                        tvCall.setEnabled(true);
                        tvCall.setBackgroundResource(R.drawable.rounded_rectangle_blue_4dp);
                        teacher_phone = teacherInfoBean.getTeacher_phone();
                    }
                } else {
                    dataList.add(bean);
                }
            }
            detailAdapter = new CommonAdapter<MyOrderDetailForAllModel.OrderDetailBean>(context, dataList, R.layout.activity_my_order_detail_for_all_item_1) {
                @Override
                public void convert(ViewHolder holder, MyOrderDetailForAllModel.OrderDetailBean orderDetailBean) {
                    // The class-time value is a JSON array; each element is followed by a newline,
                    // so ["Mon 9:00","Wed 9:00"] becomes "Mon 9:00\nWed 9:00\n". An empty array
                    // sets no value text.
                    if (orderDetailBean.getName().equals("上课时间")){
                        holder.setText(R.id.tv_name,orderDetailBean.getName());
                        JSONArray json=JSONArray.parseArray(orderDetailBean.getValue());
                        Object[] objects=json.toArray();
                        if (objects!=null&&objects.length>0){
                            String str="";
                            for (int i=0;i<objects.length;i++){
                                str=str+objects[i]+"\n";
                            }
                            holder.setText(R.id.tv_value,str);
                        }
                    }else {
                        holder.setText(R.id.tv_name, orderDetailBean.getName());
                        holder.setText(R.id.tv_value, orderDetailBean.getValue());
                    }
                }
            };
            lv_order_detail.setAdapter(detailAdapter);
           // The menu button is shown only for a non-null, non-empty dining url; nothing here
           // hides it again.
           if(model.getDining_url()!=null&&!Objects.equals(model.getDining_url(), "")){
            btnSee.setVisibility(View.VISIBLE);
           }

        }
    };


    /**
     * Runs when the order request returns a non-200 code or no data: shows the error panel with
     * the server message in place of the content.
     */
    private Runnable error = new Runnable() {
        @Override
        public void run() {
            hideWaitDialog();
            showDialog = true;
            showError(true, msg, R.mipmap.meikaitong, false, msg);
            scrollview.setVisibility(View.GONE);
            linLoad.setVisibility(View.GONE);
            linError.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Runs for a non-200 attendance response; it shows a toast and leaves the detail page as it
     * is.
     */
    private Runnable error1 = new Runnable() {
        @Override
        public void run() {
            hideWaitDialog();
            showDialog = true;
            showToast(msg);
        }
    };

    /**
     * Runs on a network failure or a JSON parse exception from either request; it hides the
     * content and shows the reload panel.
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
     * Opens the attendance overlay (dim background plus class-time panel). On the first load,
     * while days is empty, it selects the first type and that type's first month; later calls keep
     * the user's current selection.
     */
    private Runnable update1 = new Runnable() {
        @Override
        public void run() {
            hideWaitDialog();
            showDialog = true;
            linDetail.setVisibility(View.VISIBLE);
            background.setVisibility(View.VISIBLE);
            rlClassTime.setVisibility(View.VISIBLE);
            linLoad.setVisibility(View.GONE);
            linError.setVisibility(View.GONE);
            if(checkInList.size()>0) {
                List<String> types = new ArrayList<>();
                if (days.size() <= 0) {
                    // Assumes the first type has at least one month entry, since get(0) is called
                    // on its list.
                    days = checkInList.get(0).getList().get(0).getDays();
                    checkDays = checkInList.get(0).getList();
                    String name=checkInList.get(0).getName();
                    tvTypes.setText(name);
                    tvMonths.setText(checkInList.get(0).getList().get(0).getMonth());
                }
                // myType is rebuilt in checkInList order, so a picker index equals a checkInList
                // index, which onOptionPickerType depends on.
                for (MyOrderDetailsCheckInModel model : checkInList) {
                    types.add(model.getName());
                }
                myType = types.toArray(new String[]{});
            }
            adapter1.setData(days);
        }
    };







    @Override

    protected void initData() {
        // Enter animation, paired with the exit animation in finish.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        setTitle("订单详情");
        tvHistory.setText("考勤记录");
        back();
        sku_type = getIntent().getStringExtra("sku_type");
        order_id = getIntent().getStringExtra("order_id");
        // Four-column grid with vertical scrolling and nested scrolling turned off, so it lays out
        // at full height inside the outer scroll view.
        final GridLayoutManager layoutManager = new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleview1.setLayoutManager(layoutManager);
        recycleview1.setHasFixedSize(true);
        recycleview1.setNestedScrollingEnabled(false);
        recycleview1.addItemDecoration(new GridSpacingItemDecoration(4, context.getResources().getDimensionPixelOffset(R.dimen.dp_4), false));
        // The adapter starts with the empty days list; later lists reach it through setData
        // because days is replaced, not mutated.
        adapter1 = new NewMyOrderDetailAdapter(days, context);
        recycleview1.setAdapter(adapter1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData refreshes the order every time the screen returns
        // to the foreground.
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_dedail_for_all;
    }

    @OnClick({R.id.rl_month, R.id.rl_type, R.id.tv_call, R.id.background, R.id.btn_checkIn, R.id.btn_see, R.id.scrollview, R.id.tv_history})
    public void onViewClicked(View view) {
        // Clicks that isFastClick reports as too quick are ignored.
        if (isFastClick()) {

        } else {
            switch (view.getId()) {
                case R.id.tv_call:
                    // ACTION_DIAL opens the dialer with the number filled in and places no call;
                    // the button is enabled only when update stored a phone.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + teacher_phone)));
                    break;
                case R.id.rl_month:
                    // Month options come from the months of the current type, in order, and the
                    // current label is passed so the picker opens on it; the picker opens only
                    // when at least one month exists.
                    String month=tvMonths.getText().toString();
                    if (checkDays!=null) {
                        int x = checkDays.size();
                        String[] type = new String[x];
                        for (int i = 0; i < x; i++) {
                            type[i] = checkDays.get(i).getMonth();
                        }
                        if (x > 0) {
                               onOptionPickerMonth(tvMonths, context, type, month);
                        }
                    }
                    break;
                case R.id.rl_type:
                    String type=tvTypes.getText().toString();
                    if (myType != null && myType.length > 0) {
                        onOptionPickerType(tvTypes, context, myType, type);
                    }
                    break;
                case R.id.btn_see:
                    // model is set here, because btn_see becomes visible only inside update.
                    LogUtils.i("msg",model.getDining_url());
                    JumpForID.getInstance().setUrl(model.getDining_url()).setTitle("营养餐餐单").setJump_id(12).start(context);
                    break;
                case R.id.btn_checkIn:
                    getCheckInData();
                    break;
                // Tapping the dim background or the scroll view closes the attendance overlay.
                case R.id.background:
                    background.setVisibility(View.GONE);
                    rlClassTime.setVisibility(View.GONE);
                    break;
                case R.id.scrollview:
                    background.setVisibility(View.GONE);
                    rlClassTime.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * Fetches the order with the user's token, parses it into model, and posts update, error or
     * failure.
     */
    private void getData() {
        if (showDialog) {
            // The wait dialog is shown only if no earlier request is still pending.
            showWaitDialog("加载中");
        }
        showDialog = false;
        if (month != null) month.clear();
        if (myOrderDays != null) myOrderDays.clear();
        if (dining_days != null) dining_days.clear();
        OkHttp.getRequest(App.URL + App.get_order_info + "?order_id=" + order_id, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                // Success needs code 200 and non-null data. A body of one character or less skips
                // parsing, so update then runs on the model already held.
                if (getCode() == 200 && getData() != null) {
                    String msg = getData();
                    LogUtils.i("get_order_info", msg);
                    if (msg != null && msg.length() > 1) {
                        try {
                            model = JSON.parseObject(msg, MyOrderDetailForAllModel.class);
                        } catch (Exception e) {
                            // A parse exception is handled as a failure, so it shows the reload
                            // panel rather than the error panel.
                            MyOrderDetailForAll.this.msg = getMsg();
                            handler.post(failure);
                            return;
                        }
                    }
                    handler.post(update);
                } else {
                    MyOrderDetailForAll.this.msg = getMsg();
                    handler.post(error);
                }
            }

            @Override
            public void onFail() {
                MyOrderDetailForAll.this.msg = getMsg();
                handler.post(failure);
            }
        });
    }

    /**
     * Loads attendance once: a non-empty cached list goes straight to update1 without a request.
     */
    private void getCheckInData() {
        if (checkInList != null && checkInList.size() > 0) {
            handler.post(update1);
        } else {
            if (showDialog) {
                showWaitDialog("加载中");
            }
            showDialog = false;
            OkHttp.getRequest(App.URL + App.get_attendance + "?order_id=" + order_id, App.user.getToken(), new OkHttp.MyCallback() {
                @Override
                public void onSuccess() {
                    if (getCode() == 200 && getData() != null) {
                        String msg = getData();
                        LogUtils.i("get_attendance", msg);
                        if (msg != null && msg.length() > 1) {
                            try {
                                // Parses the body as a JSON array of attendance groups, replacing
                                // any earlier list.
                                checkInList = JSON.parseArray(msg, MyOrderDetailsCheckInModel.class);
                            } catch (Exception e) {
                                MyOrderDetailForAll.this.msg = getMsg();
                                handler.post(failure);
                                return;
                            }
                        }
                        handler.post(update1);
                    } else {
                        MyOrderDetailForAll.this.msg = getMsg();
                        handler.post(error1);
                    }
                }

                @Override
                public void onFail() {
                    MyOrderDetailForAll.this.msg = getMsg();
                    handler.post(failure);
                }
            });
        }
    }

    /**
     * Shows a non-cyclic picker over the type names, opening on the entry whose text equals str.
     * With ["A","B","C"] and str "B", tag is 1; with no match it stays 0, and with duplicates the
     * last match wins.
     */
    public int onOptionPickerType(final View view, Context mfaActivity, String[] type, String str) {
        final int[] selectedIndex = {0};
        int tag = 0;
        for (int i = 0; i < type.length; i++) {
            if (str.equals(type[i])) {
                tag = i;
            }
        }
        // The context must be a BasicActivity, as the OptionPicker is built on the activity
        // itself.
        BasicActivity activity = (BasicActivity) mfaActivity;
        OptionPicker picker = new OptionPicker(activity, type);
        picker.setTopLineVisible(false);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.4f);
        picker.setShadowColor(Color.WHITE, 40);
        picker.setSelectedIndex(tag);
        picker.setCycleDisable(true);
        picker.setTextSize(16);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                LogUtils.i("msg",index+","+item);
                TextView tv = (TextView) view;
                tv.setText(item);
                // Picking a type selects its first month: days and checkDays both come from
                // checkInList at the picked index, and the month label is reset to that month.
                days=checkInList.get(index).getList().get(0).getDays();
                checkDays=checkInList.get(index).getList();
                tvMonths.setText(checkDays.get(0).getMonth());

                adapter1.setData(days);
            }
        });
        picker.show();
        return selectedIndex[0];
    }

    /**
     * Month picker built the same way as the type picker, preselecting the entry equal to str.
     */
    public int onOptionPickerMonth(final View view, Context mfaActivity, String[] type, String str) {
        final int[] selectedIndex = {0};
        int tag = 0;
        for (int i = 0; i < type.length; i++) {
            if (str.equals(type[i])) {
                tag = i;
            }
        }
        BasicActivity activity = (BasicActivity) mfaActivity;
        OptionPicker picker = new OptionPicker(activity, type);
        picker.setTopLineVisible(false);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.4f);
        picker.setShadowColor(Color.WHITE, 40);
        picker.setSelectedIndex(tag);
        picker.setCycleDisable(true);
        picker.setTextSize(16);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                LogUtils.i("msg",index+","+item);
                TextView tv = (TextView) view;
                tv.setText(item);

                // The options were built from checkDays in order, so the picked index selects the
                // matching month's days; the type and checkDays stay unchanged.
                days = checkDays.get(index).getDays();
                adapter1.setData(days);
            }
        });
        picker.show();
        return selectedIndex[0];
    }


}
