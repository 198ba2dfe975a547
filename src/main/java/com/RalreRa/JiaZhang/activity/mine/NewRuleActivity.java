package com.RalreRa.JiaZhang.activity.mine;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;

/**
 * 平台规则: loads the "platform_url" extra when given, else the server's rules page named by the
 * int extra "index" (no extra: the platform rules, index 1).
 */
public class NewRuleActivity extends BasicActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_rule;
    }

    @Override
    protected void initData() {
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        back();
        setTitle("平台规则");
        String url = getIntent().getStringExtra("platform_url");
        if (url == null) {
            url = App.URL + "/pages/rule?index=" + getIntent().getIntExtra("index", 1);
        }
        WebView webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        //在当前webView中打开链接
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
