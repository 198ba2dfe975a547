package com.RalreRa.JiaZhang.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.SpUtils;
import com.RalreRa.JiaZhang.view.CircleImageView;

public class UserAgreementActivity extends BasicActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pull)
    ImageView pull;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lin_check_child)
    LinearLayout linCheckChild;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * type comes from the intent; titles, urls and msg are filled by network callbacks and read by
     * the Runnables on the main thread.
     */
    private String type, titles, urls, msg;
    private Handler handler = new Handler();
    private Context context = this;

    private Runnable update = new Runnable() {
        @Override
        public void run() {
            // The WebView is configured before the url loads, so the clients and the script
            // interface are in place for the first page.
            setWebView();
            // Only "1" gives type=1; null or any other value gives type=2, so for example a url
            // /agreement becomes /agreement?type=2.
            if ("1".equals(type)) {
                urls = urls + "?type=1";
            }else {
                urls = urls + "?type=2";
            }
            if (webView != null){
                webView.loadUrl(urls);
            }
        }
    };

    private Runnable failure = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    };

    private Runnable update1 = new Runnable() {
        @Override
        public void run() {
            // Runs once the server accepts the read mark: it sets the patriarch's read flag,
            // writes App.user back through SpUtils and then closes the screen.
            if (App.user != null && App.user.getPatriarch() != null) {
                App.user.getPatriarch().setRead_agreement("1");
                SpUtils.putObject(context, App.user);
            }
            finish();
        }
    };
    private Runnable failure1 = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        // A type of "1" passes false to setBack, and any other value passes true.
        if ("1".equals(type)) {
            setBack(false);
        }else {
            setBack(true);
        }
        back();
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        setTitle("用户协议");
        getData();
    }

    @Override
    public void onBackPressed() {
        if ("1".equals(type)) {
            // For a mandatory read the back key only shows a toast; the screen closes through
            // update1 once the read has been recorded.
            showToast("请确认阅读协议");
        }else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void finish() {
        // Overridden so every way out, update1 included, plays the reverse of the slide set in
        // initData.
        super.finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    private void getData() {
        String getUrl = App.URL + App.get_agreement_list;
        // Unlike doRead, this request sends no token.
        OkHttp.getRequest(getUrl, new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                if (getCode() == 200 && getData() != null) {
                    // title and url are read from the data object and handed to update through
                    // fields before it is posted.
                    titles = getDataJSONObject().getString("title");
                    urls = getDataJSONObject().getString("url");
                    handler.post(update);
                } else {
                    UserAgreementActivity.this.msg = getMsg();
                    handler.post(failure);
                }
            }

            @Override
            public void onFail() {
                UserAgreementActivity.this.msg = getMsg();
                handler.post(failure);
            }
        });
    }

    private void setWebView() {

        if (webView != null) {
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            settings.setSupportZoom(true);
            settings.setUseWideViewPort(false);
            settings.setLoadWithOverviewMode(true);
            settings.setDisplayZoomControls(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setJavaScriptEnabled(true);
            // Uses a cached copy of the page whenever one exists, even a stale one, and goes to
            // the network otherwise.
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            settings.setDomStorageEnabled(true);
            // Overrides the SINGLE_COLUMN set above: text autosizing from KitKat on, and the
            // normal layout before that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            } else {
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            }
            webView.setDescendantFocusability(WebView.FOCUS_BLOCK_DESCENDANTS);

            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setScrollContainer(false);
            webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return false;
                }
            });

            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (webView != null){
                        // On every progress step the page's body height is passed to App.resize,
                        // where App is this activity as registered by addJavascriptInterface
                        // below.
                        webView.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                    }
                    super.onProgressChanged(view, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                }
            });

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    LogUtils.i("msg", "url:" + url);

                    if (url != null && url.equals("zhituo://readagreement")) {
                        doRead();
                    }

                    return true; //返回true，不在WebView中加载该地址

                }
            });
            webView.addJavascriptInterface(this, "App");
            webView.clearFocus();
        }
    }

    private void doRead() {
        String getUrl = App.URL + App.set_agreement_read;
        // Needs App.user for the token. A non-200 reply or a failure shows the server message and
        // leaves the screen open, so the link can be tapped again.
        OkHttp.getRequest(getUrl, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                if (getCode() == 200) {
                    handler.post(update1);
                } else {
                    UserAgreementActivity.this.msg = getMsg();
                    handler.post(failure1);
                }
            }

            @Override
            public void onFail() {
                UserAgreementActivity.this.msg = getMsg();
                handler.post(failure1);
            }
        });
    }
}
