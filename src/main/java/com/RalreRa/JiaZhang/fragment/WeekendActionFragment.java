/*
 * Loads pages of weekend articles from the server and shows them in a RecyclerView with
 * pull-to-refresh and load-more. getData builds a paged URL from the user's city, region and
 * location and sends it through OkHttp. From the callback it posts one of three Runnables (update,
 * empty, failure) to the handler, and each ends in show, which picks the visible panel and closes
 * any pending refresh or load-more animation. Each trigger sets pages or status before calling
 * getData, and msg is set before failure is posted.
 */
package com.RalreRa.JiaZhang.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.adapter.NewsInfomationAdapter;
import com.RalreRa.JiaZhang.model.ArticlesList;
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

public class WeekendActionFragment extends BaseFragment {
    private Context context;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.img_load)
    ImageView imgLoad;
    @BindView(R.id.tv_load)
    TextView tvLoad;
    @BindView(R.id.btn_load)
    Button btnLoad;
    @BindView(R.id.lin_load)
    LinearLayout linLoad;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lin_error)
    LinearLayout linError;

    private NewsInfomationAdapter adapter;
    private List<ArticlesList> articlesLists = new ArrayList<>();
    private Handler handler = new Handler();
    private View contentView;
    private Unbinder unbinder;

    /**
     * Highest page number reported by the server; it starts at 1, so load-more stops after the
     * first page until a response says otherwise.
     */
    private int lastPage = 1;
    /**
     * Cleared by getData and set again in show, so several getData calls before a response open
     * the wait dialog only once.
     */
    private boolean showDialog = true;
    private int status = 0; //0第一次进入 -1刷新 1加载
    private int pages = 0;  //判断页数
    private String msg;     //错误信息

    public WeekendActionFragment() {
    }

    public WeekendActionFragment(Context context) {
        this.context = context;
    }

    /**
     * Retry from the failure panel works like a pull-to-refresh: it restarts at page 1 and
     * finishes through the refresh path.
     */
    @OnClick(R.id.btn_load)
    public void onVeiwClicked(View veiw) {
        switch (veiw.getId()) {
            case R.id.btn_load:
                pages = 0;
                status = -1;
                getData();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getContext();
        // The inflated view is kept across onCreateView calls, so a recreated view reuses the same
        // widgets and data.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.fragment_night_action, null);
        }
        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding happens here, after the cached view exists; pages is reset so the first request
        // clears the list and asks for page 1.
        unbinder = ButterKnife.bind(this, contentView);
        pages = 0;
        init();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void init() {
        getData();
        setClick();
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManager);
        adapter = new NewsInfomationAdapter(context, articlesLists);
        recycleview.setAdapter(adapter);
    }

    private void setClick() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pages = 0;
                status = -1;
                getData(); // 刷新数据
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // Example: after the first request pages is 1; with lastPage 3, load-more requests
                // pages 2 and 3, and a later try shows the toast.
                if (pages < lastPage) {
                    status = 1;
                    getData(); // 加载数据
                } else {
                    WeekendActionFragment.this.refreshLayout.finishLoadmore();
                    Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        if (showDialog) {
            showWaitDialog("正在加载...");
        }
        showDialog = false;
        // Post-increment: the test sees the old value, then pages advances, so pages 0 clears the
        // list and the URL carries page=1; on load-more, 1 becomes page=2.
        if (pages++ == 0){ //  如果是第一页或者刷新 先清除先加载
            articlesLists.clear();
        }
        //请求数据
        String url = App.URL + App.get_weekend_time + "?city_id=" + App.user.getCity_id() +
                "&region_id=" + App.user.getRegion_id() + "&longitude=" + App.configuration.getLongitude() +
                "&latitude=" + App.configuration.getLatitude()+"&page="+pages;
        LogUtils.i("msg", url);
        OkHttp.getRequest(url, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                if (getCode() == 200) {
                    // This getData is the callback's own accessor, since the fragment's getData
                    // returns void and could not be compared to null.
                    if (getData() != null) {
                        String info = getDataJSONObject().getString("article");
                        // lastPage is read before the article string is checked, so an empty page
                        // still updates the paging limit.
                        lastPage = getDataJSONObject().getInteger("lastPage");
                        if (info != null && info.length() >= 1) {
                            articlesLists.addAll(JSON.parseArray(info, ArticlesList.class));

                            // articlesLists holds every page loaded so far, so on load-more an
                            // empty page still goes to update if earlier pages hold items.
                            if (articlesLists != null && articlesLists.size() > 0) {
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
                } else {
                    msg = getMsg();
                    handler.post(failure);
                }
            }
            @Override
            public void onFail() {
                // msg is set from the current response before the message is shown.
                msg = getMsg();
                handler.post(failure);
            }
        });

    }


    //进入加载更新界面
    private Runnable update = new Runnable() {
        @Override
        public void run() {
            adapter.setData(articlesLists);
            show(1, true);
        }
    };
    //空数据
    private Runnable empty = new Runnable() {
        @Override
        public void run() {
            show(2, false);
        }
    };

    //请求失败
    private Runnable failure = new Runnable() {
        @Override
        public void run() {
            show(3, false);
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * what picks the panel: 1 for the list, 2 for the empty message, 3 for the reload panel;
     * loadSuccess is passed to the finish call.
     */
    private void show(int what, boolean loadSuccess) {
        showDialog = true;
        hideWaitDialog();
        // The dialog state is reset before this check; after onDestroyView the bound fields are
        // null, so a late response stops here.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setVisibility(View.GONE);
        linError.setVisibility(View.GONE);
        linLoad.setVisibility(View.GONE);
        switch (what) {
            case 1://加载成功
                refreshLayout.setVisibility(View.VISIBLE);
                break;
            case 2://空数据
                showError(true, "抱歉，暂无任何周末资讯～", R.mipmap.wuxiaoxi, false, "返回");
                break;
            case 3://加载失败
                linLoad.setVisibility(View.VISIBLE);
                break;
        }

        // status 0, the first load, has no animation to finish; -1 and 1 end refresh or load-more
        // after a 1000 ms delay.
        if (status == -1) {
            refreshLayout.finishRefresh(1000, loadSuccess);
        } else if (status == 1) {
            refreshLayout.finishLoadmore(1000, loadSuccess);
        }
    }

}
