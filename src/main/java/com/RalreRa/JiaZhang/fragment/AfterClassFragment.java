/*
 * Drives a home tab that shows the current user's first child, a news list, an activity card
 * carousel, an ad banner and server-driven popups, and routes taps on its tiles to other screens.
 * onCreateView binds the views with ButterKnife and reads the login flag before init, because init
 * writes to bound views and builds the adapters before the first requests go out. Each OkHttp
 * callback parses JSON with fastjson and then posts to the handler, where the shared lists are
 * replaced and the adapters refreshed. A MessageEventForUpdate from EventBus repeats the child
 * display and reloads the articles and activities.
 */
package com.RalreRa.JiaZhang.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.NewsInfoActivity;
import com.RalreRa.JiaZhang.activity.TrusteeshipOrNutritionListActivity;
import com.RalreRa.JiaZhang.activity.mine.NewLeaveCenterActivity;
import com.RalreRa.JiaZhang.activity.myOrder.MyOrderActivity;
import com.RalreRa.JiaZhang.activity.trusteeshipPerson.TrusteeshipPersonActivity;
import com.RalreRa.JiaZhang.adapter.NewsInfomationAdapter;
import com.RalreRa.JiaZhang.message.MessageEventForUpdate;
import com.RalreRa.JiaZhang.model.ActivitiesList;
import com.RalreRa.JiaZhang.model.AdList;
import com.RalreRa.JiaZhang.model.ArticlesList;
import com.RalreRa.JiaZhang.model.IndexPopup;
import com.RalreRa.JiaZhang.model.PopInfo;
import com.RalreRa.JiaZhang.model.Student;
import com.RalreRa.JiaZhang.utils.CustomLinearLayoutManager;
import com.RalreRa.JiaZhang.utils.JumpForID;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.StrengthenPreventContinuousClick;
import com.RalreRa.JiaZhang.view.AddChildDialog;
import com.RalreRa.JiaZhang.view.CardPage.CardPagerAdapter;
import com.RalreRa.JiaZhang.view.CircleImageView;
import com.RalreRa.JiaZhang.view.ExistDialog;
import com.RalreRa.JiaZhang.view.PopupAlertDialog;
import com.RalreRa.JiaZhang.view.PopupDialog;
import com.RalreRa.JiaZhang.view.PopupRichTextDialog;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课后的界面
 */

public class AfterClassFragment extends BaseFragment {

    @BindView(R.id.img_load)
    ImageView imgLoad;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.ll_6)
    LinearLayout ll6;
    @BindView(R.id.recycleview1)
    RecyclerView recycleview1;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_pull)
    ImageView imgPull;
    @BindView(R.id.lin_check_child)
    LinearLayout linCheckChild;
    @BindView(R.id.banner_first)
    BGABanner bannerFirst;
    @BindView(R.id.tv_btn_one)
    TextView tv_btn_one;
    @BindView(R.id.tv_btn_two)
    TextView tv_btn_two;
    @BindView(R.id.tv_btn_three)
    TextView tv_btn_three;
    @BindView(R.id.lin_more)
    LinearLayout linMore;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ll_7)
    LinearLayout ll7;
    @BindView(R.id.ll_8)
    LinearLayout ll8;
    @BindView(R.id.tv_class_server)
    TextView tvClassServer;
    @BindView(R.id.tv_weekend)
    TextView tvWeekend;
    @BindView(R.id.tv_night)
    TextView tvNight;
    /**
     * Inflated only on the first onCreateView and reused after that, so a recreated view hierarchy
     * gets the same View; unbinder is replaced by each new bind.
     */
    private View contentView;
    private Unbinder unbinder;
    private Context context;

    /**
     * The no-argument Handler uses the looper of the thread that builds the fragment; every UI
     * update from the network callbacks is posted through it.
     */
    private Handler handler = new Handler();
    private NewsInfomationAdapter adapter1;
    /**
     * The same list instance is handed to adapter1, so it is changed in place and never replaced;
     * it is cleared at request start and refilled inside a handler post.
     */
    private List<ArticlesList> articlesLists = new ArrayList<>();
    private List<ActivitiesList> activitiesLists = new ArrayList<>();
    private List<AdList> adLists = new ArrayList<>();
    /**
     * Banner image URLs taken from adLists in order; a copy is passed to the banner, so later
     * clears do not reach what the banner holds.
     */
    private List<String> list = new ArrayList<>();

    private SharedPreferences sharedPreferences;
    /**
     * One slot shared by all three requests; the posted toast reads it when it runs, not when it
     * is posted.
     */
    private String msg;
    private List<Student> students = new ArrayList<>();
    private int lastPage = 0;
    /**
     * Read once from the "userInfo" preferences in onCreateView; Event does not re-read it, so it
     * keeps the value from view creation.
     */
    private boolean isLogin = false;

    private CardPagerAdapter mCardAdapter;
    /**
     * Kept so that updateActivities can detach the previous listener before attaching a new one,
     * which leaves at most one listener on viewPager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Reloads students from App.user on every tap. ll_1 to ll_4 share one gate: the isFastClick
     * check, then the login flag, then at least one student. ll_5, ll_7 and ll_8 skip all three
     * checks.
     */
    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5,
            R.id.ll_6, R.id.ll_7, R.id.ll_8, R.id.lin_check_child, R.id.img_load, R.id.lin_more})
    public void onViewClicked(View view) {
        students = App.user != null ? App.user.getStudents() : null;
        switch (view.getId()) {
            case R.id.ll_1:  //托管列表
                if (!isFastClick()) {
                    if (isLogin) {
                        if (students != null && students.size() > 0) {
                            Intent intent = new Intent(context, TrusteeshipOrNutritionListActivity.class);
                            // The same activity is opened for ll_2 with ListType 2, so this extra
                            // is the only thing that tells the two tiles apart.
                            intent.putExtra("ListType", 1);
                            startActivity(intent);
                        } else {
                            // Reached when students is null or empty, which includes a logged-in
                            // flag with App.user null, since students is then set to null.
                            new AddChildDialog(context, "", "暂无孩子信息，请先添加孩子", "取消", "去添加");
                        }
                    } else {
                        new ExistDialog(context, "请先登陆", "是否立即前往？", "取消", "前往");
                    }
                }
                break;
            case R.id.ll_2:  //营养餐列表
                if (!isFastClick()) {
                    if (isLogin) {
                        if (students != null && students.size() > 0) {
                            Intent intent = new Intent(context, TrusteeshipOrNutritionListActivity.class);
                            intent.putExtra("ListType", 2);
                            startActivity(intent);
                        } else {
                            new AddChildDialog(context, "", "暂无孩子信息，请先添加孩子", "取消", "去添加");
                        }
                    } else {
                        new ExistDialog(context, "请先登陆", "是否立即前往？", "取消", "前往");
                    }
                }
                break;
            case R.id.ll_3:  //托管人列表
                if (!isFastClick()) {
                    if (isLogin) {
                        if (students != null && students.size() > 0) {
                            Intent intent = new Intent(context, TrusteeshipPersonActivity.class);
                            startActivity(intent);
                        } else {
                            new AddChildDialog(context, "", "暂无孩子信息，请先添加孩子", "取消", "去添加");
                        }
                    } else {
                        new ExistDialog(context, "请先登陆", "是否立即前往？", "取消", "前往");
                    }
                }
                break;
            case R.id.ll_4:  //我的订单列表
                if (!isFastClick()) {
                    if (isLogin) {
                        if (students != null && students.size() > 0) {
                            Intent intent = new Intent(context, MyOrderActivity.class);
                            startActivity(intent);
                        } else {
                            new AddChildDialog(context, "", "暂无孩子信息，请先添加孩子", "取消", "去添加");
                        }
                    } else {
                        new ExistDialog(context, "请先登陆", "是否立即前往？", "取消", "前往");
                    }
                }
                break;
            case R.id.ll_5:  //tv_btn_one
                // Passes jump id 12 with the URL and title kept in App's static fields; no login
                // or child check applies.
                JumpForID.getInstance().setJump_id(12).setUrl(App.ZTApp_index_btn_one_url).setTitle(App.ZTApp_index_btn_one).start(context);
                break;
            // Needs children but not login and has no fast-click check; it also starts the
            // activity through context rather than the fragment.
            case R.id.ll_6: {    //学生请假
                List<Student> students = App.user != null ? App.user.getStudents() : null;
                this.students = students;
                if (students != null && students.size() > 0) {
                    Intent intent = new Intent(context, NewLeaveCenterActivity.class);
                    context.startActivity(intent);
                } else {
                    new AddChildDialog(context, "", "暂无孩子信息，请先添加孩子", "取消", "去添加");
                }
                break;
            }
            case R.id.ll_7:  //tv_btn_two
                JumpForID.getInstance().setJump_id(12).setUrl(App.ZTApp_index_btn_two_url).setTitle(App.ZTApp_index_btn_two).start(context);
                break;
            case R.id.ll_8:    //tv_btn_three
                JumpForID.getInstance().setJump_id(12).setUrl(App.ZTApp_index_btn_three_url).setTitle(App.ZTApp_index_btn_three).start(context);
                break;
            case R.id.img_load:    //刷新
                // Reloads only the articles; the activities, banner and popups are left as they
                // are.
                getHomeArticle();
                break;
            case R.id.lin_check_child:    //选择学生
                // If the flag says logged in but App.user is null, the tap does nothing. Otherwise
                // the picker gets the current name text along with the views it may update.
                if (isLogin) {
                    if (App.user != null) {
                        students = App.user.getStudents();
                        if (students != null && students.size() > 0) {
                            onOptionPicker(tvName, imgHead, context, students, tvName.getText().toString());
                        } else {
                            new AddChildDialog(context, "", "暂无孩子信息，请先添加孩子", "取消", "去添加");
                        }
                    }
                } else {
                    new ExistDialog(context, "请先登陆", "是否立即前往？", "取消", "前往");
                }
                break;
            case R.id.lin_more:  //更多
                if (!isFastClick()) {
                    // This tile needs neither login nor a child, but it still goes through the
                    // fast-click check.
                    Intent intent1 = new Intent(context, NewsInfoActivity.class);
                    startActivity(intent1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The context is taken again on every view creation and is used later by the posted
        // Runnables and dialogs.
        context = getContext();
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.fragment_after_class, null);
        }

        // The check stops a second registration when the view is recreated; unregistering happens
        // only in onDestroy, so one registration lasts across view recreations.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must come before init, which writes to tvName, imgHead and the RecyclerView without null
        // checks.
        unbinder = ButterKnife.bind(this, contentView);

        sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // This flag decides whether init requests the index popup and whether the gated tiles open
        // their screens.
        isLogin = sharedPreferences.getBoolean("isLogin", false);
        init();
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreateView; after this, no more update events reach the
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread. It checks tvName because onDestroyView unbinds the views while
     * the subscription stays active, so an event can arrive with null view fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEventForUpdate event) {
        if (App.user != null) {
            List<Student> students = App.user.getStudents();
            this.students = students;
            if (students != null && students.size() > 0) {
                if (tvName != null) {
                    tvName.setText(students.get(0).getName());
                    // Gender "1" selects the boy avatar; any other value, or null, selects the
                    // girl avatar.
                    if (students.get(0).getGender() != null && students.get(0).getGender().equals("1")) {
                        imgHead.setImageResource(R.mipmap.nanhaizi);
                    } else {
                        imgHead.setImageResource(R.mipmap.nvhaizi);
                    }
                }
            } else {
                if (tvName != null) {
                    tvName.setHint("请添加孩子");
                    imgHead.setImageResource(R.mipmap.morentouxiang_a);
                }
            }
            // The index popup is not requested again here, only the articles and the activities.
            getHomeArticle();
            getActivityList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife sets the bound fields back to null, which is why the event handler and
        // updateActivities check tvName, tvPage and bannerFirst.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Called only from onCreateView after binding, so the bound views are present here.
     */
    private void init() {
        if (App.user != null) {
            // 获取学生信息
            List<Student> students = App.user.getStudents();
            this.students = students;
            if (students != null && students.size() > 0) {
                tvName.setText(students.get(0).getName());
                if (students.get(0).getGender() != null && students.get(0).getGender().equals("1")) {
                    imgHead.setImageResource(R.mipmap.nanhaizi);
                } else {
                    imgHead.setImageResource(R.mipmap.nvhaizi);
                }
            } else {
                tvName.setHint("请添加孩子");
                imgHead.setImageResource(R.mipmap.morentouxiang_a);
            }
        }
        App.configuration.isMallEnable();

        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview1.setLayoutManager(manager);
        // The adapter receives the articlesLists instance itself; later in-place changes plus
        // setData are how new articles appear.
        adapter1 = new NewsInfomationAdapter(context, articlesLists);
        recycleview1.setAdapter(adapter1);

        // Created once per view creation; updateActivities supplies its data and attaches it to
        // viewPager.
        mCardAdapter = new CardPagerAdapter(context);

        getHomeArticle();
        getActivityList();
        // The popup request runs only if the login flag was set when the view was created.
        if (isLogin) {
            getIndexPopupInfo();
        }
        // A null or empty label falls back to a single space, so each button still gets text.
        tv_btn_one.setText(App.ZTApp_index_btn_one != null && !App.ZTApp_index_btn_one.equals("") ? App.ZTApp_index_btn_one : " ");
        tv_btn_two.setText(App.ZTApp_index_btn_two != null && !App.ZTApp_index_btn_two.equals("") ? App.ZTApp_index_btn_two : " ");
        tv_btn_three.setText(App.ZTApp_index_btn_three != null && !App.ZTApp_index_btn_three.equals("") ? App.ZTApp_index_btn_three : " ");
    }

    /**
     * 获取首页资讯数据
     */
    private void getHomeArticle() {
        // The list is cleared right away, before any response, but the adapter is only told in
        // updateArticles. With App.user null no request is sent and the list stays empty.
        if (articlesLists != null) {
            articlesLists.clear();
        }
        if (App.user != null) {
            // The query is built by joining strings, e.g. city 3 and region 7 give
            // "?city_id=3&region_id=7&longitude=...&latitude=..." with the stored coordinates.
            String URL = App.URL + App.get_home_article + "?city_id=" + App.user.getCity_id() + "&region_id=" + App.user.getRegion_id()
                    + "&longitude=" + App.configuration.getLongitude() + "&latitude=" + App.configuration.getLatitude();
            LogUtils.i("msg",URL);
            OkHttp.getRequest(URL, App.user.getToken(), new OkHttp.MyCallback() {
                @Override
                public void onSuccess() {
                    // Success needs both code 200 and non-null data; anything else shows the
                    // server message.
                    if (getCode() == 200 && getData() != null) {
                        String ArticlesList = getDataJSONObject().getString("ArticlesList");
                        // If the ArticlesList string is missing or empty, nothing is posted, so
                        // the list stays cleared and the adapter is not refreshed.
                        if (ArticlesList != null && ArticlesList.length() >= 1) {
                            // Parsing happens in the callback; only the list change and the
                            // adapter refresh are posted to the handler.
                            final List<ArticlesList> parsed = JSON.parseArray(ArticlesList, ArticlesList.class);
                            handler.post(() -> {
                                // Clearing again inside the post means that when two requests
                                // overlap, the list ends with the latest response and not both
                                // joined together.
                                articlesLists.clear();
                                articlesLists.addAll(parsed);
                                // Runs the Runnable directly because this lambda is already
                                // running on the handler's thread.
                                updateArticles.run();
                            });
                        }
                    } else {
                        msg = getMsg();
                        handler.post(showFailureMessage);
                    }
                }

                @Override
                public void onFail() {
                    // msg is set from the current response before the message is shown.
                    msg = getMsg();
                    handler.post(showFailureMessage);
                }
            });
        }
    }

    /**
     * Hands the same list instance back to the adapter after it has been refilled.
     */
    private Runnable updateArticles = new Runnable() {
        @Override
        public void run() {
            if (articlesLists != null) {
                adapter1.setData(articlesLists);
            }
        }
    };

    private Runnable showFailureMessage = new Runnable() {
        @Override
        public void run() {
            // Skips the toast when no context has been captured.
            if (context != null) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * 获取首页活动、广告及弹窗数据
     */
    private void getActivityList() {
        // Both lists are cleared at request start; the carousel and banner keep their old content
        // until updateActivities runs.
        if (activitiesLists != null) {
            activitiesLists.clear();
        }
        if (adLists != null) {
            adLists.clear();
        }
        if (App.user != null) {
            String URL = App.URL + App.get_home_activities + "?city_id=" + App.user.getCity_id() + "&region_id=" + App.user.getRegion_id()
                    + "&longitude=" + App.configuration.getLongitude() + "&latitude=" + App.configuration.getLatitude();
            LogUtils.i("msg",URL);
            OkHttp.getRequest(URL, App.user.getToken(), new OkHttp.MyCallback() {
                @Override
                public void onSuccess() {
                    if (getCode() == 200 && getData() != null) {
                        // One data object carries three keys: the activity cards, the banner ads
                        // and an optional popup.
                        String ActivitiesList = getDataJSONObject().getString("activities");
                        String AdList = getDataJSONObject().getString("AdList");
                        String popInfoStr = getDataJSONObject().getString("popInfo");
                        // Results go into fresh local lists, so the shared lists are only changed
                        // inside the posted block.
                        final List<ActivitiesList> activities = new ArrayList<>();
                        final List<AdList> ads = new ArrayList<>();
                        if (ActivitiesList != null && ActivitiesList.length() >= 1) {
                            activities.addAll(JSON.parseArray(ActivitiesList, ActivitiesList.class));
                        }
                        if (AdList != null && AdList.length() >= 1) {
                            ads.addAll(JSON.parseArray(AdList, AdList.class));
                        }
                        // Posted even when both lists are empty, so an empty response clears the
                        // card counter data and the banner.
                        handler.post(() -> {
                            activitiesLists.clear();
                            activitiesLists.addAll(activities);
                            adLists.clear();
                            adLists.addAll(ads);
                            updateActivities.run();
                        });
                        // The popup is handled apart from the lists: any non-zero is_pop shows it.
                        // The bitmap is fetched in the callback before posting, and only the
                        // dialog is created on the handler.
                        if (!TextUtils.isEmpty(popInfoStr)) {
                            PopInfo popInfo = JSON.parseObject(popInfoStr, PopInfo.class);
                            int is_pop = popInfo.getIs_pop();
                            if (is_pop != 0) {
                                Bitmap bitMap = OkHttp.getIconBitmap(popInfo.getImg_url());
                                handler.post(() -> PopupDialog.createPopupDialog(context, popInfo, bitMap));
                            }
                        }
                    } else {
                        msg = getMsg();
                        // The activity and popup requests use this toast, which has no context
                        // check, unlike showFailureMessage.
                        handler.post(showFailureMessageAlways);
                    }
                }

                @Override
                public void onFail() {
                    msg = getMsg();
                    handler.post(showFailureMessageAlways);
                }
            });
        }
    }

    private Runnable showFailureMessageAlways = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Rebuilds the card carousel and the banner from activitiesLists and adLists; called only from
     * inside a handler post.
     */
    private Runnable updateActivities = new Runnable() {
        @Override
        public void run() {
            if (activitiesLists != null && activitiesLists.size() > 0) {
                // A null tvPage means the views are unbound, so the whole carousel update is
                // skipped.
                if (tvPage != null) {
                    // Resets the counter to the first card, e.g. 4 activities show "1" and "/4".
                    tvPage.setText("" + 1);
                    tvTotal.setText("/" + activitiesLists.size());
                    LogUtils.i("msg", "" + activitiesLists.size());
                    mCardAdapter.setmData(activitiesLists);
                    // Without this removal, each refresh would add another listener writing to
                    // tvPage.
                    if (pageChangeListener != null) {
                        viewPager.removeOnPageChangeListener(pageChangeListener);
                    }
                    pageChangeListener = new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Positions start at 0, so position 2 shows "3".
                            tvPage.setText("" + (position + 1));
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    };
                    viewPager.addOnPageChangeListener(pageChangeListener);
                    viewPager.setAdapter(mCardAdapter);
                    viewPager.setPageMargin(context.getResources()
                            .getDimensionPixelOffset(R.dimen.dp_10));
                    LogUtils.i("msg", "" + activitiesLists.size());
                    // The limit equals the number of cards, e.g. 5 activities give a limit of 5.
                    viewPager.setOffscreenPageLimit(activitiesLists.size());
                }
            }
            // The URL list is rebuilt only when ads exist; with no ads the old URLs stay, but the
            // branch below clears the banner anyway.
            if (adLists != null && adLists.size() > 0) {
                list.clear();
                for (int i = 0; i < adLists.size(); i++) {
                    list.add(adLists.get(i).getImg_url());
                }
            }
            if (bannerFirst != null) {
                // With no ads, both the adapter and the data are cleared so the banner shows
                // nothing.
                if (adLists.size() <= 0) {
                    bannerFirst.setAdapter(null);
                    bannerFirst.setData((List<View>) null);
                } else {
                    // The click lambda reads adLists.get(position) when it is tapped, so it uses
                    // whatever the shared list holds at that moment.
                    bannerFirst.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, itemView, model, position) -> {
                        Glide.with(context).load(model).apply(new RequestOptions().placeholder(R.mipmap.banner).error(R.mipmap.banner)
                                .fitCenter().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(itemView);
                        itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                        itemView.setOnClickListener(new StrengthenPreventContinuousClick(v ->
                                JumpForID.getInstance().setJump_id(12).setUrl(adLists.get(position).getUrl()).setTitle("详情").start(context)));
                    });
                    bannerFirst.setAutoPlayAble(true);
                    // The null second argument means no tip texts are given for the pages.
                    bannerFirst.setData(new ArrayList<>(list), null);
                }
            }
        }
    };

    /**
     * 获取首页弹窗信息
     */
    private void getIndexPopupInfo() {
        // Unlike the other two requests, this one sends only the city and region, with no
        // coordinates.
        if (App.user != null) {
            String url = App.URL + App.get_indexPopup + "?city_id=" + App.user.getCity_id() + "&region_id=" + App.user.getRegion_id();
            LogUtils.i("msg getIndexPopupInfo", url);
            OkHttp.getRequest(url, App.user.getToken(), new OkHttp.MyCallback() {
                @Override
                public void onSuccess() {
                    if (getCode() == 200 && getData() != null) {
                        // The whole data object is one popup. Type 1 shows an image dialog, type 2
                        // an alert dialog and type 3 a rich-text dialog; other types show nothing.
                        IndexPopup indexPopup = JSON.parseObject(getData(), IndexPopup.class);
                        if (indexPopup.getType() == 1) {
                            // The fields are copied into a PopInfo so that the image popup uses
                            // the same dialog as the popup from the activity list.
                            PopInfo popInfo = new PopInfo();
                            popInfo.setImg_url(indexPopup.getImg_url());
                            popInfo.setJump_url(indexPopup.getJump_url());
                            Bitmap bitMap = OkHttp.getIconBitmap(popInfo.getImg_url());
                            handler.post(() -> PopupDialog.createPopupDialog(context, popInfo, bitMap));
                        } else if (indexPopup.getType() == 2) {
                            handler.post(() -> PopupAlertDialog.createPopupDialog(context, indexPopup));
                        } else if (indexPopup.getType() == 3) {
                            handler.post(() -> PopupRichTextDialog.createPopupDialog(context, indexPopup));
                        }
                    } else {
                        // A failed response with null data shows no toast.
                        if (getData() != null) {
                            msg = getMsg();
                            handler.post(showFailureMessageAlways);
                        }
                    }
                }

                @Override
                public void onFail() {
                    msg = getMsg();
                    handler.post(showFailureMessageAlways);
                }
            });
        }
    }


}
