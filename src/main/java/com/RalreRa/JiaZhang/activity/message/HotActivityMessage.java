/*
 * Shows a paged list of activity-type messages with pull-to-refresh and load-more. pages counts
 * the pages already requested, and lastPage holds the page count the server last reported. Refresh
 * and the reload button set pages to 0, so getData clears the list and asks for page 1. Load-more
 * asks for the next page until pages reaches lastPage. Each answer is posted through handler to
 * update, empty or failure, all of which call show; status tells show whether to end a refresh
 * animation, a load-more animation, or neither.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.adapter.HotActivityMessageAdapter;
import com.RalreRa.JiaZhang.model.HotActivityMessageList;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HotActivityMessage extends BasicActivity {


    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    private HotActivityMessageAdapter adapter;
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
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Handler handler = new Handler();

    private String msg;
    private List<HotActivityMessageList> hotActivityMessageLists = new ArrayList<>();
    /**
     * Starting at 1 means that, after the first request has set pages to 1, load-more is refused
     * until an answer sets the real page count.
     */
    private int lastPage = 1;
    private boolean showDialog = true;
    /**
     * -1 means refresh and 1 means load-more; the first load leaves it at 0, so show ends neither
     * animation then.
     */
    private int status = 0;
    /**
     * Raised inside getData before the URL is built, so it always holds the number of the page
     * just requested.
     */
    private int pages = 0;


    @OnClick(R.id.btn_load)
    public void onVeiwClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_load:
                pages = 0;
                // Uses the same reset as pull-to-refresh, so a retry reloads from page 1 and show
                // ends the refresh state.
                status = -1;
                getData();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_message;
    }

    @Override
    protected void initData() {
        back();
        setTitle("热门活动");
        setClick();
        getData();
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(manager);
        adapter = new HotActivityMessageAdapter(context, hotActivityMessageLists);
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
                // After two pages with last_page 3, pages is 2, so this asks for page 3; after
                // that pages equals 3, and the footer closes with the toast instead.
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
        if (showDialog) {
            showWaitDialog("正在加载...");
        }
        showDialog = false;
        // This is a post-increment, so the test sees the old value. With pages 0 the list is
        // cleared and page 1 is requested; with pages 2 nothing is cleared and page 3 is
        // requested.
        if (pages++ == 0) {
            hotActivityMessageLists.clear();
            // On the first call from initData the adapter is still null, because initData creates
            // it after calling getData.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        String url = App.URL + App.get_message + "?type=activity" + "&page=" + pages;
        LogUtils.i("msg", url);
        OkHttp.getRequest(url, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                if (getCode() == 200 && getData() != null) {
                    String list = getDataJSONObject().getString("list");
                    // Stored even when the list is empty, so the load-more limit always follows
                    // the latest answer.
                    lastPage = getDataJSONObject().getInteger("last_page");
                    // An empty or missing list string posts empty; anything else is parsed into
                    // beans on the callback thread.
                    if (list != null && list.length() >= 1) {
                        final List<HotActivityMessageList> beans = JSON.parseArray(list, HotActivityMessageList.class);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Each new page is appended after the earlier ones; after a reset,
                                // getData has already emptied the list.
                                hotActivityMessageLists.addAll(beans);
                                if (hotActivityMessageLists != null && hotActivityMessageLists.size() > 0) {
                                    update.run();
                                } else {
                                    empty.run();
                                }
                            }
                        });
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
                msg = getMsg();
                handler.post(failure);
            }
        });
    }


    private Runnable update = new Runnable() {
        @Override
        public void run() {
            // The whole list built up so far is handed over, not just the latest page.
            adapter.setData(hotActivityMessageLists);
            show(1, true);
        }
    };

    private Runnable empty = new Runnable() {
        @Override
        public void run() {
            show(2, false);
        }
    };

    /**
     * The toast shows msg, which onFail and a non-200 answer assign.
     */
    private Runnable failure = new Runnable() {
        @Override
        public void run() {
            show(3, false);
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    };

    // type: 1 = content, 2 = empty hint, 3 = reload button
    private void show(int type, boolean finish) {
        // Re-arms the wait dialog for the next getData and closes the current one, whichever
        // result led here.
        showDialog = true;
        hideWaitDialog();
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
            linError.setVisibility(View.GONE);
            linLoad.setVisibility(View.GONE);
            switch (type) {
                case 1:
                    refreshLayout.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    String errorStr = "抱歉，暂无任何热门活动～";
                    showError(true, errorStr, R.mipmap.wuxiaoxi, true, "返回");
                    break;
                case 3:
                    linLoad.setVisibility(View.VISIBLE);
                    break;
            }

            // The 1000 is a delay in milliseconds before the header or footer closes, and finish
            // is passed as the success flag, which is true only when called from update.
            if (status == -1) {
                refreshLayout.finishRefresh(1000, finish);
            } else if (status == 1) {
                refreshLayout.finishLoadmore(1000, finish);
            }
        }
    }
}
