/*
 * Two-step region chooser: one three-column grid lists cities and a second lists the districts of
 * the tapped city. Taps reach this screen as MessageEventForCheckLocation events on EventBus: type
 * 0 carries a city and type 1 carries a district. The city list comes from App.configuration when
 * it is cached there; otherwise it is fetched from the server and stored there. After a district
 * is picked, a user with a token has the city and region posted to the server, App.user is
 * replaced by the response and saved, and the screen closes. Without a token, the choice is
 * written only to the in-memory App.user before closing with RESULT_OK.
 */
package com.RalreRa.JiaZhang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.adapter.ChooseCityAdapter;
import com.RalreRa.JiaZhang.adapter.ChooseDistrictAdapter;
import com.RalreRa.JiaZhang.message.MessageEventForCheckLocation;
import com.RalreRa.JiaZhang.model.RegionArr;
import com.RalreRa.JiaZhang.model.RegionData;
import com.RalreRa.JiaZhang.model.Student;
import com.RalreRa.JiaZhang.model.User;
import com.RalreRa.JiaZhang.utils.GridSpacingItemDecoration;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.SpUtils;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseLocationActivity extends BasicActivity {

    @BindView(R.id.lin_error)
    LinearLayout linError;
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.btn_hint)
    Button btnHint;
    @BindView(R.id.img_hint)
    ImageView imgHint;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycleview1)
    RecyclerView recycleview1;
    @BindView(R.id.recycleview2)
    RecyclerView recycleview2;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    private ChooseCityAdapter adapter1;
    private ChooseDistrictAdapter adapter2;
    private boolean showDialog = true;
    private Handler handler = new Handler();
    /**
     * Backs the city grid. initData swaps in the cached list or a fresh one before filling it.
     */
    private List<RegionData> regionDatas = new ArrayList<>();
    private List<RegionArr> regionArrs = new ArrayList<>();
    private Context context = this;
    /**
     * regionData holds the city picked last, and regionArr holds the district picked within it.
     */
    private RegionData regionData;
    private RegionArr regionArr;
    /**
     * Both start empty, so the POST sends empty strings for any part not yet chosen.
     */
    private String cityId = "", regionId = "";
    /**
     * Written by the request callbacks just before they post failure or failure1, which read it.
     */
    private String msg;
    private Runnable update1 = new Runnable() {
        @Override
        public void run() {
            if (regionDatas != null) {
                adapter1.setData(regionDatas);
            }
        }
    };
    private Runnable failure1 = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Saves the replaced App.user, reports RESULT_OK and closes. It runs on the activity's thread
     * through handler.
     */
    private Runnable update = () -> {
        SpUtils.putObject(context, App.user);
        setResult(RESULT_OK, new Intent());
        finish();
    };
    private Runnable failure = () -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

    @OnClick(R.id.rl_back)
    public void onVeiwClicked(View view) {
        switch (view.getId()) {
            case R.id
                    .rl_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_location;
    }

    @Override
    protected void initData() {
        // Sets the enter animation. finish() plays the matching reverse animation.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        // Registered here and unregistered in onDestroy, guarded by isRegistered.
        EventBus.getDefault().register(this);
        // Three columns, with the grid's own vertical scrolling turned off.
        GridLayoutManager mlayoutManager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleview1.setLayoutManager(mlayoutManager);
        recycleview1.setHasFixedSize(true);
        recycleview1.setNestedScrollingEnabled(false);
        //添加Item分割线
        recycleview1.addItemDecoration(new GridSpacingItemDecoration(3, 0, false));
        //设置Adapter
        adapter1 = new ChooseCityAdapter(context, regionDatas);
        recycleview1.setAdapter(adapter1);

        GridLayoutManager mlayoutManager2 = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleview2.setLayoutManager(mlayoutManager2);
        recycleview2.setHasFixedSize(true);
        recycleview2.setNestedScrollingEnabled(false);
        //添加Item分割线
        recycleview2.addItemDecoration(new GridSpacingItemDecoration(3, 0, false));
        //设置Adapter
        adapter2 = new ChooseDistrictAdapter(context, regionArrs);
        recycleview2.setAdapter(adapter2);
        // With no App.configuration nothing is loaded, so the grid stays empty. A null cached list
        // triggers the fetch, whose result is then cached.
        if (App.configuration != null) {
            regionDatas = App.configuration.getRegionData();
            if (regionDatas == null) {
                regionDatas = new ArrayList<>();
                getLocation();
            } else {
                adapter1.setData(regionDatas);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BasicActivity.onCreate has already bound views before initData ran. This second bind
        // assigns the same views again.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(context)) {
            EventBus.getDefault().unregister(context);
        }
        hideWaitDialog();
    }

    @Override
    public void onBackPressed() {
        // Unlike back() in the base class, leaving by the back key reports RESULT_OK.
        // Set before super finishes the activity, since a later result is not delivered.
        setResult(RESULT_OK, new Intent());
        super.onBackPressed();
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Placed after super.finish, so every exit path gets the same slide-out animation: the
        // back tap, the back key and both success paths.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    public int dp2px(int value) {
        float v = this.getResources().getDisplayMetrics().density;
        // The +0.5 rounds to the nearest pixel. Example: value 7 at density 1.5 gives 10.5 + 0.5 =
        // 11.0, which becomes 11.
        int res = (int) (value * v + 0.5);
        return res;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEventForCheckLocation messageEventForCheckLocation) {
        // Tapping the same city again is ignored, so the chosen district is kept. A different city
        // loads its districts into the lower grid and clears the district choice.
        if (messageEventForCheckLocation.getType() == 0) {
            if (messageEventForCheckLocation.getRegionData() != regionData) {
                regionData = messageEventForCheckLocation.getRegionData();
                adapter2.setData(regionData.getRegionArr());
                regionArr = null;
            }
        } else if (messageEventForCheckLocation.getType() == 1) {
            regionArr = messageEventForCheckLocation.getRegionArr();
            if (regionData != null)
                cityId = regionData.getCity_id();
            if (regionArr != null)
                regionId = regionArr.getRegion_id();
            // Having a token decides between updating the server and changing only the local user.
            // The local path below does not save through SpUtils.
            if (App.user.getToken() != null) {
                getLoginData();
            } else {
                User user = App.user;
                if (regionData != null) {
                    user.setCity_id(regionData.getCity_id());
                    user.setCity_name(regionData.getCity_name());
                }
                user.setRegion_id(regionArr.getRegion_id());
                user.setRegion_name(regionArr.getRegion_name());
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }

    /**
     * 获取地区
     */
    public void getLocation() {
        String url = App.URL + App.get_basic_data;
        LogUtils.i("msg", url);
        // Clears the list in place so a fetch replaces its contents instead of appending.
        if (regionDatas != null) {
            regionDatas.clear();
        } else {
            regionDatas = new ArrayList<>();
        }
        OkHttp.getRequest(url, App.user.getToken(), new OkHttp.MyCallback() {

            @Override
            public void onSuccess() {
                if (getCode() == 200 && getData() != null) {
                    String RegionData = getDataJSONObject().getString("RegionData");
                    if (RegionData != null && RegionData.length() >= 1) {
                        if (regionDatas != null) {
                            regionDatas.addAll(JSON.parseArray(RegionData, RegionData.class));
                            // Caches this same list object in App.configuration, so later openings
                            // skip the request.
                            App.configuration.setRegionData(regionDatas);
                        }
                    }
                    // Posted even when RegionData is empty, so the grid is redrawn either way.
                    handler.post(update1);
                } else {
                    msg = getMsg();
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
     * 更新地区到服务器
     */
    private void getLoginData() {
        FormBody formBody = new FormBody.Builder()
                .add("city_id", cityId)
                .add("region_id", regionId)
                .build();
        String url = App.URL + App.get_choose_city;
        LogUtils.i("msg", url);
        OkHttp.postRequest(url, App.user.getToken(), formBody, new OkHttp.MyCallback() {

            @Override
            public void onSuccess() {
                if (getCode() == 200 && getData() != null && getData().length() > 1) {
                    String dataJson = getData();
                    if (dataJson != null && dataJson.length() > 1) {
                        // The whole data object becomes the new App.user, with every field taken
                        // from the response.
                        App.user = JSON.parseObject(dataJson, User.class);
                    }
                    String students = getDataJSONObject().getString("student");
                    List<Student> studentArrayList = new ArrayList<>();
                    if (students != null && students.length() > 1) {
                        studentArrayList.addAll(JSON.parseArray(students, Student.class));
                    }
                    // Always sets a list, which is empty when "student" is absent, so the new user
                    // never has null students here.
                    App.user.setStudents(studentArrayList);
                    handler.post(update);
                } else {
                    // The same fixed message is shown for a server error and for a network
                    // failure.
                    msg = "设置城市后获取数据失败";
                    handler.post(failure);
                }
            }

            @Override
            public void onFail() {
                msg = "设置城市后获取数据失败";
                handler.post(failure);
            }
        });
    }


}
