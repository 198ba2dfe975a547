/*
 * Shows the outcome of a payment passed in by intent extras and sends the user on from there.
 * PAY_STATUS picks one of three screens in setData, and MODE picks where the back arrow and the
 * back key lead. On the pending screen the home button asks the server again through getResult,
 * which may retry, then changes PAY_STATUS and posts setData to the handler so the screen is
 * redrawn. A WebView loads rule_url and exposes this activity to its pages as "android", whose
 * goToDetails posts an event and brings MainActivity forward. PAY_STATUS is shared state: the HTTP
 * callback writes it, and every click handler reads it when it fires.
 */
package com.RalreRa.JiaZhang.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.activity.MainActivity;
import com.RalreRa.JiaZhang.activity.myOrder.MyOrderActivity;
import com.RalreRa.JiaZhang.activity.trusteeship.TrusteeshipNightActivity;
import com.RalreRa.JiaZhang.activity.trusteeship.TrusteeshipNoonActivity;
import com.RalreRa.JiaZhang.activity.trusteeshipPerson.TrusteeshipPersonActivity;
import com.RalreRa.JiaZhang.model.PayNotify;
import com.RalreRa.JiaZhang.model.TabBarShowModel;
import com.RalreRa.JiaZhang.model.YanxueHomeModel;
import com.RalreRa.JiaZhang.utils.JumpForID;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.alibaba.fastjson.JSONObject;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

public class PayResultActivity extends BasicActivity {
    private Context context = this;
    private TextView home, pay_result, pay_text;
    private RelativeLayout back;
    private LinearLayout safe, tips, background;
    private WebView wv_rule;
    private ImageView pay_status;
    private Intent intent;
    /**
     * Payment state: -2 awaiting confirmation, -1 failed, 2 succeeded. It is -1 when the extra is
     * absent.
     */
    private int PAY_STATUS;
    /**
     * Counts failed status requests in getResult; up to three retries are made.
     */
    private int count = 0;
    /**
     * Created on the thread that builds the activity, so runnables posted from the HTTP callback
     * run setData there, where views may be touched.
     */
    private Handler handler = new Handler();
    private Runnable pay_result_thread = new Runnable() {
        @Override
        public void run() {
            setData();
        }
    };
    private String order_id, rule_title, rule_content, rule_url;
    /**
     * Chooses the screen that back navigation opens: 0 orders, 1 person trusteeship, 2 and 5 noon
     * trusteeship, 3 night trusteeship; defaults to 0.
     */
    private int MODE;
    private PayNotify payNotify;
    private Boolean yanxue_type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initData() {
        intent = getIntent();
        PAY_STATUS = intent.getIntExtra("PAY_STATUS", -1);
        order_id = intent.getStringExtra("order_id");
        MODE = intent.getIntExtra("MODE", 0);
        rule_content = intent.getStringExtra("rule_content");
        rule_title = intent.getStringExtra("rule_title");
        rule_url = intent.getStringExtra("rule_url");
        payNotify = (PayNotify) intent.getSerializableExtra("payNotify");
        yanxue_type = intent.getBooleanExtra("yanxue_type", false);
        init();
    }

    /**
     * Views must be found before setData and the WebView setup use them, which fixes this order.
     */
    private void init() {
        initView();
        setData();
        setClick();
        initWebViewSetting(rule_url);
    }

    private void initView() {
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so a repeated tap cannot start the next screen twice.
                back.setClickable(false);
                Intent intent = new Intent();
                // A failed payment just closes this screen; any other status opens the screen
                // chosen by MODE.
                if (PAY_STATUS != -1) {
                    switch (MODE) {
                        case 0:
                            intent.setClass(context, MyOrderActivity.class);
                            break;
                        case 1:
                            intent.setClass(context, TrusteeshipPersonActivity.class);
                            break;
                        case 2:
                            intent.setClass(context, TrusteeshipNoonActivity.class);
                            break;
                        case 3:
                            intent.setClass(context, TrusteeshipNightActivity.class);
                            break;

                        case 5:
                            intent.setClass(context, TrusteeshipNoonActivity.class);
                            break;
                    }
                    // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target in the
                    // task and removes the activities above it, rather than stacking a new copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            }
        });
        tips = findViewById(R.id.tips);
        safe = findViewById(R.id.safe);
        background = findViewById(R.id.background);
        pay_text = findViewById(R.id.pay_text);
        pay_status = findViewById(R.id.pay_status);
        home = findViewById(R.id.home);
        pay_result = findViewById(R.id.pay_result);
        wv_rule = findViewById(R.id.wv_rule);
    }

    /**
     * webview设置
     */
    private void initWebViewSetting(final String url) {
        // Wide viewport with overview mode fits the page to the screen width. JavaScript and DOM
        // storage are needed by the pages that call the bridge.
        WebSettings webSettings = wv_rule.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);//是否允许 WebView 使用 File 协议
        webSettings.setAllowFileAccessFromFileURLs(false);//是否允许通过 file url 加载的 Javascript 读取其他的本地文件.
        webSettings.setAllowUniversalAccessFromFileURLs(false);//是否允许通过 file url 加载的 Javascript 读取全部资源(包括文件,http,https)
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);//设置支持缩放
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setDatabaseEnabled(true);
        wv_rule.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i("UrlLoading", "url " + url);
                super.onPageFinished(view, url);
                if (url.contains("/pages/details/details")) {
                    EventBus.getDefault().post(new TabBarShowModel(false));
                }
            }
        });
        // Exposes this activity's public methods marked @JavascriptInterface to page scripts as
        // window.android.
        wv_rule.addJavascriptInterface(this, "android");
        wv_rule.loadUrl(url);

    }

    /**
     * Called from page JavaScript, not on the UI thread, with a JSON string that is expected to
     * carry class_id. It posts the class detail URL, built from that id and the user's token, then
     * brings MainActivity to the top.
     */
    @JavascriptInterface
    public void goToDetails(String string) {
        JSONObject jsonObject = JSONObject.parseObject(string);
        EventBus.getDefault().post(new YanxueHomeModel(false, App.URL + App.ZTYanxue_classdetail_domain + "?token=" + App.user.getToken() + "&classId=" + jsonObject.getString("class_id")));
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Redraws the screen for the current PAY_STATUS. It runs at start and again after each
     * getResult outcome. Any other value changes nothing, so the layout stays as inflated.
     */
    private void setData() {
        switch (PAY_STATUS) {
            case -2:
                //支付确认中
                safe.setVisibility(View.GONE);
                tips.setVisibility(View.VISIBLE);
                wv_rule.setVisibility(View.GONE);
                home.setText("刷新订单");
                background.setBackgroundResource(R.color.colorTextBlue);
                pay_text.setText("支付确认中，请勿重新支付！");
                pay_status.setBackgroundResource(R.mipmap.wangluoyicahng);
                pay_result.setText("查看订单");
                break;
            case -1:
                //支付失败
                safe.setVisibility(View.VISIBLE);
                tips.setVisibility(View.GONE);
                wv_rule.setVisibility(View.GONE);
                home.setText("返回首页");
                background.setBackgroundResource(R.color.colorTextBlue);
                pay_text.setText("支付失败");
                pay_status.setBackgroundResource(R.mipmap.zhifushibai);
                pay_result.setText("重新支付");
                pay_result.setTextColor(getResources().getColor(R.color.colorTextHong3));
                pay_result.setBackgroundResource(R.drawable.rounded_rectangle_red_stroke_3dp);
                break;
            case 2:
                //支付成功
                safe.setVisibility(View.GONE);
                tips.setVisibility(View.GONE);
                wv_rule.setVisibility(View.VISIBLE);
                home.setText("返回首页");
                background.setBackgroundResource(R.color.colorTextHong3);
                pay_text.setText("支付成功");
                pay_status.setBackgroundResource(R.mipmap.zhifuchenggong);
                pay_result.setText("查看订单");
                break;
            default:
                break;
        }
    }

    private void setClick() {
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the payment is pending, the button polls the server again instead of
                // leaving.
                if (PAY_STATUS == -2) {
                    getResult();
                } else {
                    // The Yanxue flow first posts a reset event so the main screen shows its
                    // Yanxue home again.
                    if (yanxue_type) {
                        EventBus.getDefault().post(new YanxueHomeModel(true, ""));
                    }
                    home.setClickable(false);
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }

            }
        });

        pay_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before branching; for a status outside -2, -1 and 2 no branch runs, and
                // the button stays disabled.
                pay_result.setClickable(false);
                Intent intent = new Intent();
                switch (PAY_STATUS) {
                    case -2:
                    case 2:
                        // Yanxue orders open their details page by URL through JumpForID (jump id
                        // 12). Others open the order list, filtered by the notify type when one
                        // was passed.
                        if (yanxue_type) {
                            EventBus.getDefault().post(new YanxueHomeModel(true, ""));
                            JumpForID.getInstance().setJump_id(12).setUrl(App.URL + App.ZTYanxue_domain_details + "?order_id=" + order_id + "&token=" + App.user.getToken()).setTitle("订单详情").start(context);
                        } else {
                            intent.setClass(context, MyOrderActivity.class);
                            if (payNotify != null) {
                                intent.putExtra("type", payNotify.getType_id());
                            }
                            startActivity(intent);
                        }
                        finish();
                        return;
                    case -1:
                        // Retry returns to the pay screen, reusing the existing instance so the
                        // earlier order state is kept.
                        intent.setClass(context, PayActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finish();
                        return;
                }
            }
        });
    }

    /**
     * 获取支付结果
     */
    private void getResult() {
        // Sends order_id with the user's token to the WeChat pay check endpoint and sets
        // PAY_STATUS from the reply. A request error is retried. Example: failures with count 0, 1
        // and 2 retry and raise it to 3, and a fourth failure gives up and shows the pending
        // screen again.
        OkHttp.postRequest(App.URL + App.check_wxpay,
                App.user.getToken(),
                new FormBody.Builder()
                        .add("order_id", order_id)
                        .build(),
                new OkHttp.MyCallback() {
                    @Override
                    public void onSuccess() {
                        // Success needs code 200 and data whose length() is above 1; any other
                        // reply counts as a failed payment.
                        if (this.getCode() == 200 && this.getData() != null && this.getData().length() > 1) {
                            PAY_STATUS = 2;
                            // The change is posted rather than applied here, so setData touches
                            // views on the handler's thread.
                            handler.post(pay_result_thread);
                        } else {
                            PAY_STATUS = -1;
                            handler.post(pay_result_thread);
                        }
                    }

                    @Override
                    public void onFail() {
                        if (count < 3) {
                            count++;
                            getResult();
                        } else {
                            PAY_STATUS = -2;
                            handler.post(pay_result_thread);
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key press itself is handled, so the key's release does not repeat the
        // navigation.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent();
            if (PAY_STATUS != -1) {
                switch (MODE) {
                    case 0:
                        intent.setClass(context, MyOrderActivity.class);
                        break;
                    case 1:
                        intent.setClass(context, TrusteeshipPersonActivity.class);
                        break;
                    case 2:
                        intent.setClass(context, TrusteeshipNoonActivity.class);
                        break;
                    case 3:
                        intent.setClass(context, TrusteeshipNightActivity.class);
                        break;
                    case 5:
                        intent.setClass(context, TrusteeshipNoonActivity.class);
                        break;
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            } else {
                intent.setClass(context, PayActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
            // Returning true consumes the key, so the default back handling does not also finish
            // the activity.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


}
