/*
 * Hosts a WebView that loads a study page with the user's token in the query string and exposes
 * this fragment to the page's JavaScript as "android". From the page, goToPay posts the order id
 * and opens PayActivity with the returned product list and payment flags; goToShare fetches share
 * data and shows a share panel. The panel's buttons then load a thumbnail in the background and
 * send a WeChat web-page message. goToLogin clears the stored login and opens the login screen.
 * EventBus carries both directions: page loads post TabBarShowModel, and YanxueHomeModel events
 * reload the WebView.
 */
package com.RalreRa.JiaZhang.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.LoginActivityByAccount;
import com.RalreRa.JiaZhang.activity.pay.PayActivity;
import com.RalreRa.JiaZhang.model.ProductList;
import com.RalreRa.JiaZhang.model.TabBarShowModel;
import com.RalreRa.JiaZhang.model.User;
import com.RalreRa.JiaZhang.model.WXShareModel;
import com.RalreRa.JiaZhang.model.YanxueHomeModel;
import com.RalreRa.JiaZhang.utils.ActivityManager;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.SpUtils;
import com.RalreRa.JiaZhang.utils.WXUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudiesFragment extends BaseFragment {

    private IWXAPI api;
    private Unbinder unbinder;
    private View contentView;
    private Context context;
    private String order_title;
    private String order_id;
    private int is_ccb;
    private int is_ccb_ali;
    private int is_alipay;
    private int is_wechatpay;
    private List<ProductList> productLists = new ArrayList<>();
    private Handler handler = new Handler();
    private String msg;
    /**
     * Filled from goToShare's response before the share panel is made visible; getBitmapImage
     * reads its image, URL, title and description.
     */
    private WXShareModel shareModel;

    @BindView(R.id.share_bg)
    View share_bg;
    @BindView(R.id.ll_wechat)
    LinearLayout ll_wechat;
    @BindView(R.id.ll_pyq)
    LinearLayout ll_pyq;
    @BindView(R.id.rl_wechat_share)
    RelativeLayout rl_wechat_share;
    @BindView(R.id.tv_share_cancel)
    TextView tv_share_cancel;
    @BindView(R.id.back)
    RelativeLayout back;// 返回
    @BindView(R.id.title)
    TextView title; // 标题
    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        // The view is inflated once and reused; only the bindings are redone on each call.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.fragment_studies, null, false);
        }
        unbinder = ButterKnife.bind(this, contentView);
        // The check prevents a second registration, which EventBus rejects, when the view is
        // recreated before onDestroy has unregistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initWebViewSetting(App.URL + App.ZTYanxue_domain + "?token=" + App.user.getToken());
        back.setVisibility(View.GONE);
        title.setText("亲子研学");
        return contentView;
    }

    /**
     * Also called for every YanxueHomeModel event, so settings, client and interface are applied
     * again, and caches and cookies are cleared before each load.
     */
    private void initWebViewSetting(String url) {//亲子研学
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true); //将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true);
        //设置WebView属性，能够执行Javascript功能
        mWebView.getSettings().setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true); //将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setDomStorageEnabled(true);// 开启DomStorage缓存
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSettings.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        webSettings.setAllowFileAccessFromFileURLs(false); // 是否允许通过file url加载的Javascript读取本地文件，默认值 false
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(true);
        //设置可以支持缩放
        webSettings.setSupportZoom(true);
        // Lets an HTTPS page load some HTTP subresources under the platform's compatibility rules.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setDatabaseEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // 只记录不带参数的地址，避免把登录凭证写进日志
                Log.i("UrlLoading", "url " + url.split("\\?", 2)[0]);
                super.onPageFinished(view, url);
                // The details path wins first. Otherwise, a home-domain URL or one at most 10
                // characters longer than App.URL shows the bar. Any other URL posts nothing,
                // leaving the bar as it was.
                if (url.contains("/pages/details/details")) {
                    //隐藏导航栏
                    EventBus.getDefault().post(new TabBarShowModel(false));
                } else if (url.contains(App.ZTYanxue_domain) || url.length() <= App.URL.length() + 10) {
                    //显示导航栏
                    EventBus.getDefault().post(new TabBarShowModel(true));
                }

            }
        });
        // Page scripts can then call the @JavascriptInterface methods as window.android.name(...);
        // the platform runs those calls on a WebView background thread, not the main thread.
        mWebView.addJavascriptInterface(this, "android");
        clearAllCache();//清除所有缓存
        mWebView.loadUrl(url);
    }

    /**
     * Each load starts without cached pages, history or cookies from earlier loads; the login
     * travels in the URL token instead.
     */
    private void clearAllCache() {
        //清除缓存
        mWebView.clearCache(true);
        mWebView.clearHistory();
        // removeAllCookies needs API 21, so older devices use the deprecated method.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            CookieManager.getInstance().removeAllCookies(null);
        }else{
            CookieManager.getInstance().removeAllCookie();
        }
        CookieManager.getInstance().flush();
    }

    /**
     * Expects JSON text with an order_id field, which is forwarded unchanged to the payment
     * request.
     */
    @JavascriptInterface
    public void goToPay(String data){
        JSONObject jsonObject = JSONObject.parseObject(data);
        String orderId = jsonObject.getString("order_id");
        //预购
        getPayInfo(orderId);
    }
    @JavascriptInterface
    public void hideTabBar(){
    }
    @JavascriptInterface
    public void showTabBar(){
    }
    /**
     * Requests share data for the page's class_id. On failure, msg is stored but nothing is shown
     * to the user.
     */
    @JavascriptInterface
    public void goToShare(String data){
        JSONObject jsonObject = JSONObject.parseObject(data);
        String class_id = jsonObject.getString("class_id");
        String request = App.URL + App.get_yanxue_wxshare
                + "?class_id=" + class_id
                ;
        OkHttp.getRequest(request, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                if (getCode() != 200 || getData() == null) {
                    msg = getMsg();
                    return;
                }
                String res = getData();
                LogUtils.i("get_yanxue_wxshare",res);
                // "{}" is the shortest JSON object at two characters, so shorter data cannot be
                // parsed as one.
                if (res == null || res.length() < 2) {
                    return;
                }
                WXShareModel model = JSON.parseObject(res, WXShareModel.class);
                if(model != null){
                    shareModel = model;
                    // The callback may run off the main thread, so showing the panel is moved to
                    // the UI thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rl_wechat_share .setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
            @Override
            public void onFail() {
                msg = getMsg();
            }
        });

    }

    /**
     * Clears the "userInfo" preferences, the in-memory user's students and token, and the stored
     * User. It then closes all activities and opens the account login screen.
     */
    @JavascriptInterface
    public void goToLogin(String data){
        //提示
        Log.d("StudiesFragment", "goToLogin");
        //清空本地登录信息
        SharedPreferences.Editor edit = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit();
        edit.clear();
        edit.apply();
        if(App.user  != null){
            App.user.setStudents(null);
            App.user.setToken("");
        }
        SpUtils.removeObject(context, User.class);

        //跳转到登录,并且关闭其他界面
        ActivityManager.closeAll();
        Intent intent = new Intent(context, LoginActivityByAccount.class);
        context.startActivity(intent);

        Toast.makeText(context, "登录凭证失效，请重新登录！", Toast.LENGTH_SHORT).show();
    }


    //获取支付信息
    private void getPayInfo(String order_id){
        FormBody formBody = new FormBody.Builder()
            .add("order_id", order_id)
            .build();
        String url_join = App.URL + App.post_wxpay_bay;
        LogUtils.i("msg",order_id);
        LogUtils.i("msg",url_join);
        OkHttp.postRequest(url_join, App.user.getToken(), formBody, callback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // 接收其他地方传过来的打开亲子研学界面或者隐藏界面事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showOrHideTabBar(YanxueHomeModel model) {
        // Runs on the main thread, so it may touch the WebView. getHome reloads the home page with
        // the current token; otherwise the event's URL is loaded as given.
        if (model.getHome()) {
          //重新加载界面
            initWebViewSetting(App.URL + App.ZTYanxue_domain + "?token=" + App.user.getToken());
        } else {
            initWebViewSetting(model.getUrl());
        }
    }

    private OkHttp.MyCallback callback = new OkHttp.MyCallback() {
        @Override
        public void onSuccess() {
            // Data of length 0 or 1 counts as failure, as does any code other than 200.
            if (getCode() != 200 || getData() == null || getData().length() <= 1) {
                msg = getMsg();
                handler.post(tip_dialog_fail);
                return;
            }
            String data = getDataJSONObject().getString("cart_list");
            order_id = getDataJSONObject().getString("order_id");
            // getIntValue gives 0 for a missing flag, so absent payment options arrive at
            // PayActivity as 0.
            is_ccb = getDataJSONObject().getIntValue("is_ccb");
            is_alipay = getDataJSONObject().getIntValue("is_alipay");
            is_wechatpay = getDataJSONObject().getIntValue("is_wechatpay");
            is_ccb_ali = getDataJSONObject().getIntValue("is_ccb_ali");

            // The order fields are already stored at this point even when the cart turns out to be
            // empty.
            if (data == null || data.length() < 1) {
                handler.post(tip_dialog_empty);
                return;
            }
            // Clearing first keeps products from an earlier order out of the next payment screen.
            productLists.clear();
            productLists.addAll(JSON.parseArray(data, ProductList.class));
            handler.post(tip_dialog_success);
        }

        @Override
        public void onFail() {
            msg = "提交失败，请检查你的网络";
            handler.post(tip_dialog_fail);
        }
    };
    private Runnable tip_dialog_fail = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    };
    private Runnable tip_dialog_success = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent(context, PayActivity.class);
            intent.putExtra("type", App.sku_yanxue);
            intent.putExtra("order_id", order_id);
            // The cast holds because the field always refers to the ArrayList created at
            // declaration.
            intent.putExtra("productLists", (Serializable) productLists);
            intent.putExtra("is_ccb", is_ccb);
            intent.putExtra("is_alipay", is_alipay);
            intent.putExtra("is_wechatpay", is_wechatpay);
            intent.putExtra("is_ccb_ali", is_ccb_ali);
            context.startActivity(intent);
        }
    };
    private Runnable tip_dialog_empty = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(context, "未查询到该商品", Toast.LENGTH_SHORT).show();
        }
    };

    @OnClick({R.id.ll_wechat, R.id.ll_pyq, R.id.tv_share_cancel, R.id.share_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat:
                shareWeChat(SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.ll_pyq:
                shareWeChat(SendMessageToWX.Req.WXSceneTimeline);
                break;
            // Tapping the background and tapping cancel both just close the panel.
            case R.id.share_bg:
            case R.id.tv_share_cancel:
                rl_wechat_share.setVisibility(View.GONE);
                break;
        }
    }
    private void shareWeChat(final int type) {
        // The panel closes before the install check, so it is gone even when sharing stops there.
        rl_wechat_share.setVisibility(View.GONE);

        // The API object is kept in a field because onPostExecute calls sendReq on it later.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "请先安装微信！", Toast.LENGTH_SHORT).show();
            return;
        }
        getBitmapImage(type);

    }

    /**
     * Glide's submit(...).get() blocks, so the 100×100 thumbnail is loaded in doInBackground. On
     * either exception it returns null, and onPostExecute still sends the share.
     */
    public void getBitmapImage(int type) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                try {
                    FutureTarget<Bitmap> target = Glide.with(getContext())
                        .asBitmap()
                        .load(shareModel.getShare_img())
                        .submit(100, 100);
                    return target.get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return null;
            }
            @Override
            protected void onPostExecute(Bitmap bitmap) {
                WXWebpageObject object = new WXWebpageObject();
                // share_url is appended to App.URL, so it is used as a path relative to the server
                // base.
                object.webpageUrl = App.URL + shareModel.getShare_url();

                WXMediaMessage message = new WXMediaMessage(object);
                byte[] bytes = WXUtil.bmpToByteArray(bitmap, true);
                message.thumbData = bytes;
                message.title = shareModel.getShare_title();
                message.description = shareModel.getShare_desc();

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = message;
                // type is the chat or timeline scene constant chosen in onViewClicked.
                req.scene = type;
                api.sendReq(req);
            }

        }.execute();
    }
}
