/*
 * Shows an activity's web page and lets the user go on to sign up for it. initData reads the "url"
 * and "id" extras and appends the user's token to the URL. It then configures the WebView through
 * setWebView and loads the page. The activity registers itself with the page as the script object
 * "App", so the page can close the screen through goBack. The sign button passes the same id on to
 * ActionSignActivity.
 */
package com.RalreRa.JiaZhang.activity.action;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;

public class ActionDetailActivity extends BasicActivity {
    private Context context = this;
    private String url = "";
    private String id = "";
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.btn_sign)
    Button btnSign;

    @OnClick({R.id.btn_sign})
    public void onVeiwClicked(View view) {
        // Returns early when isFastClick reports a repeated tap, so a double tap does not open two
        // sign-up screens.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.btn_sign:
                Intent intent = new Intent(this, ActionSignActivity.class);
                // The sign-up screen reads this "id" extra as the activity id it submits with the
                // form.
                intent.putExtra("id", id);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_action_detail;
    }

    @Override
    protected void initData() {
        setTitle("活动");
        back();
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        id = intent.getStringExtra("id");
        // Adds the token with '?' when the URL has no query yet, and with '&' when it has one. For
        // example, "page" becomes "page?token=T" and "page?x=1" becomes "page?x=1&token=T". The
        // "url" extra must be present, or url.contains throws.
        url = url + String.format("%ctoken=%s", url.contains("?") ? '&' : '?', App.user.getToken());
        // Settings, clients and the script object are set before loadUrl, so they already apply to
        // the first page load.
        setWebView();
        webView.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any wait dialog still showing, so it does not outlive the activity window.
        hideWaitDialog();
    }

    /**
     * 设置初始化WebView,处理网页中交互与界面的html
     */
    private void setWebView() {
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptCanOpenWindowsAutomatically(false);
        ws.setSupportZoom(true);
        ws.setUseWideViewPort(false);
        ws.setLoadWithOverviewMode(true);
        ws.setDisplayZoomControls(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setJavaScriptEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setDomStorageEnabled(true);
        // This check sets the layout algorithm a second time, so the branch taken decides the
        // final value: TEXT_AUTOSIZING on KitKat and later, NORMAL on earlier versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content mode exists only from Lollipop on. Compatibility mode lets an https
            // page load some http resources.
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Blocking descendant focus, together with clearFocus at the end, keeps the WebView from
        // taking focus when the page loads.
        webView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollContainer(false);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest url) {
                // Returning false lets the WebView load links itself rather than handing them to
                // another app.
                return false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The field can be set to null by the view binding's unbind, and the check skips
                // the script in that case. The script runs on every progress update, not only when
                // loading finishes.
                if (webView != null) {
                    // [注意]对应html中的JavascriptInterface的App resize,
                    webView.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                }
                super.onProgressChanged(view, newProgress);
            }

            // The empty body ignores page titles, so the screen keeps the title set in initData.
            @Override
            public void onReceivedTitle(WebView webView, String s) {

            }
        });
        // [注意]对应html中的App对象
        webView.addJavascriptInterface(this, "App");
        webView.clearFocus();
    }

    /**
     * 供网页调用，关闭当前页面
     */
    @JavascriptInterface
    public void goBack() {
        // WebView calls interface methods on its own background thread, not the UI thread; finish
        // only asks the system to close the activity.
        finish();
    }
}
