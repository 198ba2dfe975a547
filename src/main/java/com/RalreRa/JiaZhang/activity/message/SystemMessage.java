/*
 * Shows a paged list of system messages from the server, with pull-to-refresh, load-more and retry
 * on error. getData sends each page request. Its callback posts Runnables that append to the
 * shared list and call show to choose the list, the empty panel or the retry panel. pages,
 * lastPage, status and showDialog carry the paging, gesture and wait-dialog state between calls.
 * status tells show whether to end a refresh or a load-more animation.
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
import android.widget.Toast;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.adapter.SystemMessageAdapter;
import com.RalreRa.JiaZhang.model.SystemMessageList;
import com.RalreRa.JiaZhang.utils.CustomLinearLayoutManager;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SystemMessage extends BasicActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_hint)
    ImageView imgHint;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.btn_hint)
    Button btnHint;
    @BindView(R.id.lin_error)
    LinearLayout linError;
    @BindView(R.id.img_load)
    ImageView imgLoad;
    @BindView(R.id.tv_load)
    TextView tvLoad;
    @BindView(R.id.btn_load)
    Button btnLoad;
    @BindView(R.id.lin_load)
    LinearLayout linLoad;

    private Context context = SystemMessage.this;
    /**
     * Posted Runnables run on the thread that built the activity, so list and view changes stay
     * there.
     */
    private Handler handler = new Handler();
    private SystemMessageAdapter adapter;
    /**
     * The same list object is shared with the adapter. It is emptied only when a fetch restarts at
     * page one.
     */
    private List<SystemMessageList> systemMessageLists = new ArrayList<>();
    /**
     * Set from last_page on each successful response; load-more stops once pages reaches it.
     */
    private int lastPage = 1;
    private boolean showDialog = true; // 显示等待提示框
    private int status = 0;     //获取数据状态 -1：下拉刷新   0：初次加载   1：上拉加载
    /**
     * This is the last page number requested. getData increments it before use, so 0 means the
     * next request is page 1 and resets the list.
     */
    private int pages = 0;
    private String msg;

    @OnClick(R.id.btn_load)
    public void onVeiwClicked(View view) {
        // Retrying from the error panel resets to page 1 and marks the fetch as a refresh, so show
        // ends the refresh animation.
        if (view.getId() == R.id.btn_load) {
            pages = 0;
            status = -1;
            getData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_message;
    }

    @Override
    protected void initData() {
        back();
        setTitle("系统消息");
        setClick();
        // The first fetch starts before the adapter exists, hence the null check on adapter inside
        // getData.
        getData();
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        // The custom vertical manager built above is the one attached to the list.
        recycleview.setLayoutManager(layoutManager);
        adapter = new SystemMessageAdapter(context, systemMessageLists);
        recycleview.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides a wait dialog still showing from a pending request when the activity is destroyed.
        hideWaitDialog();
    }

    //返回页面时退出动画
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    //设置刷新和点击
    private void setClick() {
        //--------------------------------------点击事件，刷新数据--------------------------------------//
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pages = 0;
                status = -1;
                getData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {   //加载
                // With lastPage 2, the first load gives pages 1 and one load-more fetches page 2.
                // The next load-more sees 2 < 2 as false, ends the animation and shows the no-more
                // toast.
                if (pages < lastPage) {
                    status = 1;
                    getData();
                } else {
                    SystemMessage.this.refreshLayout.finishLoadmore();
                    Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void getData() {
        if (showDialog) {
            // The flag is cleared at once so that fetches started before show runs do not reopen
            // the dialog.
            showWaitDialog("正在加载...");
        }
        showDialog = false;
        // The old value is tested before incrementing. From 0 the list is cleared and page 1
        // requested, and from n only page n+1 is requested.
        if (pages++ == 0) {
            systemMessageLists.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        String url = App.URL + App.get_message + "?type=system&page=" + pages;
        LogUtils.i("msg", url);
        OkHttp.getRequest(url, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                if (getCode() == 200 && getData() != null) {
                    String msgResult = getDataJSONObject().getString("list");
                    // lastPage changes before the list string is checked, even for a blank page.
                    lastPage = getDataJSONObject().getInteger("last_page");
                    if (msgResult != null && msgResult.length() >= 1) {
                        final List<SystemMessageList> list = JSON.parseArray(msgResult, SystemMessageList.class);
                        // The append and the UI switch are posted so they run on the handler's
                        // thread. The page is added to existing items, and the empty panel appears
                        // only if nothing is listed after the append.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                systemMessageLists.addAll(list);
                                if (systemMessageLists != null && systemMessageLists.size() > 0) {
                                    update.run();
                                } else {
                                    empty.run();
                                }
                            }
                        });
                    } else {
                        // A null or blank list string shows the empty panel.
                        handler.post(empty);
                    }
                } else {
                    SystemMessage.this.msg = getMsg();
                    handler.post(failure);
                }
            }

            @Override
            public void onFail() {
                // The failure toast shows this stored message.
                SystemMessage.this.msg = getMsg();
                handler.post(failure);
            }
        });
    }

    //更新UI，更新数据
    private Runnable update = new Runnable() {
        @Override
        public void run() {
            // Passes the shared list back to the adapter, then shows the list with a successful
            // finish.
            adapter.setData(systemMessageLists);
            show(1, true);
        }
    };

    //更新UI，显示错误
    private Runnable failure = new Runnable() {
        @Override
        public void run() {
            // Shows the retry panel as a failed finish, then toasts the message the callback
            // stored.
            show(3, false);
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    };

    //更新UI，显示空页面
    private Runnable empty = new Runnable() {
        @Override
        public void run() {
            show(2, false);
        }
    };

    //显示页面状态   type:1:界面  2:空页面  3:错误   status:刷新/加载是否成功
    private void show(int type, boolean status) {
        // Re-arms the wait dialog for the next fetch and hides the current one.
        showDialog = true;
        hideWaitDialog();
        // Every panel is hidden first so that only the chosen state ends up showing.
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
            linError.setVisibility(View.GONE);
            linLoad.setVisibility(View.GONE);
            switch (type) {
                case 1:
                    refreshLayout.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    showError(true, "抱歉，暂无任何系统消息～", R.mipmap.wuxiaoxi, true, "返回");
                    break;
                case 3:
                    linLoad.setVisibility(View.VISIBLE);
                    break;
            }
            // The field this.status picks which animation to end, and the parameter status is its
            // success flag. An initial load (0) ends neither. Each finish uses a 1000 ms delay.
            if (this.status == -1) {    //下拉刷新
                refreshLayout.finishRefresh(1000, status);
            } else if (this.status == 1) {      //上拉加载
                refreshLayout.finishLoadmore(1000, status);
            }
        }
    }

}
