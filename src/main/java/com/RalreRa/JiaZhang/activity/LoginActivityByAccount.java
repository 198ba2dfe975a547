/*
 * Runs a login screen that signs a user in either with a phone number and SMS code or through
 * WeChat authorization. Both paths end in the same server-response callback. On success it stores
 * the user and opens MainActivity; on a 302 it opens CompleteInfoActivity with the returned openid
 * and unionid; otherwise it shows an error dialog. The phone path asks for a code in sendNote,
 * which also runs a 60-second countdown on the send button, and doLogin then validates the fields
 * and posts them. The WeChat path requests a permission, asks Umeng for the WeChat profile and
 * posts it as JSON. The msg field carries error text from network callbacks to the runnables
 * posted on the handler, and the coordinates sent with each login are taken from
 * App.configuration, which the location listener fills in.
 */
package com.RalreRa.JiaZhang.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.Application;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.Configuration;
import com.RalreRa.JiaZhang.model.PostWeiXinInfo;
import com.RalreRa.JiaZhang.model.Student;
import com.RalreRa.JiaZhang.model.UploadOpenModel;
import com.RalreRa.JiaZhang.model.User;
import com.RalreRa.JiaZhang.ovserver.SmsObserver;
import com.RalreRa.JiaZhang.utils.JumpForID;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.SpUtils;
import com.RalreRa.JiaZhang.view.ImmediateDialog;
import com.RalreRa.JiaZhang.view.TipDialog;
import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements TextWatcher on itself so both input fields share one listener, which re-evaluates the
 * login button from both fields on any edit.
 */
public class LoginActivityByAccount extends BasicActivity implements TextWatcher {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_send)
    TextView btnSend;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_wechart)
    LinearLayout btnWechart;
    @BindView(R.id.btn_agree)
    CheckBox btnAgree;
    @BindView(R.id.btn_content1)
    TextView btnContent1;
    @BindView(R.id.btn_content2)
    TextView btnContent2;
    @BindView(R.id.btn_content3)
    TextView btnContent3;
    /**
     * Created while the activity is constructed, so runnables posted from network callbacks run on
     * the looper of the thread that built the activity.
     */
    private Handler handler = new Handler();
    private Context context = this;
    /**
     * msg is written just before tip_dialog or timeFinish is posted and read when they run, so the
     * latest writer decides the text shown.
     */
    private String msg, code;
    private List<Student> students = new ArrayList<>();
    private SharedPreferences sharedPreferences;
    private SmsObserver smsObserver;
    LocationClient locationClient;


    /**
     * Sent to the server as strings; they stay "0" until a request is built while
     * App.configuration holds a latitude.
     */
    private String longitude = "0", latitude = "0";
    /**
     * Request codes that let onRequestPermissionsResult tell the location flow from the WeChat
     * flow.
     */
    private static final int SDK_PERMISSION_REQUEST = 127;
    private static final int WX_PERMISSION_REQUEST = 0x01;

    /**
     * Shared by the phone login in loginThread and the WeChat login in doCompleteInfo, so both get
     * identical handling of 200, 302 and error responses.
     */
    private OkHttp.MyCallback callback = new OkHttp.MyCallback() {
        @Override
        public void onSuccess() {
            // Data must be longer than one character, so an empty or one-character body falls
            // through to the error branch.
            if (getCode() == 200 && getData() != null && getData().length() > 1) {
                String data = getData();
                if (data != null && data.length() > 1) {
                    App.user = JSON.parseObject(data, User.class);
                }
                // The student array is optional; when it is missing or too short, the user still
                // gets the list, which may be empty.
                String string = getDataJSONObject().getString("student");
                if (string != null && string.length() > 1) {
                    students.addAll(JSON.parseArray(string, Student.class));
                }
                // App.user was just parsed from data, which the guard above guarantees is
                // non-empty, so login_success can rely on it and on its token.
                App.user.setStudents(students);
                handler.post(login_success);
            } else if (getCode() == 302 && getData() != null && getData().length() > 1) {
                // 302 means the server answered with WeChat identifiers instead of a user; a null
                // openid only shows a toast and opens nothing.
                String openid = getDataJSONObject().getString("openid");
                String unionid = getDataJSONObject().getString("unionid");
                if (openid != null) {
                    Intent intent = new Intent(context, CompleteInfoActivity.class);
                    intent.putExtra("openid", openid);
                    intent.putExtra("unionid", unionid);
                    startActivity(intent);
                } else {
                    Toast.makeText(context, "openid为null", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Falls back to the network message when the server sends no message of its own.
                msg = getMsg();
                if (msg == null || msg.isEmpty()) {
                    msg = "登录失败，请检查网络";
                }
                handler.post(tip_dialog);
            }
            hideWaitDialog();
        }

        @Override
        public void onFail() {
            hideWaitDialog();
            msg = "登录失败，请检查网络";
            handler.post(tip_dialog);
        }
    };

    /**
     * One click handler for all the views. btn_content has no bound field and only toggles the
     * agreement checkbox.
     */
    @OnClick({R.id.btn_wechart, R.id.btn_agree, R.id.btn_content1, R.id.btn_content2, R.id.btn_content3, R.id.btn_login, R.id.btn_send, R.id.btn_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_wechart:
                // WeChat login is gated on the agreement checkbox, the same way as the phone login
                // below.
                if (btnAgree.isChecked()) {
                    checkSdkVersion();
                } else {
                    Toast.makeText(context, "同意《用户协议》和《隐私政策》《消费者保障措施说明》才能登录，请确认并勾选同意", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_agree:
                // Tapping the checkbox also opens the agreement dialog, and the button chosen in
                // that dialog overwrites whatever state the tap itself left.
                ImmediateDialog immediateDialog = new ImmediateDialog(this, "服务协议与隐私政策", "",
                        "同意", "不同意", true);
                immediateDialog.setTextConte(getAgreement());
                immediateDialog.setImmediateListener(new ImmediateDialog.ImmediateDialogListener() {
                    @Override
                    public void onClickOk(boolean isOk) {
                        if (isOk) {
                            btnAgree.setChecked(true);
                        } else {
                            btnAgree.setChecked(false);
                        }
                    }
                });
                break;
            case R.id.btn_content1:
                lookTreaty();
                break;
            case R.id.btn_content2:
                // The privacy policy and consumer notice open through JumpForID with URLs taken
                // from App, while the user agreement goes through lookTreaty instead.
                JumpForID.getInstance().setTitle("隐私政策").setUrl(App.privacy_url).setJump_id(12).start(context);
                break;
            case R.id.btn_content3:
                JumpForID.getInstance().setTitle("消费者保障措施说明").setUrl(App.ZTConsumer_agreement).setJump_id(12).start(context);
                break;
            case R.id.btn_content:
                btnAgree.toggle();
                break;
            case R.id.btn_login:
                // Drops the tap when isFastClick returns true, before any validation or request.
                if (isFastClick()) {
                    return;
                }
                if (btnAgree.isChecked()) {
                    doLogin();
                } else {
                    Toast.makeText(context, "同意《用户协议》和《隐私政策》《消费者保障措施说明》才能登录，请确认并勾选同意", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_send:
                if (isFastClick()) {
                    return;
                }
                sendNote();
                break;
        }
    }

    /**
     * Plain text for the agreement dialog, wrapped in a SpannableString with no spans attached.
     */
    private SpannableString getAgreement() {
        return new SpannableString("请你务必审慎阅读、充分理解\"用户协议\"和\"隐私政策\"各条款，我们需要收集你的设备信息、操作日志等个人信息。\n" +
                "你可阅读《用户协议》、《隐私政策》和《消费者保障措施说明》了解详细信息。\n" +
                "点击同意即表示您已充分阅读并接受以上协议的内容。阅读过程中，若对相关协议或其中条款有任何疑问，可咨询我们的平台客服。我们将严格按照协议内容执行，尽力为您提供更好的服务。");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_by_account;
    }


    @Override
    protected void initData() {
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        back();
        setTitle("登录");
        // The "userInfo" preferences file must be open before login_success runs, because it
        // writes the isLogin flag there.
        sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // Both fields feed onTextChanged, so the login button state follows every edit to either
        // field.
        etPhone.addTextChangedListener(this);
        etCode.addTextChangedListener(this);

    }

    /**
     * Pairs the exit animation with the entry animation set in initData.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick calls from touching btnSend after the activity is gone.
        countDownTimer.cancel();
        if (smsObserver != null) {
            getContentResolver().unregisterContentObserver(smsObserver);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Reads both fields instead of s, so an edit in either one re-checks the pair. For example,
     * with a phone number filled in and the code empty, the button stays disabled with the unable
     * background.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (phone.length() == 0 || code.length() == 0) {
            setButtonEnable(btnLogin, false, R.drawable.rounded_rectangle_unable_pressed);
        } else {
            setButtonEnable(btnLogin, true, R.drawable.btn_save_selector_blue);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Sets the background before the enabled flag; callers pass the matching drawable for each
     * state.
     */
    private void setButtonEnable(Button button, boolean enabled, int res) {
        button.setBackgroundResource(res);
        button.setEnabled(enabled);
    }

    /**
     * Checks run in this order: empty phone, phone length not 11, empty code. A 10-character phone
     * such as 1380013800 stops at the second toast. Only the trimmed length is checked, not the
     * characters.
     */
    private void doLogin() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (phone.length() != 11) {
            Toast.makeText(this, "手机号应为11位数", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else {
            // The wait dialog shown here is hidden by the shared callback on every path.
            showWaitDialog("登录中...");
            loginThread(phone, code);
        }
    }

    private void loginThread(String phone, String code) {
        // When the configuration holds a latitude, both coordinates are replaced; otherwise the
        // previous values, "0" at first, are sent.
        if (App.configuration != null && App.configuration.getLatitude() != null) {
            latitude = App.configuration.getLatitude();
            longitude = App.configuration.getLongitude();
        }
        FormBody.Builder body = new FormBody.Builder()
                .add("phone", phone)
                .add("code", code)
                .add("longitude", longitude)
                .add("latitude", latitude);
        // CompleteInfoActivity is started with the WeChat account to bind to this phone.
        String openid = getIntent().getStringExtra("openid"), unionid = getIntent().getStringExtra("unionid");
        // Extras are optional and go into the form only when present, so a plain phone login sends
        // just phone, code and coordinates.
        if (openid != null) body.add("openid", openid);
        if (unionid != null) body.add("unionid", unionid);
        // Posts to App.URL + App.register; the reply is handled by the shared callback.
        OkHttp.postRequest(App.URL + App.register, body.build(), callback);
    }


    /**
     * Runs only after the callback has set App.user. submitRegistrationId needs the user's token,
     * and the user is saved and isLogin set before MainActivity starts and this screen finishes.
     */
    private Runnable login_success = new Runnable() {
        @Override
        public void run() {
            Application.initThird();
            submitRegistrationId();
            new UploadOpenModel(LoginActivityByAccount.this).uploadOpen();
            SpUtils.putObject(context, App.user);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Applied asynchronously, so the flag reaches disk shortly after MainActivity starts.
            editor.putBoolean("isLogin", true);
            editor.apply();

            LogUtils.i("msg", "登录成功");
            Intent intent = new Intent(context, MainActivity.class);
            startActivity(intent);
            finish();
        }
    };

    /**
     * Sends the JPush registration ID together with the logged-in user's token; both callbacks are
     * empty, so a failure here does not affect login.
     */
    private void submitRegistrationId() {
        String registrationID = JPushInterface.getRegistrationID(getApplicationContext());
        RequestBody requestBody = new FormBody.Builder().add("register_id", registrationID).build();
        String mUrl = App.URL + App.post_jpush;
        LogUtils.i("msg", registrationID);
        LogUtils.i("msg", mUrl);
        OkHttp.postRequest(mUrl, App.user.getToken(), requestBody, new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail() {

            }
        });
    }


    /**
     * Shows msg and makes the login button clickable again; the null checks keep it from failing
     * if the views are gone.
     */
    private Runnable tip_dialog = new Runnable() {
        @Override
        public void run() {
            if (context != null)
                new TipDialog(context, getResources().getString(R.string.dialog_tip), msg, null);

            if (btnLogin != null) {
                btnLogin.setClickable(true);
            }
        }
    };

    /**
     * Posted when a code request fails. It cancels the countdown and restores the button itself,
     * because CountDownTimer.cancel does not call onFinish. It then shows msg.
     */
    private Runnable timeFinish = new Runnable() {
        @Override
        public void run() {
            countDownTimer.cancel();
            if (btnSend != null) {
                btnSend.setClickable(true);
                btnSend.setText("重新获取验证码");
                btnSend.setTextColor(getResources().getColor(R.color.colorTextBlack1));
                new TipDialog(LoginActivityByAccount.this, getResources().getString(R.string.dialog_tip), msg, null);
            }
        }
    };
    //计时器
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        // Ticks each second across 60 seconds and shows whole seconds remaining by integer
        // division; for example, 59 400 ms left is shown as "59s".
        @Override
        public void onTick(long l) {
            if (btnSend != null) {
                btnSend.setClickable(false);
                btnSend.setText(l / 1000 + "s");
                btnSend.setTextColor(getResources().getColor(R.color.colorTextBlue));
            }
        }

        // Runs only when the full minute expires without cancellation, and resets the button so a
        // new code can be requested.
        @Override
        public void onFinish() {
            if (btnSend != null) {
                btnSend.setClickable(true);
                btnSend.setText("重新获取验证码");
                btnSend.setTextColor(getResources().getColor(R.color.colorTextBlack1));
            }
        }
    };

    //看协议
    private void lookTreaty() {
        Intent intent = new Intent(LoginActivityByAccount.this, UserAgreementActivity.class);
        // The "type" extra is passed as the string "2".
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    //发送短信
    private void sendNote() {
        // The button is disabled first and re-enabled on each validation failure, so a rejected
        // number leaves it usable.
        btnSend.setClickable(false);
        String phone = etPhone.getText().toString().trim();
        // trim() never returns null, so this test is only the empty check; the 11-character rule
        // matches doLogin.
        if (phone != null && phone.length() <= 0) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            btnSend.setClickable(true);
            return;
        } else if (phone.length() != 11) {
            Toast.makeText(this, "手机号应为11位数", Toast.LENGTH_SHORT).show();
            btnSend.setClickable(true);
            return;
        }
        // The countdown starts before the request is issued, so the button shows seconds at once;
        // a 200 response lets it run the full minute.
        countDownTimer.start();
        // The phone number is URL-encoded into the query string of a GET request.
        String note_url = App.URL + App.send_message + "?phone=" + Uri.encode(phone);
        LogUtils.i("url", note_url);
        OkHttp.getRequest(note_url, new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                // Only a non-200 code stops the countdown; the server's message is shown as given.
                if (getCode() != 200) {
                    //停止倒计时并提示错误信息
                    msg = getMsg();
                    LogUtils.i("msg", msg);
                    handler.post(timeFinish);
                }
            }

            @Override
            public void onFail() {
                msg = "获取验证码失败，请检查网络";
                //停止倒计时并提示错误信息
                handler.post(timeFinish);
            }
        });
        btnSend.setClickable(true);
    }

    /**
     * 动态获取权限，Android 6.0 新特性，一些保护权限，除了要在AndroidManifest中声明权限，还要使用如下代码动态获取
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 检查权限
            ArrayList<String> permissionsList = new ArrayList<>();

            if (permissionsList.size() > 0) // 请求权限
                requestPermissions(permissionsList.toArray(new String[0]), SDK_PERMISSION_REQUEST);
        }
    }

    /**
     * Below API 23 WeChat auth starts at once. Otherwise it asks for storage permission, and the
     * result handler continues to startWx.
     */
    private void checkSdkVersion() {
        UMConfigure.setLogEnabled(true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startWx();
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WX_PERMISSION_REQUEST);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // startWx runs on this code whether the permission was granted or denied.
        if (requestCode == WX_PERMISSION_REQUEST) {
            startWx();
        } else if (requestCode == SDK_PERMISSION_REQUEST) {
            // Walks permissions and grantResults by the same index, and acts only on the
            // fine-location entry: a denial shows a toast, a grant starts location.
            for (int i = 0; i < permissions.length; i++) {
                if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[i])) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        Toast.makeText(context, "没有获取到定位权限,会影响后续数据获取", Toast.LENGTH_LONG).show();
                    } else {
                        // 获取权限成功，开始定位
                        initLocationOption();
                    }
                }
            }

        }
    }

    /**
     * 初始化定位对象
     */
    private void initLocationOption() {
        // 同意隐私协议
        LocationClient.setAgreePrivacy(true);
        try {
            locationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //声明LocationClientOption对象
        LocationClientOption option = new LocationClientOption();

        // 实例化定位监听
        MyLocationListener myLocationListener = new MyLocationListener();
        // 注册定位监听
        locationClient.registerLocationListener(myLocationListener);

        //可选，默认高速，设置定位模式，高精度，低功耗，仅设备
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 可选，默认gcj02，设置返回的定位结果坐标
        option.setCoorType("gcj02");
        //可选，默认0，即仅定位一次，设置发起连续定位请求的间隔需要大于等于1000ms才是有效的
        option.setScanSpan(1000);
        //可选，设置是否需要地址信息，默认不需要
        option.setIsNeedAddress(true);
        //可选，设置是否需要地址描述
        option.setIsNeedLocationDescribe(true);
        //可选，设置是否需要设备方向结果
        option.setNeedDeviceDirect(false);
        //可选，默认false，设置是否当卫星定位有效时按照1S/1次频率输出卫星定位结果
        option.setLocationNotify(true);
        //可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIgnoreKillProcess(true);
        //可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationDescribe(true);
        //可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIsNeedLocationPoiList(true);
        //可选，默认false，设置是否收集CRASH信息，默认收集
        option.SetIgnoreCacheException(false);
        //可选，默认false，设置是否开启Gps定位
        option.setOpenGps(true);
        //可选，默认false，设置定位时是否需要海拔信息，默认不需要，除基础定位版本都可用
        option.setIsNeedAltitude(false);
        //可选，开启自动回调模式
        option.setOpenAutoNotifyMode();
        option.setOpenAutoNotifyMode(3000, 1, 1);

        // The options must be set before start, because start begins delivering fixes to the
        // listener registered above.
        locationClient.setLocOption(option);
        //启动定位触发监听
        locationClient.start();

    }

    /**
     * Takes the first non-null fix and stores its coordinates as strings in App.configuration,
     * creating it if absent. It puts city and district on App.user, creating an empty User if none
     * exists, then stops the client so only one fix is kept.
     */
    public class MyLocationListener extends BDAbstractLocationListener {


        /**
         * onReceiveLocation : 接收位置的回调
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                //获取定位坐标
                double lat = location.getLatitude();
                double lng = location.getLongitude();
                float rad = location.getRadius();
                //坐标类型
                String type = location.getCoorType();
                LogUtils.i("msg", "错误码：" + location.getLocType());
                double lon = location.getLongitude();
                // This local latitude hides the activity field of the same name; the field is
                // updated later from App.configuration by loginThread or doCompleteInfo.
                double latitude = location.getLatitude();
                String cityName = location.getCity();
                String district = location.getDistrict();
                String lon_str = String.valueOf(lon);
                String lat_str = String.valueOf(latitude);
                if (App.configuration == null) {
                    App.configuration = Configuration.getInstance();
                }
                App.configuration.setLongitude(lon_str);
                App.configuration.setLatitude(lat_str);
                if (App.user == null) {
                    App.user = new User();
                }
                App.user.setCity_name(cityName);
                App.user.setRegion_name(district);
                LogUtils.i("msg", cityName + ";" + district + ";" + lon_str + ";" + lat_str);
                // Stops after storing one fix even though the options request repeated scans.
                if (locationClient != null)
                    locationClient.stop();
            }
        }

    }

    /**
     * Asks Umeng for the WeChat profile; the result arrives in umAuthListener once
     * onActivityResult forwards it to UMShareAPI.
     */
    private void startWx() {
        //获取授权
        try {
            UMShareConfig config = new UMShareConfig();
            config.isNeedAuthOnGetUserInfo(true);
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        // Passes the profile map on to the server login; any exception is printed and the screen
        // stays as it is.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            try {
                LogUtils.i("msg", data.toString());

                doCompleteInfo(data);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Shows the throwable's message in a long toast.
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            try {
                Toast.makeText(LoginActivityByAccount.this, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(LoginActivityByAccount.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Maps Umeng keys onto PostWeiXinInfo: "uid" becomes unionid and "iconurl" becomes headimgurl.
     * A gender of "男" becomes "1", and anything else, including null, becomes "2". The JSON is
     * posted to the WeChat login endpoint, and the reply goes through the shared callback, so a
     * 302 opens CompleteInfoActivity.
     */
    private void doCompleteInfo(Map<String, String> data) {
        if (data != null) {
            String unionid = data.get("uid");
            String openid = data.get("openid");
            String nickname = data.get("name");
            String country = data.get("country");
            String province = data.get("province");
            String city = data.get("city");
            String headimgurl = data.get("iconurl");
            String gender = data.get("gender");
            String sex;
            if (gender != null && gender.equals("男")) {
                sex = "1";
            } else {
                sex = "2";
            }
            // Refreshes the coordinates the same way loginThread does before they go into the
            // payload.
            if (App.configuration != null && App.configuration.getLatitude() != null) {
                latitude = App.configuration.getLatitude();
                longitude = App.configuration.getLongitude();
                LogUtils.i("msg", latitude + "," + longitude);
            }
            PostWeiXinInfo wechat = new PostWeiXinInfo();
            wechat.setUnionid(unionid);
            wechat.setOpenid(openid);
            wechat.setNickname(nickname);
            wechat.setCountry(country);
            wechat.setProvince(province);
            wechat.setCity(city);
            wechat.setSex(sex);
            wechat.setHeadimgurl(headimgurl);
            wechat.setLatitude(latitude);
            wechat.setLongitude(longitude);
            // The payload's code is always the string "200".
            wechat.setCode("200");

            String json = new Gson().toJson(wechat);

            //创建一个RequestBody，将json放入，并且指定它的contentType类型为XXX/json
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            OkHttp.postRequest(App.URL + App.login_by_wechar, requestBody, callback);
        }
    }

    /**
     * 将授权结果交给友盟处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding is required for UMShareAPI to deliver the WeChat result to umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //activity 事件分发到view中，点击其他空白点，就取消编辑
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // On each touch-down, the keyboard is hidden when the touch falls outside the focused
        // EditText, and the event is still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here, because isShouldHideInput returns false for null.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


    //判断是不是在editText范围内，在不拦截
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Compares the touch point with the view's window bounds using strict inequalities. For an
        // EditText at left 40, top 200, width 600 and height 100, only 40<x<640 and 200<y<300
        // count as inside, so a touch at y=300 hides the keyboard. Views that are not EditText
        // never hide it.
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

}
