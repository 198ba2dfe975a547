/*
 * Shows a child's leave records, filtered by leave type and loaded page by page, and lets the
 * parent cancel single dates of an application. Lifecycle and click handlers reset the paging
 * fields and call getData, whose network callback fills leaveBeans and posts update, empty or
 * failure to the main-thread handler. show then makes one of the list, empty-state or reload views
 * visible and ends the load animation according to status. A MessageEventForDismiss fetches
 * cancellable dates into leaveTimes and opens an overlay panel where DismissLeaveAdapter toggles
 * checks, and submit posts the checked ids with the stored sku_type.
 */
package com.RalreRa.JiaZhang.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.activity.myOrder.MyOrderActivity;
import com.RalreRa.JiaZhang.adapter.LeaveCenterAdapter;
import com.RalreRa.JiaZhang.message.MessageEventForDismiss;
import com.RalreRa.JiaZhang.message.MessageEventForUpdate;
import com.RalreRa.JiaZhang.model.LeaveBean;
import com.RalreRa.JiaZhang.model.LeaveTime;
import com.RalreRa.JiaZhang.model.LeaveType;
import com.RalreRa.JiaZhang.model.PostLeaveTime;
import com.RalreRa.JiaZhang.model.Student;
import com.RalreRa.JiaZhang.utils.CustomLinearLayoutManager;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.StrengthenPreventContinuousClick;
import com.RalreRa.JiaZhang.view.AddChildDialog;
import com.RalreRa.JiaZhang.view.CircleImageView;
import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LeaveCenterActivity extends BasicActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_leave)
    Button btnLeave;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lin_load)
    LinearLayout linLoad;
    @BindView(R.id.btn_load)
    Button btnLoad;
    @BindView(R.id.img_load)
    ImageView imgLoad;
    @BindView(R.id.tv_load)
    TextView tvLoad;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.btn_hint)
    Button btnHint;
    @BindView(R.id.img_hint)
    ImageView imgHint;
    @BindView(R.id.lin_error)
    LinearLayout linError;
    @BindView(R.id.pull)
    ImageView pull;
    @BindView(R.id.lin_type)
    LinearLayout linType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;
    @BindView(R.id.lin_check)
    LinearLayout linCheck;
    @BindView(R.id.img_check)
    ImageView imgCheck;
    @BindView(R.id.rl_class_time)
    LinearLayout rlClassTime;
    @BindView(R.id.head)
    CircleImageView imgHead;
    @BindView(R.id.lin_check_child)
    LinearLayout linChangeChild;
    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_click)
    RelativeLayout rlClick;
    /**
     * Drives the main record list; it is bound in initData to leaveBeans.
     */
    private LeaveCenterAdapter adapter;
    /**
     * Shows leaveTimes inside the cancel-dates panel (rlClassTime).
     */
    private DismissLeaveAdapter dismissLeaveAdapter;
    private Context context = this;
    /**
     * Created when the activity is built on the main thread, so runnables posted from network
     * callbacks run where views may be touched.
     */
    private Handler handler = new Handler();
    private int lastPage = 1;   // 总的页数
    private boolean showDialog = true;  // 是否显示进度条
    /**
     * Kind of load in progress: -1 for a first or restarted load and 1 for load-more. show uses it
     * to end the matching animation, and any other value ends neither.
     */
    private int status = 0;
    /**
     * Number of the last page requested. getData increments it before building the URL, so 0 means
     * the next request fetches page 1 and clears the list.
     */
    private int pages = 0;
    private List<Student> students = new ArrayList<>();
    private List<LeaveBean> leaveBeans = new ArrayList<>();
    /**
     * Leave-type filter sent as the type query parameter; the update event sets it to the empty
     * string together with the 全部 label.
     */
    private String type = "";
    /**
     * Filled by getType and index-aligned with the names shown in the type picker, so a picked
     * index maps back to a LeaveType.
     */
    private List<LeaveType> types = new ArrayList<>();
    /**
     * Cancellable dates of one application. The same list object is handed to DismissLeaveAdapter,
     * so clearing or refilling it changes what the panel shows.
     */
    private List<LeaveTime> leaveTimes = new ArrayList<>();
    /**
     * Rebuilt by each submit from the dates that are both checked and enabled.
     */
    private List<String> ids = new ArrayList<>();
    /**
     * Select-all toggle state: it is false after a tap that unchecked every date and true after a
     * tap that checked every date.
     */
    private boolean checkAll = true;
    private String student_id;
    /**
     * Kept from the last dismiss event and sent back with the cancel request.
     */
    private String sku_type;
    /**
     * Last server message. Both the list-loading failure toast and the cancel-request failure
     * toast read this one field.
     */
    private String msg;
    /**
     * Error text for the cancel-dates request. It is replaced by the server message on non-200
     * replies and shown by failure2.
     */
    private String msgs = "获取撤销的时间列表失败";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_center;
    }

    /**
     * Each return to the screen reloads the records from page 1 with the current child and type
     * filter.
     */
    @Override
    protected void onResume() {
        super.onResume();

        pages = 0;
        status = -1;
        getData();
    }

    /**
     * 左滑退出页面
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        back();
        setTitle("请假中心");
        getType();
        setClick();
        // Registration here is paired with the isRegistered check and unregister in onDestroy.
        EventBus.getDefault().register(this);
        linChangeChild.setVisibility(View.VISIBLE);

        // The first student becomes the selected child. Gender "1" picks one avatar, and any other
        // value, including null, picks the other.
        this.students = App.user.getStudents();
        if (students != null && students.size() > 0) {
            tvName.setText(students.get(0).getName());
            student_id = students.get(0).getStudent_id();
            if(students.get(0).getGender() != null && students.get(0).getGender().equals("1")){
                imgHead.setImageResource(R.mipmap.nanhaizi);
            }else{
                imgHead.setImageResource(R.mipmap.nvhaizi);
            }
        } else {
            tvName.setHint("请添加孩子");
            imgHead.setImageResource(R.mipmap.morentouxiang_a);
        }

        overridePendingTransition(R.anim.right_in, R.anim.left_out);

        // Each list gets its own layout manager, because a RecyclerView layout manager can be
        // attached to only one RecyclerView.
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(layoutManager);
        adapter = new LeaveCenterAdapter(context, leaveBeans);
        recycleview.setAdapter(adapter);

        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerList.setLayoutManager(layoutManager1);
        dismissLeaveAdapter = new DismissLeaveAdapter(leaveTimes);
        recyclerList.setAdapter(dismissLeaveAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // context is this activity, so this removes the subscriber registered in initData.
        if (EventBus.getDefault().isRegistered(context)) {
            EventBus.getDefault().unregister(context);//反注册EventBus
        }
        hideWaitDialog();
    }

    @OnClick({R.id.lin_check_child, R.id.lin_type, R.id.lin_check, R.id.btn_load, R.id.background, R.id.tv_cancel, R.id.tv_submit})
    public void onVeiwClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_check_child:
                // Re-reads the students so children added since initData are offered. Without any,
                // only an AddChildDialog is created.
                students = App.user.getStudents();
                if (students != null && students.size() > 0) {
                    onOptionPicker(tvName, imgHead, context, students, tvName.getText().toString());
                } else {
                    AddChildDialog addChildDialog = new AddChildDialog(context, "", "暂无孩子信息，请先添加孩子", "取消", "去添加");
                }
                break;
            case R.id.lin_type:
                if (types != null && types.size() > 0) {
                    // Names are copied in types order so the picker index equals the index into
                    // types.
                    String select = tvType.getText().toString();
                    String[] names = new String[types.size()];
                    for (int i = 0; i < types.size(); i++) {
                        names[i] = types.get(i).getName();
                    }
                    onOptionPicker(tvType, context, names, select);
                } else {
                    showToast("暂无分类项");
                }
                break;
            case R.id.btn_load:
                // Retry button revealed by show(3); restarts the load from page 1.
                pages = 0;
                status = -1;
                getData();
                break;
            case R.id.lin_check:
                // Flips the flag and writes it to every date before refreshing the panel. For
                // example, with three dates and checkAll true, one tap unchecks all three and sets
                // checkAll to false. Dates with enabled "0" get the flag too but have no checkbox,
                // and submit ignores them.
                if (checkAll) {
                    checkAll = false;
                    imgCheck.setImageResource(R.mipmap.gouxuan_a);
                    if (leaveTimes != null) {
                        for (int i = 0; i < leaveTimes.size(); i++) {
                            leaveTimes.get(i).setCheck(checkAll);
                        }
                    }
                    dismissLeaveAdapter.setData(leaveTimes);
                } else {
                    checkAll = true;
                    imgCheck.setImageResource(R.mipmap.gouxuan);
                    if (leaveTimes != null) {
                        for (int i = 0; i < leaveTimes.size(); i++) {
                            leaveTimes.get(i).setCheck(checkAll);
                        }
                    }
                    dismissLeaveAdapter.setData(leaveTimes);
                }
                break;
            // Tapping the dimmed background or cancel closes the overlay without submitting.
            case R.id.background:
            case R.id.tv_cancel:
                background.setVisibility(View.GONE);
                rlClassTime.setVisibility(View.GONE);
                break;
            case R.id.tv_submit:
                // Returns early without submitting when isFastClick reports true.
                if (isFastClick()) return;
                submit();
                break;
        }
    }

    /**
     * 弹窗选择器
     */
    @Override
    public int onOptionPicker(View type, final Context context, String[] date, String select) {
        // Preselects the entry equal to select. The whole array is scanned, so the last match wins
        // and 0 is kept when nothing matches. A pick shows the chosen name, maps the index back
        // into types to set the filter, and restarts the load from page 1.
        int num = 0;
        // One-element array so the anonymous listener can write the picked index into a variable
        // it captures.
        int[] con = new int[1];
        for (int i = 0; i < date.length; i++) {
            if (select.equals(date[i])) {
                num = i;
            }
        }
        OptionPicker picker = new OptionPicker((BasicActivity) context, date);
        picker.setTopLineVisible(false);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.4f);// 线比率
        picker.setShadowColor(0xffffffff, 40);// 阴影颜色
        picker.setSelectedIndex(num); // 设置选中项
        picker.setCycleDisable(true); // 循环禁用
        picker.setTextSize(16);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                LogUtils.i("msg", index + "");
                ((TextView) type).setText(item);
                con[0] = index;
                // index is valid for types because names were built from types in the same order.
                LeaveCenterActivity.this.type = LeaveCenterActivity.this.types.get(index).getType();
                pages = 0;
                status = -1;
                getData();
            }
        });
        picker.show();
        return con[0];
    }

    /**
     * 设置点击监听
     */
    private void setClick() {
        // Pull-down refresh is off; only pulling up loads another page.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with lastPage 3 and pages 1 after the first load, two pulls request
                // pages 2 and 3. On the third pull pages equals lastPage, so the animation stops
                // and a no-more toast appears.
                if (pages < lastPage) {
                    status = 1;
                    getData();
                } else {
                    refreshLayout.finishLoadmore();
                    Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Opening the order screen also finishes this one.
        btnLeave.setOnClickListener(new StrengthenPreventContinuousClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(context, MyOrderActivity.class);
                startActivity(intent1);
                finish();
            }
        }));
    }

    /**
     * 通信
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEventForUpdate event) {
        // Resets the type filter to all, switches to the first child and reloads from page 1. With
        // no children nothing is reloaded, and the shown list stays.
        students = App.user.getStudents();
        tvType.setText("全部");
        type = "";
        if (students != null && students.size() > 0) {
            student_id = students.get(0).getStudent_id();
            LogUtils.i("msg", "id:" + student_id);
            pages = 0;
            status = -1;
            getData();
        }
    }

    /**
     * 通信
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEventForDismiss event) {
        // sku_type is kept because submit sends it along with the selected ids.
        sku_type = event.getSku_type();
        getData(event.getApplication_id(), event.getSku_type());

    }

    /**
     * 获取请假类型
     */
    public void getType() {
        // Cleared before the request so repeated calls do not duplicate entries.
        if (types != null) {
            types.clear();
        }
        Map<String, String> params = new HashMap<>();

        String url = App.URL + App.get_leave_types;
        LogUtils.i("msg", url);
        OkHttp.getRequest(url, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                if (getCode() == 200 && getData() != null) {
                    String data = getData();
                    // A body of at most one character counts as failure. "[]" passes the check and
                    // simply adds no types.
                    if (data != null && data.length() > 1) {
                        String msg = getData();
                        if (msg != null && msg.length() > 0) {
                            types.addAll(JSON.parseArray(msg, LeaveType.class));
                            handler.post(update1);
                        } else {
                            handler.post(failure1);

                        }
                    } else {
                        handler.post(failure1);
                    }
                } else {
                    handler.post(failure1);
                }
            }

            @Override
            public void onFail() {
                handler.post(failure1);
            }
        });
    }

    private Runnable update1 = new Runnable() {
        @Override
        public void run() {
        }
    };

    private Runnable failure1 = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * 获取数据
     */
    private void getData() {
        // Only the first call of a load shows the progress dialog. showDialog stays false until
        // show, update2 or failure2 sets it back to true.
        if (showDialog)
            showWaitDialog("正在加载...");
        showDialog = false;
        // Post-increment: the check sees the old value while the URL gets the new one. With pages
        // 0, the list is cleared and page=1 is requested; each later call appends the next page.
        if (pages++ == 0) {// 第一次请求
            leaveBeans.clear();
        }

        // An empty type requests all leave types for the selected child.
        String url = App.URL + App.get_leaves + "?type=" + type + "&student_id=" + student_id + "&page=" + pages;

        LogUtils.i("msg", url);

        OkHttp.getRequest(url, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                if (getCode() == 200 && getData() != null) {
                    // The data object holds the page's records under list and the page count under
                    // last_page. last_page is stored before the list is examined, so onLoadmore
                    // compares against the latest count.
                    String msg = getDataJSONObject().getString("list");
                    lastPage = getDataJSONObject().getInteger("last_page");
                    if (msg == null || msg.length() < 1) {
                        handler.post(empty);
                    } else {
                        // Records append to leaveBeans, so pages accumulate. The list is cleared
                        // only when a load starts over at page 1.
                        leaveBeans.addAll(JSON.parseArray(msg, LeaveBean.class));
                        // A later empty page still posts update when earlier pages held records.
                        // An empty page 1 posts empty.
                        if (leaveBeans != null && leaveBeans.size() > 0) {
                            handler.post(update);
                        } else {
                            handler.post(empty);
                        }
                    }
                } else {
                    // Stored in the shared field so the failure runnable, running later on the
                    // main thread, can toast it.
                    LeaveCenterActivity.this.msg = getMsg();
                    handler.post(failure);
                }
            }

            @Override
            public void onFail() {
                LeaveCenterActivity.this.msg = getMsg();
                handler.post(failure);
            }
        });
    }

    private Runnable update = new Runnable() {
        @Override
        public void run() {
            adapter.setData(leaveBeans);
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
     * 根据情况，显示页面
     */
    private void show(int i, boolean isRefresh) {
        // Re-enables the dialog for the next getData and hides all three areas, so at most the one
        // chosen below is visible.
        showDialog = true;
        hideWaitDialog();
        refreshLayout.setVisibility(View.GONE);
        linError.setVisibility(View.GONE);
        linLoad.setVisibility(View.GONE);

        switch (i) {
            case 1:
                refreshLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                showError(true, "抱歉，暂无任何请假记录～", R.mipmap.wuxiaoxi, true, "返回");
                break;
            case 3:
                linLoad.setVisibility(View.VISIBLE);
                break;
        }
        // Ends the animation after a 1000 ms delay, reporting success only when records were
        // shown.
        if (status == -1) {
            refreshLayout.finishRefresh(1000, isRefresh);
        } else if (status == 1) {
            refreshLayout.finishLoadmore(1000, isRefresh);
        }
    }

    private void getData(String application_id, String sku_type) {
        // The dates load shows no dialog. Setting showDialog false also keeps the next list load
        // silent until update2 or failure2 resets it.
        showDialog = false;
        // Cleared up front so dates of a previously opened application are not mixed into this
        // one.
        if (leaveTimes != null) {
            leaveTimes.clear();
        }

        String url = App.URL + App.get_leave_repeal + "?application_id=" + application_id + "&sku_type=" + sku_type;

        LogUtils.i("msg", url);

        OkHttp.getRequest(url, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                if (getCode() == 200 && getData() != null) {
                    String msg = getData();
                    if (msg == null || msg.length() < 1) {
                        handler.post(failure2);
                    } else {
                        leaveTimes.addAll(JSON.parseArray(msg, LeaveTime.class));
                        if (leaveTimes != null && leaveTimes.size() > 0) {
                            handler.post(update2);
                        } else {
                            handler.post(failure2);
                        }
                    }
                } else {
                    // Only non-200 replies replace msgs. A network failure toasts whatever msgs
                    // already holds, which starts as the default text.
                    msgs = getMsg();
                    handler.post(failure2);
                }
            }

            @Override
            public void onFail() {
                handler.post(failure2);
            }
        });
    }

    private Runnable update2 = new Runnable() {
        @Override
        public void run() {
            // Opens the panel with the fetched dates behind the dimmed background.
            showDialog = true;
            dismissLeaveAdapter.setData(leaveTimes);
            background.setVisibility(View.VISIBLE);
            rlClassTime.setVisibility(View.VISIBLE);
        }
    };

    private Runnable failure2 = new Runnable() {
        @Override
        public void run() {
            showDialog = true;
            // Falls back to the default text when the stored message is null or empty.
            if(msgs != null && !msgs.isEmpty()){
                Toast.makeText(context, msgs, Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(context, "获取撤销的时间列表失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Collects the ids of dates that are both checked and enabled "1", and hasEnabled records
     * whether any date could be cancelled at all. For example, enabled [1,1,0] with checks
     * [true,false,true] yields one id and hasEnabled true.
     */
    private void submit() {
        if (ids != null) {
            ids.clear();
        }
        boolean hasEnabled = false;
        for (int i = 0; i < leaveTimes.size(); i++) {
            // getEnabled is compared by calling equals on it, so each LeaveTime must carry a
            // non-null enabled value.
            if (leaveTimes.get(i).getEnabled().equals("1")) {
                hasEnabled = true;
            }
            if (leaveTimes.get(i).isCheck() && leaveTimes.get(i).getEnabled().equals("1")) {
                ids.add(leaveTimes.get(i).getId());
            }
        }
        if (ids != null && ids.size() > 0) {
            PostLeaveTime postLeaveTime = new PostLeaveTime();
            postLeaveTime.setId(ids);
            postLeaveTime.setSku_type(sku_type);
            // The body is PostLeaveTime serialised to JSON (the id list plus sku_type), posted as
            // application/json to the same path the dates were fetched from.
            String msg = JSON.toJSONString(postLeaveTime);
            RequestBody requestBody = FormBody.create(MediaType
                    .parse("application/json; charset=utf-8"), msg);
            String url = App.URL + App.get_leave_repeal;
            LogUtils.i("msg", url);
            OkHttp.postRequest(url, App.user.getToken(), requestBody, callback);
        } else {
            // With checkAll true and no enabled date in the list, there is nothing to cancel.
            if (checkAll && !hasEnabled) {
                Toast.makeText(context, "没有可选择的时间", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "请选择撤销请假的时间", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Result of the cancel POST. A 200 reply closes the panel and finishes the activity; any other
     * reply stores the server message and toasts it.
     */
    private OkHttp.MyCallback callback = new OkHttp.MyCallback() {
        @Override
        public void onSuccess() {
            if (getCode() == 200) {
                handler.post(tip_dialog_success);
            } else {
                LeaveCenterActivity.this.msg = getMsg();
                handler.post(tip_dialog_fail);
            }
        }

        @Override
        public void onFail() {
            // A network failure leaves msg unchanged, so the toast shows its current content or
            // the network-error text.
            handler.post(tip_dialog_fail);
        }
    };

    private Runnable tip_dialog_fail = new Runnable() {
        @Override
        public void run() {
            if (msg != null && !msg.isEmpty()) {
                showToast(msg);
            } else {
                showToast(" 提交失败，请检查你的网络");
            }
        }
    };

    /**
     * finish also plays the slide-out transition set in the override.
     */
    private Runnable tip_dialog_success = new Runnable() {
        @Override
        public void run() {
            background.setVisibility(View.GONE);
            rlClassTime.setVisibility(View.GONE);
            showToast("提交撤销请假申请成功");
            finish();
        }
    };


    /**
     * Inner class so rows can be inflated with the activity's context.
     */
    public class DismissLeaveAdapter extends RecyclerView.Adapter {
        private List<LeaveTime> leaveTimes;
        private ViewHolder oldViewHolder;


        public DismissLeaveAdapter(List<LeaveTime> leaveTimes) {
            this.leaveTimes = leaveTimes;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.leave_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Bounds check guards against a position beyond the current list.
            if (leaveTimes != null && leaveTimes.size() > position) {
                viewHolder.tvTime.setText(leaveTimes.get(position).getLeave_date());

                // Enabled "0" hides the checkbox, so such dates can be seen but not toggled.
                if (leaveTimes.get(position).getEnabled().equals("0"))
                    viewHolder.rlCheck.setVisibility(View.GONE);
                else
                    viewHolder.rlCheck.setVisibility(View.VISIBLE);

                if (leaveTimes.get(position).isCheck())
                    viewHolder.imgCheck.setImageResource(R.mipmap.gouxuan);
                else
                    viewHolder.imgCheck.setImageResource(R.mipmap.gouxuan_a);

                // Toggling writes isCheck on the shared LeaveTime and swaps the icon directly,
                // without notifying the adapter or changing checkAll. submit reads these flags
                // later.
                viewHolder.rlCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (leaveTimes.get(position).isCheck()) {
                            leaveTimes.get(position).setCheck(false);
                            viewHolder.imgCheck.setImageResource(R.mipmap.gouxuan_a);

                        } else {
                            leaveTimes.get(position).setCheck(true);
                            viewHolder.imgCheck.setImageResource(R.mipmap.gouxuan);
                        }
                    }
                });


            }
        }


        @Override
        public int getItemCount() {
            return leaveTimes.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tvTime;
            private RelativeLayout rlCheck;
            private ImageView imgCheck;

            ViewHolder(View view) {
                super(view);
                tvTime = view.findViewById(R.id.tv_time);
                imgCheck = view.findViewById(R.id.img_check);
                rlCheck = view.findViewById(R.id.rl_check);
            }
        }

        /**
         * Replaces the list reference and redraws every row; the activity always passes its own
         * leaveTimes.
         */
        public void setData(List<LeaveTime> leaveTimes) {
            this.leaveTimes = leaveTimes;
            notifyDataSetChanged();
        }
    }
}
