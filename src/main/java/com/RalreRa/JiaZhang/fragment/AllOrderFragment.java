/*
 * Shows one type of order as a paged list loaded from the server, with pull-to-refresh, load-more,
 * an empty state and a reload state. onCreateView binds the views, attaches MyOrderAdapter to the
 * shared orderList, and starts the first request, a one-second timer and the event-bus
 * subscription; onDestroyView undoes all of these. getData requests the current page and posts the
 * result to the main thread, where show chooses the visible layout and closes any pending refresh
 * gesture. refreshData is reached from pull-to-refresh, the reload button or a cancel-order event.
 * It increments requestGen so replies to older requests are ignored, then starts again from page
 * 1. orderList is shared with the timer thread, so every change to it and every read of it in the
 * timer synchronizes on the list.
 */
package com.RalreRa.JiaZhang.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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
import com.RalreRa.JiaZhang.adapter.MyOrderAdapter;
import com.RalreRa.JiaZhang.message.MessageEventForCancelOrder;
import com.RalreRa.JiaZhang.model.OrderItem;
import com.RalreRa.JiaZhang.model.OrderList;
import com.RalreRa.JiaZhang.utils.CustomLinearLayoutManager;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllOrderFragment extends BaseFragment{
        @BindView(R.id.recycleview)
        RecyclerView recycleView;
        @BindView(R.id.img_hint)
        ImageView imgHint;
        @BindView(R.id.tv_hint)
        TextView tvHint;
        @BindView(R.id.btn_hint)
        Button btnHint;
        @BindView(R.id.lin_error)
        LinearLayout linError;
        @BindView(R.id.lin_load)
        LinearLayout linLoad;
        @BindView(R.id.refreshLayout)
        SmartRefreshLayout refreshLayout;
        /**
         * Backing list handed to the adapter; it is filled by appending pages and emptied only by
         * refreshData.
         */
        private List<OrderItem> orderList = new ArrayList<>();
        /**
         * page is the next page to request: it starts at 1, is incremented only after a non-empty
         * page arrives, and is reset by refreshData. orderType is sent as the type query
         * parameter.
         */
        private int page = 1, orderType = 0;
        /**
         * Created with no looper argument, so it posts to the thread that built the fragment; the
         * network callbacks post through it before touching views.
         */
        private Handler handler = new Handler();
        /**
         * Records which gesture is waiting, so show knows whether to finish the refresh header or
         * the load-more footer.
         */
        private LayoutStatus status = LayoutStatus.NONE;
        private Context context;
        private View contentView;
        private MyOrderAdapter adapter;
        /**
         * Last error message from the server or the failure callback, shown in a toast by the
         * RELOAD case.
         */
        private String msg;
        private Unbinder unbinder;
        private Timer timer;
        /**
         * Incremented only on the main thread and read from network callbacks, hence volatile;
         * each request captures it to detect that it has become stale.
         */
        private volatile int requestGen;

        public AllOrderFragment() {
        }

        /**
         * Takes effect on the next request only; it resets neither page nor the already loaded
         * list.
         */
        public void setOrderType(int type) {
            orderType = type;
        }
    @OnClick(R.id.btn_load)
    public void onViewClicked(View view) {
        // Only btn_load is bound to this handler, so this check always holds for bound clicks.
        if (view.getId() == R.id.btn_load) {
            refreshData();
        }
    }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            context = getContext();
            // The inflated view is kept across view recreation, so a later onCreateView rebinds
            // the same tree instead of inflating again.
            if(null == contentView){
                contentView = LayoutInflater.from(context).inflate(R.layout.fragment_all_order, null);
            }
            // A fresh Unbinder is taken on each bind, and onDestroyView releases it.
            unbinder = ButterKnife.bind(this, contentView);
            CustomLinearLayoutManager customLinearLayoutManager2 = new CustomLinearLayoutManager(context);
            customLinearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
            LinearLayoutManager llm = new LinearLayoutManager(context);
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            recycleView.setLayoutManager(llm);
            // The adapter holds the same list object, so changes to orderList appear after a
            // notifyDataSetChanged.
            adapter = new MyOrderAdapter(context, orderList);
            recycleView.setAdapter(adapter);
            initRefresh();
            // The first page is requested at once, before the timer and the event subscription
            // start.
            getData();
            initTimer();
            EventBus.getDefault().register(this);
            return contentView;
        }

        private void initRefresh(){
            refreshLayout.setOnRefreshListener(refreshLayout -> {
                // The status is set before the request so that the reply's show call finishes the
                // refresh header.
                status = LayoutStatus.REFRESHING;
                refreshData();
            });
            refreshLayout.setOnLoadmoreListener(refreshLayout -> {
                // Load-more reuses getData, which asks for the current value of page without
                // clearing the list.
                status = LayoutStatus.LOADING_MORE;
                getData();
            });
        }

        private void initTimer(){
            timer = new Timer();
            // Runs on the Timer's own background thread, first after one second and then every
            // second, until onDestroyView cancels it.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    boolean flag = false;
                    synchronized (orderList) {
                    for (int i = 0; i < orderList.size(); i++) {
                        OrderItem item = orderList.get(i);
                        // An unpaid order counts down from its created_at plus 30 minutes. For
                        // example, an order created at 10:00:00 and checked at 10:29:59.5 gives
                        // last = 500 ms and countdown = 0, which is still active; at 10:30:01 last
                        // is -1000 and countdown is -1. Because the division truncates toward
                        // zero, up to 999 ms past the deadline still counts as 0.
                        if (App.status_no_pay.equals(item.getStatus())) {
                            // Built per item inside the timer thread, so the formatter is never
                            // shared between threads; it parses in the device's default time zone.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            try {
                                Date date = sdf.parse(item.getCreated_at());
                                long last
                                        = date.getTime() + (30 * 60 * 1000) - System.currentTimeMillis();
                                long countdown = last / 1000;
                                if (countdown >= 0) {
                                    flag = true;
                                } else {
                                    updateAtIndex(i);
                                }
                            } catch (ParseException e) {
                                // An unparseable created_at is logged and that order is skipped
                                // for this tick.
                                e.printStackTrace();
                            }
                        }
                    }
                    }
                    // The adapter is refreshed only while some countdown is still running and the
                    // fragment is attached, and the refresh is posted to the UI thread.
                    if (flag && null != getActivity()) {
                        getActivity().runOnUiThread(() -> adapter.notifyDataSetChanged());
                    }
                }
            }, 1000, 1000);
        }

        private void updateAtIndex(int i) {
        }

        private void getData() {
            // For example, type 0 and page 1 append "?type=0&page=1" to the orders endpoint.
            String url = App.URL + App.get_orders
                    + String.format("?type=%d&page=%d", this.orderType, this.page);
            LogUtils.i("msg", url);
            // The wait dialog opened here is closed by show, or by onPause if the fragment pauses
            // first.
            showWaitDialog("正在加载...");
            final int gen = requestGen;
            OkHttp.getRequest(url, App.user.getToken(), new OkHttp.MyCallback() {
                @Override
                public void onSuccess() {
                    // A reply to a request issued before the latest refreshData is dropped without
                    // touching the UI or msg.
                    if (gen != requestGen) return;
                    if (this.getCode() == 200 && this.getData() != null) {
                        String data = this.getData();
                        // The body must be a JSON array of OrderList; only the first element's
                        // orders are used.
                        if (data != null && data.length() > 1) {
                            List<OrderList> list = JSON.parseArray(data, OrderList.class);
                            if (list != null && list.size() > 0) {
                                ArrayList<OrderItem> list1 = list.get(0).getOrderList();
                                if (list1.size() > 0) {
                                    handler.post(() -> {
                                        // Checked again because a refresh may run between posting
                                        // and running this block; page and the list change only on
                                        // the main thread after a non-empty page.
                                        if (gen != requestGen) return;
                                        page++;
                                        synchronized (orderList) {
                                            orderList.addAll(list1);
                                        }
                                        show(ShowType.LIST);
                                    });
                                    // Returning here skips the EMPTY post below.
                                    return;
                                }
                            }
                        }
                        // EMPTY covers a null or one-character body, an empty array and an empty
                        // first order list alike.
                        handler.post(() -> show(ShowType.EMPTY));
                    } else {
                        // A code other than 200, or missing data, keeps the server message for the
                        // reload toast.
                        AllOrderFragment.this.msg = this.getMsg();
                        handler.post(() -> show(ShowType.RELOAD));
                    }
                }

                @Override
                public void onFail() {
                    if (gen != requestGen) return;
                    // Network failure takes the same reload path as a server error.
                    AllOrderFragment.this.msg = this.getMsg();
                    handler.post(() -> show(ShowType.RELOAD));
                }
            });
        }

        private void refreshData() {
            // The generation is incremented first so any reply still in flight is ignored; the
            // list is then cleared and redrawn before the new first-page request goes out.
            requestGen++;
            page = 1;
            synchronized (orderList) {
                orderList.clear();
            }
            adapter.notifyDataSetChanged();
            getData();
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void Event(MessageEventForCancelOrder event){
            refreshData();
        }

        // MARK:辅助方法--enum
        private enum ShowType {
            LIST, EMPTY, RELOAD
        }

        private void show(ShowType type) {
            Log.i(getClass().getSimpleName(), "Show type: " + type);
            // After onDestroyView the bound views are null, so results posted late return here
            // without touching the UI.
            if (refreshLayout == null) return;
            if (status == LayoutStatus.REFRESHING) {
                refreshLayout.finishRefresh();
                status = LayoutStatus.NONE;
            } else if (status == LayoutStatus.LOADING_MORE) {
                refreshLayout.finishLoadmore();
                status = LayoutStatus.NONE;
            }
            hideWaitDialog();
            // All three containers are hidden first, and each case then shows exactly one of them.
            refreshLayout.setVisibility(View.GONE);
            linError.setVisibility(View.GONE);
            linLoad.setVisibility(View.GONE);
            switch (type) {
                case LIST:
                    refreshLayout.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    break;
                case EMPTY:
                    // An empty reply with orders already shown means the end of paging, for
                    // example an empty page 3 after 20 orders, so the list stays and a toast says
                    // there is nothing more; with no orders at all the empty-record hint appears.
                    if (orderList.isEmpty()) {
                        linError.setVisibility(View.VISIBLE);
                        imgHint.setImageResource(R.mipmap.zanwujilu);
                        tvHint.setText("抱歉，暂无订单～");
                    } else {
                        refreshLayout.setVisibility(View.VISIBLE);
                        Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case RELOAD:
                    // The reload container holds btn_load, whose click calls refreshData.
                    linLoad.setVisibility(View.VISIBLE);
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // The binding, the event-bus subscription and the timer are released together; without
            // cancel the timer thread would keep scanning orderList.
            if (unbinder != null) unbinder.unbind();
            if(EventBus.getDefault().isRegistered(this)){
                EventBus.getDefault().unregister(this);
            }
            if(timer != null) timer.cancel();
        }

        @Override
        public void onPause() {
            super.onPause();
            // Closes the dialog so it does not stay on screen while the fragment is not in front.
            hideWaitDialog();
        }

        /**
         * NONE means no gesture is waiting; show resets the status to NONE after finishing a
         * gesture.
         */
        private enum LayoutStatus {NONE, REFRESHING, LOADING_MORE}

}
