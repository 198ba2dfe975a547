/*
 * Shows a paged list of activities loaded from the server, with pull-to-refresh, load-more and a
 * retry button. getData builds a request URL from App user and configuration values and the page
 * counter. Its callback appends the parsed items to activitiesLists and posts one of three
 * runnables (update, empty or failure) to handler. Each runnable calls show, which makes exactly
 * one of the list, the empty message or the load view visible, then finishes the pending refresh
 * or load-more according to status. Setting pages back to 0 makes the next getData clear the list
 * and request page 1 again, and the server's lastPage limits load-more.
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

import androidx.recyclerview.widget.LinearLayoutManager;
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

public class ThisActionFragment extends BaseFragment {

    private Unbinder unbinder;
    private View contentView;
    private List<ActivitiesList> activitiesLists = new ArrayList<>();
    private ThisActivityFragmentAdapter adapter;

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

    private Handler handler = new Handler();
    private String msg;
    private Context context;

    /**
     * Holds the last page number the server reported; load-more sends a request only while pages
     * is below it, and every successful response overwrites it.
     */
    private int lastPage = 1;
    /**
     * Records what started the current request: -1 means refresh or retry and 1 means load-more,
     * so show finishes the matching animation; with the initial 0 it finishes neither.
     */
    private int status = 0;
    /**
     * Holds the number of the page most recently requested; getData increments it before building
     * the URL.
     */
    private int pages = 0;

    /**
     * The retry button resets the same state as pull-to-refresh, so the reload starts over from
     * page 1.
     */
    @OnClick({R.id.btn_load})
    public void onVeiwClicked(View view) {
        if (view.getId() == R.id.btn_load) {
            this.pages = 0;
            this.status = -1;
            this.getData();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = getContext();
        // The view is inflated only once and reused when the fragment's view is recreated, and
        // ButterKnife binds it again each time because onDestroyView unbinds.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.fragment_this_action, null);
        }
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Resetting pages here makes a recreated view reload from page 1 with a cleared list.
        pages = 0;
        getData();
        setClick();
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager manager2 = new LinearLayoutManager(context);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager2);

        List<ActivitiesList> list = new ArrayList<>();
        // The adapter is given activitiesLists itself, the same list that getData clears and
        // appends to.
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
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void setClick() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                pages = 0;
                status = -1;
                getData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                // For example, with lastPage 3 and pages 3 after the third page has loaded, no
                // request is sent; the load-more animation is ended and the user gets a toast.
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
        // Because of the post-increment, pages 0 clears the list and requests page=1, while pages
        // 1 keeps the items and requests page=2.
        if (pages++ == 0) {
            activitiesLists.clear();
        }
        // The status query parameter is always 1 and does not depend on the status field.
        String get_college_category_list = App.URL + App.get_activities_list + "?city_id=" + App.user.getCity_id() + "&region_id=" + App.user.getRegion_id() + "&longitude=" + App.configuration.getLongitude() + "&latitude="
                + App.configuration.getLatitude() + "&page=" + pages + "&status=" + 1;

        LogUtils.i("msg", get_college_category_list);
        OkHttp.getRequest(get_college_category_list, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                if (getCode() == 200) {
                    // Inside the callback, getData() refers to the callback's own method, not the
                    // fragment's loader, since the fragment's method returns void and could not be
                    // compared with null.
                    if (getData() != null) {
                        String activiti_list = getDataJSONObject().getString("activities");
                        lastPage = getDataJSONObject().getInteger("lastPage");
                        // A missing or empty activities field posts empty only when no earlier
                        // pages are held.
                        if (activiti_list != null && activiti_list.length() >= 1) {
                            // The parsed items are appended, so a load-more page adds to the items
                            // already loaded.
                            activitiesLists.addAll(JSON.parseArray(activiti_list, ActivitiesList.class));
                            if (activitiesLists != null && activitiesLists.size() > 0) {
                                handler.post(update);
                            } else {
                                handler.post(empty);
                            }
                        } else if (activitiesLists.size() > 0) {
                            handler.post(update);
                        } else {
                            handler.post(empty);
                        }
                        // Returning here skips the failure path below, which is reached only for
                        // non-200 codes or null data.
                        return;
                    }
                }
                // Reached for any non-200 code or missing data. msg takes this response's
                // message.
                msg = getMsg();
                handler.post(failure);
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
            // The adapter receives the list it already holds, so the fragment's accumulated items
            // are its data.
            adapter.setData(activitiesLists);
            show(1, true);
        }
    };

    private Runnable empty = new Runnable() {
        @Override
        public void run() {
            // An empty result shows the no-activities message and finishes any pending animation
            // as unsuccessful.
            show(2, false);
        }
    };

    private Runnable failure = new Runnable() {
        @Override
        public void run() {
            // Failure shows the load view that holds the retry button and toasts the message saved
            // by the callback.
            show(3, false);
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    };

    private void show(int what, boolean success) {
        // After unbind the bound fields are null, so runnables that arrive once the view is gone
        // do nothing.
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
            linError.setVisibility(View.GONE);
            linLoad.setVisibility(View.GONE);

            // All three views are hidden first and then one is shown; any other value of what
            // would leave all three hidden.
            switch(what) {
                case 1:
                    refreshLayout.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    showError(true, "抱歉，暂无任何活动～", R.mipmap.wuhuodong, false, "返回");
                    break;
                case 3:
                    linLoad.setVisibility(View.VISIBLE);
                    break;
            }
            if (status == -1) {
                // The animation is finished after a 1000 ms delay, and success false marks it as
                // failed.
                refreshLayout.finishRefresh(1000, success);
            } else if (status == 1) {
                refreshLayout.finishLoadmore(1000, success);
            }
        }
    }

}
