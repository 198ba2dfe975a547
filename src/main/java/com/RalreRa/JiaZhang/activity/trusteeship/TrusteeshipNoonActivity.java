/*
 * Shows the details of one school midday-care or nutrition-meal product fetched from the server,
 * lets the parent pick a child, and opens a confirmation screen to sign up. getData is called on
 * resume, by the retry button, by update events and by enrollment timers; it sends a GET request
 * built from the intent's school_sku_id and sku_type and stores the parsed response in fields. It
 * then posts one of three Runnables (update, close, failure) to the main-thread Handler, and each
 * ends in show(state), which switches between the content, not-open and failure panels. For meal
 * products a WebView loads the product page, and an injected script sends image taps back through
 * the JavaScript bridge to showImages, which opens the full-screen image viewer.
 */
package com.RalreRa.JiaZhang.activity.trusteeship;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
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
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcher;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.message.MessageEventForUpdate;
import com.RalreRa.JiaZhang.model.DetailRrr;
import com.RalreRa.JiaZhang.model.Dining;
import com.RalreRa.JiaZhang.model.Noon;
import com.RalreRa.JiaZhang.model.Student;
import com.RalreRa.JiaZhang.utils.GlideSimpleTarget;
import com.RalreRa.JiaZhang.utils.LogUtils;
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
 * @Description 普惠午托
 */

public class TrusteeshipNoonActivity extends BasicActivity {

    /**
     * Created when the activity is constructed, so it posts to the main looper; it moves network
     * results onto the UI thread before any view is touched.
     */
    private Handler handler = new Handler();
    /**
     * When true, the next getData shows the wait dialog. getData clears it and show() sets it
     * again, so each request round shows the dialog at most once.
     */
    private boolean showDialog = true;
    private String msg;
    private List<Student> students = new ArrayList<>();
    private Context context = this;
    /**
     * Both timers are cancelled in onPause and rebuilt from fresh server times after onResume's
     * reload, so no countdown outlives the visible screen.
     */
    private Timer startTimer, endTimer;
    /**
     * Delays in milliseconds until the window opens or closes, not timestamps. For example,
     * enroll_end = 1,000,000 s with now = 999,990,000 ms gives 1,000,000,000 − 999,990,000 + 500 =
     * 10,500 ms; the extra 500 ms makes the reload land just after the boundary.
     */
    private long enroll_start, enroll_end;
    /**
     * Taken from the intent with 0 as the default; it goes into the request URL and decides
     * whether the meal (dining) branch applies.
     */
    private int sku_type = -1;
    private String school_sku_id = "";
    private String isOpen;
    private int ListType = -1;      // 1 为午托
    /**
     * update reads indexes 0, 1 and 2 of this list for the three label/value rows.
     */
    private List<DetailRrr> detail_arr;
    private String sku_title;
    /**
     * noon and dining are only replaced when the response carries a non-empty string, so an
     * earlier value stays when a later response omits it; both are passed to the confirmation
     * screen.
     */
    private Noon noon;
    private Dining dining;
    private String on_sale;
    private String type;
    /**
     * The school_sku_id echoed by the server; this, not the intent value, is what the sign-up
     * screen receives.
     */
    private String id;
    private String name;
    private float price;
    private String date;
    private String comment;
    private String platform_url;
    /**
     * 2 enables the sign button and arms the end timer, 1 arms the start timer, and any other
     * value leaves the button disabled.
     */
    private int enroll_status;
    private String enroll_status_text;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lin_days)
    LinearLayout linDays;

    @BindView(R.id.lin_yyc)
    LinearLayout linYyc;    // 营养餐详情
    @BindView(R.id.tv_food_price)
    TextView tvFoodPrice;
    @BindView(R.id.tv_noon_price)
    TextView tvNoonPrice;
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.btn_sign)
    Button btnSign;

    @BindView(R.id.scrollView)
    MyScrollView scrollView;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.lin_error)
    LinearLayout linError;   // 错误信息

    @BindView(R.id.rl_hint)
    RelativeLayout rlHint;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    @BindView(R.id.tv_hints)
    TextView tvHints;
    @BindView(R.id.img_tishi)
    ImageView imgTishi;

    @BindView(R.id.tv_state)
    TextView tvState;

    // 加载
    @BindView(R.id.lin_load)
    LinearLayout linLoad;
    @BindView(R.id.img_load)
    ImageView imgLoad;
    @BindView(R.id.tv_load)
    TextView tvLoad;

    @BindView(R.id.lin_unit_price)
    LinearLayout linUnitPrice;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.btn_hint)
    Button btnHint;
    @BindView(R.id.img_hint)
    ImageView imgHint;
    @BindView(R.id.btn_load)
    Button btnLoad;

    // 报名学生
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.lin_change_child)
    LinearLayout linChangeChild;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.pull)
    ImageView pull;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;

    // 详情
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;        //午托时间
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;   // 单价
    @BindView(R.id.tv_total_days)
    TextView tvTotalDays;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_days_title)
    TextView tv_days_title;
    @BindView(R.id.tv_fee_title)
    TextView tv_fee_title;

    @BindView(R.id.image_watcher)
    ImageWatcher imageWatcher;  // 图片

    @OnClick({R.id.btn_load, R.id.btn_sign, R.id.lin_change_child})
    public void onViewClicked(View view) {
        // Debounces rapid taps before any branch runs.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.btn_load:
                // Retry from the failure panel reruns the same request.
                getData();
                break;
            case R.id.btn_sign:
                // The extras are whatever the most recent successful response stored; type is the
                // server's sku_type as a string.
                Intent intent = new Intent(context, TrusteeshipActivityForSure.class);
                intent.putExtra("type", type);
                intent.putExtra("noon", noon);
                intent.putExtra("dining", dining);
                intent.putExtra("school_sku_id", id);
                intent.putExtra("platform_url", platform_url);
                intent.putExtra("sku_title", sku_title);
                startActivity(intent);
                break;
            case R.id.lin_change_child:
                // The list is read again from App.user on each tap, so children added since
                // initView are offered too.
                students = App.user.getStudents();
                if (students != null && students.size() > 0) {
                    onOptionPicker(tvName, imgHead, context, students, tvName.getText().toString());
                } else {
                    Toast.makeText(context, "暂无孩子信息", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trusteeship_noon;
    }

    @Override
    protected void initData() {
        // Slide-in animation; finish applies the matching slide-out.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        back();
        initView();
        // Paired with the unregister in onDestroy; any MessageEventForUpdate posted meanwhile
        // triggers a reload.
        EventBus.getDefault().register(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so it replaces the default exit animation.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (startTimer != null) {
            startTimer.cancel();
        }
        if (endTimer != null) {
            endTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onDestroy() {
        // Copies the field into a local before super.onDestroy, so the teardown below works on the
        // view held at that moment.
        WebView webView = this.webView;
        super.onDestroy();
        // context is this activity, so this checks the same subscriber registered in initData.
        if (EventBus.getDefault().isRegistered(context)) {
            EventBus.getDefault().unregister(context);
        }

        if (webView != null) {
            webView.clearHistory();
            webView.clearCache(true);
            // Loads a blank page and removes the "App" bridge before destroy, so page scripts
            // cannot call back into the finished activity.
            webView.loadUrl("about:blank");
            webView.freeMemory();
            webView.removeJavascriptInterface("App");
            webView.destroy();
            webView = null;
        }
        hideWaitDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEventForUpdate messageEventForUpdate) {
        getData();
    }

    private void initView() {

        setTitle("普惠午托");
        tvType.setText("午托时间：");

        setupWebView();

        // Missing extras default to 0 (or null for school_sku_id), and those values go straight
        // into the query string.
        sku_type = getIntent().getIntExtra("sku_type", 0);
        school_sku_id = getIntent().getStringExtra("school_sku_id");
        ListType = getIntent().getIntExtra("TON_type", 0);

        // TON_type 1 selects one header background; any other value, including the default 0,
        // selects the other.
        linTitle.setBackgroundResource(ListType == 1 ? R.mipmap.wutuo_bac : R.mipmap.yingyangcan_bac);

        // The first child is preselected. Gender "1" picks one avatar, while any other value,
        // including null, picks the other.
        students = App.user.getStudents();              // 报名学生头像
        if (students != null && students.size() > 0) {
            tvName.setText(students.get(0).getName());
            if (students.get(0).getGender() != null && students.get(0).getGender().equals("1")) {
                imgHead.setImageResource(R.mipmap.nanhaizi);
            } else {
                imgHead.setImageResource(R.mipmap.nvhaizi);
            }
        } else {
            tvName.setHint("请添加孩子");
            imgHead.setImageResource(R.mipmap.morentouxiang_a);
        }

        // Offsets the viewer by the status bar height; each image is fetched by Glide and handed
        // back through GlideSimpleTarget.
        imageWatcher.setTranslucentStatus(Utils.calcStatusBarHeight(this));
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        imageWatcher.setLoader((context, uri, imageLoaderCallback) ->
                Glide.with(context).load(uri).into(new GlideSimpleTarget(imageLoaderCallback)));
    }

    @Override
    public void onBackPressed() {
        // Back is first offered to the image viewer; the activity only goes back when the viewer
        // does not consume it.
        if (imageWatcher != null && !imageWatcher.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    // 获取数据
    private void getData() {
        if (showDialog) {
            showWaitDialog("正在加载...");
        }
        // Cleared even when no dialog was shown, so timer and event reloads made before show()
        // runs again stay silent.
        showDialog = false;
        // For example, school_sku_id "7" and sku_type 5 produce "...?school_sku_id=7&sku_type=5";
        // a null id becomes the text "null".
        String url = App.URL + App.get_hosting_detail + "?school_sku_id=" + school_sku_id + "&sku_type=" + sku_type;
        LogUtils.i("msg", url);
        OkHttp.getRequest(url, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                // Only code 200 with a data object counts as success; anything else, like onFail,
                // leads to the failure panel.
                if (getCode() == 200 && getData() != null) {
                    JSONObject data = getDataJSONObject();
                    isOpen = data.getString("is_open");    // 0 不开放
                    // Only the exact string "0" closes the page; a missing is_open (null) proceeds
                    // as open.
                    if ("0".equals(isOpen)) {
                        handler.post(close);
                    } else {
                        type = data.getString("sku_type");
                        String noonstr = data.getString("noon_hosting");
                        if (noonstr != null && noonstr.length() > 0) {
                            noon = JSON.parseObject(noonstr, Noon.class);
                        }
                        on_sale = data.getString("on_sale");
                        id = data.getString("school_sku_id");
                        name = data.getString("noon_hosting_name");
                        price = data.getFloat("noon_hosting_total");
                        date = data.getString("date_section");
                        comment = data.getString("comment");
                        platform_url = data.getString("platform_url");

                        // Parsed from the string form of the field, so the list is rebuilt on each
                        // successful load.
                        detail_arr = JSON.parseArray(data.getString("detail_arr"), DetailRrr.class);

                        enroll_status = data.getIntValue("enroll_status");
                        enroll_status_text = data.getString("enroll_status_text");
                        sku_title = data.getString("sku_title");

                        // Only the boundary that matters now is armed: the close time while
                        // enrollment is open (2), the open time while it is pending (1). A
                        // non-positive delay means the boundary has already passed, so no timer is
                        // set.
                        if (enroll_status == 2) {
                            enroll_end = data.getLong("enroll_end") * 1000 - System.currentTimeMillis() + 500;
                            Log.d("enroll_end", enroll_end + "");
                            if (enroll_end > 0) {
                                setEndTimeFire();
                            }
                        } else if (enroll_status == 1) {
                            enroll_start = data.getLong("enroll_start") * 1000 - System.currentTimeMillis() + 500;
                            Log.d("enroll_start", enroll_start + "");
                            if (enroll_start > 0) {
                                setStartTimeFire();
                            }
                        }

                        // Product types 4, 5, 12, 13, 14 and 15 are treated as meal products;
                        // update checks the same set to show the meal section.
                        if (sku_type == 5 || sku_type == 13 || sku_type == 4 || sku_type == 12 || sku_type == 14 || sku_type == 15) {
                            String diningstr = data.getString("dining");
                            if (diningstr != null && diningstr.length() > 0) {
                                dining = JSON.parseObject(diningstr, Dining.class);
                            }
                        }
                        // All fields are written before this post, so update reads a complete set
                        // from one response.
                        handler.post(update);
                    }
                } else {
                    TrusteeshipNoonActivity.this.msg = getMsg();
                    handler.post(failure);
                }
            }

            @Override
            public void onFail() {
                TrusteeshipNoonActivity.this.msg = getMsg();
                handler.post(failure);
            }
        });
    }

    // 报名开始时间的定时器
    private void setStartTimeFire() {
        // Cancelling first leaves at most one pending start timer when reloads re-arm it.
        if (startTimer != null) {
            startTimer.cancel();
        }
        startTimer = new Timer();
        startTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The task cancels its own one-shot timer and reloads from the Timer thread; the
                // reload's result still reaches the views through the Handler.
                startTimer.cancel();
                getData();
            }
        }, enroll_start);
    }

    // 报名结束时间的定时器
    private void setEndTimeFire() {
        if (endTimer != null) {
            endTimer.cancel();
        }
        endTimer = new Timer();
        endTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                endTimer.cancel();
                getData();
            }
        }, enroll_end);
    }


    // 数据显示
    private Runnable update = new Runnable() {
        @Override
        public void run() {
            // Returns early when the bound view is null, so a post arriving after the views are
            // gone does nothing.
            if (tvTitle == null) {
                return;
            }
            // show(1) makes the sign button clickable; the enroll_status branch below then
            // overrides that.
            show(1);

            setTitle(sku_title);

            tvTitle.setText(name);

            tvPrice.setText(String.format("¥%.2f", price));
            // Labels get a " : " suffix and values come from the same entry, so the server
            // controls both row names and contents.
            tvType.setText(detail_arr.get(0).getKey() + " : ");
            tv_days_title.setText(detail_arr.get(1).getKey() + " : ");
            tv_fee_title.setText(detail_arr.get(2).getKey() + " : ");
            tvTime.setText(detail_arr.get(0).getValue());
            tvDays.setText(detail_arr.get(1).getValue());
            tvUnitPrice.setText(detail_arr.get(2).getValue());
            btnSign.setText(enroll_status_text);

            // Only the open status (2) gets a clickable button with the blue background; other
            // statuses keep the server's status text on a grey, non-clickable button.
            if (enroll_status == 2) {
                btnSign.setClickable(true);
                btnSign.setBackgroundResource(R.drawable.btn_save_selector_blue_circle);
            } else {
                btnSign.setClickable(false);
                btnSign.setBackgroundResource(R.drawable.rounded_rectangle_gray);
            }

            // 说明
            if (comment != null && comment.length() > 0) {
                tvState.setVisibility(View.VISIBLE);
                tvState.setText("说明：" + comment);
            }

            // 营养餐
            if (sku_type == 5 || sku_type == 13 || sku_type == 4 || sku_type == 12 || sku_type == 14 || sku_type == 15) {
                // The meal page is loaded only when a dining object was parsed; the section is
                // shown either way.
                if (dining != null) {
                    webView.loadUrl(dining.getSku_url());
                }

                linYyc.setVisibility(View.VISIBLE);

            } else {

                linYyc.setVisibility(View.GONE);

                linDays.setVisibility(View.VISIBLE);
                linUnitPrice.setVisibility(View.VISIBLE);

                // For non-meal products these two rows are overwritten with noon's values when
                // present, otherwise dining's, replacing the detail_arr values set above.
                if (noon != null || dining != null) {
                    tvDays.setText(noon != null ? noon.getSku_total_days() : dining.getSku_total_days() + "天（排除节假日）");
                    tvUnitPrice.setText(noon != null ? noon.getSku_price() : dining.getSku_price());
                }

            }
        }
    };

    private Runnable failure = new Runnable() {
        @Override
        public void run() {
            show(3);
        }
    };

    private Runnable close = new Runnable() {
        @Override
        public void run() {
            show(2);
        }
    };

    /**
     * Every state first hides all panels and disables the button, then turns on only its own
     * views: 1 shows content, 2 the not-open notice with a back action, 3 the failure panel with
     * the retry button.
     */
    private void show(int state) {
        // Set again here so the next reload shows the wait dialog.
        showDialog = true;
        hideWaitDialog();
        // All view changes are skipped when the scroll view is null, for the same late-post reason
        // as in update.
        if (scrollView != null) {
            scrollView.setVisibility(View.GONE);
            linError.setVisibility(View.GONE);
            linLoad.setVisibility(View.GONE);
            btnSign.setClickable(false);
            switch (state) {
                case 1:
                    btnSign.setClickable(true);
                    rlHint.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    btnSign.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    rlHint.setVisibility(View.VISIBLE);
                    showError(true, "普惠午托暂时还没开放～", R.mipmap.wuhuodong, true, "返回");
                    btnSign.setVisibility(View.GONE);
                    break;
                case 3:
                    rlHint.setVisibility(View.VISIBLE);
                    linLoad.setVisibility(View.VISIBLE);
                    btnSign.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();

        // Scripts run but cannot open windows on their own; the page is laid out to the screen
        // width.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(false);  //手机宽度设置可视宽度
        webSettings.setLoadWithOverviewMode(true);  //适配屏幕
        webSettings.setDisplayZoomControls(true);  // 显示缩放按钮
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        // Cached copies are used when present, and the network only when they are missing.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //启用 DOM 存储
        webSettings.setDomStorageEnabled(true);
        //  图片适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Replaces the SINGLE_COLUMN layout set above on KitKat and later.
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Keeps the WebView's children from taking focus, so loading the page does not make the
        // scroll view jump to it.
        webView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);


        webView.setVerticalScrollBarEnabled(false); //去掉滚动条
        webView.setHorizontalScrollBarEnabled(false);//去掉滚动条
        webView.setScrollContainer(false);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Returning true for ACTION_MOVE keeps drags from reaching the WebView's own handler,
        // while taps still reach the page's images.
        webView.setOnTouchListener((touchedView, event) -> (event.getAction() == MotionEvent.ACTION_MOVE));

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // After each page load, this script gathers every image under .rich-text, gives
                // each its index, and makes a tap pass the full URL list and that index to
                // App.showImages.
                String imgUrl = "javascript:"
                        .concat("(function(){")
                        .concat("var els=document.querySelectorAll('.rich-text img');")
                        .concat(" var imgs=[];")
                        .concat(" var count=0;")
                        .concat("for (var i = 0; i < els.length; i++) {")
                        .concat("imgs.push(els[i].src);")
                        .concat("els[i].imgPos=count++;")
                        .concat("els[i].onclick=function() {")
                        .concat("window.App.showImages(imgs,this.imgPos);")
                        .concat("}")
                        .concat("}")
                        .concat("})()");
                view.loadUrl(imgUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView load every navigation itself instead of handing
                // it to another app.
                return false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (webView != null) {
                    webView.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                }
                super.onProgressChanged(view, progress);
            }
        });

        // Exposes this activity to page scripts as window.App; the injected click handlers rely on
        // this name, and onDestroy removes it.
        webView.addJavascriptInterface(this, "App");
        webView.clearFocus();
    }

    @JavascriptInterface
    public void showImages(String[] d, int position) {
        List<Uri> urls = new ArrayList<>(d.length);
        for (String url : d) {
            urls.add(Uri.parse(url));
        }
        runOnUiThread(() -> imageWatcher.show(urls, position));
    }

}
