/*
 * Shows the user's leave records as a paged list, filtered by a type value and an audit-status
 * tab, and lets the user cancel chosen dates of one leave. getData() fetches one page at a time
 * into leaveBeans. pages, lastPage and status record which page was requested and whether a
 * refresh or a load-more must be finished when the answer lands. Network callbacks post Runnables
 * on handler, and those switch the visible panel through show(). A MessageEventForDismiss event
 * loads the dates that can be cancelled into an overlay list, and submit() posts the checked,
 * enabled ones back with the sku_type remembered from that event.
 */
package com.RalreRa.JiaZhang.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.activity.myOrder.MyOrderActivity;
import com.RalreRa.JiaZhang.adapter.NewLeaveCenterAdapter;
import com.RalreRa.JiaZhang.message.MessageEventForDismiss;
import com.RalreRa.JiaZhang.message.MessageEventForUpdate;
import com.RalreRa.JiaZhang.model.LeaveTime;
import com.RalreRa.JiaZhang.model.LeaveType;
import com.RalreRa.JiaZhang.model.NewLeaveModel;
import com.RalreRa.JiaZhang.model.PostLeaveTime;
import com.RalreRa.JiaZhang.model.Student;
import com.RalreRa.JiaZhang.utils.CustomLinearLayoutManager;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.StrengthenPreventContinuousClick;
import com.RalreRa.JiaZhang.view.AddChildDialog;
import com.RalreRa.JiaZhang.view.CircleImageView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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

public class NewLeaveCenterActivity extends BasicActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.pull)
    ImageView pull;
    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.img_load)
    ImageView imgLoad;
    @BindView(R.id.tv_load)
    TextView tvLoad;
    @BindView(R.id.btn_load)
    Button btnLoad;
    @BindView(R.id.lin_load)
    LinearLayout linLoad;
    @BindView(R.id.img_hint)
    ImageView imgHint;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.btn_hint)
    Button btnHint;
    @BindView(R.id.lin_error)
    LinearLayout linError;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_leave)
    Button btnLeave;
    @BindView(R.id.head)
    CircleImageView imgHead;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;
    @BindView(R.id.rl_click)
    RelativeLayout rlClick;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.lin_check)
    LinearLayout linCheck;
    @BindView(R.id.img_check)
    ImageView imgCheck;
    @BindView(R.id.rl_class_time)
    LinearLayout rlClassTime;
    @BindView(R.id.lin_check_child)
    LinearLayout linChangeChild;
    @BindView(R.id.lin_type)
    LinearLayout linType;
    /**
     * Adapter of the main list. It gets leaveBeans when created and the newest list through
     * setData() after each successful page.
     */
    private NewLeaveCenterAdapter adapter;
    /**
     * Adapter of the cancel-date overlay list, fed from leaveTimes.
     */
    private DismissLeaveAdapter dismissLeaveAdapter;

    /**
     * Alias of this activity. onDestroy() passes it to EventBus unregister, and it is the same
     * object that initData() registers.
     */
    private Context context = this;
    /**
     * Created while the activity object is built, so it posts to that thread's looper; every
     * network callback routes its screen work through it.
     */
    private Handler handler = new Handler();

    /**
     * Last page number reported in the server's meta; load-more stops once pages reaches it. It
     * starts at 1, so after the first request load-more is refused until a non-empty page reports
     * a higher value.
     */
    private int lastPage = 1;
    /**
     * Gate for the wait dialog: getData() opens the dialog only when this is true and then clears
     * it. show(), update2 and failure2 set it back, so a request sent while another is pending
     * opens no second dialog.
     */
    private boolean showDialog = true;
    /**
     * status picks the gesture that show() finishes: -1 for a refresh or fresh load, 1 for
     * load-more, and any other value finishes neither. pages is the number of the last page
     * requested; getData() advances it before sending, so 0 means the next request starts over at
     * page 1.
     */
    private int status = 0, pages = 0;
    /**
     * Children of the logged-in user; the header shows the first one.
     */
    private List<Student> students = new ArrayList<>();
    /**
     * Rows of the main list. Each successful response replaces it with a new list instead of
     * editing it in place.
     */
    private List<NewLeaveModel.NewLeaveBean> leaveBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Every return to this screen reloads page 1 on audit tab 0. Here updateStatusView(0) only
     * repaints, because audit_status is already 0 and that method reloads only on a change;
     * getData() makes the single fetch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pages = 0;
        status = -1;
        audit_status = 0;
        updateStatusView(0);
        getData();
    }

    /**
     * setClick() runs before initRefresh(), so the refresh switch and load-more listener left in
     * effect are the ones initRefresh() sets.
     */
    @Override
    protected void initData() {
        back();
        setTitle("请假中心");
        getType();
        setClick();
        initRefresh();
        EventBus.getDefault().register(this);

        // The first child's id goes into student_id. A gender of "1" selects the nanhaizi picture;
        // any other value, or null, selects nvhaizi.
        students = App.user.getStudents();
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
        // Entry animation; finish() plays the reverse pair on exit.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);

        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setOrientation(CustomLinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(layoutManager);
        // Each adapter starts with the list object that the field holds at this moment.
        adapter = new NewLeaveCenterAdapter(context, leaveBeans);
        recycleview.setAdapter(adapter);

        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(this);
        layoutManager1.setOrientation(CustomLinearLayoutManager.VERTICAL);
        recyclerList.setLayoutManager(layoutManager1);
        dismissLeaveAdapter = new DismissLeaveAdapter(leaveTimes);
        recyclerList.setAdapter(dismissLeaveAdapter);
    }

    /**
     * Pull-to-refresh restarts from page 1 with status -1. Load-more asks for page pages+1 with
     * status 1, unless pages has reached lastPage. For example, with lastPage 3 and pages 3 it
     * ends the gesture and shows the no-more toast without sending a request.
     */
    private void initRefresh() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            pages = 0;
            status = -1;
            getData();
        });
        refreshLayout.setOnLoadmoreListener(refreshLayout12 -> {
            if (pages >= lastPage) {
                refreshLayout.finishLoadmore();
                Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
                return;
            }
            status = 1;
            getData();
        });
    }

    /**
     * Plays the exit animation, the mirror of the pair set in initData().
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_leave_center;
    }

    /**
     * Also closes the wait dialog so it does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(context)) {
            EventBus.getDefault().unregister(context);
        }
        hideWaitDialog();
    }


    /**
     * The preselected row is the last entry equal to selectName, or row 0 if none matches. For
     * example, with items {"A","B"} and selectName "B", row 1 is preselected. show() does not wait
     * for a pick, and id[0] is written only in the pick listener, so the value returned is the 0
     * it held when the picker opened.
     */
    @Override
    public int onOptionPicker(View v, Context context, String[] item, String selectName) {
        final int[] id = {0};
        int index = 0;
        for (int i = 0; i < item.length; i++) {
            if (selectName.equals(item[i])) {
                index = i;
            }
        }
        OptionPicker picker = new OptionPicker((BasicActivity) context, item);
        picker.setTopLineVisible(false);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.4f);
        picker.setShadowColor(0xffffffff, 40);
        picker.setSelectedIndex(index);
        picker.setCycleDisable(true);
        picker.setTextSize(16);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                LogUtils.i("msg", "" + index);
                ((TextView) v).setText(item);
                id[0] = index;

                // Any pick filters by the picked type and restarts the list from page 1 on the
                // first audit tab.
                type = Integer.parseInt(types.get(index).getType());
                pages = 0;
                status = -1;
                audit_status = 0;
                updateStatusView(0);
                getData();
            }
        });
        picker.show();
        return id[0];
    }

    /**
     * Handles taps on the overlay's check-all, cancel and submit controls, on the retry button, on
     * audit tabs lin1 to lin4, on type tabs tlin1 to tlin4, and on the child and type pickers.
     */
    @OnClick({R.id.background, R.id.btn_load, R.id.lin1, R.id.lin2, R.id.lin3, R.id.lin4,
            R.id.tv_cancel, R.id.tv_submit, R.id.lin_check, R.id.lin_check_child, R.id.lin_type,
            R.id.tlin1, R.id.tlin2, R.id.tlin3, R.id.tlin4
    })
    public void onVeiwClicked(View view) {
        switch (view.getId()) {
            // lin_check flips checkAll and sets every cancel date to the new state. gouxuan is the
            // checked icon and gouxuan_a the unchecked one, as in the adapter. Dates whose enabled
            // value is "0" get flagged too, but submit() skips them.
            case R.id.lin_check:
                if (checkAll){
                    checkAll = false;
                    imgCheck.setImageResource(R.mipmap.gouxuan_a);

                    if (leaveTimes != null) {
                        for (int i = 0; i < leaveTimes.size(); i++) {
                            leaveTimes.get(i).setCheck(false);
                        }
                    }

                }else {
                    checkAll = true;
                    imgCheck.setImageResource(R.mipmap.gouxuan);

                    if (leaveTimes != null) {
                        for (int i = 0; i < leaveTimes.size(); i++) {
                            leaveTimes.get(i).setCheck(true);
                        }
                    }
                }
                dismissLeaveAdapter.setData(leaveTimes);
                break;
            case R.id.tv_cancel:
                background.setVisibility(View.GONE);
                rlClassTime.setVisibility(View.GONE);
                break;
            case R.id.tv_submit:
                // Returns without submitting when isFastClick() reports true.
                if (isFastClick()) {
                    return;
                }
                submit();

                break;
            // Retry button of the failure panel. It restarts at page 1 as a refresh, so show()
            // finishes the refresh gesture.
            case R.id.btn_load:
                pages = 0;
                status = -1;
                getData();
                break;
            case R.id.lin1:
                updateStatusView(0);
                break;
            case R.id.lin2:
                updateStatusView(1);
                break;
            case R.id.lin3:
                updateStatusView(2);
                break;
            case R.id.lin4:
                updateStatusView(3);
                break;

            // A tap on the dimmed background closes the overlay just like the cancel button; the
            // check flags stay as they are.
            case R.id.background:
                background.setVisibility(View.GONE);
                rlClassTime.setVisibility(View.GONE);
                break;
            case R.id.lin_check_child:
                // Re-reads the child list at tap time. With no child it opens AddChildDialog
                // instead of a picker.
                students = App.user.getStudents();
                if (students != null && students.size() > 0) {
                    onOptionPicker(tvName, imgHead, context, students, tvName.getText().toString());
                } else {
                    new AddChildDialog(context, "",
                            "暂无孩子信息，请先添加孩子", "取消", "去添加");
                }
                break;
            case R.id.lin_type:
                // Names are listed in the order of types, so the picked index maps straight back
                // into types inside onOptionPicker(). The current label is passed so the picker
                // opens on it.
                if (types != null && types.size() > 0) {
                    String select = tvType.getText().toString();
                    String[] mItems = new String[types.size()];
                    for (int i = 0; i < types.size(); i++) {
                        mItems[i] = types.get(i).getName();
                    }
                    onOptionPicker(tvType, context, mItems, select);
                }else {
                    showToast("暂无分类项");
                }
                break;
            case R.id.tlin1:
                updateTypeView(0);
                break;
            case R.id.tlin2:
                updateTypeView(1);
                break;
            case R.id.tlin3:
                updateTypeView(2);
                break;
            case R.id.tlin4:
                updateTypeView(3);
                break;

        }
    }

    /**
     * Sets all four type tabs to the plain style, then highlights tab i and maps it to the type
     * value sent in the query: 0 to 0, 1 to 5, 2 to 6, 3 to 7. Only a change reloads: from type 0,
     * tapping tlin2 sets type 5, resets pages and fetches page 1, while a second tap fetches
     * nothing. status is not set here, so show() finishes whichever gesture status last named.
     */
    private void updateTypeView(int i) {
        ttv1.setTextColor(Color.parseColor("#FF8C9198"));
        ttv2.setTextColor(Color.parseColor("#FF8C9198"));
        ttv3.setTextColor(Color.parseColor("#FF8C9198"));
        ttv4.setTextColor(Color.parseColor("#FF8C9198"));

        ttv1.setBackground(getResources().getDrawable(R.drawable.rounded_rectangle_gary_stroke_15dp));
        ttv2.setBackground(getResources().getDrawable(R.drawable.rounded_rectangle_gary_stroke_15dp));
        ttv3.setBackground(getResources().getDrawable(R.drawable.rounded_rectangle_gary_stroke_15dp));
        ttv4.setBackground(getResources().getDrawable(R.drawable.rounded_rectangle_gary_stroke_15dp));

        int time = -1;
        switch (i) {
            case 0:
                time = 0;
                ttv1.setTextColor(getResources().getColor(R.color.colorWhite));
                ttv1.setBackground(getResources().getDrawable(R.drawable.rounded_rectangle_blue_15dp));
                break;
            case 1:
                time = 5;
                ttv2.setTextColor(getResources().getColor(R.color.colorWhite));
                ttv2.setBackground(getResources().getDrawable(R.drawable.rounded_rectangle_blue_15dp));
                break;
            case 2:
                time = 6;
                ttv3.setTextColor(getResources().getColor(R.color.colorWhite));
                ttv3.setBackground(getResources().getDrawable(R.drawable.rounded_rectangle_blue_15dp));
                break;
            case 3:
                time = 7;
                ttv4.setTextColor(getResources().getColor(R.color.colorWhite));
                ttv4.setBackground(getResources().getDrawable(R.drawable.rounded_rectangle_blue_15dp));
                break;
        }

        if (type != time) {
            type = time;
            pages = 0;
            getData();
        }
    }

    /**
     * Views of the four tabs in each row. tlinN and ttvN belong to the type tabs repainted by
     * updateTypeView(); linN, vN and stvN belong to the audit tabs repainted by
     * updateStatusView().
     */
    @BindView(R.id.tlin1)
    LinearLayout tlin1;
    @BindView(R.id.lin1)
    LinearLayout lin1;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.stv1)
    TextView stv1;
    @BindView(R.id.ttv1)
    TextView ttv1;

    @BindView(R.id.tlin2)
    LinearLayout tlin2;
    @BindView(R.id.lin2)
    LinearLayout lin2;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.stv2)
    TextView stv2;
    @BindView(R.id.ttv2)
    TextView ttv2;

    @BindView(R.id.tlin3)
    LinearLayout tlin3;
    @BindView(R.id.lin3)
    LinearLayout lin3;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.stv3)
    TextView stv3;
    @BindView(R.id.ttv3)
    TextView ttv3;

    @BindView(R.id.tlin4)
    LinearLayout tlin4;
    @BindView(R.id.lin4)
    LinearLayout lin4;
    @BindView(R.id.v4)
    View v4;
    @BindView(R.id.stv4)
    TextView stv4;
    @BindView(R.id.ttv4)
    TextView ttv4;


    /**
     * Paints the bar vN and label stvN of tab i in the highlight colors and the other tabs
     * plainly; an i outside 0 to 3 leaves all four plain. When i differs from audit_status it
     * becomes the new audit_status and the list reloads from page 1. For example, tapping lin3
     * while on tab 0 requests audit_status=2 and current_page=1.
     */
    private void updateStatusView(int i) {
        v1.setBackgroundResource(R.color.colorWhite);
        v2.setBackgroundResource(R.color.colorWhite);
        v3.setBackgroundResource(R.color.colorWhite);
        v4.setBackgroundResource(R.color.colorWhite);
        stv1.setTextColor(Color.parseColor("#FF8C9198"));
        stv2.setTextColor(Color.parseColor("#FF8C9198"));
        stv3.setTextColor(Color.parseColor("#FF8C9198"));
        stv4.setTextColor(Color.parseColor("#FF8C9198"));

        switch (i) {
            case 0:
                v1.setBackgroundResource(R.color.colorTextBlue);
                stv1.setTextColor(Color.parseColor("#FF254CB5"));
                break;
            case 1:
                v2.setBackgroundResource(R.color.colorTextBlue);
                stv2.setTextColor(Color.parseColor("#FF254CB5"));
                break;
            case 2:
                v3.setBackgroundResource(R.color.colorTextBlue);
                stv3.setTextColor(Color.parseColor("#FF254CB5"));
                break;
            case 3:
                v4.setBackgroundResource(R.color.colorTextBlue);
                stv4.setTextColor(Color.parseColor("#FF254CB5"));
                break;
        }

        if (i != audit_status) {
            audit_status = i;
            pages = 0;
            getData();
        }
    }

    /**
     * Turns pull-to-refresh off and sets a load-more listener; initRefresh() replaces both later
     * in initData(). btnLeave opens MyOrderActivity and closes this screen, with its click wrapped
     * in StrengthenPreventContinuousClick.
     */
    private void setClick() {
        refreshLayout.setEnableRefresh(false); //是否启用下拉刷新功能
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (pages < lastPage) {
                    status = 1;
                    getData();
                } else {
                    NewLeaveCenterActivity.this.refreshLayout.finishLoadmore();
                    Toast.makeText(NewLeaveCenterActivity.this.context, "没有更多了", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnLeave.setOnClickListener(new StrengthenPreventContinuousClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewLeaveCenterActivity.this.context, MyOrderActivity.class);
                startActivity(intent);
                NewLeaveCenterActivity.this.finish();
            }
        }));
    }

    /**
     * Switches to the first child and refetches page 1 as a refresh. audit_status is set directly,
     * not through updateStatusView(), so the tab highlight is not repainted here; only the type
     * label's text is reset. With no children nothing is fetched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEventForUpdate even) {
        students = App.user.getStudents();
        tvType.setText("全部");

        if (students != null && students.size() > 0) {
            student_id = students.get(0).getStudent_id();
            LogUtils.i("msg", "id:" + student_id);
            pages = 0;
            status = -1;
            audit_status = 0;
            getData();
        }
    }

    /**
     * Remembers sku_type for submit() and loads the dates of that leave that can be cancelled; the
     * overlay opens only after they arrive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEventForDismiss even) {
        sku_type = even.getSku_type();
        getData(even.getApplication_id(), even.getSku_type());
    }

    /**
     * type is the value sent as the type query parameter, set by updateTypeView() or from the
     * picked LeaveType. types holds the leave types from the server, in the picker's order.
     */
    @BindView(R.id.tv_type)
    TextView tvType;
    private int type = 0;
    private List<LeaveType> types = new ArrayList<>();

    /**
     * Empties types and refills it from the leave-types endpoint. A code other than 200, a body of
     * at most one character, or a network failure leaves it empty, and then the type picker only
     * shows the no-category toast. update1 and failure1 have empty bodies, so nothing on screen
     * changes either way.
     */
    public void getType() {
        if (types != null) {
            types.clear();
        }


        Map<String, String> map = new HashMap();
        String URL = App.URL + App.get_leave_types;
        LogUtils.i("msg", URL);
        OkHttp.getRequest(URL, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                if (getCode() == 200 && getData() != null) {
                    String bodystr = getData();
                    if (bodystr != null && bodystr.length() > 1) {
                        String body = getData();
                        if (body != null && body.length() > 0) {
                            types.addAll((JSON.parseArray(body, LeaveType.class)));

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
     * Hands the newest leaveBeans to the list adapter, then shows the list and ends the pending
     * gesture as a success.
     */
    private Runnable update = new Runnable() {
        @Override
        public void run() {
            adapter.setData(leaveBeans);
            show(1, true);
        }
    };
    /**
     * Shows the no-records panel through showError() and ends the gesture as failed.
     */
    private Runnable empty = new Runnable() {
        @Override
        public void run() {
            show(2, false);
        }
    };
    /**
     * Shows the retry panel and toasts msg, which the callback set just before posting this.
     */
    private Runnable failure = new Runnable() {
        @Override
        public void run() {
            show(3, false);
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Fetches page pages+1 for the current type and audit_status. The post-increment both tests
     * and advances: with pages 0 the list is cleared and current_page=1 is sent, while with pages
     * 2 the rows are kept and current_page=3 is sent. pages stays advanced even when the request
     * fails. Code 200 with data posts update or empty; anything else posts failure.
     */
    private void getData() {
        if (showDialog) {
            showWaitDialog("正在加载...");
        }
        showDialog = false;

        if (pages++ == 0) {
            leaveBeans.clear();
        }

        String URL = App.URL + App.get_leaves_new + "?type=" + type + "&audit_status=" + audit_status + "&current_page=" + pages;
        LogUtils.i("msg", URL);
        OkHttp.getRequest(URL, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                if (getCode() == 200 && getData() != null) {
                    NewLeaveModel model = JSONObject.toJavaObject(getBodyObject(), NewLeaveModel.class);
                    // leaveBeans now refers to a new list: a later page goes below the rows
                    // already listed, so the list the adapter shows is not changed off the main
                    // thread.
                    List<NewLeaveModel.NewLeaveBean> page = model.getData();
                    // Example: with 10 rows shown and 10 more arriving as page 2, page becomes 20
                    // rows, the old ones first.
                    if (pages > 1) {
                        page.addAll(0, leaveBeans);
                    }
                    leaveBeans = page;
                    if (leaveBeans.size() > 0) {
                        lastPage = model.getMeta().getLast_page();
                        if (leaveBeans != null && leaveBeans.size() > 0) {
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
            }

            @Override
            public void onFail() {
                msg = getMsg();
                handler.post(failure);
            }
        });
    }

    /**
     * Sets showDialog back to true so the next request may open the wait dialog. It hides all
     * three panels, then shows one: 1 the list, 2 the empty panel, 3 the retry panel. Last, it
     * ends the gesture that started the load with a 1000 ms delay, passing isSuccess: the refresh
     * for status -1, the load-more for status 1. The parameter type hides the field of the same
     * name.
     */
    private void show(int type, boolean isSuccess) {
        showDialog = true;
        hideWaitDialog();
        refreshLayout.setVisibility(View.GONE);
        linError.setVisibility(View.GONE);
        linLoad.setVisibility(View.GONE);
        switch (type) {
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
        if (status == -1) {
            refreshLayout.finishRefresh(1000, isSuccess);
        } else if (status == 1) {
            refreshLayout.finishLoadmore(1000, isSuccess);
        }

    }

    /**
     * student_id is the first child's id. sku_type comes from the last MessageEventForDismiss, and
     * submit() sends it. msgs is the error text for the cancel-date fetch: set from a non-200
     * answer, it starts as the default message.
     */
    private String student_id, sku_type, msgs = "获取撤销的时间列表失败";

    // ======================撤销信息======================
    private List<LeaveTime> leaveTimes = new ArrayList<>();

    /**
     * Adapter of the cancel-date overlay, with one row per LeaveTime showing its date and a check
     * box. Rows read and write the check flag on the LeaveTime objects themselves, and submit()
     * reads those flags later.
     */
    public class DismissLeaveAdapter extends RecyclerView.Adapter {
        private List<LeaveTime> leaveTimes;
        private ViewHolder oldViewHolder;

        public DismissLeaveAdapter(List<LeaveTime> leaveTimes) {
            this.leaveTimes = leaveTimes;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.leave_item, parent, false);
            ViewHolder holder = new ViewHolder(v);
            return holder;
        }

        /**
         * Hides the check box of a date whose enabled value is "0" and shows it otherwise. A tap
         * flips the flag of the item at the bound position and swaps the icon in place without
         * notifying the adapter.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            if (leaveTimes != null && leaveTimes.size() > position) {
                viewHolder.tvTime.setText(leaveTimes.get(position).getLeave_date());

                if (leaveTimes.get(position).getEnabled().equals("0")) {
                    viewHolder.rlCheck.setVisibility(View.GONE);
                }else {
                    viewHolder.rlCheck.setVisibility(View.VISIBLE);
                }

                if (leaveTimes.get(position).isCheck()){
                    viewHolder.imgCheck.setImageResource(R.mipmap.gouxuan);
                }else {
                    viewHolder.imgCheck.setImageResource(R.mipmap.gouxuan_a);
                }

                viewHolder.rlCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (leaveTimes.get(position).isCheck()){
                            leaveTimes.get(position).setCheck(false);
                            viewHolder.imgCheck.setImageResource(R.mipmap.gouxuan_a);
                        }else {
                            leaveTimes.get(position).setCheck(true);
                            viewHolder.imgCheck.setImageResource(R.mipmap.gouxuan);
                        }
                    }
                });
            }
        }

        /**
         * Counts the rows in the list passed in, so that list must not be null.
         */
        @Override
        public int getItemCount() {
            return leaveTimes.size();
        }

        /**
         * Replaces the list and redraws every row. Callers here pass leaveTimes, the same object
         * the adapter was created with.
         */
        public void setData(List<LeaveTime> leaveTimes) {
            this.leaveTimes = leaveTimes;

            notifyDataSetChanged();
        }

        /**
         * Finds tv_time, img_check and rl_check of leave_item once per row view.
         */
        private class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tvTime;
            private ImageView imgCheck;
            private RelativeLayout rlCheck;

            ViewHolder(View itemView) {
                super(itemView);
                tvTime = (TextView) itemView.findViewById(R.id.tv_time);
                imgCheck = (ImageView) itemView.findViewById(R.id.img_check);
                rlCheck = itemView.findViewById(R.id.rl_check);
            }
        }
    }

    /**
     * Refreshes the overlay list with the fetched dates, allows the wait dialog again, and opens
     * the overlay: the dimmed background plus the date list.
     */
    private Runnable update2 = new Runnable() {
        @Override
        public void run() {
            dismissLeaveAdapter.setData(leaveTimes);

            showDialog = true;
            background.setVisibility(View.VISIBLE);
            rlClassTime.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Toasts msgs, which keeps the last server message from a non-200 answer. Empty lists and
     * network failures reuse that message, falling back to the default text only when msgs is null
     * or empty.
     */
    private Runnable failure2 = new Runnable() {

        @Override
        public void run() {
            showDialog = true;
            if (msgs != null && !msgs.isEmpty()) {
                Toast.makeText(context, msgs, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "获取撤销的时间列表失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Empties leaveTimes in place, so the adapter's list object stays the same, then fills it from
     * the cancel endpoint for this application_id and sku_type. A non-empty result opens the
     * overlay; an empty body or list, another code, or a failure shows a toast instead. This
     * overload does not touch pages or the main list.
     */
    private void getData(String application_id, String sku_type) {
        showDialog = false;
        if (leaveTimes != null) {
            leaveTimes.clear();
        }

        String URL = App.URL + App.get_leave_repeal + "?application_id=" + application_id + "&sku_type=" + sku_type;
        LogUtils.i("msg", URL);
        OkHttp.getRequest(URL, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                if (getCode() == 200 && getData() != null) {
                    String bodystr = getData();
                    if (bodystr != null && bodystr.length() >= 1) {
                        leaveTimes.addAll((JSON.parseArray(bodystr, LeaveTime.class)));
                        if (leaveTimes != null && leaveTimes.size() > 0) {
                            handler.post(update2);
                        } else {
                            handler.post(failure2);
                        }
                    } else {
                        handler.post(failure2);
                    }
                } else {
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

    // 选中的假单ID 集合
    private List<String> ids = new ArrayList<>();
    /**
     * Mirrors the header check box. It starts true, only lin_check flips it, and submit() uses it
     * to word its warning. The ids list above is emptied and refilled by each submit().
     */
    private boolean checkAll = true;

    // ==============提交撤销申请表单===============
    private OkHttp.MyCallback callback = new OkHttp.MyCallback() {
        // Shared callback of submit()'s POST. Code 200 takes the success path; any other code
        // first stores the server message in msg; a network failure leaves msg as it was.
        @Override
        public void onSuccess() {
            if (getCode() == 200) {
                handler.post(tip_dialog_success);

            } else {
                msg = getMsg();
                handler.post(tip_dialog_fail);
            }
        }

        @Override
        public void onFail() {
            handler.post(tip_dialog_fail);
        }
    };

    /**
     * Toasts msg, which the list's failure path also writes, or the network hint when msg is null
     * or empty.
     */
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
     * Closes the overlay and reloads the list from page 1 with the current filters. status is not
     * reset, so show() ends whichever gesture status last named.
     */
    private Runnable tip_dialog_success = new Runnable() {
        @Override
        public void run() {
            //恢复操作界面的初始状态
            background.setVisibility(View.GONE);
            rlClassTime.setVisibility(View.GONE);
            showToast("提交撤销请假申请成功");

            pages = 0;
            getData();
        }
    };

    /**
     * Sends only the dates that are both checked and enabled "1". Example: three dates with
     * enabled "1","0","1" and checks true,true,false give ids holding just the first id, because a
     * disabled date is skipped even when checked. The ids go with sku_type as a JSON body, posted
     * to the same path the dates were fetched from.
     */
    private void submit() {
        if(ids != null){
            ids.clear();
        }

        boolean hasEnabled = false;
        for (int i = 0; i < leaveTimes.size(); i++) {
            if (leaveTimes.get(i).getEnabled().equals("1")) {
                hasEnabled = true;
            }
            if (leaveTimes.get(i).isCheck() && leaveTimes.get(i).getEnabled().equals("1")) {
                ids.add(leaveTimes.get(i).getId());
            }
        }

        if (ids != null && ids.size() > 0) {
            PostLeaveTime time = new PostLeaveTime();
            time.setId(ids);
            time.setSku_type(sku_type);

            String postBody = JSON.toJSONString(time);
            RequestBody requestBody = FormBody.create(
                    MediaType.parse("application/json; charset=utf-8"), postBody);

            String URL = App.URL + App.get_leave_repeal;
            LogUtils.i("msg", URL);
            OkHttp.postRequest(URL, App.user.getToken(), requestBody, callback);

        } else {
            // With the header still on "all" and no enabled date in the list, there is nothing to
            // cancel. Otherwise the user has simply unchecked everything.
            if (checkAll && !hasEnabled){
                Toast.makeText(context, "没有可选择的时间", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(context, "请选择撤销请假的时间", Toast.LENGTH_SHORT).show();
            }

        }
    }


    /**
     * audit_status is sent as the audit_status query value, 0 to 3 from the audit tabs. msg is the
     * last error text from the list or submit callbacks, shown by failure and tip_dialog_fail.
     */
    private int audit_status = 0;
    private String msg;
}
