/*
 * Loads one school's evening-care offering from the server, shows its details, selected days and
 * price, and lets a parent switch child, open a calendar of days and go on to sign-up.
 * getCourseUnit sends a GET request and its callback parses the response into instance fields. It
 * then posts the close, update, failure or iscan_selected runnables to the handler, and these call
 * show() to switch between the content, not-open and load-failure views. Enrollment start and end
 * times schedule Timers that repeat the request when each moment arrives. Calendar picks return
 * through EventBus as a List<MonthEntity>, which recomputes days_list, selectDay and price and
 * writes selection flags back into afternoonBean before it is passed to the calendar and confirm
 * screens. A WebView shows the dining page when sku_type is 16, and script injected into that page
 * routes image taps to showImages and the ImageWatcher.
 */
package com.RalreRa.JiaZhang.activity.trusteeship;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcher;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.message.MessageEventForUpdate;
import com.RalreRa.JiaZhang.model.CaledarModel;
import com.RalreRa.JiaZhang.model.DateEntity;
import com.RalreRa.JiaZhang.model.DetailRrr;
import com.RalreRa.JiaZhang.model.Dining;
import com.RalreRa.JiaZhang.model.MonthEntity;
import com.RalreRa.JiaZhang.model.Student;
import com.RalreRa.JiaZhang.utils.GlideSimpleTarget;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.Utils;
import com.RalreRa.JiaZhang.view.CircleImageView;
import com.RalreRa.JiaZhang.view.MyScrollView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 普惠晚托
 */

public class TrusteeshipNightActivity extends BasicActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.btn_hint)
    Button btnHint;
    @BindView(R.id.rl_hint)
    RelativeLayout rlHint;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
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
    @BindView(R.id.tv_state)
    TextView tvState;
    /**
     * Created with the activity, so runnables posted from the HTTP callback run on the thread that
     * built the activity, whichever thread the callback itself uses.
     */
    private Handler handler = new Handler();
    private String msg;
    private int isOpen;
    private int on_sale;
    private int is_ToBePaid;
    private String afternoon_hosting_total;
    /**
     * Semicolon-separated dates built as year + two-digit month + day; the trailing separator is
     * cut off after each rebuild.
     */
    private String days_list = "";
    private int Sku_total_days;
    /**
     * Delays in milliseconds until the server's enroll_start or enroll_end, plus 500 ms; used
     * directly as the Timer delay.
     */
    private Long enroll_start, enroll_end;
    /**
     * Set false by getCourseUnit and true again by show(), so overlapping requests open only one
     * wait dialog.
     */
    private boolean showDialog = true;
    private Timer startTimer, endTimer;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.lin_unit_price)
    LinearLayout linUnitPrice;
    @BindView(R.id.tv_isSelect)
    TextView tv_isSelect;
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.btn_calendar)
    Button btn_calendar;
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.pull)
    ImageView pull;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lin_change_child)
    LinearLayout linChangeChild;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    private String sku_name;
    @BindView(R.id.tv_hints)
    TextView tvHints;
    private List<DetailRrr> detail_arr;
    private int enroll_status;
    private String enroll_status_text;
    private List<Student> students = new ArrayList<>();
    /**
     * Two-decimal total passed to the confirm screen; set from the server total in update and
     * recomputed from the picked days in Calendar.
     */
    private String price;
    /**
     * Parsed from the "Afternoon" field, changed in place by Calendar, and sent to both the
     * calendar and confirm screens.
     */
    private CaledarModel.DataBean.AfternoonBean afternoonBean;
    /**
     * Count of selected days; sign-up is refused while it is 0.
     */
    private int selectDay;
    @BindView(R.id.lin_yyc)
    LinearLayout linYyc;
    @BindView(R.id.image_watcher)
    ImageWatcher imageWatcher;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.tv_food_price)
    TextView tvFoodPrice;
    @BindView(R.id.tv_noon_price)
    TextView tvNoonPrice;
    @BindView(R.id.lin_days)
    LinearLayout linDays;
    @BindView(R.id.tv_days_title)
    TextView tv_days_title;
    @BindView(R.id.img_hint)
    ImageView imgHint;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_fee_title)
    TextView tv_fee_title;
    @BindView(R.id.img_tishi)
    ImageView imgTishi;
    @BindView(R.id.tv_total_days)
    TextView tvTotalDays;
    private Context context = this;
    List<MonthEntity> monthBeanList;
    /**
     * Starts as an empty Dining and is replaced by the parsed "dining" object on each successful
     * load.
     */
    private Dining dining = new Dining();
    /**
     * Read from the TON_type extra; 1 picks the wutuo_bac background and any other value picks
     * yingyangcan_bac.
     */
    private int ListType = -1;
    /**
     * Each keeps only the price of the last matching day scanned in Calendar, so the total treats
     * every extra day as costing extraPrice and every other day as costing originalPrice.
     */
    double extraPrice = 0;
    double originalPrice = 0;
    int extraCount = 0;
    private String sku_title;


    /**
     * Read from the intent; the value 16 makes update load the dining page into the WebView.
     */
    private int sku_type = -1;
    private String school_sku_id = "";//当前学校托管ID

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trusteeship_night;
    }

    @OnClick({R.id.btn_calendar, R.id.btn_sign, R.id.btn_load, R.id.lin_change_child})
    public void onVeiwClicked(View view) {
        // Drops the click when isFastClick reports a repeat tap.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.lin_change_child:
                // Re-read on every tap, so children added since the screen opened are offered too.
                students = App.user.getStudents();
                if (students != null && students.size() > 0) {
                    onOptionPicker(tvName, imgHead, context, students, tvName.getText().toString());
                } else {
                    Toast.makeText(context, "暂无孩子信息", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_calendar:
                // afternoonBean is null until a load has parsed "Afternoon", and is sent as it is.
                Intent intent = new Intent(context, CalendarActivity.class);
                intent.putExtra("afternoon", afternoonBean);
                intent.putExtra("is_ToBePaid", is_ToBePaid);
                startActivity(intent);
                break;
            case R.id.btn_sign:
                // selectDay only rises in loops that read afternoonBean, so a positive count means
                // afternoonBean is set and getPlatform_url below can be called on it.
                if (selectDay > 0) {
                    Intent intent2 = new Intent(TrusteeshipNightActivity.this, TrusteeshipActivityForSure.class);
                    // The type is passed as a String, unlike the int it came in as.
                    intent2.putExtra("type", String.valueOf(sku_type));
                    intent2.putExtra("price", price);
                    intent2.putExtra("days_list", days_list);
                    intent2.putExtra("total_days", selectDay);
                    intent2.putExtra("afternoon", afternoonBean);
                    intent2.putExtra("platform_url", afternoonBean.getPlatform_url());
                    intent2.putExtra("dining", dining);
                    intent2.putExtra("school_sku_id", school_sku_id);
                    intent2.putExtra("sku_title", sku_title);
                    startActivity(intent2);
                } else {
                    Toast.makeText(TrusteeshipNightActivity.this, "已选择天数0天，不能报名", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_load:
                // Retry button in the load-failure view.
                getCourseUnit();
                break;

        }
    }

    @Override
    protected void initData() {
        // Matched by the exit animation in finish().
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        back();
        initView();
        getCourseUnit();
        // Registered after the first request is sent; MessageEventForUpdate and calendar lists are
        // handled only from here on.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        //结束Activity&&取消订阅
        super.onDestroy();
        // context is this activity, so this checks the same subscriber that initData registered.
        if (EventBus.getDefault().isRegistered(context)) {
            EventBus.getDefault().unregister(context);
        }
        // Cancelling the timers stops a pending enrollment refresh from firing after the screen is
        // gone.
        if (null != startTimer) {
            startTimer.cancel();
        }
        if (null != endTimer) {
            endTimer.cancel();
        }
        // Blanks the page, drops cache and history, and clears the field so later code sees no
        // WebView.
        if (null != webView) {
            webView.clearHistory();
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.freeMemory();
            webView.pauseTimers();
            webView = null;
        }
        hideWaitDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEventForUpdate messageEventForUpdate) {
        // Any update event reloads everything; getCourseUnit resets the counts before update
        // rebuilds them.
        getCourseUnit();
    }

    //接收日历点击传输过来的日历
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Calendar(List<MonthEntity> list) {
        // Keeps the received list, which both loops below change in place.
        monthBeanList = list;
        // Counters restart so each calendar result replaces the previous selection instead of
        // adding to it.
        selectDay = 0;
        extraCount = 0;
        days_list = "";
        for (int i = 0; i < monthBeanList.size(); i++) {
            for (int j = 0; j < monthBeanList.get(i).getList().size(); j++) {
                // Type 8 marks a picked day; the second step below maps it to is_selected 1.
                if (monthBeanList.get(i).getList().get(j).getType() == 8) {
                    // Pads single digits: month 3 and day 7 add the year followed by "0307;".
                    String day = String.valueOf(list.get(i).getList().get(j).getDate()).length() < 2 ? "0" + monthBeanList.get(i).getList().get(j).getDate() : String.valueOf(monthBeanList.get(i).getList().get(j).getDate());
                    String month = String.valueOf(list.get(i).getMonth()).length() < 2 ? "0" + monthBeanList.get(i).getMonth() : String.valueOf(monthBeanList.get(i).getMonth());
                    days_list += monthBeanList.get(i).getYear() + "" + month + "" + day + ";";
                    selectDay++;
                    if (monthBeanList.get(i).getList().get(j).getIs_extra() == 1) {
                        extraCount++;
                        extraPrice = monthBeanList.get(i).getList().get(j).getPrice();
                    } else {
                        originalPrice = monthBeanList.get(i).getList().get(j).getPrice();
                    }
                }
            }
        }
        tv_isSelect.setText("天数：" + selectDay + "天");
        if (days_list != null && !days_list.equals("")) {
            // Removes the trailing ';' left by the loop; an empty list stays empty.
            days_list = days_list.substring(0, days_list.length() - 1);
        }

        if (extraCount > 0) {
            // With 5 days, 2 extra at 30 and 3 regular at 20, this gives 2*30 + 3*20 = 120, shown
            // as "120.00".
            price = String.format("%.2f", extraPrice * extraCount + originalPrice * (selectDay - extraCount));
        } else {
            price = String.format("%.2f", originalPrice * selectDay);
        }
        Log.d("tvPrice", extraPrice + "*" + extraCount + "    " + originalPrice + "*" + (selectDay - extraCount));
        tvPrice.setText("¥" + price);

        //第一步，移除type为1的日期
        for (int i = 0; i < monthBeanList.size(); i++) {
            // Step two indexes afternoonBean's month and day lists with the same i and j, so the
            // remaining entries must line up one-to-one with them once type 1 entries are gone.
            for (int j = 0; j < monthBeanList.get(i).getList().size(); j++) {
                if (monthBeanList.get(i).getList().get(j).getType() == 1) {
                    monthBeanList.get(i).getList().remove(j);
                    // Without stepping back, the element that shifts into slot j after the removal
                    // would be skipped.
                    j--;//删除后下标回退
                }
            }
        }

        //第二步，更新托管日期的选中状态
        for (int i = 0; i < monthBeanList.size(); i++) {
            for (int j = 0; j < monthBeanList.get(i).getList().size(); j++) {
                if (monthBeanList.get(i).getList().get(j).getType() == 8) {
                    // Writes the selection into afternoonBean, so the calendar and confirm screens
                    // receive the current picks.
                    afternoonBean.getMonth_arr().get(i).getDays().get(j).setIs_selected(1);
                } else {
                    afternoonBean.getMonth_arr().get(i).getDays().get(j).setIs_selected(0);
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }


    private void initView() {
        setTitle("普惠晚托");
        tvHint.setVisibility(View.VISIBLE);
        students = App.user.getStudents();
        // Both int extras fall back to 0 when absent; school_sku_id is null when absent and is
        // appended to the request URL as it is.
        sku_type = getIntent().getIntExtra("sku_type", 0);
        school_sku_id = getIntent().getStringExtra("school_sku_id");
        ListType = getIntent().getIntExtra("TON_type", 0);
        linTitle.setBackgroundResource(ListType == 1 ? R.mipmap.wutuo_bac : R.mipmap.yingyangcan_bac);
        //配置WebView
        setWebView();
        // The first child is shown by default; with no children only a hint and a default head
        // image appear.
        if (students == null || students.size() <= 0) {
            tvName.setHint("请添加孩子");
            imgHead.setImageResource(R.mipmap.morentouxiang_a);
        } else {
            tvName.setText(students.get(0).getName());
            // Gender "1" picks the nanhaizi image; any other value, null included, picks nvhaizi.
            if (students.get(0).getGender() != null && students.get(0).getGender().equals("1")) {
                imgHead.setImageResource(R.mipmap.nanhaizi);
            } else {
                imgHead.setImageResource(R.mipmap.nvhaizi);
            }
        }

        // Offsets the viewer by the status bar height so full-screen images sit below it.
        imageWatcher.setTranslucentStatus(Utils.calcStatusBarHeight(this));
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        // The viewer loads each image itself through Glide and hands it back through
        // GlideSimpleTarget.
        imageWatcher.setLoader((context, uri, callback) -> {
            // 自行处理图片下载的逻辑
            Glide.with(context).load(uri).into(new GlideSimpleTarget(callback));
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields declared above to views in this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // The image viewer consumes back while it is showing images; only otherwise does the
        // activity close.
        if (imageWatcher != null && !imageWatcher.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * 获取普惠晚托数据
     */
    private void getCourseUnit() {
        if (showDialog) {
            showWaitDialog("正在加载...");
        }
        // Cleared even when no dialog was shown, so the next request skips it until show() runs.
        showDialog = false;
        String url = App.URL + App.get_course_afternoon_new + "?school_sku_id=" + school_sku_id;
        Log.d("NEW首页普惠晚托 url", url);
        OkHttp.getRequest(url, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                // Success needs both code 200 and a data body; anything else goes to the failure
                // view with the server message.
                if (getCode() == 200 && getData() != null) {
                    // update adds to these with ++ and +=, so they must be zeroed before it runs
                    // or a refresh would double them.
                    Sku_total_days = 0;
                    selectDay = 0;
                    days_list = "";
                    JSONObject dataJsonObject = getDataJSONObject();
                    isOpen = dataJsonObject.getIntValue("is_open");//是否显示普惠晚托 0不显示/1显示

                    if (isOpen == 0) {
                        handler.post(close);
                    } else {
                        String dataString = dataJsonObject.getString("Afternoon");
                        on_sale = dataJsonObject.getIntValue("on_sale");//是否能报名 0否／1是
                        is_ToBePaid = dataJsonObject.getIntValue("is_ToBePaid");//是否正在代缴 0否／1是
                        afternoon_hosting_total = dataJsonObject.getString("afternoon_hosting_total");//托管总价
                        sku_name = dataJsonObject.getString("sku_name");
                        detail_arr = JSON.parseArray(dataJsonObject.getString("detail_arr"), DetailRrr.class);
                        dining = JSON.parseObject(dataJsonObject.getString("dining"), Dining.class);
                        enroll_status = dataJsonObject.getIntValue("enroll_status");
                        enroll_status_text = dataJsonObject.getString("enroll_status_text");
                        sku_title = dataJsonObject.getString("sku_title");
                        if (enroll_status == 2) {
                            // Seconds are turned into a millisecond delay: an end 60 s away gives
                            // 60000 + 500 = 60500 ms. Status 2 is also the only status for which
                            // update enables the sign button.
                            enroll_end = dataJsonObject.getLong("enroll_end") * 1000 - System.currentTimeMillis() + 500;
                            Log.d("enroll_end", "" + String.valueOf(enroll_end));

                            // A time already passed gives a delay of 0 or less, and no timer is
                            // set.
                            if (enroll_end > 0) {
                                setEndTimeFire();
                            }
                        } else if (enroll_status == 1) {
                            enroll_start = dataJsonObject.getLong("enroll_start") * 1000 - System.currentTimeMillis() + 500;
                            Log.d("enroll_start", "" + String.valueOf(enroll_start));
                            if (enroll_start > 0) {
                                setStartTimeFire();
                            }
                        }

                        // With an empty or missing "Afternoon", afternoonBean keeps whatever an
                        // earlier load parsed.
                        if (dataString != null && dataString.length() > 0) {
                            afternoonBean = JSON.parseObject(dataString, CaledarModel.DataBean.AfternoonBean.class);
                            can_selected = afternoonBean.getCan_selected();
                            sku_name = afternoonBean.getSku_name();
                            handler.post(iscan_selected);
                        }
                        if (isOpen == 0) {
                            handler.post(close);
                        } else {
                            handler.post(update);
                        }

                    }
                } else {
                    msg = getMsg();
                    handler.post(failure);
                }
            }

            @Override
            public void onFail() {
                // Network failure takes the same path as a bad response code.
                msg = getMsg();
                handler.post(failure);
            }
        });
    }

    private int can_selected;//托管是否可选择

    private Runnable iscan_selected = new Runnable() {
        @Override
        public void run() {
            // Returns early when the button is not bound, so a late post does nothing.
            if (btn_calendar == null) {
                return;
            }
            if (can_selected == 0) {
                btn_calendar.setText("查看可报名的普惠晚托日期");
            } else {
                btn_calendar.setText("查看可报名的普惠晚托日期");
            }
        }
    };


    /**
     * 开启定时刷新到报名开始，开始请求，
     */
    private void setStartTimeFire() {
        // The new timer is made first and any earlier one is cancelled, so at most one start
        // refresh is pending.
        Timer startTimer = new Timer();
        if (null != this.startTimer) {
            this.startTimer.cancel();
        }
        this.startTimer = startTimer;
        startTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Each timer runs a single task, so cancelling it here ends its thread; the reload
                // then runs on that Timer thread.
                startTimer.cancel();
                getCourseUnit();
            }
        }, enroll_start);

    }


    /**
     * 开启定时刷新到报名结束，开始请求，
     */
    private void setEndTimeFire() {
        // Same pattern as setStartTimeFire, keyed to the end of enrollment.
        Timer endTimer = new Timer();
        if (null != this.endTimer) {
            this.endTimer.cancel();
        }
        this.endTimer = endTimer;
        endTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                endTimer.cancel();
                getCourseUnit();
            }
        }, enroll_end);
    }


    /**
     * 请求没有活动的UI界面
     */
    private Runnable close = new Runnable() {
        public void run() {
            show(2);
        }
    };
    /**
     * 请求成功，设置数据
     */
    private Runnable update = new Runnable() {
        public void run() {
            // Returns early when the views are not bound.
            if (linYyc == null) {
                return;
            }
            // show(1) runs first because it makes the sign button clickable; the enroll_status
            // check below then overrides that.
            show(1);
            setTitle(sku_title);
            linYyc.setVisibility(View.GONE);
            linDays.setVisibility(View.VISIBLE);
            linUnitPrice.setVisibility(View.VISIBLE);
            tvHint.setVisibility(View.VISIBLE);
            double noon_price = Double.parseDouble(afternoonBean == null ? "0.00" : afternoonBean.getSku_price());
            double nightfood_price = Double.parseDouble(dining == null ? "0.00" : dining.getSku_price());
            double total = noon_price + nightfood_price;
            tvTitle.setText(sku_name);
            // Expects at least three detail entries, in the order time, days, fee; each key gets a
            // " : " suffix.
            tvType.setText(detail_arr.get(0).getKey() + " : ");
            tv_days_title.setText(detail_arr.get(1).getKey() + " : ");
            tv_fee_title.setText(detail_arr.get(2).getKey() + " : ");
            tvTime.setText(detail_arr.get(0).getValue());
            tvDays.setText(detail_arr.get(1).getValue());
            tvUnitPrice.setText(detail_arr.get(2).getValue());

            tvHints.setVisibility(View.VISIBLE);
            tvHints.setText(afternoonBean == null ? null : afternoonBean.getRemarks());


            if (afternoonBean != null && afternoonBean.getComment() != null && afternoonBean.getComment().length() > 0) {
                tvState.setVisibility(View.VISIBLE);
                tvState.setText("说明：" + afternoonBean.getComment());
            }

            // Runs only when afternoonBean is set; otherwise days_list stays empty and the count
            // stays 0.
            for (int i = 0; afternoonBean != null && i < afternoonBean.getMonth_arr().size(); i++) {
                for (int j = 0; j < afternoonBean.getMonth_arr().get(i).getDays().size(); j++) {
                    // Outside a pending payment, every choosable day (is_choose 1) is preselected.
                    // During a pending payment, the server's is_selected flags decide the
                    // selection and is_choose only adds to Sku_total_days.
                    if (is_ToBePaid == 0) {
                        if (afternoonBean.getMonth_arr().get(i).getDays().get(j).getIs_choose() == 1) {
                            Sku_total_days++;
                            selectDay++;
                            afternoonBean.getMonth_arr().get(i).getDays().get(j).setIs_selected(1);
                            // Only the month is padded: month "9" becomes "09", while the day is
                            // appended as the server sends it.
                            String month = afternoonBean.getMonth_arr().get(i).getMonth().length() < 2 ? "0" + afternoonBean.getMonth_arr().get(i).getMonth() : afternoonBean.getMonth_arr().get(i).getMonth();
                            days_list += afternoonBean.getMonth_arr().get(i).getYear() + month + "" + afternoonBean.getMonth_arr().get(i).getDays().get(j).getDay() + ";";
                        }
                    } else {
                        String month = afternoonBean.getMonth_arr().get(i).getMonth().length() < 2 ? "0" + afternoonBean.getMonth_arr().get(i).getMonth() : afternoonBean.getMonth_arr().get(i).getMonth();
                        if (afternoonBean.getMonth_arr().get(i).getDays().get(j).getIs_selected() == 1) {
                            days_list += afternoonBean.getMonth_arr().get(i).getYear() + month + "" + afternoonBean.getMonth_arr().get(i).getDays().get(j).getDay() + ";";
                            selectDay++;
                        }
                        if (afternoonBean.getMonth_arr().get(i).getDays().get(j).getIs_choose() == 1) {
                            Sku_total_days++;
                        }
                    }
                }
            }

            // Cuts the trailing ';' from the last appended date.
            if (days_list.length() > 0 && days_list != null) {
                days_list = days_list.substring(0, days_list.length() - 1);
            }
            price = String.format("%.2f", afternoonBean == null ? 0.0 : afternoonBean.getSku_total());//接口返回的托管总价，直接取用
            tv_isSelect.setText("天数：" + selectDay + "天");
            tvPrice.setText("¥" + price);
            btnSign.setText(enroll_status_text);
            // Only status 2 makes the button clickable and blue; any other status shows its text
            // on a gray, inert button.
            if (enroll_status == 2) {
                btnSign.setClickable(true);
                btnSign.setBackgroundResource(R.drawable.btn_save_selector_blue_circle);
            } else {
                btnSign.setClickable(false);
                btnSign.setBackgroundResource(R.drawable.rounded_rectangle_gray);
            }
            // The dining page shows only for type 16; linYyc was hidden above, so other types keep
            // it hidden.
            if (sku_type == 16) {
                webView.loadUrl(dining.getSku_url());
                linYyc.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * 请求失败
     */
    private Runnable failure = new Runnable() {
        public void run() {
            show(3);
        }
    };

    /**
     * 显示
     *
     * @param arg 1显示内容/2显示未开放/3显示加载失败
     */
    private void show(int arg) {
        // Makes the next request show the wait dialog again.
        showDialog = true;
        hideWaitDialog();
        // Every panel is hidden and sign-up disabled first, so only the case chosen below is
        // visible afterwards.
        if (scrollView != null) {
            scrollView.setVisibility(View.GONE);
        }
        if (linError != null) {
            linError.setVisibility(View.GONE);
        }
        if (linLoad != null) {
            linLoad.setVisibility(View.GONE);
        }
        if (btnSign != null) {
            btnSign.setClickable(false);
        }
        switch (arg) {
            case 1:
                if (scrollView != null) {
                    // Case 1 enables signing here, and update may turn it off again right after.
                    btnSign.setClickable(true);
                    rlHint.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    btnSign.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                if (linLoad != null) {
                    rlHint.setVisibility(View.VISIBLE);
                    linLoad.setVisibility(View.VISIBLE);
                    btnSign.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (rlHint != null) {
                    rlHint.setVisibility(View.VISIBLE);
                    // showError is inherited from BasicActivity and draws the not-open message
                    // with the "返回" button.
                    showError(true, "普惠晚托暂时还没开放～", R.mipmap.wuhuodong, true, "返回");
                    btnSign.setVisibility(View.GONE);
                }
                break;
        }
    }


    private void setWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        // Uses cached content even when it is stale and goes to the network only on a cache miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 设置缓存模式
        webSettings.setDomStorageEnabled(true);
        // This replaces the SINGLE_COLUMN setting above, so the final layout algorithm depends
        // only on the API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Allows some insecure resources inside a secure page on API 21 and later.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Keeps the WebView's children from taking focus, so loading a page does not make the
        // enclosing scroll view jump to it.
        webView.setDescendantFocusability(WebView.FOCUS_BLOCK_DESCENDANTS);

        webView.setVerticalScrollBarEnabled(false);// 纵向滚动条不显示
        webView.setHorizontalScrollBarEnabled(false);// 横向滚动条不显示
        webView.setScrollContainer(false);

        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);// 取消WebView中滚动或拖动到顶部、底部时的阴影
        // 拦截WebView内的滑动事件
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                if (arg1.getAction() == MotionEvent.ACTION_MOVE) {
                    return true;
                }
                return false;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // 交由WebView加载网页
                return false;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Gives each image under .rich-text its position and a click handler that sends
                // the full src list and that position to window.App.showImages.
                final String script = "(function(){"
                        + "var els=document.querySelectorAll('.rich-text img'); "
                        + "var imgs=[]; "
                        + "var count=0;"
                        + "for (var i = 0; i < els.length; i++) "
                        + "{"
                        + "imgs.push(els[i].src);"
                        + "els[i].imgPos=count++;"
                        + "els[i].onclick=function() "
                        + "{"
                        + "window.App.showImages(imgs,this.imgPos);"
                        + "}"
                        + "}"
                        + "})()";
                // Injected after every finished page load, since each new page loses handlers
                // added to the previous one.
                view.loadUrl("javascript:" + script);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                return false;
            }
        });

        // 增加js脚本
        webView.addJavascriptInterface(this, "App");
        webView.clearFocus();
    }

    //响应Js点击事件
    @JavascriptInterface
    public void showImages(String[] arr, int index) {
        // Called from page script, which runs off the main thread; the URLs are turned into Uris
        // there and the viewer is shown through runOnUiThread.
        List<Uri> urls = new ArrayList<>(arr.length);
        for (String url : arr) {
            urls.add(Uri.parse(url));
        }
        runOnUiThread(() -> {
            // index is the imgPos assigned by the injected script, so the viewer opens on the
            // tapped image.
            imageWatcher.show(urls, index);
        });
    }

}
