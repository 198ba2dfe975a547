/*
 * Shows an order confirmation screen for one or two products and lets the user pay with WeChat or
 * Alipay, either through their SDKs or through the alternative routes chosen by the is_ccb and
 * is_ccb_ali extras. initData reads the launching Intent, which carries either extras or a VIEW
 * deep link with orderNo and status, then sets up the payment rows and product cards. Each payment
 * path asks the server for payment data over OkHttp, and the callbacks post back to handler before
 * touching the UI. Alipay SDK results go from mHandler into an EventBus MessageEventForPay, which
 * Event passes to getResult. getResult asks the server for the order's final state, and
 * pay_result_thread opens PayResultActivity with the outcome.
 */
package com.RalreRa.JiaZhang.activity.pay;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.message.MessageEventForPay;
import com.RalreRa.JiaZhang.model.ProductList;
import com.RalreRa.JiaZhang.utils.AuthResult;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.OkHttp.MyCallback;
import com.RalreRa.JiaZhang.utils.PayResult;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BasicActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trusteeship_for_pay;
    }


    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.rl_wx)
    RelativeLayout rl_wx;
    @BindView(R.id.iv_wz)
    ImageView iv_wx;
    @BindView(R.id.rl_alipay)
    RelativeLayout rl_alipay;
    @BindView(R.id.iv_alipay)
    ImageView iv_alipay;
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_spec1)
    TextView tvSpec1;
    @BindView(R.id.tv_number1)
    TextView tvNumber1;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.lin1)
    LinearLayout lin1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_spec2)
    TextView tvSpec2;
    @BindView(R.id.tv_number2)
    TextView tvNumber2;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.lin2)
    LinearLayout lin2;
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.trusteeship_info)
    LinearLayout trusteeshipInfo;
    /**
     * Kept from initData so later steps read the same launching Intent.
     */
    private Intent intent;
    //支付方式：1微信，2支付宝
    private int pay_type = 1;
    /**
     * Refers to the activity itself, so the EventBus register in initData and the unregister in
     * onDestroy act on the same object.
     */
    private Context context = this;
    /**
     * Handler bound to the thread that builds the activity. The OkHttp callbacks post UI work and
     * follow-up requests through it.
     */
    private Handler handler = new Handler();
    /**
     * Filled from the "productLists" extra. initView reads index 0, and index 1 as well for the
     * meal-combo types.
     */
    private List<ProductList> productLists = new ArrayList<>();
    /**
     * Holds the last error text for tip_dialog_fail. Each callback sets it just before posting
     * that Runnable.
     */
    private String msg;
    /**
     * Signed order string returned by the server for the Alipay SDK. alipayCallback sets it before
     * the no-argument alipay() reads it.
     */
    private String orderInfo;


    /**
     * Row clicks only switch pay_type and swap the two check icons. The submit button routes on
     * pay_type: 1 goes to WeChat, 2 goes to Alipay, and any other value (0 when both methods are
     * disabled) does nothing.
     */
    @OnClick({R.id.rl_wx, R.id.rl_alipay, R.id.btn_sign})
    public void onViewClicked(View view) {
        if(isFastClick())
            return;
        switch (view.getId()) {
            case R.id.rl_wx:
                pay_type = 1;
                iv_alipay.setImageResource(R.mipmap.notselect_pay);
                iv_wx.setImageResource(R.mipmap.chenggong);
                break;
            case R.id.rl_alipay:
                pay_type = 2;
                iv_alipay.setImageResource(R.mipmap.chenggong);
                iv_wx.setImageResource(R.mipmap.notselect_pay);
                break;
            case R.id.btn_sign:
                if(isFastClick()){
                    if (pay_type == 1) {
                        // is_ccb == 1 opens the WeChat mini program route. Otherwise the app asks
                        // the server for a prepay order and calls the WeChat SDK in wxPay.
                        if (is_ccb==1){
                            wxPay2();
                        }else {
                            getPayInfo();
                        }
                    } else if (pay_type == 2) {
                        // is_ccb_ali == 1 fetches a link and opens it in another app. Otherwise
                        // the order is paid through the Alipay SDK.
                        if (is_ccb_ali==1){
                            ccb_alipay(order_id);
                        }else {
                            alipay(order_id);
                        }

                    }
                }
        }
    }

    /**
     * Message codes for mHandler. SDK_PAY_FLAG is sent by the no-argument alipay() with the result
     * map from PayTask.payV2.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    private boolean hasPay = false;


    /**
     * Receives Alipay SDK results on this Looper so the UI and EventBus work happen off the worker
     * thread. A pay result is not acted on here. It is posted as a MessageEventForPay, so Event
     * and getResult handle it the same way as any other poster of that event.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        pay_result = 2;
                        EventBus.getDefault().post(new MessageEventForPay(pay_result));
                    } else {
                        pay_result = -1;
                        EventBus.getDefault().post(new MessageEventForPay(pay_result));
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        showAlert(PayActivity.this, "Authentication success:" + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        showAlert(PayActivity.this, "Authentication failed:" + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Shows a one-button dialog with no dismiss listener.
     */
    private static void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx).setMessage(info).setPositiveButton("Confirm", null).setOnDismissListener(onDismiss).show();
    }

    /**
     * Handles the server reply for the SDK-based Alipay path. A success needs code 200 and a data
     * string longer than one character. The data is used as-is as the signed orderInfo for
     * PayTask.
     */
    private MyCallback alipayCallback = new MyCallback() {
        @Override
        public void onSuccess() {
            if (getCode() == 200 && getData() != null && getData().length() > 1) {
                orderInfo = getData();
                // Posted because PayTask must not run on the main thread. alipay() starts its own
                // worker thread, and this post only moves that start onto handler's thread.
                handler.post(() -> alipay());
            } else {
                msg = getMsg();
                handler.post(tip_dialog_fail);
            }
        }

        @Override
        public void onFail() {
            msg = "提交失败，请检查你的网络";
            handler.post(tip_dialog_fail);
        }
    };

    /**
     * Sends order_id with the user token to the Alipay order endpoint. A successful reply leads on
     * to the SDK payment through alipayCallback.
     */
    public void alipay(String order_id) {
        FormBody formBody = new FormBody.Builder().add("order_id", order_id)
                .build();
        String url = App.URL + App.post_alipay;
        LogUtils.i("msg", url);
        OkHttp.postRequest(url, App.user.getToken(), formBody, alipayCallback);
    }

    /**
     * Pays orderInfo with the Alipay SDK on a worker thread; the result map reaches mHandler.
     */
    private void alipay() {
        // payV2 blocks until the Alipay flow returns, so it runs on a new thread. The second
        // argument asks the SDK to show its loading UI.
        new Thread(() -> {
            Map<String, String> result = new PayTask(PayActivity.this).payV2(orderInfo, true);
            mHandler.sendMessage(mHandler.obtainMessage(SDK_PAY_FLAG, result));
        }).start();
    }

    /**
     * Read from the reply, but used only in the debug log line.
     */
    private String ccb_ali_appId;

    /**
     * Set once the deep-link return flow has started the result check. onResume then closes this
     * activity the next time it comes to the front.
     */
    private boolean isccbali;
    private String ccb_ali_path;

    private MyCallback CCBalipayCallback = new MyCallback() {
        @Override
        public void onSuccess() {
            hideWaitDialog();
            if (getCode() == 200 && getData() != null && getData().length() > 1) {

                ccb_ali_appId=getDataJSONObject().getString("appid");
                ccb_ali_path=getDataJSONObject().getString("path");

                Log.d("alipay2","alipays://platformapi/startapp?appId="+ccb_ali_appId+"&page="+ccb_ali_path);
                // The path must be a full URI that some installed app can handle. Uri.parse does
                // no validation, and startActivity fails if no activity matches.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ccb_ali_path));
                startActivity(intent);

            } else {
                msg = getMsg();

                handler.post(tip_dialog_fail);
            }
        }

        @Override
        public void onFail() {
            msg = "提交失败，请检查你的网络";
            handler.post(tip_dialog_fail);
            hideWaitDialog();
        }
    };

    /**
     * Shows the wait dialog before the request. Both branches of CCBalipayCallback hide it again.
     */
    public void ccb_alipay(String order_id) {
        showWaitDialog("加载数据中...");
        FormBody formBody = new FormBody.Builder().add("order_id", order_id)
                .build();
        String url = App.URL + App.post_alipay_ccb;
        LogUtils.i("msg", url);
        OkHttp.postRequest(url, App.user.getToken(), formBody, CCBalipayCallback);
    }

    /**
     * Handles the order lookup for the deep-link return. It replaces order_id and type with the
     * server's values, so pay_result_thread later reports the right order and product mode.
     */
    private MyCallback callback12 = new MyCallback() {
        @Override
        public void onSuccess() {
            hideWaitDialog();
            if (getCode() == 200 && getData() != null && getData().length() > 1) {

                order_id=getDataJSONObject().getString("order_id");
                type=getDataJSONObject().getString("sku_type");

                handler.post(ccb_alipay_result_thread);
            } else {
                msg = getMsg();

                handler.post(tip_dialog_fail);
            }
        }

        @Override
        public void onFail() {
            msg = "提交失败，请检查你的网络";
            handler.post(tip_dialog_fail);
            hideWaitDialog();
        }
    };

    /**
     * Marks the deep-link flow as started, then checks the result. A status query parameter of "1"
     * maps to code 1; anything else, including a missing parameter, maps to 0, and getResult
     * treats 0 as a manual or unknown outcome.
     */
    private Runnable ccb_alipay_result_thread =new Runnable() {
        @Override
        public void run() {
            isccbali=true;
            if ("1".equals(pay_status)){

                getResult(1);
            }else {
                getResult(0);
            }
        }
    };

    /**
     * Used only when the activity is opened by a VIEW intent. It turns the outTradeNo from the
     * link into an order id by calling the server.
     */
    private void getOrderIdByOrderNo(String outTradeNo){

        showWaitDialog("加载数据中...");
        FormBody formBody = new FormBody.Builder().add("out_trade_no", outTradeNo)
                .build();
        String url = App.URL + "/api/getOrderId";
        LogUtils.i("msg", url);
        OkHttp.postRequest(url, App.user.getToken(), formBody, callback12);
    }

    /**
     * Handles the reply for the WeChat prepay request. Every field that PayReq needs is copied
     * into the fields below, then wxPay runs on handler's thread. The keys "package" and
     * "partnerid" map to packages and partnerid.
     */
    private MyCallback callback = new MyCallback() {
        @Override
        public void onSuccess() {
            if (getCode() == 200 && getData() != null && getData().length() > 1) {
                return_code = getDataJSONObject().getString("return_code");
                return_msg = getDataJSONObject().getString("return_msg");
                appid = getDataJSONObject().getString("appid");
                mch_id = getDataJSONObject().getString("mch_id");
                nonce_str = getDataJSONObject().getString("nonce_str");
                sign = getDataJSONObject().getString("sign");
                result_code = getDataJSONObject().getString("result_code");
                prepay_id = getDataJSONObject().getString("prepay_id");
                trade_type = getDataJSONObject().getString("trade_type");
                timestamp = getDataJSONObject().getString("timestamp");
                packages = getDataJSONObject().getString("package");
                partnerid = getDataJSONObject().getString("partnerid");
                handler.post(() -> wxPay());
            } else {
                msg = getMsg();
                handler.post(tip_dialog_fail);
            }
        }

        @Override
        public void onFail() {
            msg = "提交失败，请检查你的网络";
            handler.post(tip_dialog_fail);
        }
    };
    /**
     * Shared failure Runnable that shows whatever msg holds when it runs.
     */
    private Runnable tip_dialog_fail = new Runnable() {
        @Override
        public void run() {
            showToast(msg);
        }
    };
    private String return_code;
    private String return_msg;
    private String result_code;
    private String appid;
    private String mch_id;
    private String nonce_str;
    private String prepay_id;
    private String trade_type;
    private String sign;
    private String timestamp;
    private String packages;
    private IWXAPI mWxApi;
    private String partnerid;
    /**
     * Counts failed result checks for getResult. It is never reset in this class, so the three
     * retries are shared by every getResult call for the life of the activity.
     */
    private int count = 0;
    /**
     * True while a result check is running. It stops getResult from opening a second wait dialog
     * on retries, and pay_result_thread clears it.
     */
    private boolean showDialog = false;
    /**
     * Outcome passed to PayResultActivity as PAY_STATUS: 2 means paid, -1 means failed, and -2
     * means manual or unconfirmed (code 0, or retries used up).
     */
    private int pay_result = -1;
    private String type;
    /**
     * Route flags read from extras. is_ccb and is_ccb_ali default to 0 (direct SDK), and is_alipay
     * and is_wechatpay default to 1 (row shown).
     */
    private int is_ccb = 0;
    private int is_alipay = 0;
    private int is_wechatpay = 0;
    private int is_ccb_ali = 0;
    private String sku_title;
    private String order_title;

    /**
     * Closes the wait dialog and opens PayResultActivity with the rule data and the outcome. type
     * must be non-null here, because type.equals is called on it.
     */
    private Runnable pay_result_thread = new Runnable() {
        @Override
        public void run() {
            showDialog = false;
            hideWaitDialog();
            Intent intent = new Intent();
            intent.setClass(context, PayResultActivity.class);
            intent.putExtra("rule_content", rule_content);
            intent.putExtra("rule_title", rule_title);
            intent.putExtra("order_id", order_id);
            intent.putExtra("PAY_STATUS", pay_result);
            intent.putExtra("MODE", type);
            // For this product type the result page gets a full URL with the base URL, the server
            // path, token and order_id. Other types pass the server's url field unchanged.
            if (type.equals(App.sku_yanxue)){
                //研学页面特殊处理
                intent.putExtra("yanxue_type", true);
                intent.putExtra("rule_url", App.URL + rule_url + "?token=" + App.user.getToken()+"&order_id="+order_id);
            }else {
                intent.putExtra("rule_url", rule_url);
            }

            context.startActivity(intent);
        }
    };

    /**
     * Filled from the content, url and title of a successful result check, and null on failure
     * paths.
     */
    private String rule_content;
    private String rule_title;
    private String rule_url;
    private String order_id;
    /**
     * Raw status query parameter from the deep link. ccb_alipay_result_thread reads it.
     */
    private String pay_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the register call in initData, which is skipped if initData did not run. The
        // isRegistered check prevents EventBus from throwing on an unregister without a prior
        // register.
        if (EventBus.getDefault().isRegistered(context)) {
            EventBus.getDefault().unregister(context);
        }

        hideWaitDialog();
    }

    /**
     * Runs on the main thread for every MessageEventForPay while registered. The event's code
     * flows straight into getResult as its code argument.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEventForPay event) {
        getResult(event.getCode());
    }


    /**
     * Chooses the default method from the flags. Example: is_alipay 1 and is_wechatpay 0 give
     * pay_type 2, the WeChat row is hidden and Alipay's icon is checked. With both flags 1,
     * pay_type is 1. With both 0, pay_type is 0 and both rows are hidden.
     */
    private void setHideAlipayOrHideWechatpay(){
        if (is_alipay==1&&is_wechatpay==0){
            pay_type=2;
        }else {
            pay_type=1;
        }

        if(is_alipay==0&&is_wechatpay==0){
            pay_type=0;
        }
        if (is_alipay==0){
            rl_alipay.setVisibility(View.GONE);
        }else if (is_alipay==1){
            rl_alipay.setVisibility(View.VISIBLE);
        }

        if (is_wechatpay==0){
            rl_wx.setVisibility(View.GONE);
            iv_alipay.setImageResource(R.mipmap.chenggong);
            iv_wx.setImageResource(R.mipmap.notselect_pay);
        }else if (is_wechatpay==1){
            rl_wx.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        intent = getIntent();

        // A VIEW intent means the app was reopened from a link after paying elsewhere. Only the
        // background and the order lookup run, and no product extras are read, so productLists
        // keeps its empty initial list.
        if (Intent.ACTION_VIEW.equals(intent.getAction())){
            rl_bg.setVisibility(View.VISIBLE);
            Uri uri=intent.getData();
            // With no data URI, no lookup starts and the screen stays as set up below.
            if (uri!=null){
                String orderno=uri.getQueryParameter("orderNo");
                pay_status=uri.getQueryParameter("status");
                getOrderIdByOrderNo(orderno);
            }
        }else {
            type = intent.getStringExtra("type");
            order_id = intent.getStringExtra("order_id");

            sku_title = intent.getStringExtra("sku_title");

            // Unchecked cast from the Serializable extra. A missing extra gives null, and initView
            // then skips all product drawing.
            productLists = (List<ProductList>) intent.getSerializableExtra("productLists");

            is_ccb= intent.getIntExtra("is_ccb",0);

            is_alipay = intent.getIntExtra("is_alipay",1);
            is_wechatpay = intent.getIntExtra("is_wechatpay",1);
            is_ccb_ali = intent.getIntExtra("is_ccb_ali",0);
             order_title =  intent.getStringExtra("order_title");
        }
        setHideAlipayOrHideWechatpay();
        initView();
        setTitle("确认订单");
        back();
        // Registered after the views are ready, so a result event cannot arrive before the layout
        // is filled.
        EventBus.getDefault().register(this);
        hideWaitDialog();
    }

    /**
     * Fills the first product card, and the second only for the meal-combo types, based on type.
     * Prices are parsed with Float.valueOf and formatted to two decimals, so sku_total "12.5"
     * shows as ¥12.50 and must parse as a float. An unmatched type leaves the cards as laid out.
     */
    private void initView() {
        if (productLists != null) {
            if (App.sku_person.equals(type)) {
                //个性化
                imgType.setImageResource(R.mipmap.gexinghuakecheng_icon);
                tvType.setText("个性化课程");
                lin2.setVisibility(View.GONE);
                RoundedCorners roundedCorners = new RoundedCorners(4);
                Glide.with(context).load(productLists.get(0).getCover_img()).apply(RequestOptions.bitmapTransform(roundedCorners)).into(img1);
                tvName1.setText(productLists.get(0).getSku_name());
                tvPrice1.setText(String.format("¥%.2f", Float.valueOf(productLists.get(0).getSku_total())));
            } else if (App.sku_afternoon.equals(type)) {
                //普惠晚托
                imgType.setImageResource(R.mipmap.puhuiwantuo_a);
                tvType.setText("普惠晚托");
                lin2.setVisibility(View.GONE);
                RoundedCorners roundedCorners = new RoundedCorners(4);
                Glide.with(context).load(productLists.get(0).getCover_img()).apply(RequestOptions.bitmapTransform(roundedCorners)).into(img1);
                tvName1.setText(productLists.get(0).getSku_name());
                tvPrice1.setText(String.format("¥%.2f", Float.valueOf(productLists.get(0).getSku_total())));
            } else if (App.sku_noon.equals(type)) {
                //普惠午托
                imgType.setImageResource(R.mipmap.puhuiwutuo_a);
                tvType.setText("普惠午托");
                lin2.setVisibility(View.GONE);
                img1.setImageResource(R.mipmap.wutuo_pic);
                RoundedCorners roundedCorners = new RoundedCorners(4);
                Glide.with(context).load(productLists.get(0).getCover_img()).apply(RequestOptions.bitmapTransform(roundedCorners)).into(img1);
                tvName1.setText(productLists.get(0).getSku_name());
                tvPrice1.setText(String.format("¥%.2f", Float.valueOf(productLists.get(0).getSku_total())));
            }else if (App.sku_noon_meal.equals(type)||App.sku_night_dinner.equals(type)) {
                //普惠午托/晚托+营养餐
                if (App.sku_noon_meal.equals(type)){
                    imgType.setImageResource(R.mipmap.puhuiwutuo_a);
                    tvType.setText("普惠午托+营养餐");
                }else {
                    imgType.setImageResource(R.mipmap.puhuiwutuo_a);
                    tvType.setText("普惠晚托+营养餐");
                }

                // This branch reads productLists.get(1), so the list must hold at least two items.
                lin2.setVisibility(View.VISIBLE);
                img1.setImageResource(R.mipmap.wutuo_pic);
                RoundedCorners roundedCorners = new RoundedCorners(4);
                Glide.with(context).load(productLists.get(0).getCover_img()).apply(RequestOptions.bitmapTransform(roundedCorners)).into(img1);
                tvName1.setText(productLists.get(0).getSku_name());
                tvPrice1.setText(String.format("¥%.2f", Float.valueOf(productLists.get(0).getSku_total())));
                Glide.with(context).load(productLists.get(1).getCover_img()).apply(RequestOptions.bitmapTransform(roundedCorners)).into(img2);
                tvName2.setText(productLists.get(1).getSku_name());
                tvPrice2.setText(String.format("¥%.2f", Float.valueOf(productLists.get(1).getSku_total())));
            } else if (App.sku_mall.equals(type)) {
                //便民商城
                imgType.setImageResource(R.mipmap.puhuiwantuo_a);
                tvType.setText("便民商城");
                lin2.setVisibility(View.GONE);
                RoundedCorners roundedCorners = new RoundedCorners(4);
                Glide.with(context).load(productLists.get(0).getCover_img()).apply(RequestOptions.bitmapTransform(roundedCorners)).into(img1);
                tvName1.setText(productLists.get(0).getSku_name());
                tvSpec1.setText("规格：" + productLists.get(0).getSku_units());
                tvNumber1.setText("x" + productLists.get(0).getSku_total_days());
                tvPrice1.setText(String.format("¥%.2f", Float.valueOf(productLists.get(0).getSku_total())));
            } else if (App.sku_yanxue.equals(type)){
                //研学
                imgType.setImageResource(R.mipmap.puhuiwantuo_a);
                tvType.setText("研学");
                lin2.setVisibility(View.GONE);
                RoundedCorners roundedCorners = new RoundedCorners(4);
                Glide.with(context).load(productLists.get(0).getCover_img()).apply(RequestOptions.bitmapTransform(roundedCorners)).into(img1);
                tvName1.setText(productLists.get(0).getSku_name());
                tvSpec1.setVisibility(View.GONE);
                tvNumber1.setText(productLists.get(0).getSku_units());
                tvPrice1.setText(String.format("¥%.2f", Float.valueOf(productLists.get(0).getSku_total())));

            }else if (App.sku_meal.equals(type)||App.sku_breakfast.equals(type)||App.sku_tea_time.equals(type)||App.sku_dinner.equals(type)){
                //餐食
                imgType.setImageResource(R.mipmap.puhuiwutuo_a);
                tvType.setText(
               App.sku_meal.equals(type)?"午餐":(
               App.sku_breakfast.equals(type)?"早餐":(
               App.sku_tea_time.equals(type)?"下午茶":(
               App.sku_dinner.equals(type)?"晚餐" : ""))));
                lin2.setVisibility(View.GONE);
                img1.setImageResource(R.mipmap.yingyangcanzhaunyong);
                RoundedCorners roundedCorners = new RoundedCorners(4);
                Glide.with(context).load(productLists.get(0).getCover_img()).apply(RequestOptions.bitmapTransform(roundedCorners)).into(img1);
                tvName1.setText(productLists.get(0).getSku_name());
                tvPrice1.setText(String.format("¥%.2f", Float.valueOf(productLists.get(0).getSku_total())));
            }
            // Overrides the label set above. Except for the two named types, the header shows
            // sku_title from the extras, which may be null.
            if (App.sku_person.equals(type)) {
                tvType.setText("个性化课程");
            } else if(App.sku_yanxue.equals(type)){
                tvType.setText("研学");
            } else{
                tvType.setText(sku_title);
            }

        }

    }

    /**
     * Requires order_id. When it is null the user is told to re-enter and no request is sent.
     */
    private void getPayInfo() {
        if (order_id != null) {
            FormBody formBody = new FormBody.Builder()
                    .add("order_id", order_id)
                    .build();
            String url = App.URL + App.get_wxpay_info;
            LogUtils.i("msg", url);
            OkHttp.postRequest(url, App.user.getToken(), formBody, callback);
        } else {
            Toast.makeText(context, "未获取到订单信息，请重新进入", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Needs the fields filled by callback. It stops with a toast when appid is missing or WeChat
     * is not installed, and registers the app id before sendReq so the request is accepted under
     * that id.
     */
    private void wxPay() {
        if (appid == null || appid.isEmpty()) {
            showToast("无效微信AppId！");
            return;
        }
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        mWxApi = WXAPIFactory.createWXAPI(this, null);
        if (!mWxApi.isWXAppInstalled()) {
            showToast("请先安装微信！");
            return;
        }
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepay_id;
        req.packageValue = packages;
        req.nonceStr = nonce_str;
        req.timeStamp = timestamp;
        req.sign = sign;
        // 将该app注册到微信
        mWxApi.registerApp(appid);
        mWxApi.sendReq(req);

    }

    /**
     * 跳转微信小程序的方法
     */
    private void wxPay2() {
        // Opens the release build of a WeChat mini program at a page path built from the token,
        // order_id and order_title. No reply is handled here.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
        req.path = "payPages/app-entry/app-entry?token="+App.user.getToken()+"&orderid="+order_id+"&ordertitle="+order_title; //拉起小程序页面的可带参路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        api.sendReq(req);

    }

    /**
     * Posts order_id to the check endpoint and always ends in pay_result_thread. A valid reply
     * means paid. Otherwise code 0 gives -2 and any other code gives -1. A network failure retries
     * with the same code until count reaches 3, then gives -2.
     */
    private void getResult(int code) {
        if (!showDialog) {
            showWaitDialog("页面正在跳转，请稍后");
        }
        showDialog = true;
        FormBody formBody = new FormBody.Builder()
                .add("order_id", order_id)
                .build();
        String url = App.URL + App.check_wxpay;

        // Built anew on each call so it captures this call's code. The retry branch calls
        // getResult again rather than resending this callback.
        MyCallback callback2 = new MyCallback() {
            @Override
            public void onSuccess() {
                if (getCode() == 200 && getData() != null && getData().length() > 1) {
                    //支付成功
                    pay_result = 2;
                    rule_content = getDataJSONObject().getString("content");
                    rule_url = getDataJSONObject().getString("url");
                    rule_title = getDataJSONObject().getString("title");
                    handler.post(pay_result_thread);
                } else {
                    if (code == 0) {
                        //手动
                        pay_result = -2;
                        handler.post(pay_result_thread);
                    } else {
                        //支付失败
                        pay_result = -1;
                        handler.post(pay_result_thread);
                    }
                }
            }

            @Override
            public void onFail() {
                //请求失败时最多重试3次
                if (count < 3) {
                    count++;
                    getResult(code);
                } else {
                    pay_result = -2;
                    handler.post(pay_result_thread);
                }
            }

        };
        OkHttp.postRequest(url, App.user.getToken(), formBody, callback2);
    }

    private boolean isActive;

    /**
     * Closes the activity on the first resume after the deep-link flow has started, which is
     * normally when the user comes back from PayResultActivity.
     */
    @Override
    protected void onResume() {
        if(!isActive){
            isActive = true;
        }

        if (isccbali){
            finish();
        }

        super.onResume();
    }
    @Override
    protected void onStop() {
        // isActive is cleared only when no process of this package is in the foreground, so moving
        // between the app's own screens keeps it true.
        if(!isAppOnForeground()){
            isActive = false;
        }

        super.onStop();
    }
    /**
     * Scans the running processes for one whose name equals this package and whose importance is
     * IMPORTANCE_FOREGROUND. A null process list counts as background.
     */
    public boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
