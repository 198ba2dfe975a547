/*
 * Runs the splash screen: it first asks for agreement to the service terms and privacy policy, and
 * only after agreement turns on push data collection and starts the startup requests. Those
 * requests fill shared static state on App, such as server URLs, basic lookup data and the mall
 * switch, while two background threads read stored flags for first launch, login and network. The
 * version check response decides what happens next. It either shows an optional or a forced
 * upgrade dialog, whose upgrade button sends the user to a store page, or it leads to login().
 * login() waits briefly, opens the guide, main or account login screen, and finishes this
 * activity.
 */
package com.RalreRa.JiaZhang.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.Application;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.ClassArr;
import com.RalreRa.JiaZhang.model.Domain;
import com.RalreRa.JiaZhang.model.GradeArr;
import com.RalreRa.JiaZhang.model.RegionData;
import com.RalreRa.JiaZhang.model.Student;
import com.RalreRa.JiaZhang.model.User;
import com.RalreRa.JiaZhang.model.Version_info;
import com.RalreRa.JiaZhang.utils.JumpForID;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.PictureUtil;
import com.RalreRa.JiaZhang.utils.SPUtilGs;
import com.RalreRa.JiaZhang.utils.SpUtils;
import com.RalreRa.JiaZhang.view.Clickable;
import com.RalreRa.JiaZhang.view.ImmediateDialog;
import com.RalreRa.JiaZhang.view.TipDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.liyi.sutils.utils.encrypt.Base64Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 闪屏页
 */
public class LaunchActivity extends Activity {
    private long mId;
    /**
     * The activity itself, used as the Context for preferences, dialogs and intents, including
     * inside callbacks and lambdas.
     */
    private Context context = this;
    /**
     * Read by login(): true sends the user to GuideActivity. Set from the "First" preferences on
     * the checkFirst() thread; the default true holds until that thread writes it.
     */
    private boolean first = true;
    /**
     * Network state sampled once by checkFirst(), and only on launches after the first; login()
     * needs it true to open MainActivity.
     */
    private boolean NET = false;
    /**
     * Set to true by the isLogin() thread when the stored login flag is present; no code in this
     * class sets it back to false.
     */
    private boolean isLogin = false;
    /**
     * Holds the error text from the latest failed request callback.
     */
    private String msg;
    /**
     * Assigned to the "versionInfo" preferences in checkUpdate().
     */
    private SharedPreferences sharedPreferences;
    /**
     * Lookup lists filled by getData() from the basic-data response and passed to
     * App.configuration.
     */
    private List<GradeArr> gradeArrs = new ArrayList<>();
    private List<ClassArr> classArrs = new ArrayList<>();
    private List<RegionData> regionData = new ArrayList<>();
    /**
     * Created during construction on the main thread, so runnables posted from network callbacks
     * run on the main thread.
     */
    private Handler handler = new Handler();
    /**
     * Children of the logged-in user; getChild() clears it before each request and hands it to
     * App.user.
     */
    private List<Student> students = new ArrayList<>();
    /**
     * Parsed from the version check response; update() reads the channel-specific version string
     * and constraint from it.
     */
    private Version_info version_info;
    /**
     * Store package names; the upgrade dialogs replace it with getInstalledMarketPkgs(), and
     * downLoad() searches it for the channel's store.
     */
    private List<String> name = new ArrayList<>();
    private String time = "";

    /**
     * Local thresholds per channel. update() forces the upgrade only when the server constraint is
     * larger than the matching field, so a constraint of 22 forces it and 21 does not.
     */
    private int xiaomiCode = 21;
    private int huaweiCode = 21;
    private int yybCode = 21;
    /**
     * Default upgrade dialog text, replaced by the server's android_msg when that is non-empty.
     */
    private String ms = "修复了安装bug";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started before consent so App.privacy_url can be filled before the policy link in the
        // dialog is tapped; it uses whatever App.URL holds at this point.
        getPrivacyUrl();
        JPushInterface.setDebugMode(true);
        // Collection is switched off before init, so the push library starts without permission to
        // collect until initData() turns it on after agreement.
        JCollectionAuth.setAuth(context, false);
        JPushInterface.init(context);

        // Either shows the agreement dialog or, if the user has already agreed, goes straight to
        // initData().
        dialogPolicy();
    }

    private void initData() {
        // Granted only here, and this method runs only once the policy flag is true.
        JCollectionAuth.setAuth(context, true);
        // The requests started below build their URLs right away, before this response can replace
        // App.URL, so only requests built later use the configured server.
        getDomainConfig();
        getData();
        // The flags from checkFirst() and isLogin() are filled on their own threads while the
        // version check is in flight; login() reads them after its 500 ms delay.
        checkFirst();
        isLogin();
        checkUpdate();
        // Uses App.MALL_URL rather than App.URL, so it does not depend on the domain config.
        getMallConfig();
    }

    /**
     * 获取服务器接口动态配置
     */
    private void getDomainConfig() {
        OkHttp.getRequest(App.URL + App.get_config, new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                // Needs a 200 code and non-null data; otherwise nothing in App changes and the
                // current values stay.
                if (getCode() != 200 || getData() == null) {
                    LogUtils.i("getDomainConfig", "null");
                    return;
                }

                // 解析数据
                String data = getData();
                LogUtils.i("getDomainConfig", getData());
                // App.domain keeps the whole parsed config, and the lines below copy parts of it
                // into separate static fields.
                App.domain = JSON.parseObject(data, Domain.class);

                // Replacing App.URL redirects every request whose URL is built after this point.
                App.URL = App.domain.getRequest_domain();
                App.ZTYanxue_domain = App.domain.getYanxue_domain();
                App.ZTYanxue_domain_details = App.domain.getYanxue_orderdetail_domain();
                App.ZTYanxue_classdetail_domain = App.domain.getYanxue_classdetail_domain();
                App.ZTConsumer_agreement = App.domain.getConsumer_agreement();
                App.ZTCatering_url_domain = App.domain.getCatering_url();
                App.ZTCatering_title = App.domain.getCatering_title();
                App.ZTYanxue_coupon_url = App.domain.getYanxue_coupon_url();

                App.ZTApp_index_btn_one = App.domain.getApp_index_btn_one();
                App.ZTApp_index_btn_one_url = App.domain.getApp_index_btn_one_url();
                App.ZTApp_index_btn_two = App.domain.getApp_index_btn_two();
                App.ZTApp_index_btn_two_url = App.domain.getApp_index_btn_two_url();
                App.ZTApp_index_btn_three = App.domain.getApp_index_btn_three();
                App.ZTApp_index_btn_three_url = App.domain.getApp_index_btn_three_url();

                App.ZTLeave_no_attandance_notice = App.domain.getLeave_no_attandance_notice();
            }

            @Override
            public void onFail() {
                LogUtils.i("getDomainConfig", "Fail");
            }
        });
    }

    private void dialogPolicy() {
        // The stored flag defaults to false, so the dialog appears on a fresh install.
        boolean policy = (boolean) SPUtilGs.get(this, "policy", false);
        if (!policy) {
            ImmediateDialog dialog = new ImmediateDialog(this,
                    "服务协议与隐私政策", "", "同意", "不同意", true);
            dialog.setTextConte(getAgreement());
            // Agreeing stores the flag so later launches skip the dialog; refusing closes the
            // splash without starting any startup request.
            dialog.setImmediateListener(isOk -> {
                if (isOk) {
                    SPUtilGs.put(this, "policy", true);
                    initData();
                } else {
                    finish();
                }
            });
        } else {
            initData();
        }
    }

    /**
     * 服务协议与隐私政策
     */
    private SpannableString getAgreement() {
        // Opens UserAgreementActivity through lookTreaty().
        View.OnClickListener clickListener1 = v -> {
            lookTreaty();
        };

        View.OnClickListener clickListener2 = v -> {
            // Uses App.privacy_url as set by getPrivacyUrl(); if that request has not finished or
            // has failed, the field keeps its earlier value.
            JumpForID.getInstance().setTitle("隐私政策").setUrl(App.privacy_url).setJump_id(12).start(context);
        };

        String tip = "请你务必审慎阅读、充分理解\"用户协议\"和\"隐私政策\"各条款，我们需要收集你的设备信息、操作日志等个人信息。" +
                "\n你可阅读《用户协议》和《隐私政策》了解详细信息。" +
                "\n点击同意即表示您已充分阅读并接受以上协议的内容。" +
                "阅读过程中，若对相关协议或其中条款有任何疑问，可咨询我们的平台客服。" +
                "我们将严格按照协议内容执行，尽力为您提供更好的服务。";

        SpannableString spannableString = new SpannableString(tip);

        // The click targets are fixed character ranges, 58 up to 64 and 65 up to 71, within tip,
        // so editing the text shifts which characters are clickable.
        spannableString.setSpan(new Clickable(clickListener1), 58, 64, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new Clickable(clickListener2), 65, 71, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 跳转用户协议
     */
    private void lookTreaty() {
        Intent intent = new Intent(this, UserAgreementActivity.class);
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    /**
     * 请求隐私政策的地址
     */
    public void getPrivacyUrl() {
        OkHttp.getRequest(App.URL + App.getYinsi, new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                // Only a 200 code updates the link, which is taken from the "parent" field of the
                // data object.
                if (getCode() == 200) {
                    JSONObject jsonObject = getDataJSONObject();
                    App.privacy_url = jsonObject.getString("parent");
                }
            }

            @Override
            public void onFail() {
                // A failure leaves App.privacy_url unchanged and only records the message.
                msg = "获取隐私政策失败，请检查网络";
            }
        });
    }

    /**
     * Sends a signed, timestamped request. On a 200 response with a non-null "sign" field, it
     * decodes that field and uses the result as App.URL.
     */
    public void getApiAddress() {
        // The timestamp comes from PictureUtil for the current date and is sent beside the
        // signature.
        String time = String.valueOf(PictureUtil.getSecondTimestampTwo(new Date()));
        String sign = PictureUtil.getMd5ApiAddress();
        OkHttp.getRequest("https://domainswitch.example/api/activeUrl?sign=" + sign + "&timestamp=" + time, new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                if (getCode() == 200) {
                    if (getData() != null) {
                        JSONObject jsonObject = getDataJSONObject();
                        String data = jsonObject.getString("sign");
                        if (data != null) {
                            // The decode steps run innermost first: decodelist, then decoSign,
                            // then two Base64Util decrypt passes.
                            String decrypt = Base64Util.decrypt(Base64Util.decrypt(PictureUtil.decoSign(PictureUtil.decodelist(data))));
                            App.URL = decrypt;
                        }
                    }
                }

            }

            // A failure leaves App.URL as it is.
            @Override
            public void onFail() {
            }
        });
    }

    public void getData() {

        // Sent with an empty token string, so it does not need a logged-in user.
        OkHttp.getRequest(App.URL + App.get_basic_data, "", new OkHttp.MyCallback() {

            @Override
            public void onSuccess() {
                if (getCode() == 200 && getData() != null) {
                    JSONObject jsonObject = getDataJSONObject();
                    // The payment switches are stored as the raw strings from the response.
                    String is_alipay = jsonObject.getString("is_alipay");
                    App.configuration.setIs_alipay(is_alipay);
                    String is_wechatpay = jsonObject.getString("is_wechatpay");
                    App.configuration.setIs_wechatpay(is_wechatpay);
                    String gradeArrStr = jsonObject.getString("GradeArr");
                    String classArrStr = jsonObject.getString("ClassArr");
                    String regionDataStr = jsonObject.getString("RegionData");
                    // A missing or empty array string skips that list, leaving the earlier
                    // configuration value in place.
                    if (gradeArrStr != null && gradeArrStr.length() >= 1) {
                        gradeArrs.addAll(JSON.parseArray(gradeArrStr, GradeArr.class));
                        App.configuration.setGradeArrs(gradeArrs);
                    }
                    if (classArrStr != null && classArrStr.length() >= 1) {
                        classArrs.addAll(JSON.parseArray(classArrStr, ClassArr.class));
                        App.configuration.setClassArrs(classArrs);
                    }
                    if (regionDataStr != null && regionDataStr.length() >= 1) {
                        regionData.addAll(JSON.parseArray(regionDataStr, RegionData.class));
                        App.configuration.setRegionData(regionData);
                    }

                    String login_img = jsonObject.getString("login_img");
                    App.configuration.setLogin_img(login_img);
                    // Posted only after every field above has been stored.
                    handler.post(update);
                } else {
                    // A non-200 code or null data takes the same path as a failed request, except
                    // that msg is not set.
                    handler.post(failure);
                }
            }

            @Override
            public void onFail() {
                msg = getMsg();
                handler.post(failure);
            }
        });
    }

    /**
     * 请求所有的孩子的信息
     */
    private void getChild() {
        // Needs a restored user because the request sends that user's token.
        if (App.user == null) {
            return;
        }
        if (students != null) {
            // Cleared first so a repeated call does not append the same children twice.
            students.clear();
        }
        String url_details = App.URL + App.get_child_list;
        LogUtils.i("msg", url_details);
        OkHttp.getRequest(url_details, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                if (getCode() == 200 && getData() != null) {
                    String childListStr = getData();
                    if (childListStr != null && childListStr.length() >= 1) {
                        // An empty data string keeps students empty and leaves App.user's list
                        // untouched, but update1 is still posted.
                        students.addAll(JSON.parseArray(childListStr, Student.class));
                        App.user.setStudents(students);
                    }
                    handler.post(update1);
                } else {
                    handler.post(failure1);
                }
            }

            @Override
            public void onFail() {
                msg = getMsg();
                handler.post(failure1);
            }
        });
    }

    /**
     * 跳转界面，打开程序默认是登录界面，可能进入引导界面或主界面
     */
    private void login() {
        // Runs 500 ms later on Application.uiHandler, and the flags set by the background threads
        // are read only when it fires.
        Application.uiHandler.postDelayed(() -> {
            Intent intent = new Intent();
            // On first launch this goes to GuideActivity. Otherwise MainActivity needs both a
            // stored login and a working network; anything else goes to LoginActivityByAccount.
            if (!first) {
                if (isLogin && NET) {
                    intent.setClass(context, MainActivity.class);
                } else {
                    intent.setClass(context, LoginActivityByAccount.class);
                }
            } else {
                intent.setClass(context, GuideActivity.class);
            }
            startActivity(intent);
            // finish() removes the splash, so pressing back on the next screen does not return
            // here.
            finish();
        }, 500);
    }

    /**
     * 检查是否为第一次登录
     */
    private void checkFirst() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // On the first launch the flag is flipped to false with apply(), so the next
                // launch skips the guide.
                SharedPreferences preferences = getSharedPreferences("First",
                        Context.MODE_PRIVATE);
                first = preferences.getBoolean("first", true);
                if (first) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("first", false);
                    editor.apply();
                } else {
                    // Checked only after the first launch; on the first launch NET stays false,
                    // which login() ignores because it goes to the guide.
                    NET = isNetworkAvailable();

                }
            }
        }.start();
    }

    private void isLogin() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                final SharedPreferences preferences = getSharedPreferences("userInfo",
                        Context.MODE_PRIVATE);
                if (preferences.getBoolean("isLogin", false)) {
                    // App.user is restored before isLogin is set, and getChild() runs right after
                    // on this same thread, so it sees the user.
                    App.user = SpUtils.getObject(context, User.class);
                    isLogin = true;
                    getChild();
                }
            }
        }.start();
    }

    /**
     * 检查版本更新
     */
    private void checkUpdate() {
        String url = App.URL + App.check_version;
        LogUtils.i("msg", url);
        sharedPreferences = getSharedPreferences("versionInfo", Context.MODE_PRIVATE);
        // This response is what moves the splash on. A usable version_info goes through update(),
        // and any other success goes to login(). A failure shows a tip whose 确定 goes to login().
        OkHttp.getRequest(url, new OkHttp.UICallback() {
            @Override
            public void onSuccess() {
                // Requires data longer than one character, so an empty or one-character body goes
                // straight to login().
                if (getCode() == 200 && getData() != null && getData().length() > 1) {
                    LogUtils.i("msg checkUpdate", getData());
                    JSONObject jsonObject = getDataJSONObject();
                    String version = jsonObject.getString("version_info");
                    // A missing or empty version_info string goes to login() without any dialog.
                    if (version != null && version.length() >= 1) {
                        version_info = JSON.parseObject(version, Version_info.class);
                        update();
                    } else {
                        login();
                    }
                } else {
                    login();
                }
            }

            @Override
            public void onFail() {
                new TipDialog(context, getResources().getString(R.string.dialog_tip), "网络错误，请检查网络", v -> login());
            }
        });
    }

    /**
     * Reads the APP_CHANNEL meta-data from the manifest. Returns "" when the package lookup fails
     * and null when the key is absent, which is why callers check for null before calling
     * equals().
     */
    public static String getChannel(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String channel = applicationInfo.metaData.getString("APP_CHANNEL");
            return channel;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 检测版本号
     */
    private void update() {
        // Chooses the server version fields by channel: the first two branches match their channel
        // strings, and any other value, including "" or null, uses the default version_android
        // fields.
        String channelMsg = getChannel(context);
        LogUtils.i("channel_msg ", channelMsg);
        if (channelMsg != null && channelMsg.equals("huawei")) {
            if (version_info != null) {
                String versionname = getVersionName();
                LogUtils.i("msg", "versionname1:" + versionname);
                getVersionCode();
                String jsonVersion = version_info.getVersion_android_huawei();
                int jsonVersion_constraint = version_info.getVersion_android_huawei_constraint();
                if (version_info.getAndroid_msg() != null && version_info.getAndroid_msg().length() > 0) {
                    ms = version_info.getAndroid_msg();
                }

                // With the field at 21, a server constraint of 25 and compareVersion(server,
                // local) returning 1 shows the non-cancelable dialog. A constraint of 21 with the
                // same result shows the optional one, and any result other than 1 goes to login().
                if (jsonVersion_constraint > huaweiCode) {
                    // A null local version name counts as no update and goes to login().
                    if (versionname != null && PictureUtil.compareVersion(jsonVersion, versionname) == 1) {
                        showUpdateDialog2();
                    } else {
                        login();
                    }
                } else {
                    if (versionname != null && PictureUtil.compareVersion(jsonVersion, versionname) == 1) {
                        showUpdateDialog1();
                    } else {
                        login();
                    }
                }
            }
        } else if (channelMsg != null && channelMsg.equals("xiaomi")) {
            if (version_info != null) {
                String versionname = getVersionName();
                LogUtils.i("msg", "versionname2:" + versionname);
                getVersionCode();
                String jsonVersion = version_info.getVersion_android_xiaomi();
                int jsonVersion_constraint = version_info.getVersion_android_xiaomi_constraint();
                if (version_info.getAndroid_msg() != null && version_info.getAndroid_msg().length() > 0) {
                    ms = version_info.getAndroid_msg();
                }

                if (jsonVersion_constraint > xiaomiCode) {
                    if (versionname != null && PictureUtil.compareVersion(jsonVersion, versionname) == 1) {
                        showUpdateDialog2();
                    } else {
                        login();
                    }
                } else {
                    if (versionname != null && PictureUtil.compareVersion(jsonVersion, versionname) == 1) {
                        showUpdateDialog1();
                    } else {
                        login();
                    }
                }
            }

        } else {
            if (version_info != null) {
                String versionname = getVersionName();
                LogUtils.i("msg", "versionname3:" + versionname);
                getVersionCode();
                String jsonVersion = version_info.getVersion_android();
                int jsonVersion_constraint = version_info.getVersion_android_constraint();

                if (version_info.getAndroid_msg() != null && version_info.getAndroid_msg().length() > 0) {
                    ms = version_info.getAndroid_msg();
                }

                if (jsonVersion_constraint > yybCode) {
                    if (versionname != null && PictureUtil.compareVersion(jsonVersion, versionname) == 1) {
                        showUpdateDialog2();
                    } else {
                        login();
                    }
                } else {
                    if (versionname != null && PictureUtil.compareVersion(jsonVersion, versionname) == 1) {
                        showUpdateDialog1();
                    } else {
                        login();
                    }
                }
            }
        }

    }

    /**
     * Returns the package names of the activities that handle a market details link, skipping
     * empty names; a null context yields an empty list.
     */
    public static ArrayList<String> getInstalledMarketPkgs(Context context) {
        ArrayList<String> pkgs = new ArrayList<>();
        if (context == null) {
            return pkgs;
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The URI carries no app id, so the query matches any app that handles that scheme and
            // path.
            Uri uri = Uri.parse("market://details?id=");
            intent.setData(uri);
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
            // When nothing handles the intent, the empty list is returned rather than null.
            if (infos != null && infos.size() != 0) {
                int size = infos.size();

                for (int i = 0; i < size; ++i) {
                    String pkgName = "";

                    try {
                        pkgName = infos.get(i).activityInfo.packageName;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (!TextUtils.isEmpty(pkgName)) {
                        pkgs.add(pkgName);
                    }
                }
            }

            return pkgs;
        }
    }

    /**
     * Collects the packages that declare the app-market category, appends them to name without
     * clearing it, then runs downLoad().
     */
    private void getMarket() {
        Intent it = new Intent();
        it.setAction(Intent.ACTION_MAIN);
        it.addCategory(Intent.CATEGORY_APP_MARKET);
        PackageManager pm = this.getPackageManager();
        List<ResolveInfo> rlist = pm.queryIntentActivities(it, 0);//获得安装应用市场的个数
        int mCount = rlist.size();
        for (int i = 0; i < mCount; i++) {
            String pName = rlist.get(i).activityInfo.packageName;//获得应用市场包名
            name.add(pName);
        }
        downLoad();
    }


    /**
     * Set to 1 when the optional upgrade dialog sends the user to a store; onResume() then
     * continues to login() and resets it.
     */
    private int code = 0;

    /**
     * For each channel, opens that channel's own store app when its package is in name; otherwise
     * it opens a web page for the app in a browser. The last three branches share the same web
     * address.
     */
    private void downLoad() {

        String channelMsg = getChannel(context);
        LogUtils.i("msg", channelMsg);
        if (channelMsg != null && channelMsg.equals("huawei")) {
            boolean isHuaweiPkg = false;
            if (name != null) {
                for (int j = 0; j < name.size(); j++) {
                    // An exact package match against the list gathered by the dialog.
                    if ("com.huawei.appmarket".equals(name.get(j))) {
                        isHuaweiPkg = true;
                        break;
                    }
                }
                if (isHuaweiPkg) {
                    LogUtils.i("msg", "华为");
                    launchAppDetail("com.RalreRa.JiaZhang", "com.huawei.appmarket");
                } else {
                    String url = "https://appstore.huawei.com/app/YOUR_APP_ID";
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            } else {
                String url = "https://appstore.huawei.com/app/YOUR_APP_ID";
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        } else if (channelMsg != null && channelMsg.equals("xiaomi")) {
            boolean isXiaomiPkg = false;
            if (name != null) {
                for (int j = 0; j < name.size(); j++) {
                    if ("com.xiaomi.market".equals(name.get(j))) {
                        isXiaomiPkg = true;
                        break;
                    }
                }
                if (isXiaomiPkg) {
                    LogUtils.i("msg", "小米");
                    launchAppDetail("com.RalreRa.JiaZhang", "com.xiaomi.market");
                } else {
                    String url = "http://app.mi.com/details?id=com.RalreRa.JiaZhang";
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            } else {
                String url = "http://app.mi.com/details?id=com.RalreRa.JiaZhang";
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        } else if (channelMsg != null && channelMsg.equals("oppo")) {
            boolean isOppoPkg = false;
            if (name != null) {
                for (int j = 0; j < name.size(); j++) {
                    if ("com.oppo.market".equals(name.get(j))) {
                        isOppoPkg = true;
                        break;
                    }
                }
                if (isOppoPkg) {
                    LogUtils.i("msg", "oppo");
                    launchAppDetail("com.RalreRa.JiaZhang", "com.oppo.market");
                } else {
                    String url = "https://a.app.qq.com/o/simple.jsp?pkgname=com.RalreRa.JiaZhang";
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            } else {
                String url = "https://a.app.qq.com/o/simple.jsp?pkgname=com.RalreRa.JiaZhang";
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        } else if (channelMsg != null && channelMsg.equals("vivo")) {
            boolean isVovoPkg = false;
            if (name != null) {
                for (int j = 0; j < name.size(); j++) {
                    if ("com.bbk.appstore".equals(name.get(j))) {
                        isVovoPkg = true;
                        break;
                    }
                }
                if (isVovoPkg) {
                    LogUtils.i("msg", "vivo");
                    launchAppDetail("com.RalreRa.JiaZhang", "com.bbk.appstore");
                } else {
                    String url = "https://a.app.qq.com/o/simple.jsp?pkgname=com.RalreRa.JiaZhang";
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            } else {
                String url = "https://a.app.qq.com/o/simple.jsp?pkgname=com.RalreRa.JiaZhang";
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        } else {
            // Any channel not matched above, including an empty or null channel, falls through to
            // this branch.
            boolean isYybPkg = false;
            if (name != null) {
                for (int j = 0; j < name.size(); j++) {
                    if ("com.tencent.android.qqdownloader".equals(name.get(j))) {
                        isYybPkg = true;
                        break;
                    }
                }
                if (isYybPkg) {
                    LogUtils.i("msg", "应用宝");
                    launchAppDetail("com.RalreRa.JiaZhang", "com.tencent.android.qqdownloader");

                } else {
                    String url = "https://a.app.qq.com/o/simple.jsp?pkgname=com.RalreRa.JiaZhang";
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            } else {
                String url = "https://a.app.qq.com/o/simple.jsp?pkgname=com.RalreRa.JiaZhang";
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

        }

    }


    /**
     * Opens the app's market details page. Restricting the intent to marketPkg lets only that
     * store handle it, an empty marketPkg lets the system choose, and any failure to start is
     * caught and printed.
     */
    public void launchAppDetail(String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);
            // NEW_TASK starts the store in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showUpdateDialog1() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示升级");
        builder.setMessage(ms);
        builder.setPositiveButton("立即升级", (dialog, which) -> {
            // A fresh list of market handlers replaces name before the store is chosen.
            name = getInstalledMarketPkgs(context);
            // Marks that login() should run once the user comes back to this activity.
            code = 1;
            downLoad();
            dialog.dismiss();
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            // Cancelling continues startup without upgrading.
            login();
            dialog.dismiss();
        });
        builder.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the optional dialog sets code, so returning after the forced dialog's upgrade does
        // not call login().
        if (code == 1) {
            login();
        }
        // Reset on every resume so a later resume does not navigate a second time.
        code = 0;
    }

    private void showUpdateDialog2() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示升级");
        builder.setOnCancelListener(dialog1 -> {
        });
        // Not cancelable and with a single button, so the only action is going to a store.
        builder.setCancelable(false);
        builder.setMessage(ms);
        builder.setPositiveButton("立即升级", (dialog, which) -> {
            name = getInstalledMarketPkgs(context);
            downLoad();
            dialog.dismiss();
        });
        builder.show();
    }

    /**
     * 获取当前程序的版本名称
     */
    protected String getVersionName() {
        // Returns "" if the package lookup fails.
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = null;
        String version = "";
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 获取当前程序的版本号
     */
    protected int getVersionCode() {
        // Returns 0 if the lookup fails; otherwise it returns the int versionCode field of
        // PackageInfo.
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = null;
        int code = 0;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            code = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }


    /**
     * 判断网络是否可用
     *
     * @return true可用
     */
    public boolean isNetworkAvailable() {
        // False when there is no connectivity service or no active network; otherwise both
        // isConnected() and the CONNECTED state are required.
        ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectMgr != null) {
            NetworkInfo info = connectMgr.getActiveNetworkInfo();
            return info != null && info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED;
        }
        return false;
    }

    /**
     * 获取商城配置
     */
    private void getMallConfig() {
        String url = App.MALL_URL + "/rest/lib-configs/mallOpen";
        OkHttp.getRequest(url, new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                // This service signals success with code 0, unlike the 200 checks elsewhere; any
                // other code leaves the mall setting untouched.
                if (getCode() != 0) {
                    return;
                }
                JSONObject jsonObject = getDataJSONObject();
                JSONObject configJSON = jsonObject.getJSONObject("config");
                // getBooleanValue gives false when mallOpen is absent, so the mall is then set as
                // disabled.
                boolean mallOpen = configJSON.getBooleanValue("mallOpen");
                App.configuration.setMallEnable(mallOpen);
            }

            @Override
            public void onFail() {
            }
        });
    }

    /**
     * Posted by getData() after a successful response; whatever it does runs on the main thread.
     */
    private Runnable update = () -> {
    };
    /**
     * Posted by getData() for a non-200 code, null data or a failed request.
     */
    private Runnable failure = () -> {
    };
    /**
     * Posted by getChild() after the children are stored.
     */
    private Runnable update1 = () -> {
    };

    /**
     * Posted by getChild() when the child request does not succeed.
     */
    private Runnable failure1 = () -> {
    };
}
