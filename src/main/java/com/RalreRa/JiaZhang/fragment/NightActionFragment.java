/*
 * Shows a paged list of articles fetched from the server, with pull-to-refresh, load-more and the
 * btn_load button. Refresh, btn_load and the first resume reset pages to 0 and call getData.
 * getData clears the shared articlesLists for page 1, requests the next page and appends the
 * parsed results. Load-more requests a page only while pages is below lastPage. Results are posted
 * through handler to one of three Runnables, which call show to switch between the list, an empty
 * view and the lin_load view, and to end whichever animation status records.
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

public class NightActionFragment extends BaseFragment{
    /**
     * Set by the second constructor but overwritten with getContext() in onCreateView, so later
     * code uses the fragment's attached context.
     */
    private Context context;
    private View contentView;
    private Unbinder unbinder;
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
    /**
     * Passed to the adapter in init and again through setData in update; getData clears it and
     * appends to it in place but never replaces it.
     */
    private List<ArticlesList> articlesLists = new ArrayList<>();
    private NewsInfomationAdapter adapter;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the fragment; the request callback goes through it so that show and the adapter run there.
     */
    private Handler handler = new Handler();
    @BindView(R.id.lin_error)
    LinearLayout linError;
    /**
     * Written by the request callback just before failure is posted, then shown by that Runnable
     * as a toast.
     */
    private String msg;
    /**
     * lastPage is the page count reported by the server. pages counts the pages requested since the
     * last reset. status records the gesture that started the fetch: -1 refresh, 1 load more, 0
     * neither.
     */
    private int lastPage = 1;
    private int status = 0;
    private int pages = 0;
    public NightActionFragment(){
    }

    public NightActionFragment(Context context){
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        // Inflated only once and reused if the fragment's view is created again; because it is
        // inflated without a parent, root layout attributes that need one are ignored.
        if (null == contentView) {
            contentView = LayoutInflater.from(context).inflate(R.layout.fragment_night_action, null);
        }
        return contentView;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has supplied contentView; onDestroyView undoes it and sets the
        // bound fields to null, which show checks for.
        unbinder = ButterKnife.bind(this, contentView);
        init();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, but a request is sent only when pages is 0 or a load more is
        // still pending. Otherwise the call does nothing.
        getData();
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
        setClick();
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycleview.setLayoutManager(manager);
        adapter = new NewsInfomationAdapter(context, articlesLists);
        recycleview.setAdapter(adapter);
    }

    private void setClick() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting pages to 0 lets getData's guard pass and makes its page-1 branch clear
                // the list; status -1 tells show to end the refresh animation.
                pages = 0;
                status = -1;
                getData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Example: with lastPage 3, load-more from pages 1 and then 2 requests pages 2 and
                // 3; at pages 3 the animation is stopped at once and a toast is shown instead.
                if (pages<lastPage){
                    status = 1;
                    getData();
                }else {
                    NightActionFragment.this.refreshLayout.finishLoadmore();
                    Toast.makeText(context,"没有更多了",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void getData() {
        // A request is sent for the first page, or for the next page during load more. pages is
        // incremented before the URL is built, so starting from pages 0, the request asks for page=1.
        if (pages == 0 || status == 1) {
            pages++;
            // Cleared before a first-page request, so a fresh load replaces the list rather than
            // appending to it.
            if (pages == 1) {
                articlesLists.clear();
            }
            // The query joins the user's city and region ids, the stored longitude and latitude,
            // and the page number; the user's token is passed to the request separately.
            String url = App.URL+App.get_night_time+"?"+"city_id="+App.user.getCity_id()+"&region_id="+App.user.getRegion_id()+"&longitude="+App.configuration.getLongitude()+"&latitude="+App.configuration.getLatitude()+"&page="+pages;
            LogUtils.i("msg",url);
            OkHttp.getRequest(url, App.user.getToken(), new OkHttp.MyCallback() {
                @Override
                public void onSuccess() {
                    // Inside the callback, getData() and the other getters are MyCallback's own
                    // methods reading the response, not this fragment's getData.
                    if (getCode() == 200 && getData() != null) {
                        String article = getDataJSONObject().getString("article");
                        // Updated on every successful response, so the load-more limit follows the
                        // latest value the server reports.
                        lastPage = getDataJSONObject().getInteger("lastPage");
                        if (article != null && article.length() >= 1) {
                            articlesLists.addAll(JSON.parseArray(article,ArticlesList.class));
                            // This checks the whole accumulated list, not the new page: if a later
                            // page's article array is empty, update still runs while earlier items
                            // remain.
                            if (articlesLists != null && articlesLists.size()>0) {
                                handler.post(update);
                            }else {
                                handler.post(empty);
                            }
                        } else {
                            // A missing or empty article string leads to the empty view, even when
                            // earlier pages are in the list.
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
    }

    /**
     * update, empty and failure are reused Runnables; each one changes views only through show,
     * which returns early once the views are unbound.
     */
    private Runnable update = new Runnable() {
        @Override
        public void run() {
            adapter.setData(articlesLists);
            show(1,true);
        }
    };

    private Runnable empty = new Runnable() {
        @Override
        public void run() {
            show(2,false);
        }
    };

    private Runnable failure = new Runnable() {
        @Override
        public void run() {
            show(3,false);
            Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
        }
    };

    @OnClick({R.id.btn_load})
    public void onVeiwClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_load:
                pages = 0;
                status = -1;
                getData();
                break;
        }
    }

    /**
     * type 1 shows the list, 2 the empty view through showError, and 3 the lin_load view; all
     * three are hidden first. result is passed to the finish call as its success flag.
     */
    private void show(int type,boolean result) {
        // refreshLayout is null after unbind, so a response that arrives after onDestroyView is
        // ignored here.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setVisibility(View.GONE);
        linError.setVisibility(View.GONE);
        linLoad.setVisibility(View.GONE);
        switch (type) {
            case 1:
                refreshLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                showError(true,"抱歉，暂无任何晚间资讯～",R.mipmap.wuxiaoxi,false,"返回");
                break;
            case 3:
                linLoad.setVisibility(View.VISIBLE);
                break;
        }
        if (status == -1) {//下拉刷新
            // status stays -1 after a refresh, so later resumes fetch nothing until pages is
            // reset; both finish calls wait 1000 ms.
            refreshLayout.finishRefresh(1000, result);
        } else if (status == 1) {//上拉加载
            refreshLayout.finishLoadmore(1000, result);
            // Only load-more resets status to 0; otherwise the next resume would request another
            // page.
            status = 0;
        }
    }
}
