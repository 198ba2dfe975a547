/*
 * Shows a child's personalized course catalogue as tabs, one TrusteeshipFragment page per category
 * the server returns. initData fills the child header and wires the pager to the tab strip.
 * onResume, the load button and MessageEventForUpdate all call getData, which clears cateLists,
 * requests the categories (by school when a schoolID extra is present) and posts one of three
 * Runnables to the main-thread handler: update, empty or failure. Event-bus messages record the
 * tab title and course class the user picked, so update can reselect that tab and scroll back to
 * that course after a reload.
 */
package com.RalreRa.JiaZhang.activity.trusteeshipPerson;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.adapter.TrusteeshipPagerAdapter;
import com.RalreRa.JiaZhang.fragment.TrusteeshipFragment;
import com.RalreRa.JiaZhang.message.MessageEventForUpdate;
import com.RalreRa.JiaZhang.message.MessageEventForUpdateTrusteeshipPersonAdpterIsWant;
import com.RalreRa.JiaZhang.model.CateList;
import com.RalreRa.JiaZhang.model.CourseList;
import com.RalreRa.JiaZhang.model.Student;
import com.RalreRa.JiaZhang.model.TrusteeshipMessageEvent;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.view.CircleImageView;
import com.RalreRa.JiaZhang.view.SlidingTabLayout;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrusteeshipPersonActivity extends BasicActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.btn_load)
    Button btnLoad;
    @BindView(R.id.img_hint)
    ImageView imgError;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.img_load)
    ImageView imgLoad;
    @BindView(R.id.lin_change_child)
    LinearLayout linChangeChild;
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.lin_error)
    LinearLayout linError;
    @BindView(R.id.lin_load)
    LinearLayout linLoad;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.pull)
    ImageView pull;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_hint)
    TextView tvError;
    @BindView(R.id.tv_load)
    TextView tvLoad;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Created as the activity is constructed, so the network callback's results are applied to
     * views through posts to this handler rather than directly.
     */
    private Handler handler = new Handler();
    /**
     * The same list object is given to the pager adapter; getData empties it and the delayed post
     * in getData refills it before update rebuilds the pages.
     */
    private List<CateList> cateLists = new ArrayList<CateList>();
    /**
     * Pages are reused across reloads: update appends a new fragment only when there are more
     * categories than existing fragments, and never removes any.
     */
    private List<TrusteeshipFragment> fragments = new ArrayList<>();
    private TrusteeshipPagerAdapter trusteeshipPagerAdapter;
    private Context context = this;
    /**
     * Set to false while a load is running and back to true by each result Runnable, so repeated
     * getData calls during one load show the wait dialog only once.
     */
    private boolean showDialog = true;
    private String msg;

    private List<Student> students = new ArrayList<>();
    /**
     * Tab title and course class id remembered for update; the title is matched rather than an
     * index because the category order may change between loads.
     */
    private String selectedTabTitle;
    private String selectedCourseListClassID;
    /**
     * -1 means no tab matched; getData resets it, and update falls back to tab 0 through Math.max.
     */
    private int selectedTab = -1;
    private int selectedIndex = -2;
    private String schoolID;

    /**
     * The exit animation mirrors the entry animation set in initData.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    protected void initData() {
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        // Subscribes the three @Subscribe methods below; onDestroy removes the subscription.
        EventBus.getDefault().register(this);

        back();
        setTitle("个性化课程");

        // The first child is shown by default; a gender of "1" picks one avatar and anything else,
        // including null, picks the other. With no children a hint and a default avatar are shown.
        students = App.user.getStudents();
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
        // The adapter shares the fragments and cateLists lists, so changes made by update only
        // appear after notifyDataSetChanged.
        trusteeshipPagerAdapter = new TrusteeshipPagerAdapter(getSupportFragmentManager(), fragments, cateLists);
        viewPager.setAdapter(trusteeshipPagerAdapter);
        slidingTabLayout.setViewPager(viewPager);

        // getData reads this extra to choose between the school-specific and the general endpoint.
        schoolID = getIntent().getStringExtra("schoolID");
        linChangeChild.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trusteeship_person;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with @BindView stay null until this bind call.
        ButterKnife.bind(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // context is this activity, so this undoes the registration made in initData.
        if (EventBus.getDefault().isRegistered(context)) {
            EventBus.getDefault().unregister(context);
        }
        // Closes a wait dialog left open by a load that had not finished.
        hideWaitDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground; the dialog appears only if no
        // load is already running.
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TrusteeshipMessageEvent(TrusteeshipMessageEvent messageEvent) {
        // Remembers the current tab by its title so update can find it again after the categories
        // are reloaded.
        selectedTab = slidingTabLayout.getCurrentTab();
        selectedTabTitle = cateLists.get(selectedTab).getName();
        selectedIndex = messageEvent.selectedIndex;
        selectedCourseListClassID = messageEvent.selectedClassID;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEventForUpdate messageEventForUpdate) {
        // Clearing the selection means no title matches in update, so selectedTab stays -1 and tab
        // 0 is shown after the reload.
        selectedTabTitle = null;
        selectedCourseListClassID = null;
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventForUpdateTrusteeshipPersonAdpterIsWant(MessageEventForUpdateTrusteeshipPersonAdpterIsWant messageEventForUpdate) {
        selectedTab = slidingTabLayout.getCurrentTab();
        // Math.max turns an index of -1 into 0, so the first page is refreshed when no tab is
        // reported.
        fragments.get(Math.max(selectedTab, 0)).updateList();
    }

    @OnClick({R.id.btn_load, R.id.lin_change_child})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_change_child:
                students = App.user.getStudents();
                if (students != null && students.size() > 0) {
                    // Passes the currently shown name so the picker can start from that child.
                    onOptionPicker(tvName, imgHead, context, students, tvName.getText().toString());
                } else {
                    Toast.makeText(context, "暂无孩子信息", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_load:
                getData();
                break;
        }
    }

    /**
     * Runs on the main thread after a load succeeds: it hides the load and error panels, hands
     * each category's courses to its page and restores the remembered selection. Example:
     * categories A, B, C with selectedTabTitle B set selectedTab to 1, and B's page scrolls to the
     * course whose class_id equals the remembered id.
     */
    private Runnable update = new Runnable() {
        @Override
        public void run() {
            hideWaitDialog();
            showDialog = true;
            linContent.setVisibility(View.VISIBLE);
            linLoad.setVisibility(View.GONE);
            linError.setVisibility(View.GONE);
            for (int i = 0; i < cateLists.size(); i++) {
                TrusteeshipFragment fragment;
                if (i < fragments.size()) {
                    fragment = fragments.get(i);
                } else {
                    fragment = new TrusteeshipFragment();
                    fragments.add(fragment);
                }
                fragment.setData(cateLists.get(i).getCourseList());
                // Restore the previously selected tab and scroll to the previously selected course
                if (cateLists.get(i).getName().equals(selectedTabTitle)) {
                    selectedTab = i;
                    // Any exception while finding the course is only logged, so the matching tab
                    // is still selected.
                    try {
                        List<CourseList> list = cateLists.get(i).getCourseList();
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).getClass_id().equals(selectedCourseListClassID)) {
                                fragment.recyclerView.scrollToPosition(Math.max(j, 0));
                                break;
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.d("个性化课程", "课程消失了！");
                    }
                }

            }
            LogUtils.i("msg selectedTab", "" + selectedTab);
            try {
                // The tab strip and adapter are notified after all pages have their data, then the
                // tab is selected; any exception here is logged and the content stays visible.
                slidingTabLayout.notifyDataSetChanged();
                trusteeshipPagerAdapter.notifyDataSetChanged();
                slidingTabLayout.setCurrentTab(Math.max(selectedTab, 0));
            } catch (Exception e) {
                LogUtils.d("个性化课程", "类目消失了！");
            }

        }
    };

    /**
     * Shows the load panel (which holds the retry button) instead of the content; the null checks
     * let it run even if the view fields are already null.
     */
    private Runnable failure = new Runnable() {
        @Override
        public void run() {
            hideWaitDialog();
            showDialog = true;
            if (linContent != null) {
                linContent.setVisibility(View.GONE);
            }
            if (linLoad != null) {
                linLoad.setVisibility(View.VISIBLE);
            }
            if (linError != null) {
                linError.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Shows the error panel with a fixed message and image when the server returns no usable
     * categories.
     */
    private Runnable empty = new Runnable() {
        @Override
        public void run() {
            hideWaitDialog();
            showDialog = true;
            linContent.setVisibility(View.GONE);
            linLoad.setVisibility(View.GONE);
            linError.setVisibility(View.VISIBLE);
            tvError.setText("暂未开放个性化课程哦～");
            imgError.setImageResource(R.mipmap.wuhuodong);
        }
    };

    private void getData() {
        // Reset so that only a title match in update can set selectedTab again.
        selectedTab = -1;
        String URl;
        if (cateLists.size() > 0) {
            cateLists.clear();
        }
        // Each result Runnable sets showDialog back to true, re-arming the dialog for the next
        // load.
        if (showDialog) {
            showWaitDialog("加载中");
        }
        showDialog = false;
        // An empty or null schoolID falls back to the general endpoint, which takes no school
        // parameter.
        if (schoolID != null && !schoolID.equals("")) {
            URl = App.URL + App.get_hols_index + "?school_id=" + schoolID;
        } else {
            URl = App.URL + App.get_person_trusteeship;
        }
        LogUtils.i("msg", URl);
        OkHttp.getRequest(URl, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                // Only code 200 with a data object counts as success; anything else keeps the
                // server message and shows the failure panel.
                if (getCode() == 200 && getData() != null) {
                    String string = getDataJSONObject().getString("CateList");
                    // A CateList value of four characters or fewer is treated as no categories.
                    if (string != null && string.length() > 4) {
                        try {
                            final List<CateList> list = JSON.parseArray(string, CateList.class);
                            // Parsed as list empty OR (first category named 全部 AND that category
                            // has no courses); either case shows the empty panel.
                            if (list.size() == 0 || list.get(0).getName().equals("全部")
                                    && list.get(0).getCourseList().size() == 0) {
                                handler.post(empty);
                            } else {
                                // After 700 ms the parsed list replaces cateLists on the main
                                // thread, and update runs in the same post, so the adapter's list
                                // changes only on the UI thread.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        cateLists.clear();
                                        cateLists.addAll(list);
                                        update.run();
                                    }
                                }, 700);
                            }
                        } catch (Exception e) {
                            // A parse error or a category with a null name or course list lands
                            // here and is shown as empty, not as a failure.
                            handler.post(empty);
                        }
                    } else {
                        handler.post(empty);
                    }
                } else {
                    msg = getMsg();
                    handler.post(failure);
                }
            }

            @Override
            public void onFail() {
                // A failed request shows the load panel so the user can retry with btn_load.
                msg = getMsg();
                handler.post(failure);
            }
        });
    }
}
