/*
 * Hosts the app's home screen: a four-tab bar whose tabs swap fragments inside the home_fragment
 * container and restyle the header, icons and labels. Start-up binds views, registers with
 * EventBus and asks for location permission; once it is granted, the location client writes the
 * first fix's city, district and coordinates into App.user and App.configuration, then stops.
 * initData picks the starting tab from the intent's "type" extra, reads the login flag from the
 * "userInfo" preferences, sets up two badges and, when a token exists, fetches a message count.
 * The first three entries of that count are summed into the message badge. EventBus events can
 * show or hide the tab bar, jump to tab 1 or set the badge directly.
 */
package com.RalreRa.JiaZhang.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.mall.MaterialMallActivity;
import com.RalreRa.JiaZhang.fragment.ActionFragment;
import com.RalreRa.JiaZhang.fragment.AfterClassFragment;
import com.RalreRa.JiaZhang.fragment.MessageFragment;
import com.RalreRa.JiaZhang.fragment.MineFragment;
import com.RalreRa.JiaZhang.fragment.StudiesFragment;
import com.RalreRa.JiaZhang.message.MessageEventForUpdate;
import com.RalreRa.JiaZhang.model.Configuration;
import com.RalreRa.JiaZhang.model.GoToStudiesFragment;
import com.RalreRa.JiaZhang.model.Student;
import com.RalreRa.JiaZhang.model.TabBarShowModel;
import com.RalreRa.JiaZhang.model.UpdateMessageTabNumber;
import com.RalreRa.JiaZhang.model.UseCouponModel;
import com.RalreRa.JiaZhang.model.User;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.view.AddChildDialog;
import com.RalreRa.JiaZhang.view.ExistDialog;
import com.alibaba.fastjson.JSONArray;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * Tab index 0 to 3 maps to lin1 to lin4, img1 to img4, tv1 to tv4 and to the four fragment fields
 * in that order; selectFragment and changeColor both rely on that mapping.
 */
public class MainActivity extends BasicActivity {
    /**
     * Holds the "userInfo" preferences; it is read once in initData, only to fill isLogin.
     */
    private SharedPreferences sharedPreferences;
    @BindView(R.id.lin1)
    LinearLayout lin1;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.lin2)
    LinearLayout lin2;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.lin3)
    RelativeLayout lin3;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.lin4)
    LinearLayout lin4;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.tv4)
    TextView tv4;

    @BindView(R.id.tv_title)
    TextView tvTitle;   //头部标题栏
    @BindView(R.id.home_fragment)
    FrameLayout homeFragment;

    private FragmentManager fragmentManager;
    @BindView(R.id.rl_location)
    RelativeLayout rlLoaction;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;

    /**
     * Each fragment field stays null until its tab is first selected; after that the same instance
     * is hidden and shown, never removed, so its state survives tab switches.
     */
    private AfterClassFragment afterClassFragment;
    private StudiesFragment studiesFragment;
    private MessageFragment messageFragment;
    private MineFragment myFragment;
    private ActionFragment activityFragment;

    private Context context = this;
    @BindView(R.id.pot)
    ImageView pot;

    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;

    /**
     * Request code for ChooseLocationActivity; onActivityResult checks only the result code, not
     * this value.
     */
    private final int code = 0;
    /**
     * Cached once in initData from preferences; the lin3 and lin4 clicks and jumpMall all gate on
     * this cached value rather than reading preferences again.
     */
    private boolean isLogin = false;
    /**
     * The message badge is bound to lin3, the messages tab; yanxueBadgeView is bound to lin2 and
     * always shows the fixed text "Hot".
     */
    private QBadgeView messageBadgeView;
    private QBadgeView yanxueBadgeView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        getPermissions();
    }

    @Override
    protected void initData() {
        //设置进入动画
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        fragmentManager = getSupportFragmentManager();
        int type = getIntent().getIntExtra("type", 0);
        selectFragment(type);
        if (App.user!=null) {
            tvCity.setText(App.user.getCity_name());
            tvDistrict.setText(App.user.getRegion_name());
            if (App.user.getPatriarch() != null) {
                // Only the exact string "0" opens the agreement screen (with type "1"); a null
                // patriarch or any other value skips it.
                if ("0".equals(App.user.getPatriarch().getRead_agreement())){
                    Intent intent  =new Intent(context,UserAgreementActivity.class);
                    intent.putExtra("type","1");
                    startActivity(intent);
                }
            }
        }

        // Preferences are read after selectFragment has already run, so the tab chosen from the
        // intent does not depend on the login flag.
        sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        isLogin = sharedPreferences.getBoolean("isLogin", false);

        setupMall();

        messageBadgeView = new QBadgeView(context);
        messageBadgeView.bindTarget(lin3);
        messageBadgeView.setGravityOffset(25, 0, false);

        yanxueBadgeView = new QBadgeView(context);
        yanxueBadgeView.bindTarget(lin2);
        yanxueBadgeView.setGravityOffset(25, 0, false);
        yanxueBadgeView.setBadgeText("Hot");
        // The count request is sent only for a non-null, non-empty token; otherwise the message
        // badge is left unset until an UpdateMessageTabNumber event arrives.
        if (App.user!=null&&App.user.getToken()!=null&&!App.user.getToken().isEmpty()){
            getData();
        }
    }
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @OnClick({R.id.lin1, R.id.lin2, R.id.lin3, R.id.lin4,R.id.rl_location})
    public void onVeiwClicked(View view) {
        switch (view.getId()) {
            case R.id.lin1:
                selectFragment(0);
                break;
            case R.id.lin2:
                // The break inside the if skips selectFragment(1), so with the mall enabled the
                // studies tab cannot be reached by tapping lin2.
                if (App.configuration.isMallEnable()) { jumpMall(); break; }
                selectFragment(1);
                break;
            case R.id.lin3:
                if (isLogin) {
            selectFragment(2);
                } else {
                    ExistDialog existDialog = new ExistDialog(context, "请先登陆", "是否立即前往？", "取消", "前往");
                }
                break;
            case R.id.lin4:
                if (isLogin) {
            selectFragment(3);
                } else {
                    ExistDialog existDialog = new ExistDialog(context, "请先登陆", "是否立即前往？", "取消", "前往");
                }
                break;
            case R.id.rl_location:
                Intent intent = new Intent(context, ChooseLocationActivity.class);
                // The result comes back through onActivityResult, which refreshes the city and
                // district labels.
                startActivityForResult(intent, code);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void finish() {
        // The exit animation is set after super.finish() and mirrors the entry animation set in
        // initData with the directions reversed.
        super.finish();
        //设置退出动画
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * Raw "count" value from the message-count response; getData writes it before posting update,
     * and updateMessageBadgeWithData parses it on the main thread.
     */
    private String data;

    /**
     * A 200 code with non-null data posts update; any other code, null data or onFail posts
     * failure, which does nothing, so the badge keeps its previous value.
     */
    private void getData() {
        String url = App.URL + App.get_message_count_new;
        LogUtils.i("msg", url);
        OkHttp.getRequest(url, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                if (this.getCode() == 200) {
                    if (this.getData() != null) {
                        // The string is stored in the field before handler.post so the posted
                        // runnable reads the new value.
                        MainActivity.this.data = this.getDataJSONObject().getString("count");
                        LogUtils.i("MainActivity get_message_count", MainActivity.this.data);
                        handler.post(update);

                    } else {
                        handler.post(failure);
                    }
                } else {
                    handler.post(failure);
                }
            }

            @Override
            public void onFail() {
                handler.post(failure);
            }
        });
    }

    /**
     * A no-argument Handler binds to the looper of the thread that constructs the activity, the
     * main thread, so runnables posted from the HTTP callback run there.
     */
    private Handler handler = new Handler();

    private void updateMessageBadgeWithData() {
        // The count string is parsed as a JSON array; fewer than three entries leaves the badge
        // unchanged. For "[2,0,5]" the badge becomes 7. Entries after index 2 are ignored, and a
        // non-integer entry makes Integer.parseInt throw.
        Object[] objects = JSONArray.parseArray(data).toArray();
        if (objects != null && objects.length >= 3) {
            int count = Integer.parseInt(objects[0].toString()) + Integer.parseInt(objects[1].toString()) + Integer.parseInt(objects[2].toString());
            // This already runs on the main thread through handler, so runOnUiThread runs the body
            // at once; Math.max turns a negative sum such as -1 into 0.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    messageBadgeView.setBadgeNumber(Math.max(count, 0));
                }
            });
        }
    }



    /**
     * Bridges the handler post to the badge update so the parsing runs on the main looper.
     */
    private Runnable update = new Runnable() {
        public void run() {
            updateMessageBadgeWithData();
        }
    };
    private Runnable empty = () -> {
    };

    /**
     * Failure is a no-op: a failed or non-200 request keeps whatever badge number is already
     * shown.
     */
    private Runnable failure = () -> {
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            EventBus.getDefault().post(new MessageEventForUpdate());
            if (App.user!=null) {
                tvCity.setText(App.user.getCity_name());
                tvDistrict.setText(App.user.getRegion_name());
            }
        }
    }

    /**
     * Relabels the second tab when the mall flag is on, matching the lin2 click, which checks the
     * same flag.
     */
    private void setupMall() {
        if(App.configuration.isMallEnable()) {
            tv2.setText("商城");
        }
    }

    private void jumpMall() {
        // Opening the mall needs both login and at least one student on App.user. An empty or null
        // list constructs an AddChildDialog instead, and no login constructs an ExistDialog.
        if (isLogin) {
            List<Student> studentList = App.user.getStudents();
            if (studentList != null && studentList.size() > 0) {
                Intent intent = new Intent(context, MaterialMallActivity.class);
                startActivity(intent);
            } else {
                AddChildDialog addChildDialog = new AddChildDialog(context, "", "暂无孩子信息，请先添加孩子", "取消", "去添加");
            }
        } else {
            final ExistDialog existDialog = new ExistDialog(context, "请先登陆", "是否立即前往？", "取消", "前往"
            );
        }

    }

    /**
     * 选择要加载的fragment
     *
     * @param index
     */
    private void selectFragment(int index) {
        // fragmentManager is assigned in initData; before that the call does nothing.
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager
                    .beginTransaction();
            if (transaction != null) {
                // 隐藏其他fragment
                hideFragment(transaction);
                switch (index) {
                    case 0:
                        if (afterClassFragment != null) {
                            transaction.show(afterClassFragment);
                        } else {
                            afterClassFragment = new AfterClassFragment();
                            // Added into the home_fragment container once; later selections only
                            // show it again.
                            transaction.add(R.id.home_fragment,
                                    afterClassFragment);
                            transaction.show(afterClassFragment);
                            changeColor(0);
                        }
                        break;
                    case 1:
                        if (studiesFragment != null) {
                            transaction.show(studiesFragment);
                        } else {
                            studiesFragment = new StudiesFragment();
                            transaction.add(R.id.home_fragment, studiesFragment);
                            transaction.show(studiesFragment);
                            changeColor(1);
                        }
                        break;
                    case 2:
                        if (messageFragment != null) {
                            transaction.show(messageFragment);
                        } else {
                            messageFragment = new MessageFragment();
                            transaction.add(R.id.home_fragment, messageFragment);
                            transaction.show(messageFragment);
                            changeColor(2);
                        }
                        break;
                    case 3:
                        if (myFragment != null) {
                            transaction.show(myFragment);
                        } else {
                            myFragment = new MineFragment();
                            transaction.add(R.id.home_fragment, myFragment);
                            transaction.show(myFragment);
                            changeColor(3);
                        }
                        break;
                    default:
                        break;
                }
                // commitAllowingStateLoss lets the switch go through even when it is triggered
                // after the activity state was saved, for example from an EventBus event.
                transaction.commitAllowingStateLoss();
                changeColor(index);
            }
        }
    }

    //隐藏所有Fragment
    private void hideFragment(FragmentTransaction ft) {
        if (afterClassFragment != null) {
            ft.hide(afterClassFragment);
        }
        if (studiesFragment != null) {
            ft.hide(studiesFragment);
        }
        if (messageFragment != null) {
            ft.hide(messageFragment);
        }
        if (myFragment != null) {
            ft.hide(myFragment);
        }
    }

    /**
     * Sets the title and header per tab: tab 0 shows the header and the location row, tab 1 hides
     * both, and tabs 2 and 3 show the header but hide location. The selected tab gets its
     * highlighted icon and the highlight colour; the other three get the grey colour.
     */
    private void changeColor(int index) {
       if (index == 0) {
            tvTitle.setText("智慧托管");
            rl_head.setVisibility(View.VISIBLE);
            rlLoaction.setVisibility(View.VISIBLE);
            img1.setImageResource(R.mipmap.shouye);
            img2.setImageResource(R.mipmap.yanxuea);
            img3.setImageResource(R.mipmap.xiaoxia);
            img4.setImageResource(R.mipmap.wodea);
            tv1.setTextColor(Color.parseColor("#FF254CB5"));
            tv2.setTextColor(Color.parseColor("#FFCCCCCC"));
            tv3.setTextColor(Color.parseColor("#FFCCCCCC"));
            tv4.setTextColor(Color.parseColor("#FFCCCCCC"));
        } else if (index == 1) {
            rl_head.setVisibility(View.GONE);
            rlLoaction.setVisibility(View.GONE);
            tvTitle.setText("看点");
            img1.setImageResource(R.mipmap.shouyea);
            img2.setImageResource(R.mipmap.yanxue);
            img3.setImageResource(R.mipmap.xiaoxia);
            img4.setImageResource(R.mipmap.wodea);
            tv1.setTextColor(Color.parseColor("#FFCCCCCC"));
            tv2.setTextColor(Color.parseColor("#FF254CB5"));
            tv3.setTextColor(Color.parseColor("#FFCCCCCC"));
            tv4.setTextColor(Color.parseColor("#FFCCCCCC"));
        } else if (index == 2) {
            tvTitle.setText("消息");
            rl_head.setVisibility(View.VISIBLE);
            rlLoaction.setVisibility(View.GONE);
            img1.setImageResource(R.mipmap.shouyea);
            img2.setImageResource(R.mipmap.yanxuea);
            img3.setImageResource(R.mipmap.xiaoxi);
            img4.setImageResource(R.mipmap.wodea);
            tv1.setTextColor(Color.parseColor("#FFCCCCCC"));
            tv2.setTextColor(Color.parseColor("#FFCCCCCC"));
            tv3.setTextColor(Color.parseColor("#FF254CB5"));
            tv4.setTextColor(Color.parseColor("#FFCCCCCC"));
        }
        else if (index == 3) {
            tvTitle.setText("我的");
            rl_head.setVisibility(View.VISIBLE);
            rlLoaction.setVisibility(View.GONE);
            img1.setImageResource(R.mipmap.shouyea);
            img2.setImageResource(R.mipmap.yanxuea);
            img3.setImageResource(R.mipmap.xiaoxia);
            img4.setImageResource(R.mipmap.wode);
            tv1.setTextColor(Color.parseColor("#FFCCCCCC"));
            tv2.setTextColor(Color.parseColor("#FFCCCCCC"));
            tv3.setTextColor(Color.parseColor("#FFCCCCCC"));
            tv4.setTextColor(Color.parseColor("#FF254CB5"));
        }
    }

    /**
     * Time of the last back press that showed the toast; starting at 0 makes the first press
     * always show it.
     */
    private long exitTime = 0;
    /* 双击两次退出程序
  * */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A second back press within 2000 ms finishes the activity. For example, presses at 0 ms
        // and 1500 ms exit, while a press at 2500 ms shows the toast again and resets exitTime.
        // The event is consumed in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    Toast.makeText(getApplicationContext(), "再按一次退出程序",
                            Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    finish();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Unregistering mirrors onCreate's registration; the location client is stopped only if
        // initLocationOption created it.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showOrHideTabBar(TabBarShowModel model) {
        if (model.getShow()) {
            ll_tab.setVisibility(View.VISIBLE);
        } else {
            ll_tab.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void useCoupon(UseCouponModel model) {
        selectFragment(1);
    }

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private final static int SDK_PERMISSION_REQUEST = 127;
    /**
     * Null until initLocationOption runs; stopped after the first fix in the listener and again in
     * onDestroy.
     */
    LocationClient locationClient;

    private void getPermissions() {
        // Runtime permission checks apply from API 23. Only the location permissions not yet
        // granted are requested. When any is missing, location starts once the answer grants them
        // (onRequestPermissionsResult). When none is missing, location starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissionsList = new ArrayList<String>();
            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION};
            for (int i = 0, len = permissions.length; i < len; i++) {
                String perm = permissions[i];
                if (checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                    permissionsList.add(perm);
                }
            }
            if (permissionsList.size() > 0) {
                requestPermissions(permissionsList.toArray(new String[0]),
                        SDK_PERMISSION_REQUEST);
            } else {
                initLocationOption();
            }
        } else {
            initLocationOption();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == SDK_PERMISSION_REQUEST && grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            initLocationOption();
        }
    }

    /**
     * 设置定位的相关信息
     */
    private void initLocationOption() {
        //同意隐私政策
        LocationClient.setAgreePrivacy(true);
        //声明LocationClient类
        try {
            // setAgreePrivacy(true) is called before this constructor; if construction throws, the
            // exception is only printed.
            locationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //注册监听函数
        MyLocationListener myListener = new MyLocationListener();
        // The listener is registered before start() so that the first result reaches it.
        locationClient.registerLocationListener(myListener);
        //配置定位SDK参数
        LocationClientOption option = new LocationClientOption();
        // Address information is requested among these options, which is what the listener reads
        // as city and district. The 1000 ms scan span and auto-notify mode ask for repeated fixes,
        // but the listener stops the client after the first non-null result.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setCoorType("gcj02");
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setScanSpan(1000);
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setIsNeedAddress(true);
        //可选，设置是否需要地址信息，默认不需要
        option.setIsNeedLocationDescribe(true);
        //可选，设置是否需要地址描述
        option.setNeedDeviceDirect(false);
        //可选，设置是否需要设备方向结果
        option.setLocationNotify(true);
        //可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
        option.setIgnoreKillProcess(true);
        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIsNeedLocationDescribe(true);
        //可选，设置是否需要位置语义化结果，可以在BDLocation. getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);
        //可选，设置是否需要 POI 结果，可以在 BDLocation 里得到
        option.SetIgnoreCacheException(false);
        //可选，设置是否收集 Crash 信息，默认收集
        option.setOpenGps(true);
        //可选，设置是否开启 Gps 定位
        option.setIsNeedAltitude(false);
        //可选，设置定位时是否需要海拔信息，默认不需要，除基础定位版本都可用
        option.setOpenAutoNotifyMode();
        //设置开启自动回调位置模式，该开关打开后，期间只要定位SDK检测到位置变化就会主动回调给开发者，
        //该模式下开发者无需再关心定位间隔是多少，定位SDK本身发现位置变化就会及时回调给开发者
        option.setOpenAutoNotifyMode(3000, 1, 1);
        //设置开启自动回调位置模式，参数分别为设置自动回调间隔、模式、设置模式下的灵敏度，该设置对setScanSpan设置为1000ms以上才有效
        //该模式下设置的自动回调间隔将强制大于等于用户设置的定位间隔；
        //自动回调间隔以及模式选择都会影响自动回调的耗电，建议选择自动回调模式后，将定位间隔设置1000ms且模式选择仅Device；
        //setOpenAutoNotifyMode(int setInterval, int mode, int locationSenst)参数说明：
        //int setInterval：自动回调间隔时间，单位毫秒，该值小于setScanSpan设置的值则自动回调间隔被强制为setScanSpan设置的值；
        //mode:选择自动回调模式，分为设备模式、融合模式、自适应模式，室内用户建议设备模式，室外用户建议融合模式或自适应模式，默认为0，即融合模式；
        //locationSenst:自动回调模式范围内的灵敏度；
        //当选择融合模式或自适应模式时，代表从setScanSpan设置时间内，当能获取gps以外的位置信息，且判定位置有变化，会在setInterval间隔内回调至开发者，取值范围[1,10]；
        //当选择设备模式时，locationSenst为用户主动设备移动的加速度，取值范围[10,100]默认为20~30，该值需要用户根据实际情况设置，该模式下有刷新定位要求一般只需设置为10，精准定位要求一般设置为30或更高；
        locationClient.setLocOption(option);
        //开启定位
        locationClient.start();
    }

    /**接口回调*/
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location){
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
            //以下只列举部分获取经纬度相关（常用）的结果信息
            //更多结果信息获取说明，请参照类参考中BDLocation类中的说明

            if (location != null){
                //获取纬度信息
                double latitude = location.getLatitude();
                //获取经度信息
                double longitude = location.getLongitude();
                //获取定位精度，默认值为0.0f
                float radius = location.getRadius();
                //获取经纬度坐标类型，以LocationClientOption中设置过的坐标类型为准
                String coorType = location.getCoorType();
                //获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
                int errorCode = location.getLocType();
                LogUtils.i("msg", "错误码："+errorCode);
                String locationCity = location.getCity();
                String locationDistrict = location.getDistrict();
                // String.valueOf gives the plain decimal form, e.g. 116.5 becomes "116.5", which
                // is what App.configuration stores.
                String longitude_text = String.valueOf(longitude) ;
                String latitude_text = String.valueOf(latitude);
                if (App.configuration == null) {
                    App.configuration = Configuration.getInstance();
                }
                App.configuration.setLongitude(longitude_text);
                App.configuration.setLatitude(latitude_text);
                // A new User is created here when none exists, so later reads of App.user in this
                // activity find the city fields set.
                if (App.user == null) {
                    App.user = new User();
                }
                App.user.setCity_name(locationCity);
                App.user.setRegion_name(locationDistrict);

                LogUtils.i("msg", locationCity+";"+locationDistrict+";"+longitude_text+";"+latitude_text);

                // Stopping after the first non-null fix limits updates to one per start of the
                // client.
                if (locationClient != null) {
                    locationClient.stop();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goToStudiesFragment(GoToStudiesFragment model) {
        selectFragment(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMessageTabNumber(UpdateMessageTabNumber model) {
        messageBadgeView.setBadgeNumber(Math.max(model.getCount(), 0));
    }
}
