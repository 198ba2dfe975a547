/*
 * Shows a paged list of news articles with pull-to-refresh and load-more. getData builds a GET URL
 * from the user's city and region, the configured coordinates and the next page number. It sends
 * the request with the user's token, and the callback posts one of three runnables to the
 * main-thread handler. Each runnable ends in show, which makes exactly one of the list, the empty
 * hint or the retry panel visible. show also stops the refresh or load-more animation according to
 * status. The fields pages, lastPage, status, showDialog and msg are shared between the listeners,
 * the callback and show.
 */
package com.RalreRa.JiaZhang.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.adapter.NewsInfomationAdapter;
import com.RalreRa.JiaZhang.model.ArticlesList;
import com.RalreRa.JiaZhang.utils.CustomLinearLayoutManager;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NewsInfoActivity extends BasicActivity {
    @BindView(R.id.pull)
    ImageView pull;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    private NewsInfomationAdapter adapter;

    @BindView(R.id.img_hint)
    ImageView imgHint;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.btn_hint)
    Button btnHint;
    @BindView(R.id.lin_error)
    LinearLayout linError;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lin_load)
    LinearLayout linLoad;
    @BindView(R.id.btn_load)
    Button btnLoad;

    private Context context=this;
    /**
     * The no-argument Handler binds to the looper of the thread constructing the activity, which
     * is the main thread. Posted runnables therefore touch views safely.
     */
    private Handler handler =new Handler();
    private List<ArticlesList> articlesLists=new ArrayList<>();
    /**
     * This is the last page number reported by the server. It starts at 1 so load-more is allowed
     * before the first response.
     */
    private int lastPage=1;
    /**
     * The wait dialog appears only when this is true. getData clears it and show sets it again, so
     * only the first request after a completed one shows the dialog.
     */
    private boolean showDialog=true;
    /**
     * The status values are -1 for pull-to-refresh or retry, 1 for load-more and 0 for the initial
     * load; show finishes no animation for 0.
     */
    private int status=0;
    /**
     * Holds the page number most recently requested. A value of 0 means the next getData fetches
     * page 1 and clears the list.
     */
    private int pages=0;
    /**
     * Set in the network callback and read later by the failure runnable on the main thread.
     */
    private String msg;

    @OnClick(R.id.btn_load)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btn_load:
                // Retry restarts from page 1 as a refresh.
                pages=0;
                status=-1;
                getData();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_info;
    }

  @Override
  protected void initData() {
    overridePendingTransition(R.anim.right_in, R.anim.left_out);
    setTitle("新闻资讯");
    back();
    setClick();
    // The first request starts before the adapter exists. Its result is posted to the handler, so
    // it runs after initData returns and the adapter is set.
    getData();
    CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(context);
    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
    recycleview.setLayoutManager(linearLayoutManager);
    adapter =new NewsInfomationAdapter(context,articlesLists);
    recycleview.setAdapter(adapter);
  }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks btn_load to onViewClicked via
        // NewsInfoActivity_ViewBinding.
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

    private void setClick(){
  //设置下拉刷新监听器
        refreshLayout.setOnRefreshListener(layout -> {
            pages=0;
            status=-1;
            getData();
        });
//设置上拉刷新
        refreshLayout.setOnLoadmoreListener(layout -> {
            // For example, with lastPage 3 and pages 2, page 3 is requested. With pages 3 nothing
            // is sent and the spinner is stopped here.
            if (pages<lastPage){
                status=1;
                getData();
            }else {
                refreshLayout.finishLoadmore();
                Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void getData(){
        if (showDialog) {
      showWaitDialog("正在加载...");
    }
    showDialog=false;
    // Post-increment compares the old value. For example, pages 0 clears the list and requests
    // page=1, while pages 1 keeps the list and requests page=2.
    if (pages++==0){
      articlesLists.clear();
      // The adapter is still null on the initial call from initData.
      if (adapter!=null){
        adapter.notifyDataSetChanged();
      }
    }
    String url= App.URL+App.get_article_list+"?"
        +"city_id="+App.user.getCity_id()
        +"&region_id="+App.user.getRegion_id()
        +"&longitude="+App.configuration.getLongitude()
        +"&latitude="+App.configuration.getLatitude()
        +"&page="+pages;
    LogUtils.i("msg", url);
    // The callback's results are always handed to the handler rather than touching views directly.
    OkHttp.getRequest(url,App.user.getToken(),  new OkHttp.MyCallback() {
        @Override
        public void onSuccess() {

            // The unqualified getData() here resolves to the callback's method, not the activity's
            // void getData.
            if (getCode()==200&&getData()!=null){
                String article=getDataJSONObject().getString("article");
                // lastPage is refreshed on every successful response, so the load-more bound
                // follows the server.
                lastPage=getDataJSONObject().getInteger("lastPage");
                if (article!=null&&article.length()>=1){
                    final List<ArticlesList> list=JSON.parseArray(article,ArticlesList.class);
                    // Appending happens on the main thread so the list and adapter change
                    // together.
                    handler.post(() -> {
                        articlesLists.addAll(list);
                        // A page with no new items still shows the list if earlier pages had
                        // items.
                        if (articlesLists!=null&&articlesLists.size()>0){
                            update.run();
                        }else {
                            empty.run();
                        }
                    });
          }else {
            handler.post(empty);
          }
        }else {
          msg=getMsg();
          handler.post(failure);
        }
      }

      @Override
      public void onFail() {
        msg=getMsg();
        handler.post(failure);
      }
    });
  }

  private Runnable update =new Runnable() {
    @Override
    public void run() {
      adapter.setData(articlesLists);
      show(1,true);
    }
  };

  /**
   * Shows the no-news hint and reports the refresh as unsuccessful.
   */
  private Runnable empty =() -> show(2,false);

  /**
   * Shows the retry panel and toasts the server message captured in msg.
   */
  private Runnable failure =new Runnable() {
    @Override
    public void run() {
      show(3,false);
      Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
  };

  /**
   * i selects the view: 1 for the list, 2 for the empty hint, 3 for the retry panel. request is
   * passed as the success flag that ends the refresh animation.
   */
  private void show(int i,boolean request){
      showDialog=true;
        hideWaitDialog();
    // Returns once the dialog is hidden if the views are not bound.
    if (refreshLayout==null){
      return;
    }
    // Hides all three panels first, so only the one chosen below stays visible.
    refreshLayout.setVisibility(View.GONE);
    linError.setVisibility(View.GONE);
    linLoad.setVisibility(View.GONE);
    switch (i){
      case 1:
        refreshLayout.setVisibility(View.VISIBLE);
        break;
      case 2:
        showError(true,"抱歉，暂无任何新闻资讯～",R.mipmap.wuxiaoxi,true,"返回");
        break;
      case 3:
        linLoad.setVisibility(View.VISIBLE);
        break;
    }
    // Ends the matching SmartRefreshLayout animation after a 1000 ms delay. An initial load with
    // status 0 has none to end.
    if (status == -1) {
      refreshLayout.finishRefresh(1000, request);
    }else if (status==1){
      refreshLayout.finishLoadmore(1000, request);
    }
  }
}
