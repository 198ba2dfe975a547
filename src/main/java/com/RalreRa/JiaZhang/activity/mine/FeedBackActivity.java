/*
 * Shows a web page inside a WebView for the signed-in user, built from the app's base URL plus the
 * user's city id and token. onCreate binds the view fields, and initData sets the title, the
 * animation and the WebView settings before loading the page. finish plays the reverse slide
 * animation.
 */
package com.RalreRa.JiaZhang.activity.mine;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;

public class FeedBackActivity extends BasicActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void initData() {
        back();
        // Slides this screen in from the right; finish uses the mirrored pair.
        overridePendingTransition(R.anim.right_in,R.anim.left_out);
        setTitle("咨询投诉");
        setWebView();
        String id = App.user.getCity_id();
        // With a city id of 5 and a token abc this yields App.URL +
        // "/information?cityid=5&token=abc"; both values are inserted as they are, and a null
        // becomes the text null.
        String loadUrl = App.URL+"/information"+String.format("?cityid=%s&token=%s",id,App.user.getToken());
        webView.loadUrl(loadUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate, which must have set the content view, because the lookup
        // searches the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideWaitDialog();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so this exit animation replaces the default one for the
        // transition.
        overridePendingTransition(R.anim.left_in,R.anim.right_out);
    }

    /**
     * 设置webView
     */
    private void setWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(false); //不允许JS自动打开新的窗口
        settings.setSupportZoom(true);//支持缩放
        settings.setUseWideViewPort(false); //不使用宽视口
        settings.setLoadWithOverviewMode(true); //缩放至屏幕大小
        settings.setDisplayZoomControls(true); //显示原生的缩放控件
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //单列布局
        settings.setJavaScriptEnabled(true); //启动JS功能
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先加载本地缓存
        settings.setDomStorageEnabled(true);//开启DOM缓存
        // This choice replaces the SINGLE_COLUMN layout set a few lines above, so that earlier
        // call has no lasting effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //文字自动缩放
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        //http和https混合内容用兼容模式（拦截http脚本）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setDescendantFocusability(WebView.FOCUS_BLOCK_DESCENDANTS);
        //去掉滚动条
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollContainer(false);
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);//禁止过度滚动
        webView.addJavascriptInterface(this, "App");//js调用java
        webView.clearFocus();
        //在当前webView中打开链接
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return false;
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain a WebView with id webView, or binding in onCreate throws.
        return R.layout.activity_user_agreement;
    }
}
