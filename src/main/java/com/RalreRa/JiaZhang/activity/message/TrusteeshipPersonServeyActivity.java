/*
 * Loads the personalized course survey for one message and shows it as tabbed pages, one page per
 * survey group. initData reads the message id from the Intent and calls getData, which clears the
 * list, sends the request and posts one of three runnables to the main thread. update builds the
 * pages, while failure and empty both hide the content and show the retry panel, whose button
 * calls getData again. Each runnable resets showDialog and closes the wait dialog that getData
 * opened.
 */
package com.RalreRa.JiaZhang.activity.message;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.adapter.TrusteeshipServeyPagerAdapter;
import com.RalreRa.JiaZhang.fragment.TrusteeshipServeyFragment;
import com.RalreRa.JiaZhang.model.TrusteeshipServeyList;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.view.CircleImageView;
import com.RalreRa.JiaZhang.view.SlidingTabLayout;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class TrusteeshipPersonServeyActivity extends BasicActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.pull)
    ImageView pull;
    @BindView(R.id.lin_change_child)
    LinearLayout linChangeChild;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_load)
    ImageView imgLoad;
    @BindView(R.id.tv_load)
    TextView tvLoad;
    @BindView(R.id.btn_load)
    Button btnLoad;
    @BindView(R.id.lin_load)
    LinearLayout linLoad;

    /**
     * Created with the activity on the main thread, so posting to it moves the network callback's
     * UI work onto that thread.
     */
    private Handler handler = new Handler();
    private TrusteeshipServeyPagerAdapter trusteeshipPagerAdapter; // ViewPager的适配器
    private List<TrusteeshipServeyList> trusteeshipServeyLists = new ArrayList<>();
    private ArrayList<TrusteeshipServeyFragment> fragmentArrayList = new ArrayList<>();
    private Context context = this;
    /**
     * True when no request is pending; getData clears it, so a retry before the result arrives
     * does not open a second wait dialog.
     */
    private boolean showDialog = true;
    private String msg;
    private String message_id = "";

    @OnClick({R.id.btn_load})
    public void onVeiwClicked(View v) {
        switch (v.getId()) {
            // The retry button sits in the lin_load panel that failure and empty reveal.
            case R.id.btn_load:
                getData();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trusteeship_person;
    }

    @Override
    protected void initData() {
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        back();
        setTitle("个性化课程调查");
        // Hides the child-switch row, which this screen does not use.
        linChangeChild.setVisibility(View.GONE);
        message_id = getIntent().getStringExtra("id");
        getData();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideWaitDialog();
    }

    private void getData(){
        if(trusteeshipServeyLists != null){
            trusteeshipServeyLists.clear();
        }
        if (showDialog){
            showWaitDialog("加载中");
        }
        showDialog = false;
        // Builds the request from the base URL, the survey endpoint and the message id as the one
        // query parameter; the user's token is sent alongside.
        String API = App.URL + App.get_message_servey + "?message_id=" + message_id;
        LogUtils.i("msg",API);
        OkHttp.getRequest(API,App.user.getToken(), new OkHttp.MyCallback() {

            @Override
            public void onSuccess() {
                // Only code 200 with a body counts as success; any other code goes to failure,
                // with the server message kept in msg.
                if (getCode() == 200 && getData() != null) {
                    String data = getData();
                    // A body of one character or less is treated as empty; an empty JSON array
                    // "[]" has length 2, so it parses to an empty list and reaches update, which
                    // then builds no pages.
                    if (data!=null && data.length() > 1){
                        final List<TrusteeshipServeyList> list = JSON.parseArray(data, TrusteeshipServeyList.class);
                        // The list is filled inside the posted runnable so it is only changed on
                        // the main thread, right before update reads it.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                trusteeshipServeyLists.addAll(list);
                                update.run();
                            }
                        });
                    }else {
                        handler.post(empty);
                    }
                } else {
                    msg = getMsg();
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

    private Runnable update = new Runnable() {
        @Override
        public void run() {
            hideWaitDialog();
            showDialog = true;
            linContent.setVisibility(View.VISIBLE);
            linLoad.setVisibility(View.GONE);

            // Publishes the loaded groups through App.serveyModel, and the pages below are built
            // from what the model returns.
            App.serveyModel.setTrusteeshipServeyLists(trusteeshipServeyLists);

            // Each group yields a fragment showing that group's own getList entries, so three
            // groups give three tabs.
            for (int i = 0; i < App.serveyModel.getTrusteeshipServeyLists().size(); i++) {
                fragmentArrayList.add(new TrusteeshipServeyFragment(context,App.serveyModel.getTrusteeshipServeyLists().get(i).getList()));
            }

            trusteeshipPagerAdapter = new TrusteeshipServeyPagerAdapter(getSupportFragmentManager(), fragmentArrayList,App.serveyModel.getTrusteeshipServeyLists());
            viewPager.setAdapter(trusteeshipPagerAdapter);  // 设置ViewPager的适配器
            // The tab strip reads its pages from the pager, so it is attached only after the
            // adapter is set.
            slidingTabLayout.setViewPager(viewPager);
        }
    };

    private Runnable failure = new Runnable() {
        @Override
        public void run() {
            hideWaitDialog();
            showDialog = true;
            linContent.setVisibility(View.GONE);
            linLoad.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Does the same as failure, so a successful reply with no data also offers the retry button.
     */
    private Runnable empty = new Runnable() {
        @Override
        public void run() {
            hideWaitDialog();
            showDialog = true;
            linContent.setVisibility(View.GONE);
            linLoad.setVisibility(View.VISIBLE);
        }
    };
}
