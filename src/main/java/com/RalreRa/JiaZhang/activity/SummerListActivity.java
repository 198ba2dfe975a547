/*
 * Lists holiday schools fetched from the server for the signed-in user and opens a trusteeship
 * screen for the tapped school. initView builds the adapter over listData and fills the child
 * header. getData sends the request and hands the parsed result to the main thread through
 * handler. There the update or failure runnable swaps the wait dialog for either the list or the
 * error view. An update event or the reload button repeats the fetch.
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
import com.RalreRa.JiaZhang.activity.trusteeshipPerson.TrusteeshipPersonActivity;
import com.RalreRa.JiaZhang.adapter.CommonAdapter;
import com.RalreRa.JiaZhang.message.MessageEventForUpdate;
import com.RalreRa.JiaZhang.model.HolidaySchoolModel;
import com.RalreRa.JiaZhang.model.Student;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.ViewHolder;
import com.RalreRa.JiaZhang.view.CircleImageView;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SummerListActivity extends BasicActivity {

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
    /**
     * Created on the main thread while the activity is constructed, so every runnable posted to it
     * runs on the UI thread.
     */
    private Handler handler = new Handler();
    private String msg;
    private List<Student> students = new ArrayList<>();
    private Context context = SummerListActivity.this;
    /**
     * Guard that keeps overlapping fetches from opening more than one wait dialog; getData clears
     * it and the update and failure runnables set it back.
     */
    private boolean showDialog = true;
    CommonAdapter<HolidaySchoolModel> adapter;
    private List<HolidaySchoolModel> listData = new ArrayList<>();
    /**
     * Runs on the main thread after a successful, non-empty load and re-arms showDialog so the
     * next fetch shows the dialog again.
     */
    private Runnable update = new Runnable() {
        @Override
        public void run() {
            showDialog = true;
            hideWaitDialog();
            rlHint.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    };
    /**
     * Shared end state for a transport failure, a non-200 code or null data, and an empty school
     * list.
     */
    private Runnable failure = new Runnable() {
        @Override
        public void run() {
            showDialog = true;
            hideWaitDialog();
            rlHint.setVisibility(View.VISIBLE);
            showError(true, "暂时还没有开放假期学校～", R.mipmap.wuhuodong, true, "返回");
        }
    };

    @Override
    protected void initData() {
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        linTitle.setBackgroundResource(R.mipmap.shujiaban_bac);
        back();
        initView();
        EventBus.getDefault().register(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_summer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // context is this activity, so this removes the same subscriber registered in initData;
        // the check skips the call when registration never happened.
        if (EventBus.getDefault().isRegistered(context)) {
            EventBus.getDefault().unregister(context);
        }
        hideWaitDialog();
    }

    /**
     * Delivered on the main thread; any MessageEventForUpdate posted anywhere triggers a full
     * reload of the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEventForUpdate event) {
        getData();
    }

    private void initView() {
        setTitle("假期课程");
        linChangeChild.setVisibility(View.VISIBLE);
        // The fetch starts before the adapter is assigned. Results reach the adapter only through
        // handler.post, which runs after initView returns, so adapter is set by then.
        getData();//刷新服务
        adapter = new CommonAdapter<HolidaySchoolModel>(context, listData, R.layout.item_summer) {
            @Override
            public void convert(ViewHolder holder, HolidaySchoolModel model) {
                Glide.with(context).load
                        (model.getLogo())
                        .apply(new RequestOptions().placeholder(R.mipmap.zhengfangxing)
                                .error(R.mipmap.yingyangcanzhaunyong)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).fitCenter()).into((ImageView) holder.getView(R.id.iv_school_icon));

                holder.setText(R.id.tv_title, model.getName());
                holder.setText(R.id.tv_area, model.getStreet_name());
                holder.setText(R.id.tv_service, model.getService_time());
                holder.setText(R.id.tv_join, model.getEnroll_time());
                holder.setText(R.id.tv_address, model.getAddress());
            }
        };
        lv_data.setAdapter(adapter);
        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The throttle timer is static and shared with the button clicks, so a tap within
                // 1000 ms of any earlier check is ignored.
                if (!isFastClick()) {
                    HolidaySchoolModel m = listData.get(position);
                    Intent intent = new Intent(context, TrusteeshipPersonActivity.class);
                    intent.putExtra("schoolID", m.getSchool_id());
                    startActivity(intent);
                }
            }
        });

        students = App.user.getStudents();//个人信息
        if (students != null && students.size() > 0) {
            tvName.setText(students.get(0).getName());
            // Only the string "1" selects the first avatar; a null or any other gender value gets
            // the second one.
            if (students.get(0).getGender() != null && students.get(0).getGender().equals("1")) {
                imgHead.setImageResource(R.mipmap.nanhaizi);
            } else {
                imgHead.setImageResource(R.mipmap.nvhaizi);
            }
        } else {
            // With no students, a hint replaces the name and a default avatar is shown.
            tvName.setHint("请添加孩子");
            imgHead.setImageResource(R.mipmap.morentouxiang_a);
        }
    }

    @OnClick({R.id.lin_change_child, R.id.btn_load})
    public void onViewClicked(View view) {
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.btn_load:
                getData();//刷新服务
                break;
            case R.id.lin_change_child:
                // Re-read here because the user's student list may have changed since initView
                // filled the header.
                students = App.user.getStudents();
                if (students != null && students.size() > 0) {
                    onOptionPicker(tvName, imgHead, context, students, tvName.getText().toString());
                } else {
                    Toast.makeText(context, "暂无孩子信息", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void getData() {
        if (showDialog) {
            showWaitDialog("正在加载...");
        }
        // Stays false until update or failure runs, so a reload pressed during a request does not
        // stack a second dialog.
        showDialog = false;
        OkHttp.getRequest(App.URL + App.get_hols_school, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                // Parsing happens on the callback thread. Only the list mutation and adapter calls
                // are posted, because the adapter reads listData on the UI thread.
                if (getCode() == 200 && getData() != null) {  //请求成功
                    LogUtils.i("HolidaySchoolModel", getData());
                    final List<HolidaySchoolModel> parsed = JSON.parseArray(getData(), HolidaySchoolModel.class);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Clearing and refilling keeps the same list object that the adapter
                            // was built with.
                            listData.clear();
                            listData.addAll(parsed);
                            if (listData.size() > 0) {
                                update.run();
                            } else {
                                // Notifies before showing the error so the emptied list does not
                                // keep drawing stale rows.
                                adapter.notifyDataSetChanged();
                                failure.run();
                            }
                        }
                    });
                } else { //请求失败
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

    /**
     * Static, so the timestamp is shared by every instance of this activity and by both click
     * paths.
     */
    private static long lastClickTime;
    private static final int MIN_DELAY_TIME = 1000;//两次点击间隔不能少于1000ms

    /**
     * Returns true when less than MIN_DELAY_TIME has passed since the previous call. Every call
     * resets the timer, allowed or not. For example, calls at 10000, 10600 and 11500 ms return
     * false, then true (600 ms gap), then true again (900 ms since 10600).
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick;
        if (currentTime - lastClickTime >= MIN_DELAY_TIME) {
            isAllowClick = false;

        } else {
            isAllowClick = true;
        }
        lastClickTime = currentTime;
        return isAllowClick;
    }
}
