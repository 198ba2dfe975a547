/*
 * Shows a paged list of activities fetched with status 2 from the server, with pull-to-refresh,
 * load-more and a retry button. Every load goes through getData, which advances the page counter,
 * clears the shared list when starting from page one, and sends a GET request. The callback
 * appends the parsed items to that list and posts one of three runnables (update, empty, failure),
 * which call show to switch the visible panel. show then ends the refresh or load-more animation
 * according to the status set by whoever started the request.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.adapter.ThisActivityFragmentAdapter;
import com.RalreRa.JiaZhang.model.ActivitiesList;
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

public class PastActionFragment extends BaseFragment {

    @BindView(R.id.lin_error)
    LinearLayout linError;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_load)
    ImageView imgLoad;
    @BindView(R.id.tv_load)
    TextView tvLoad;
    @BindView(R.id.btn_load)
    Button btnLoad;
    @BindView(R.id.lin_load)
    LinearLayout linLoad;

    private Unbinder unbinder;
    private View contentView;
    private Context context;
    private ThisActivityFragmentAdapter adapter;

    private Handler handler = new Handler();
    /**
     * Overwritten by every successful response; starting at 1 means a load-more before any
     * response arrives reports that there is nothing more.
     */
    private int lastPage = 1;// 总页数
    /**
     * Starts at 0, so for the first automatic load show ends neither animation.
     */
    private int status = 0;// -1代表下拉，1代表上拉
    private String msg;


    /**
     * Number of the last page requested; getData increments it before building the URL, so 0 means
     * the next request is for page 1.
     */
    private int pages = 0;// 请求页数

    private List<ActivitiesList> activitiesLists = new ArrayList<>();

    /**
     * Retry behaves like a pull-down: it restarts from page 1 and lets show end the refresh
     * animation.
     */
    @OnClick(R.id.btn_load)
    public void onVeiwClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_load:
                pages = 0;
                status = -1;
                getData();
                break;
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        // The inflated view is kept across view recreations, and ButterKnife rebinds it each time.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.fragment_past_action, null, false);
        }
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pages = 0;
        getData();
        setClick();
        CustomLinearLayoutManager layoutManager2 = new CustomLinearLayoutManager(getActivity());
        layoutManager2.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager2);
        new ArrayList<>();

        // The adapter receives the same list object that getData clears and appends to.
        adapter = new ThisActivityFragmentAdapter(context, activitiesLists);
        recyclerView.setAdapter(adapter);
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, and show checks for that before handling late
        // responses.
        if (unbinder != null) unbinder.unbind();
    }

    private void setClick() {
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
            public void onLoadmore(RefreshLayout layout) {
                // Example: after page 1 with lastPage 3, pages is 1, so page 2 is requested; once
                // pages reaches 3, the toast appears instead.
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
        // Post-increment: pages 0 clears the list and requests page 1; pages 1 keeps the list and
        // requests page 2.
        if (pages++ == 0) {
            activitiesLists.clear();
        }
        // The city, region and coordinates come from global app state; status=2 is fixed for this
        // list.
        String url_get = App.URL + App.get_activities_list + "?" + "city_id=" + App.user.getCity_id()
                +"&region_id="+App.user.getRegion_id()+"&longitude="
                + App.configuration.getLongitude()
                + "&latitude=" + App.configuration.getLatitude()
                +"&page=" + pages
                +"&status=2"
                ;
        LogUtils.i("msg", url_get);

        OkHttp.getRequest(url_get, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                // Inside the callback, getData() resolves to the callback's own response accessor,
                // not the fragment's request method.
                if (getCode() != 200 || getData() == null) {
                    msg = getMsg();
                    handler.post(failure);
                    return;
                }
                String str_activities = getDataJSONObject().getString("activities");
                lastPage = getDataJSONObject().getInteger("lastPage");
                if (str_activities == null || str_activities.length() < 1) {
                    //没有数据
                    handler.post(empty);
                } else {
                    // Items are appended, so earlier pages stay and the list grows as the user
                    // loads more.
                    activitiesLists.addAll(JSON.parseArray(str_activities, ActivitiesList.class));
                    // Example: page 2 returns "[]" after page 1 loaded 10 items, so the size is
                    // still 10 and update runs, not empty.
                    if (activitiesLists != null && activitiesLists.size() > 0) {
                        handler.post(update);
                    } else {
                        handler.post(empty);
                    }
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
            adapter.setData(activitiesLists);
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


    /**
     * i selects the panel: 1 is the list, 2 is the no-activities message and 3 is the load/retry
     * area; the other panels are hidden first.
     */
    private void show(int i, boolean isSuccess) {
        // Handles responses that arrive after onDestroyView has cleared the bindings.
        if (refreshLayout == null) return;
        refreshLayout.setVisibility(View.GONE);
        linError.setVisibility(View.GONE);
        linLoad.setVisibility(View.GONE);
        // 显示该显示的
        switch (i) {
            case 1: {
                refreshLayout.setVisibility(View.VISIBLE);
            }
            break;
            case 2: {
                showError(true, "抱歉，暂无任何活动～", R.mipmap.wuhuodong, false, "返回");

            }
            break;
            case 3: {
                linLoad.setVisibility(View.VISIBLE);
            }
        }
        // 下拉刷新等等其他操作
        if (status == -1) {
            // Both animations end after a 1000 ms delay; isSuccess is true only for the list
            // panel.
            refreshLayout.finishRefresh(1000, isSuccess);
        } else if (status == 1) {
            refreshLayout.finishLoadmore(1000, isSuccess);
        }
    }


}
