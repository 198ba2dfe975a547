package com.RalreRa.JiaZhang.activity.trusteeshipPerson;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.model.CourseExplain;
import com.RalreRa.JiaZhang.model.CourseUnit;
import com.RalreRa.JiaZhang.utils.GlideUtils;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.ScreenUtils;
import com.RalreRa.JiaZhang.utils.ViewHolder;
import com.RalreRa.JiaZhang.view.CircleImageView;
import com.RalreRa.JiaZhang.view.MyScrollView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.FormBody;

public class TrusteeshipPersonDetail extends BasicActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.background)
    View background;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.img6)
    ImageView img6;
    @BindView(R.id.img_ban)
    ImageView imgBan;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_conflict)
    TextView tvConflict;
    @BindView(R.id.tv_course_text)
    TextView tvCourseText;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_full)
    TextView tvFull;
    @BindView(R.id.tv_materals_fee)
    TextView tvMateralsFee;
    @BindView(R.id.lin_no_full)
    LinearLayout linNoFull;
    @BindView(R.id.lin_price)
    LinearLayout linPrice;
    @BindView(R.id.lin_want)
    LinearLayout linWant;
    @BindView(R.id.tv_want)
    TextView tvWant;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.lin_error)
    LinearLayout linError;
    @BindView(R.id.img_hint)
    ImageView imgHint;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.btn_hint)
    Button btnHint;
    @BindView(R.id.lin_load)
    LinearLayout linLoad;
    @BindView(R.id.img_load)
    ImageView imgLoad;
    @BindView(R.id.tv_load)
    TextView tvLoad;
    @BindView(R.id.btn_load)
    Button btnLoad;
    @BindView(R.id.img_want)
    ImageView imgWant;
    @BindView(R.id.img_number)
    ImageView imgNumber;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.pull)
    ImageView pull;
    @BindView(R.id.tv_enroll)
    TextView tv_enroll;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * The four tab lists tvTabs, vTabs, llTabs and vLines are indexed together, so index i in each
     * refers to the same tab, and selectTab and update walk them with one shared index.
     */
    @BindViews({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4})
    List<TextView> tvTabs;
    @BindViews({R.id.view1, R.id.view2, R.id.view3, R.id.view4})
    List<View> vTabs;
    @BindViews({R.id.lin1, R.id.lin2, R.id.lin3, R.id.lin4})
    List<LinearLayout> llTabs;
    @BindViews({R.id.ll_detail_title, R.id.v_line2, R.id.v_line3, R.id.v_line4})
    List<View> vLines;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    @BindView(R.id.lin_check_child)
    LinearLayout linCheckChild;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.rl_class_time)
    RelativeLayout rlClassTime;
    @BindView(R.id.rl_want)
    RelativeLayout rlWant;
    @BindView(R.id.ll_unit)
    LinearLayout llUnit;
    @BindView(R.id.rl_enroll)
    RelativeLayout rl_enroll;
    @BindView(R.id.webView)
    WebView webView;

    private int code;
    private String msg;
    private String class_name;
    private String min_grade;
    private String max_grade;
    private String join_number;
    private String max_students;
    private String hour_fee;
    private String hour_text;
    private String books_fee;
    private String material_fee;
    private String hours_total;
    private String class_id;
    private String banner_img;
    private String price;
    private String is_full;
    private String is_heat;
    private String is_want;
    private String date_time;
    private int is_buy;
    private String content;
    private String remarks;
    private String is_end;
    private String status;
    /**
     * True when no load is in flight. getData clears it so a second call before the response, from
     * a resume, the timer or the reload button, does not open another wait dialog, and every
     * result runnable sets it back.
     */
    private boolean showDialog = true;
    /**
     * Created together with the activity on the main thread, so runnables posted to it from
     * network callbacks run on the main looper, where views may be changed.
     */
    private Handler handler = new Handler();
    private Context context = this;
    /**
     * Rows inflated for course_explain entries, kept across reloads so showCourseExplains reuses
     * them by index instead of inflating again.
     */
    private List<ViewHolder> explainViewHolders = new ArrayList<>();
    private List<CourseExplain> courseExplains;
    private String course_id;
    /**
     * Scroll offsets for the four tabs in outer scroll-view pixels; they stay zero until the page
     * sends a coursedetail link, so until then every tab scrolls to the top.
     */
    private int[] heights = new int[4];
    private List<CourseUnit> courseUnits;
    private String urls;
    private String cover_img;
    private String survey_id;
    private String material_text;
    private String[] course_datetime;
    private String course_text;
    private String conflict_text;
    private String[] course_detail_title;
    private Timer startTimer;
    /**
     * Milliseconds from the moment of parsing until enrollment starts, plus 500; used as the Timer
     * delay and scheduled only when positive.
     */
    private long enroll_start;
    private String enroll_status_text;
    private int enroll_status;
    private String platform_url;
    private String grade_text;
    private String price_text;
    private String titles;

    /**
     * Reads the class id and the caller's want state from the intent so the want icon is right
     * before the first fetch returns; the fetch itself is left to onResume.
     */
    @Override
    protected void initData() {
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        setTitle("课程详情");
        back();
        class_id = getIntent().getStringExtra("class_id");
        is_want = getIntent().getStringExtra("is_want");
        if ("1".equals(is_want)) {
            imgWant.setImageResource(R.mipmap.xaingbaoaa_icon);
        } else {
            imgWant.setImageResource(R.mipmap.xaingbaobb_icon);
        }
        // The WebView is configured here, before update calls loadUrl with the fetched url.
        setWebView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tursteeship_person_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels a pending enrollment-start reload so it cannot fire while the screen is hidden;
        // the fetch in onResume reschedules it from a freshly computed enroll_start.
        if (startTimer != null) {
            startTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so counts and want state are fetched again rather
        // than kept from the last visit.
        getData();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @OnClick({R.id.lin1, R.id.lin2, R.id.lin3, R.id.lin4, R.id.btn_submit, R.id.lin_want, R.id.background, R.id.scrollview, R.id.btn_load})
    public void onViewClicked(View view) {
        // isFastClick comes from BasicActivity; when it reports true the tap is ignored entirely.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.lin1:
                selectTab(0);
                break;
            case R.id.lin2:
                selectTab(1);
                break;
            case R.id.lin3:
                selectTab(2);
                break;
            case R.id.lin4:
                selectTab(3);
                break;
            case R.id.lin_want:
                doWant();
                break;
            case R.id.btn_submit:
                // Passes the fetched fields to the confirmation screen; apart from class_id, which
                // comes from the intent, they stay null until a fetch succeeds.
                Intent intent = new Intent(context, TrusteeshipPersonActivityForSure.class);
                intent.putExtra("class_id", class_id);
                intent.putExtra("name", class_name);
                intent.putExtra("price", price);
                intent.putExtra("url", cover_img);
                intent.putExtra("remarks", remarks);
                intent.putExtra("platform_url", platform_url);
                startActivity(intent);
                break;
            // Tapping the backdrop or the scroll view closes the unit overlay that success1 opens.
            case R.id.background:
                background.setVisibility(View.GONE);
                rlClassTime.setVisibility(View.GONE);
                break;
            case R.id.scrollview:
                background.setVisibility(View.GONE);
                rlClassTime.setVisibility(View.GONE);
                break;
            case R.id.btn_load:
                getData();
                break;
        }
    }

    /**
     * Requests the course record for class_id with the user's token; results are applied on the
     * main thread by the update, empty or failure runnables.
     */
    private void getData() {
        if (showDialog) showWaitDialog("正在加载...");
        showDialog = false;
        // class_id is appended to the query string as is, without URL encoding.
        String url = App.URL + App.get_person_trusteeship_detail + "?class_id=" + class_id;
        LogUtils.i("msg", url);
        OkHttp.getRequest(url,App.user.getToken() ,  new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                // Inside the callback, getCode, getData and getDataJSONObject are the callback's
                // own accessors for the response, not this activity's getData. A 200 code with no
                // data body is treated as no course.
                if (getCode() == 200 && getData() != null) {
                    JSONObject jo = getDataJSONObject();
                    TrusteeshipPersonDetail.this.msg = jo.getString("msg");
                    class_name = jo.getString("class_name");
                    min_grade = jo.getString("min_grade");
                    max_grade = jo.getString("max_grade");
                    join_number = jo.getString("join_number");
                    max_students = jo.getString("max_students");
                    hour_fee = jo.getString("hour_fee");
                    books_fee = jo.getString("books_fee");
                    material_fee = jo.getString("material_fee");
                    hours_total = jo.getString("hours_total");
                    banner_img = jo.getString("banner_img");
                    price = jo.getString("price");
                    is_full = jo.getString("is_full");
                    is_heat = jo.getString("is_heat");
                    is_want = jo.getString("is_want");
                    date_time = jo.getString("date_time");
                    is_buy = jo.getInteger("is_buy");
                    is_end = jo.getString("is_end");
                    urls = jo.getString("url");
                    course_datetime = jo.getObject("course_datetime", String[].class);
                    cover_img = jo.getString("cover_img");
                    remarks = jo.getString("remarks");
                    material_text = jo.getString("material_text");
                    course_text = jo.getString("course_text");
                    courseExplains = JSON.parseArray(jo.getString("course_explain"), CourseExplain.class);
                    platform_url = jo.getString("platform_url");
                    conflict_text = jo.getString("conflict_text");
                    grade_text = jo.getString("grade_text");
                    hour_text = jo.getString("hour_text");
                    price_text = jo.getString("price_text");
                    course_detail_title = jo.getObject("course_detail_title", String[].class);
                    enroll_status_text = jo.getString("enroll_status_text");
                    enroll_status = jo.getInteger("enroll_status");
                    // enroll_start arrives in seconds. Converting it to milliseconds and
                    // subtracting the current time gives the delay until enrollment opens, and the
                    // extra 500 ms makes the reload land just after that point. Example: a start
                    // 10 s away gives 10000 + 500 = 10500 ms.
                    enroll_start = jo.getLong("enroll_start") * 1000L - System.currentTimeMillis() + 500;
                    // All view work is deferred to update on the main thread; the fields assigned
                    // above are its only input.
                    handler.post(update);
                } else {
                    handler.post(empty);
                }
            }

            @Override
            public void onFail() {
                handler.post(failure);
            }
        });
    }

    /**
     * Highlights the tab at index and dims the other three, then jumps the outer scroll view to
     * that tab's stored offset. index must be 0 to 3, the size of heights.
     */
    private void selectTab(int index) {
        for (int i = 0; i < tvTabs.size(); i++) {
            if (i == index) {
                tvTabs.get(i).setTextColor(getResources().getColor(R.color.colorTextBlue1));
                tvTabs.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                vTabs.get(i).setBackgroundColor(getResources().getColor(R.color.colorTextBlue));
            } else {
                tvTabs.get(i).setTextColor(getResources().getColor(R.color.colorTextGray2));
                tvTabs.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                vTabs.get(i).setBackgroundColor(getResources().getColor(R.color.colorWhite));
            }
        }
        scrollView.scrollTo(0, heights[index]);
    }

    /**
     * Applies the parsed fields to the views; it runs on the main thread because it is posted
     * through handler.
     */
    private Runnable update = new Runnable() {
        @Override
        public void run() {
            hideWaitDialog();
            showDialog = true;
            // Skips filling views unless this activity is the top of the most recent task, for
            // instance when the response lands after another screen was opened. The dialog is
            // still hidden and showDialog reset.
            if (context != null && isActivityForeground(context, "com.RalreRa.JiaZhang.activity.trusteeshipPerson.TrusteeshipPersonDetail")) {
                rlContent.setVisibility(View.VISIBLE);
                linLoad.setVisibility(View.GONE);
                linError.setVisibility(View.GONE);
                Glide.with(context)
                        .load(banner_img)
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.yingyangcanzhaunyong)
                                .error(R.mipmap.yingyangcanzhaunyong)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .centerCrop())
                        .into(imgBan);

                tvTitle.setText(class_name);
                tvGrade.setText(grade_text);
                tvHour.setText(hour_text);
                tvMateralsFee.setText(price_text);
                tvConflict.setText(conflict_text);
                tvTotalPrice.setText("¥" + price);
                tvCourseText.setText(course_text);
                showCourseExplains();
                if (material_text == null || material_text.isEmpty()){
                    tvCk.setText("无");
                }else {
                    tvCk.setText(material_text);
                }

                tvDate.setText(date_time);
                // Loading the page here starts the progress and link callbacks set in setWebView,
                // which fill heights and open unit overlays.
                webView.loadUrl(urls);
                // Entries are joined with a newline between them and none after the last, so ["A",
                // "B"] shows as two lines; when the array is absent or empty the previous text
                // stays.
                if (course_datetime != null && course_datetime.length > 0) {
                    StringBuilder buffer = new StringBuilder();
                    for (int i = 0; i < course_datetime.length; i++) {
                        buffer.append(course_datetime[i]);
                        if (i != course_datetime.length - 1) {
                            buffer.append("\n");
                        }
                    }
                    tvTime.setText(buffer.toString());
                }

                // Every optional panel is hidden first so the enroll_status branches below only
                // turn on what applies; otherwise a reload would keep panels from the previous
                // state.
                linNoFull.setVisibility(View.GONE);
                tvFull.setVisibility(View.GONE);
                linPrice.setVisibility(View.GONE);
                linWant.setVisibility(View.GONE);

                // Tabs beyond the number of titles sent are hidden along with their divider; for
                // example, two titles keep tabs 0 and 1 and hide tabs 2 and 3.
                for (int i = 0; i < tvTabs.size(); i++) {
                    if (course_detail_title.length > i){
                        tvTabs.get(i).setText(course_detail_title[i]);
                    } else {
                        llTabs.get(i).setVisibility(View.GONE);
                        vLines.get(i).setVisibility(View.GONE);
                    }
                }


                btnSubmit.setText(enroll_status_text);

                // Status 1 shows the enrollment banner with its text and the joined/maximum count.
                // It schedules a reload for when enroll_start runs out, but only if that moment is
                // still in the future.
                if (enroll_status == 1){
                    rl_enroll.setVisibility(View.VISIBLE);
                    tv_enroll.setText(enroll_status_text);
                    if (enroll_start>0) {
                        setStartTimeFire();
                    }
                    linNoFull.setVisibility(View.VISIBLE);
                    imgNumber.setImageResource(R.mipmap.renshu_b);
                    tvNumber.setText(join_number);
                    tvTotal.setText("/" + max_students);
                } else if (enroll_status == 2){
                    rl_enroll.setVisibility(View.GONE);
                    if (is_full.equals("1")) {
                        //报满
                        btnSubmit.setClickable(false);
                        btnSubmit.setBackgroundColor(Color.parseColor("#FFEDEDED"));
                        btnSubmit.setTextColor(Color.parseColor("#FFB7AAAA"));
                        linNoFull.setVisibility(View.GONE);
                        linWant.setVisibility(View.VISIBLE);
                        tvFull.setVisibility(View.VISIBLE);
                        tvFull.setText("已报满" + "\n" + max_students + "人");
                        imgNumber.setImageResource(R.mipmap.renshu_r);
                        if ("1".equals(is_want)) {
                            imgWant.setImageResource(R.mipmap.xaingbaoaa_icon);
                        }
                    } else {
                        linPrice.setVisibility(View.VISIBLE);
                        linNoFull.setVisibility(View.VISIBLE);
                        tvFull.setVisibility(View.GONE);
                        imgNumber.setImageResource(R.mipmap.renshu_b);
                        tvNumber.setText(join_number);
                        tvTotal.setText("/" + max_students);
                        btnSubmit.setClickable(true);
                        btnSubmit.setBackgroundColor(Color.parseColor("#FFE34D44"));
                        btnSubmit.setTextColor(Color.parseColor("#FFFFFFFF"));
                    }
                } else {
                    rl_enroll.setVisibility(View.GONE);
                    linNoFull.setVisibility(View.VISIBLE);
                    btnSubmit.setClickable(false);
                    btnSubmit.setBackgroundColor(Color.parseColor("#FFEDEDED"));
                    btnSubmit.setTextColor(Color.parseColor("#FFB7AAAA"));
                    linWant.setVisibility(View.VISIBLE);
                    tvNumber.setText(join_number);
                    tvTotal.setText("/" + max_students);
                    if ("1".equals(is_want)) {
                        imgWant.setImageResource(R.mipmap.xaingbaoaa_icon);
                    }
                }
            }
        }
    };

    /**
     * Runs when the request returned but had no usable data: the content and reload panels hide
     * and the error panel shows a no-details message.
     */
    private Runnable empty = new Runnable() {
        @Override
        public void run() {
            hideWaitDialog();
            showDialog = true;
            rlContent.setVisibility(View.GONE);
            linLoad.setVisibility(View.GONE);
            showError(true, "抱歉，暂无课程详情～", R.mipmap.haizixinxi, false, "");
        }
    };

    /**
     * Runs when the request itself failed: only the reload panel shows, and its button calls
     * getData again.
     */
    private Runnable failure = new Runnable() {
        @Override
        public void run() {
            hideWaitDialog();
            showDialog = true;
            rlContent.setVisibility(View.GONE);
            linError.setVisibility(View.GONE);
            linLoad.setVisibility(View.VISIBLE);
        }
    };


    /**
     * Shown when the want post fails; doWant has already restored is_want by then.
     */
    private Runnable fail = () -> showToast("想报失败") ;


    /**
     * Repaints the want icon from is_want, which doWant flipped before sending the request.
     */
    private Runnable success = new Runnable() {
        @Override
        public void run() {
            if ("1".equals(is_want)) {
                imgWant.setImageResource(R.mipmap.xaingbaoaa_icon);
            } else {
                imgWant.setImageResource(R.mipmap.xaingbaobb_icon);
            }
        }
    };

    private Runnable fail1 = () -> showToast("获取个性化课程单元详细失败") ;

    /**
     * Fills the unit rows from courseUnits and opens the overlay with its backdrop; onViewClicked
     * closes both.
     */
    private Runnable success1 = new Runnable() {
        @Override
        public void run() {
            showCourseUnits();
            background.setVisibility(View.VISIBLE);
            rlClassTime.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Reuses row i when it exists and inflates a new one otherwise, then hides rows past the
     * current list. For example, 3 rows from an earlier load and 2 explains now leaves the third
     * row gone. courseExplains must be non-null here.
     */
    private void showCourseExplains() {
        for (int i = 0; i < courseExplains.size(); i++) {
            CourseExplain explain = courseExplains.get(i);
            ViewHolder viewHolder;
            if (explainViewHolders.size() > i) {
                viewHolder = explainViewHolders.get(i);
                viewHolder.getConvertView().setVisibility(View.VISIBLE);
            } else {
                viewHolder = ViewHolder.get(this, null, llContainer, R.layout.item_course_explain, i);
                llContainer.addView(viewHolder.getConvertView());
                explainViewHolders.add(viewHolder);
            }

            // Only the first row turns its line on; other rows keep the layout's default.
            if (i == 0) {
                viewHolder.setVisible(R.id.v_line, true);
            }
            viewHolder.setText(R.id.tv_title, explain.getTitle());
            viewHolder.setText(R.id.tv_body, explain.getBody());
            // The body colour comes from the server as a colour string; Color.parseColor throws on
            // a string it cannot read.
            viewHolder.setTextColor(R.id.tv_body, Color.parseColor(explain.getColor()));
            viewHolder.setText(R.id.tv_price, explain.getPrice());
            // The icon view is shown and loaded only when an icon URL is present, and hidden
            // otherwise so a reused row does not keep an old icon.
            if (!TextUtils.isEmpty(explain.getIcon())) {
                viewHolder.setVisible(R.id.iv_icon, true);
                GlideUtils.loadImage(this, explain.getIcon(), (ImageView) viewHolder.getView(R.id.iv_icon));
            } else {
                viewHolder.setVisible(R.id.iv_icon, false);
            }
        }

        for (int i = courseExplains.size(); i < explainViewHolders.size(); i++) {
            explainViewHolders.get(i).getConvertView().setVisibility(View.GONE);
        }
    }

    /**
     * Same reuse scheme as showCourseExplains, over llUnit and unitViewHolders, setting the five
     * head and body texts of each unit row; courseUnits must be non-null.
     */
    private void showCourseUnits() {
        for (int i = 0; i < courseUnits.size(); i++) {
            CourseUnit unit = courseUnits.get(i);
            ViewHolder viewHolder;
            if (unitViewHolders.size() > i) {
                viewHolder = unitViewHolders.get(i);
                viewHolder.getConvertView().setVisibility(View.VISIBLE);
            } else {
                viewHolder = ViewHolder.get(this, null, llUnit, R.layout.item_course_unit, i);
                llUnit.addView(viewHolder.getConvertView());
                unitViewHolders.add(viewHolder);
            }
            viewHolder.setText(R.id.tv_hours_head, unit.getHours_head());
            viewHolder.setText(R.id.tv_title_head, unit.getTitle_head());
            viewHolder.setText(R.id.tv_title, unit.getTitle());
            viewHolder.setText(R.id.tv_content_head, unit.getContent_head());
            viewHolder.setText(R.id.tv_content, unit.getContent());
        }

        for (int i = courseUnits.size(); i < unitViewHolders.size(); i++) {
            unitViewHolders.get(i).getConvertView().setVisibility(View.GONE);
        }
    }

    /**
     * Rows inflated for course units, reused across overlay openings in the same way as
     * explainViewHolders.
     */
    private List<ViewHolder> unitViewHolders = new ArrayList<>();

    /**
     * Replaces any earlier timer so only one reload is pending, then calls getData once after
     * enroll_start ms. The task cancels its own Timer so the timer thread ends, and the results
     * still reach the views through handler.
     */
    private void setStartTimeFire() {
        if (startTimer != null) {
            startTimer.cancel();
        }
        final Timer timer = new Timer();
        startTimer = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                getData();
            }
        }, enroll_start);
    }

    /**
     * Returns true only when the top activity of the most recent running task has exactly the
     * class name given. A null context, an empty name or no task info all give false.
     */
    public static boolean isActivityForeground(Context context, String activityName) {
        if (context == null || TextUtils.isEmpty(activityName)) {
            return false;
        }

        //获取activity管理器
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // A limit of 1 asks only for the most recent task, whose top activity is the one compared.
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);


        if (runningTasks != null && runningTasks.size() > 0) {
            String topActivityName = runningTasks.get(0).topActivity.getClassName();
            return activityName.equals(topActivityName);
        } else {
            return false;
        }
    }

    private void setWebView() {
        WebSettings set = webView.getSettings(); //获取网页设置
        set.setJavaScriptCanOpenWindowsAutomatically(false);


        set.setSupportZoom(true); // 支持变焦
        set.setUseWideViewPort(false);
        set.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        set.setDisplayZoomControls(true);

        set.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 自适应屏幕
        set.setJavaScriptEnabled(true); // 启用JS脚本
        set.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 优先使用缓存
        set.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            set.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            set.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 5.0以上允许https页面加载http的图片等资源，不加载http脚本（5.0以下默认允许，5.0+默认禁止）
            set.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        webView.setVerticalScrollBarEnabled(false); // 垂直不显示
        webView.setHorizontalScrollBarEnabled(false); // 水平不显示
        webView.setScrollContainer(false);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Move events are consumed by returning true, so drags never reach the WebView's own
        // scrolling; down and up events still pass through, so taps on links in the page keep
        // working.
        webView.setOnTouchListener((v, m) -> {
            return m.getAction() == MotionEvent.ACTION_MOVE;
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // On each progress step the page is asked to run App.resize with its body height;
                // App is the name this activity is exposed under by addJavascriptInterface below.
                if (webView != null) {
                    webView.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String s) {
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.i("ViewClientmsg", "url:" + url);
                if (webView == null) return true;
                if (url != null && url.contains("zhituo://coursedetail")) {
                    String[] array = url.split("=");
                    if (array.length >= 2) {
                        String[] arr = array[1].split("-");
                        int top = ScreenUtils.getY(webView);
                        LogUtils.i("msg", top + "");
                        if (arr.length > heights.length) {
                            int last = Integer.parseInt(arr[arr.length - 1]);
                            // pageHeight is a long, so p * pageHeight is computed in long
                            // arithmetic before the division.
                            long pageHeight = webView.getMeasuredHeight();
                            for (int i = 0; i < heights.length; i++) {
                                int p = Integer.parseInt(arr[i]);
                                heights[i] = (int) (p * pageHeight / last + top);
                            }
                            LogUtils.i("msg", "heights: " + Arrays.toString(heights));
                        }
                    }
                } else if (url != null && url.contains("zhituo://courseoutline")) {
                    String[] array = url.split("=");
                    if (array.length >= 2) {
                        String[] arr = array[1].split("-");
                        if (arr.length >= 2) {
                            String unit = arr[0];
                            String course_id = arr[1];
                            getCourseUnit(unit, course_id);
                        }
                    }
                }
                return true;
            }
        });

        webView.addJavascriptInterface(this, "App");
        webView.clearFocus();
    }

    @Override
    public void onDestroy() {
        // Tears the WebView down after the activity's own destroy: it is blanked, detached from
        // its parent and destroyed, and the wait dialog is then dismissed.
        WebView webView = this.webView;
        super.onDestroy();
        if (webView != null) {
            webView.clearHistory();
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.freeMemory();
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        hideWaitDialog();
    }

    /**
     * Flips is_want before posting so the request carries the new value; for example, "0" sends
     * "1". A non-200 reply restores it silently, a failed request restores it and shows a toast,
     * and only a 200 reply repaints the icon through success. is_want must be non-null here.
     */
    private void doWant() {
        String url = App.URL + App.post_survey_likes;
        LogUtils.i("msg", class_id);
        final String previousWant = is_want;
        is_want = is_want.equals("1") ? "0" : "1";
        FormBody body = new FormBody.Builder().add("class_id", class_id).add("is_want", is_want).build();
        OkHttp.postRequest(url,App.user.getToken() , body, new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                if (getCode() == 200) {
                    TrusteeshipPersonDetail.this.status = getStatus();
                    handler.post(success);
                } else {
                    is_want = previousWant;
                }
            }

            @Override
            public void onFail() {
                is_want = previousWant;
                handler.post(fail);
            }
        });
    }

    /**
     * Posts the unit and course id taken from a courseoutline link. A 200 reply with a non-empty
     * body is parsed into courseUnits and shown by success1, and anything else shows a toast
     * through fail1; class_id is only logged, not sent.
     */
    private void getCourseUnit(String unit, String course_id) {
        String url = App.URL + App.get_course_term;
        LogUtils.i("msg", url);
        LogUtils.i("msg", class_id);
        FormBody body = new FormBody.Builder().add("course_id", course_id).add("unit", unit).build();
        OkHttp.postRequest(url, App.user.getToken(),body, new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                if (getCode() == 200 && getData() != null && getData().length() > 0) {
                    courseUnits = JSON.parseArray(getData(), CourseUnit.class);
                    handler.post(success1);
                } else {
                    handler.post(fail1);
                }
            }

            @Override
            public void onFail() {
                handler.post(fail1);
            }
        });
    }
}
