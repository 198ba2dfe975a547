/*
 * Shows either the trusteeship list or the nutrition-meal list, chosen by the ListType intent
 * extra (1 selects trusteeship, any other value nutrition meals), and lets the parent open one
 * entry. On every resume and on every MessageEventForUpdate it asks the server for an optional
 * rich-text popup and reloads the list. Both requests answer on a callback, store their results in
 * fields and post Runnables to the main-thread handler, which then update listData (the adapter's
 * backing list) and the hint area. Tapping a row opens the night or noon detail screen depending
 * on its sku_type, and the header shows the first child of the logged-in user.
 */
package com.RalreRa.JiaZhang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.trusteeship.TrusteeshipNightActivity;
import com.RalreRa.JiaZhang.activity.trusteeship.TrusteeshipNoonActivity;
import com.RalreRa.JiaZhang.adapter.CommonAdapter;
import com.RalreRa.JiaZhang.message.MessageEventForUpdate;
import com.RalreRa.JiaZhang.model.IndexPopup;
import com.RalreRa.JiaZhang.model.Student;
import com.RalreRa.JiaZhang.model.TrusteeshipOrNutritionModel;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.ViewHolder;
import com.RalreRa.JiaZhang.view.CircleImageView;
import com.RalreRa.JiaZhang.view.PopupRichTextDialog;
import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrusteeshipOrNutritionListActivity extends BasicActivity {

    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lin_change_child)
    LinearLayout linChangeChild;
    @BindView(R.id.btn_hint)
    Button btnHint;
    @BindView(R.id.lin_error)
    LinearLayout linError;
    @BindView(R.id.img_load)
    ImageView imgLoad;
    @BindView(R.id.lv_data)
    ListView lv_data;
    @BindView(R.id.rl_hint)
    RelativeLayout rlHint;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    // 托管或营养餐标识(1托管,否则营养餐)
    private int ListType = -1;
    /**
     * Server message written by the network callbacks and read later on the main thread; each new
     * response overwrites it.
     */
    private String msg;
    /**
     * Created while the activity is constructed, so it posts to the main thread; every view change
     * coming from a network callback goes through it.
     */
    private Handler handler = new Handler();
    private List<Student> students = new ArrayList<>();
    private Context context = this;
    /**
     * Set to false as soon as getData starts, so a reload from a resume, event or pull-to-refresh
     * while a request is pending does not open a second wait dialog; update and failure set it
     * back to true once a response is handled.
     */
    private boolean showDialog = true;
    /**
     * Built in initView over listData itself, so the rows change by refilling listData in place
     * and calling notifyDataSetChanged.
     */
    CommonAdapter<TrusteeshipOrNutritionModel> adapter;
    private List<TrusteeshipOrNutritionModel> listData = new ArrayList<>();

    /**
     * Only reports the popup request's error as a toast; unlike failure it leaves the list, the
     * wait dialog and showDialog untouched.
     */
    private Runnable failure1 = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Runs on the main thread after listData has been refilled with at least one item: it closes
     * the wait dialog and the refresh spinner and hides the error hint.
     */
    private Runnable update = new Runnable() {
        @Override
        public void run() {
            showDialog = true;
            hideWaitDialog();
            refreshLayout.finishRefresh();
            rlHint.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Covers both an empty result and a failed or non-200 request; listData is not touched here,
     * so the list keeps whatever the last load or pull-to-refresh left in it while the hint area
     * shows the message.
     */
    private Runnable failure = new Runnable() {
        @Override
        public void run() {
            showDialog = true;
            adapter.notifyDataSetChanged();
            hideWaitDialog();
            refreshLayout.finishRefresh();
            rlHint.setVisibility(View.VISIBLE);
            // ListType picks the wording: 1 gives the trusteeship text, and any other value gives
            // the nutrition-meal text.
            showError(true, ListType == 1 ? "托管暂时还没开放～" : "营养餐暂时还没开放～", R.mipmap.wuhuodong, true, "返回");
        }
    };

    @Override
    protected void initData() {
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        // A missing extra defaults to 0, which every ListType == 1 check treats as nutrition
        // meals.
        ListType = getIntent().getIntExtra("ListType", 0);
        linTitle.setBackgroundResource(ListType == 1 ? R.mipmap.wutuo_bac : R.mipmap.yingyangcan_bac);
        back();
        initView();
        // Registered here and unregistered in onDestroy, so update events reload the list for as
        // long as this screen exists, even while it is in the background.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(context)) {
            EventBus.getDefault().unregister(context);
        }
        hideWaitDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEventForUpdate messageEventForUpdate) {
        getPuhuiListPopup();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads both the popup and the list on every resume, including when the user returns
        // from a detail screen.
        getPuhuiListPopup();
        getData();
    }

    private void getPuhuiListPopup() {
        if (App.user != null) {
            // The type query carries ListType so the server returns the popup for this kind of
            // list; the whole request is skipped when no user is logged in.
            String getUrl = App.URL + App.get_puhuiListPopup + "?type=" + ListType;
            LogUtils.i("msg get_puhuiListPopup", getUrl);
            OkHttp.getRequest(getUrl, App.user.getToken(), new OkHttp.MyCallback() {
                @Override
                public void onSuccess() {
                    // The popup JSON is parsed on the callback thread, and only the dialog
                    // creation is posted to the main thread.
                    if (getCode() == 200 && getData() != null) {
                        IndexPopup indexPopup = JSON.parseObject(getData(), IndexPopup.class);
                        handler.post(() -> PopupRichTextDialog.createPopupDialog(context, indexPopup));
                    } else {
                        // A non-200 reply without a data body shows nothing; only a reply that
                        // carries data leads to the toast.
                        if (getData() != null) {
                            TrusteeshipOrNutritionListActivity.this.msg = getMsg();
                            handler.post(failure1);
                        }
                    }
                }

                @Override
                public void onFail() {
                    TrusteeshipOrNutritionListActivity.this.msg = getMsg();
                    handler.post(failure1);
                }
            });

        }
    }

    private void initView() {
        setTitle(ListType == 1 ? "普惠托管" : "营养餐");
        linChangeChild.setVisibility(View.VISIBLE);
        // Binds one row per model; tildes in enroll_time become line breaks, so a range such as
        // a~b shows as two lines.
        adapter = new CommonAdapter<TrusteeshipOrNutritionModel>(context, listData, R.layout.item_trusteeship_or_nutrition) {
            @Override
            public void convert(ViewHolder holder, TrusteeshipOrNutritionModel entity) {
                holder.setText(R.id.tv_title, entity.getHosting_name());
                holder.setText(R.id.tv_time, entity.getDate_section());
                holder.setText(R.id.tv_days, String.valueOf(entity.getTotal_days()) + "天");
                holder.setText(R.id.tv_unit_price, entity.getFee_text());
                holder.setText(R.id.tv_enroll_time, entity.getEnroll_time().replace("~", "\n"));
                holder.setText(R.id.btn_join, entity.getEnroll_status_text());
                // Status 2 gets the btn_trusteeship_or_nutrition background and every other status
                // gets the _g variant; the button label comes from the server text in both cases.
                if (entity.getEnroll_status() == 2) {
                    holder.setBackgroundRes(R.id.btn_join, R.drawable.btn_trusteeship_or_nutrition);
                } else {
                    holder.setBackgroundRes(R.id.btn_join, R.drawable.btn_trusteeship_or_nutrition_g);
                }
            }
        };
        lv_data.setAdapter(adapter);
        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Drops taps that isFastClick flags as too close to the previous one, so a double
                // tap does not start two detail screens.
                if (isFastClick()) {
                    return;
                }
                TrusteeshipOrNutritionModel trusteeshipOrNutritionModel = listData.get(position);
                // Afternoon and night-dinner SKUs open TrusteeshipNightActivity, and all other
                // sku_type values open TrusteeshipNoonActivity; both receive the same four extras,
                // with TON_type carrying ListType.
                if (trusteeshipOrNutritionModel.getSku_type() == Integer.parseInt(App.sku_afternoon) ||
                        trusteeshipOrNutritionModel.getSku_type() == Integer.parseInt(App.sku_night_dinner)) {
                    Intent intent = new Intent(context, TrusteeshipNightActivity.class);
                    intent.putExtra("sku_type", trusteeshipOrNutritionModel.getSku_type());
                    intent.putExtra("school_sku_id", trusteeshipOrNutritionModel.getSchool_sku_id());
                    intent.putExtra("sku_title", trusteeshipOrNutritionModel.getHosting_name());
                    intent.putExtra("TON_type",ListType);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, TrusteeshipNoonActivity.class);
                    intent.putExtra("sku_type", trusteeshipOrNutritionModel.getSku_type());
                    intent.putExtra("school_sku_id", trusteeshipOrNutritionModel.getSchool_sku_id());
                    intent.putExtra("sku_title", trusteeshipOrNutritionModel.getHosting_name());
                    intent.putExtra("TON_type",ListType);
                    startActivity(intent);
                }
            }
        });
        // Reads App.user without a null check, so it needs a logged-in user; the header starts on
        // the first child in the list.
        students = App.user.getStudents();
        if (students != null && students.size() > 0) { //有孩子
            // 设置初始孩子姓名
            tvName.setText(students.get(0).getName());
            // 性别为"1"显示男孩头像，否则显示女孩头像
            if (students.get(0).getGender() != null && students.get(0).getGender().equals("1")) {
                // 设置初始孩子头像
                imgHead.setImageResource(R.mipmap.nanhaizi);
            } else {
                // 设置初始孩子头像
                imgHead.setImageResource(R.mipmap.nvhaizi);
            }
        } else {
            // With no children, the name field shows a hint instead of text and the default avatar
            // is used.
            tvName.setHint("请添加孩子");
            imgHead.setImageResource(R.mipmap.morentouxiang_a);
        }
        initRefresh();
    }

    @OnClick({R.id.lin_change_child, R.id.btn_load})
    public void onViewClicked(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_load:
                getData();
                break;
            case R.id.lin_change_child:
                // The student list is read again at click time, so children added since initView
                // are offered.
                students = App.user.getStudents();
                if (students != null && students.size() > 0) { //有孩子
                    // Hands the header views to the picker together with the name currently shown.
                    onOptionPicker(tvName, imgHead, context, students, tvName.getText().toString());
                } else {
                    Toast.makeText(context, "暂无孩子信息", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Because listData is cleared before the reload, the list stays empty while the
            // request runs and after a failed one.
            listData.clear();
            adapter.notifyDataSetChanged();
            getData();
        });
    }

    private void getData() {
        if (showDialog) {
            showWaitDialog("正在加载...");
        }
        showDialog = false;
        String getUrl = App.URL + App.get_trusteeship_or_nutrition + "?type=" + ListType;
        OkHttp.getRequest(getUrl, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                if (getCode() == 200 && getData() != null) {
                    LogUtils.i("TONdata", getData());
                    // Parsing happens on the callback thread, and listData is changed only inside
                    // the posted lambda on the main thread, where the adapter reads it.
                    List<TrusteeshipOrNutritionModel> parsed = JSON.parseArray(getData(), TrusteeshipOrNutritionModel.class);
                    handler.post(() -> {
                        listData.clear();
                        listData.addAll(parsed);
                        if (listData.size() > 0) {
                            // This code is already on the main thread, so the Runnables are run
                            // directly instead of being posted again.
                            update.run();
                        } else {
                            failure.run();
                        }
                    });
                } else {
                    // A non-200 reply, an empty body and a transport failure all end in the same
                    // not-open error view.
                    TrusteeshipOrNutritionListActivity.this.msg = getMsg();
                    handler.post(failure);
                }
            }

            @Override
            public void onFail() {
                TrusteeshipOrNutritionListActivity.this.msg = getMsg();
                handler.post(failure);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trusteeship_or_nutrition;
    }
}
