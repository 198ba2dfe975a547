/*
 * Shows the user's attendance messages as a paged list with pull-to-refresh, load-more and a retry
 * button. getData requests the next page, appends the parsed items to checkMessageLists (the same
 * list the adapter holds) and posts update, empty or failure to the handler. Each of those ends in
 * show, which makes exactly one of the list, the empty hint or the retry panel visible and stops
 * the refresh or load-more spinner chosen by status. Refresh and retry reset pages to 0 and status
 * to -1 so the next getData clears the list, while load-more sets status to 1 and keeps the pages
 * counter.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.adapter.CheckMessageAdapter;
import com.RalreRa.JiaZhang.model.CheckMessageList;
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

public class CheckMessage extends BasicActivity {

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
    private Context context = this;
    private Handler handler = new Handler();
    private List<CheckMessageList> checkMessageLists = new ArrayList<>();
    private CheckMessageAdapter adapter;
    /**
     * Set from the server's last_page on each successful response; load-more compares pages
     * against it.
     */
    private int lastPage = 1;
    /**
     * While true, getData shows the wait dialog; getData clears it and show sets it back, so each
     * request cycle opens at most one dialog.
     */
    private boolean showDialog = true;
    /**
     * 0 for the first load, -1 for refresh or retry, 1 for load-more; show uses it to decide which
     * spinner to stop.
     */
    private int status = 0;
    /**
     * Count of pages already requested; getData increments it before building the URL, so the
     * first request asks for page=1.
     */
    private int pages = 0;
    private String msg;

    @OnClick({R.id.btn_load})
    public void onVeiwClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_load) {
            // Retry restarts from the first page, the same way a pull-to-refresh does.
            pages = 0;
            status = -1;
            getData();
        }
    }

    @Override
    protected void initData() {
        back();
        setTitle("考勤消息");
        setClick();
        getData();
        overridePendingTransition(R.anim.right_in,R.anim.left_out);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(CheckMessage.this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleview.setLayoutManager(layoutManager);
        // The adapter gets the same list object that getData clears and appends to.
        adapter = new CheckMessageAdapter(context,checkMessageLists);
        recycleview.setAdapter(adapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_message;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any wait dialog still open so it does not outlive the activity.
        hideWaitDialog();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    private void setClick() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pages = 0;
                status = -1;
                getData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // With last_page 3, after page 2 pages is 2, so page 3 is requested; once pages
                // reaches 3 the spinner stops and a toast says there is no more.
                if (pages < lastPage) {
                    status = 1;
                    getData();
                } else {
                    refreshLayout.finishLoadmore();
                    Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void getData() {
        if (showDialog)
            showWaitDialog("正在加载...");
        showDialog = false;
        // Tests the value before the increment: from 0 the list is cleared and page=1 is fetched;
        // from 1 the list is kept and page=2 is fetched.
        if (pages++ == 0) {
            checkMessageLists.clear();
        }
        String url = App.URL + App.get_message + "?type=attandance&page="+pages;
        LogUtils.i("msg", url);
        OkHttp.getRequest(url, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                // getData() here resolves to the callback's own method, not the activity's
                // getData, because the anonymous class's member shadows it.
                if (getCode() == 200 && getData() != null) {
                    String list = getDataJSONObject().getString("list");
                    lastPage = getDataJSONObject().getInteger("last_page");
                    // A missing or empty list string leads to the empty-hint state.
                    if (list != null && list.length() >= 1) {
                        // Appending keeps earlier pages on screen during load-more.
                        checkMessageLists.addAll(JSON.parseArray(list, CheckMessageList.class));
                        if (checkMessageLists != null && checkMessageLists.size() > 0) {
                            handler.post(update);
                        } else {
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
                // The failure Runnable reads msg, so it is set before posting.
                msg = getMsg();
                handler.post(failure);
            }
        });
    }



    private Runnable update = new Runnable() {
        @Override
        public void run() {
            adapter.setData(checkMessageLists);
            show(1, true);
        }
    };

    private Runnable empty = new Runnable() {
        @Override
        public void run() {
            show(2, false);
        }
    };

    private Runnable failure = new Runnable() {
        @Override
        public void run() {
            show(3, false);
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    };

    private void show(int num, boolean success) {
        // Re-arms the wait dialog for the next request.
        showDialog = true;
        hideWaitDialog();
        // refreshLayout becomes null once the binding's unbind clears the fields, so a late
        // response stops here without touching views.
        if (refreshLayout == null)
            return;
        // All three panels are hidden first, so exactly one is left visible by the switch below.
        refreshLayout.setVisibility(View.GONE);
        linError.setVisibility(View.GONE);
        linLoad.setVisibility(View.GONE);

        switch (num) {
            case 1:
                refreshLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                showError(true, "抱歉，暂无任何考勤消息～", R.mipmap.wuxiaoxi, true, "返回");
                break;
            case 3:
                linLoad.setVisibility(View.VISIBLE);
                break;
        }
        // The spinner closes after a 1000 ms delay; status 0, the first load, has no spinner to
        // stop.
        if (status == -1)
            refreshLayout.finishRefresh(1000, success);
        else if (status == 1)
            refreshLayout.finishLoadmore(1000, success);
    }
}
