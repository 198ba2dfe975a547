/*
 * Shows a web page named in the intent extras inside a WebView and lets that page call back into
 * the app. initData reads the url, type, title, id and mini-program fields, then init sets up the
 * WebView, appends the user's token to the url, clears cache and cookies and loads the page. The
 * page can call goBack, goToLogin and useCoupon through this object, which is registered under
 * both App and android. One particular alert text instead offers to open a WeChat mini program
 * through the WeChat SDK. initData and finish apply slide animations, and onDestroy tears down the
 * WebView.
 */
package com.RalreRa.JiaZhang.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.UseCouponModel;
import com.RalreRa.JiaZhang.model.User;
import com.RalreRa.JiaZhang.utils.ActivityManager;
import com.RalreRa.JiaZhang.utils.SpUtils;
import com.RalreRa.JiaZhang.view.ImmediateDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class InformationDetailActivity extends BasicActivity {
    private Context context = this;
    private String url;
    private int type;
    private String id;
    private String title;
    private String username;
    private String relative_url;

    @BindView(R.id.webView)
    WebView webView;
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);

    }

    @Override
    protected void initData() {
        // Sets the entry animation here; finish applies the matching exit pair.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        back();
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        type = intent.getIntExtra("type", -1);
        title = intent.getStringExtra("title");
        id = intent.getStringExtra("id");
        username = intent.getStringExtra("username");
        relative_url = intent.getStringExtra("relative_url");
        setTitle(title);
        init();
        Log.d("InformationDetailActivity", intent.getStringExtra("url"));
    }

    private void init() {
        back();
        if (type == 1) {
            setTitle("新闻资讯");
        }
        webView = findViewById(R.id.webView);
        setWebView();
        // Adds the token as a query parameter, using & when the url already has a query and ?
        // otherwise. For example, .../a?x=1 becomes .../a?x=1&token=T, and .../a becomes
        // .../a?token=T. With no user, the token value is empty.
        url += String.format("%ctoken=%s",url.contains("?")?'&':'?', App.user == null ? "" : App.user.getToken());
        clearAllCache();
        // The rand parameter carries the current time so that each load has a different URL; after
        // the token step a query is always present, so & is the right separator.
        webView.loadUrl(url + "&rand=" + System.currentTimeMillis());
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                //处理弹窗内容
                if (message.equals("请在微信内打开小程序")) {
                    // Only this exact alert text brings up the mini-program prompt; any other
                    // alert is dropped without showing a dialog.
                    ImmediateDialog cacheDialog = new ImmediateDialog(context, "提示", "是否跳转到微信小程序？", "确定", "取消", true);
                    cacheDialog.setImmediateListener(new ImmediateDialog.ImmediateListener() {
                        @Override
                        public void onClick(boolean isConfirm) {
                            if (isConfirm) {
                                IWXAPI mWxApi = WXAPIFactory.createWXAPI(InformationDetailActivity.this, WX_APP_ID);
                                // Before sending the launch request, checks that WeChat is
                                // installed and that both username and path are non-empty.
                                if (!mWxApi.isWXAppInstalled()) {
                                    showToast("请先安装微信！");
                                    return;
                                }
                                if (username == null || relative_url == null || username.equals("") || relative_url.equals("")) {
                                    showToast("跳转小程序数据异常！");
                                    return;
                                }
                                WXLaunchMiniProgram.Req miniProgramReq = new WXLaunchMiniProgram.Req();
                                miniProgramReq.userName = username;  // 填小程序原始id
                                miniProgramReq.path = relative_url;            //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                miniProgramReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                mWxApi.sendReq(miniProgramReq);
                            }
                        }
                    });
                }
                // Confirms at once and returns true, so the page's alert call returns without
                // waiting for the user's choice, and WebView shows no default alert.
                result.confirm();
                return true;
            }
        };
        webView.setWebChromeClient(webChromeClient);
        //设置不用系统浏览器打开,直接显示在当前Webview
        webView.setWebViewClient(new WebViewClient() {
        });
        // Registered under two names so that pages using either name reach the annotated methods;
        // script can call only the methods marked @JavascriptInterface.
        webView.addJavascriptInterface(this, "App");
        webView.addJavascriptInterface(this, "android");

    }

    @JavascriptInterface
    public void goBack() {
        finish();
    }

    public void setWebView() {
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("utf-8");
        //允许加载图片
        settings.setLoadsImagesAutomatically(true);
        //启用支持javascript
        settings.setJavaScriptEnabled(true);

        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(true);
        if (title.equals("隐私政策")) {

        }
        if (title.equals("消费者保障措施说明")) {

        }
    }

    @JavascriptInterface
    public void goToLogin(String data) {
        // Pages whose url contains ZTYanxue_domain_details can't trigger a logout this way.
        if (url.contains(App.ZTYanxue_domain_details)) {
            return;
        }
        Log.d("StudiesFragment", "goToLogin");
        // Logout clears the userInfo preferences, the in-memory user's students and token, and the
        // stored User object, then closes all activities and opens login.
        SharedPreferences preferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
        if (App.user != null) {
            App.user.setStudents(null);
            App.user.setToken("");
        }
        SpUtils.removeObject(context, User.class);
        ActivityManager.closeAll();
        Intent intent = new Intent(context, LoginActivityByAccount.class);
        context.startActivity(intent);
        Toast.makeText(context, "登录凭证失效，请重新登录！", Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public void useCoupon() {
        // Posts a UseCouponModel event to any subscriber before closing this page.
        EventBus.getDefault().post(new UseCouponModel());
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information_detail;
    }

    @Override
    public void onDestroy() {
        // The reference is copied locally so the WebView can still be cleaned up after
        // super.onDestroy.
        WebView webView = this.webView;
        super.onDestroy();
        if (webView != null) {
            webView.clearHistory();
            webView.clearCache(true);
            // Loads a blank page to stop the current one before destroy releases the WebView.
            webView.loadUrl("about:blank");
            webView.freeMemory();
            webView.destroy();
            webView = null;
        }
        hideWaitDialog();
    }

    /***
     * 清除WebView缓存
     */
    private void clearAllCache() {
        webView.clearCache(true);
        webView.clearHistory();
        // Lollipop and later use removeAllCookies, which takes a callback (null here); older
        // versions use the deprecated removeAllCookie.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(null);
        } else {
            CookieManager.getInstance().removeAllCookie();
        }
        // flush writes the cookie state to storage so that the removal lasts.
        CookieManager.getInstance().flush();
    }
}
