/*
 * Shows a paged list of comment messages fetched from the server, with pull-to-refresh, load-more
 * and a retry button. Every fetch goes through getData. Its network callback posts Runnables that
 * fill the shared list and call show, which switches between the list, the empty panel and the
 * retry panel. The fields pages, lastPage, status and showDialog carry paging and dialog state
 * between these calls. status records which gesture started a fetch so that show closes the
 * matching animation.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.adapter.RemarkMessageAdapter;
import com.RalreRa.JiaZhang.model.RemarkMessageList;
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

public class RemarkMessage extends BasicActivity {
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

    private Context context = RemarkMessage.this;
    /**
     * Created with the activity, so posted Runnables run on that thread, where the list and views
     * are changed.
     */
    private Handler handler = new Handler();
    private RemarkMessageAdapter adapter;
    /**
     * Passed to the adapter and filled in place. It is cleared only when a fetch starts again from
     * page one.
     */
    private List<RemarkMessageList> remarkMessageLists = new ArrayList<>();
    /**
     * Replaced by each successful response's last_page. Load-more stops once pages reaches it.
     */
    private int lastPage = 1;
    private boolean showDialog = true; // 显示等待提示框
    private int status = 0;     //获取数据状态 -1：下拉刷新   0：初次加载   1：上拉加载
    /**
     * This is the number of the last page requested, not a count of loaded pages. getData
     * increments it before building the URL, so 0 means the next request is page 1 and starts a
     * fresh list.
     */
    private int pages = 0;
    private String msg;

    @OnClick(R.id.btn_load)
    public void onVeiwClicked(View view) {
        // Retry from the error panel acts like a pull-down refresh. Setting pages to 0 restarts at
        // page 1, and status -1 makes show end a refresh.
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
        setTitle("点评消息");
        setClick();
        // getData runs here before the adapter is assigned, which is why getData checks adapter
        // for null before notifying it.
        getData();
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        LinearLayoutManager linearlayout = new LinearLayoutManager(this);
        linearlayout.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(linearlayout);
        adapter = new RemarkMessageAdapter(context, remarkMessageLists);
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
        // Closes the wait dialog in case the activity goes away while a request is still pending.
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
                // With lastPage 3, the first load gives pages 1, then load-more fetches pages 2
                // and 3. At pages 3 it only stops the animation and shows the no-more toast.
                if (pages < lastPage) {
                    status = 1;
                    getData();
                } else {
                    RemarkMessage.this.refreshLayout.finishLoadmore();
                    Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void getData() {
        // Clearing the flag at once keeps fetches started before show runs from opening the dialog
        // again.
        if (showDialog) {
            showWaitDialog("正在加载...");
        }
        showDialog = false;
        // This is a post-increment, so the test sees the old value. A reset to 0 both clears the
        // list and requests page 1, while later calls just move on to the next page.
        if (pages++ == 0) {
            remarkMessageLists.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        String url = App.URL + App.get_message + "?type=comment&page=" + pages;
        LogUtils.i("msg", url);
        OkHttp.getRequest(url, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                // lastPage is updated before the list string is checked, so it changes even when
                // this page is blank.
                if (getCode() == 200 && getData() != null) {
                    String msgResult = getDataJSONObject().getString("list");
                    lastPage = getDataJSONObject().getInteger("last_page");
                    if (msgResult != null && msgResult.length() >= 1) {
                        final List<RemarkMessageList> list = JSON.parseArray(msgResult, RemarkMessageList.class);
                        // Parsing happens in the callback, but appending and switching the UI are
                        // posted to the handler. A new page adds to what is already listed, and
                        // the empty panel appears only if the combined list has no items.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                remarkMessageLists.addAll(list);
                                if (remarkMessageLists != null && remarkMessageLists.size() > 0) {
                                    update.run();
                                } else {
                                    empty.run();
                                }
                            }
                        });
                    } else {
                        // A missing or blank list string goes straight to the empty panel.
                        handler.post(empty);
                    }
                } else {
                    RemarkMessage.this.msg = getMsg();
                    handler.post(failure);
                }
            }

            @Override
            public void onFail() {
                // Stores the message for the failure toast.
                RemarkMessage.this.msg = getMsg();
                handler.post(failure);
            }
        });
    }

    //更新UI，更新数据
    private Runnable update = new Runnable() {
        @Override
        public void run() {
            adapter.setData(remarkMessageLists);
            show(1, true);
        }
    };

    //更新UI，显示错误
    private Runnable failure = new Runnable() {
        @Override
        public void run() {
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
        // Re-arms the wait dialog for the next fetch and hides the current one, whatever the
        // outcome.
        showDialog = true;
        hideWaitDialog();
        // All three panels are hidden first so that only the chosen state is shown. An unmatched
        // type leaves them all hidden.
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
            linError.setVisibility(View.GONE);
            linLoad.setVisibility(View.GONE);
            switch (type) {
                case 1:
                    refreshLayout.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    showError(true, "抱歉，暂无任何点评消息～", R.mipmap.wuxiaoxi, true, "返回");
                    break;
                case 3:
                    linLoad.setVisibility(View.VISIBLE);
                    break;
            }
            // this.status is the field naming the gesture, and the parameter status is the success
            // flag for the finish call. An initial load (status 0) has no animation to finish.
            // Both finish calls take a 1000 ms delay.
            if (this.status == -1) {    //下拉刷新
                refreshLayout.finishRefresh(1000, status);
            } else if (this.status == 1) {      //上拉加载
                refreshLayout.finishLoadmore(1000, status);
            }
        }
    }

}
