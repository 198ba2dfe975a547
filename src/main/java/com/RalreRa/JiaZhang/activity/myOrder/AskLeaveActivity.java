/*
 * Screen where a parent asks leave for class sessions of one order, chosen from server-supplied
 * months of time slots. initData reads order_id and sku_type from the intent and calls getData,
 * whose network callback fills leaveDates and posts one of the update, empty, failure or error
 * runnables to the main-thread handler. Tapping a slot in ChekHourAdaper flips the check flag
 * stored inside leaveDates itself, so submit later gathers every checked slot across all months
 * from there. submit validates the slots, the reason text and the uploads, then shows a tip
 * dialog. leave() posts the JSON request when called directly or on either continueSubmit EventBus
 * event.
 */
package com.RalreRa.JiaZhang.activity.myOrder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.adapter.UpLoadAdapter;
import com.RalreRa.JiaZhang.model.ContinueSubmitModel;
import com.RalreRa.JiaZhang.model.Days;
import com.RalreRa.JiaZhang.model.IndexPopup;
import com.RalreRa.JiaZhang.model.LeaveAttendaceRule;
import com.RalreRa.JiaZhang.model.LeaveDate;
import com.RalreRa.JiaZhang.model.LeaveHourList;
import com.RalreRa.JiaZhang.model.LeaveTipBean;
import com.RalreRa.JiaZhang.model.LeaveTipDialogConfirmModel;
import com.RalreRa.JiaZhang.model.LeavesHourBean;
import com.RalreRa.JiaZhang.model.PostLeaveBean;
import com.RalreRa.JiaZhang.model.UploadPicture;
import com.RalreRa.JiaZhang.utils.GridSpacingItemDecoration;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.RecyclerViewItemDecoration;
import com.RalreRa.JiaZhang.view.CircleImageView;
import com.RalreRa.JiaZhang.view.LeaveTipDialog;
import com.RalreRa.JiaZhang.view.MyScrollView;
import com.RalreRa.JiaZhang.view.PopupRichTextDialog;
import com.RalreRa.JiaZhang.view.PopupRichTextTwoBtnDialog;
import com.RalreRa.JiaZhang.view.TipDialog;
import com.alibaba.fastjson.JSON;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AskLeaveActivity extends BasicActivity {

    /**
     * Request code checked in onActivityResult; only a result with this code and RESULT_OK is read
     * as a list of picked photos.
     */
    static final int REQUEST_CODE_CHOOSE = 44;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.left_month)
    ImageView leftMonth;
    @BindView(R.id.right_month)
    ImageView rightMonth;
    @BindView(R.id.recycleview_date)
    RecyclerView recycleviewDate;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.text_first)
    TextView textFirst;
    @BindView(R.id.pull)
    ImageView pull;
    @BindView(R.id.text_second)
    TextView textSecond;
    @BindView(R.id.text_third)
    TextView textThird;
    @BindView(R.id.recycler_picture)
    RecyclerView recyclerPicture;
    @BindView(R.id.pot_first)
    ImageView potFirst;
    @BindView(R.id.pot_second)
    ImageView potSecond;
    @BindView(R.id.pot_third)
    ImageView potThird;
    @BindView(R.id.scrollview)
    MyScrollView scrollview;
    @BindView(R.id.lin_check_child)
    LinearLayout linCheckChild;
    @BindView(R.id.lin_time)
    LinearLayout linTime;
    @BindView(R.id.lin_load)
    LinearLayout linLoad;
    @BindView(R.id.progress_shape)
    ProgressBar progressShape;
    @BindView(R.id.tv_load)
    TextView tvLoad;
    @BindView(R.id.btn_load)
    Button btnLoad;
    @BindView(R.id.lin_error)
    LinearLayout linError;
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.btn3)
    TextView btn3;
    @BindView(R.id.lin_type)
    LinearLayout linType;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.img_hint)
    ImageView imgHint;
    @BindView(R.id.btn_hint)
    Button btnHint;
    @BindView(R.id.img_load)
    ImageView imgLoad;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private UpLoadAdapter adapter;
    /**
     * Months returned by get_leave_date; each entry's getDays list is also what the slot grid
     * shows and toggles.
     */
    private List<LeaveDate> leaveDates = new ArrayList<>();
    private List<Days> days = new ArrayList<>();
    /**
     * Checked slots collected by submit and passed to the leave tip dialog.
     */
    private List<Days> checkDays = new ArrayList<>();
    private List<LeavesHourBean> leavesHourBeans = new ArrayList<>();
    private List<LeaveHourList> leaveHourLists = new ArrayList<>();
    /**
     * Created in update; setSee calls it, so it must exist before the first setSee.
     */
    private ChekHourAdaper checkAdapter;
    private Handler handler = new Handler();
    private Context context = this;
    /**
     * Suppresses a second wait dialog while a request is in flight; getData clears it and every
     * result runnable sets it back.
     */
    private boolean showDialog = true;
    /**
     * Index into leaveDates of the month shown; slot clicks use it to find which month's days to
     * change.
     */
    private int positions = 0;
    private String comment;
    private String order_id;
    private String hint;
    /**
     * Schedule ids of the checked slots, rebuilt by submit and sent by leave().
     */
    private List<String> schedule_id = new ArrayList<>();
    private List<String> attachment = new ArrayList<>();
    private LeaveAttendaceRule attendaceRule;
    private LeaveTipBean leaveTipBean;
    /**
     * Scratch reference reused by submit's loop over months.
     */
    List<Days> thisDays = new ArrayList<>();

    /**
     * Starts as "5", matching btn1, the first type button; btn2 sets "7" and btn3 sets "6".
     */
    private String leave_type = "5";
    private String sku_type;
    /**
     * Local paths of picked pictures, set through upLoadCount.setPicture; submit compares its size
     * with pictures_path to tell whether uploads are finished.
     */
    private List<String> pictures;
    private AlertDialog AttendaceRuleDialog;
    /**
     * Lets the special-leave rule popup show at most once per successful load.
     */
    private boolean showAttendaceRule = true;
    /**
     * Runs after a non-empty date list: shows the form, the conflict hint if present, and builds a
     * four-column grid for the first month. The grid is built only when the first month has a days
     * list; otherwise the form stays visible without a slot grid.
     */
    private Runnable update = new Runnable() {
        @Override
        public void run() {
            // 更新界面
            hideWaitDialog();
            showDialog = true;
            scrollview.setVisibility(View.VISIBLE);
            linLoad.setVisibility(View.GONE);
            linError.setVisibility(View.GONE);
            if (hint != null && !hint.isEmpty()) {
                tvRemark.setText("注：" + hint);
            }
            if (leaveDates.size() > 0) {
                if (leaveDates.get(0).getDays() != null) {
                    GridLayoutManager manager = new GridLayoutManager(context, 4) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    recycleviewDate.setLayoutManager(manager);
                    recycleviewDate.setHasFixedSize(true);
                    recycleviewDate.setNestedScrollingEnabled(false);

                    recycleviewDate.addItemDecoration(new GridSpacingItemDecoration(4, context.getResources().getDimensionPixelOffset(R.dimen.dp_3), false));
                    checkAdapter = new ChekHourAdaper(leaveDates.get(0).getDays());
                    recycleviewDate.setAdapter(checkAdapter);
                    setSee(0);
                }
            }

        }
    };
    /**
     * Runs when the server answers with a code other than 200 or no data; shows msg from the
     * response in the error panel.
     */
    private Runnable error = new Runnable() {
        @Override
        public void run() {
            // 更新界面
            hideWaitDialog();
            showDialog = true;
            showError(true, msg, R.mipmap.meikaitong, false, "");
            scrollview.setVisibility(View.GONE);
            linLoad.setVisibility(View.GONE);
            linError.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Network failure: shows the reload panel, whose btn_load calls getData again.
     */
    private Runnable failure = new Runnable() {
        @Override
        public void run() {
            // 更新界面
            hideWaitDialog();
            showDialog = true;
            scrollview.setVisibility(View.GONE);
            linLoad.setVisibility(View.VISIBLE);
            linError.setVisibility(View.GONE);
        }
    };
    /**
     * Same layout as failure: no months came back, so only the reload panel is shown.
     */
    private Runnable empty = new Runnable() {
        @Override
        public void run() {
            // 更新界面
            hideWaitDialog();
            showDialog = true;
            scrollview.setVisibility(View.GONE);
            linLoad.setVisibility(View.VISIBLE);
            linError.setVisibility(View.GONE);

        }
    };
    private String msg;
    private android.app.AlertDialog dialog;
    private View view;
    private TextView titles;
    private TextView message;
    private TextView buttonYes;
    private TextView buttonNo;

    /**
     * Routes every bound button; the three type buttons change leave_type and highlight themselves
     * through setCheck.
     */
    @OnClick({R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn_load, R.id.btn_submit, R.id.left_month, R.id.right_month})
    public void onVeiwClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_load:
                getData();
                break;
            case R.id.btn1:
                leave_type = "5";
                setCheck(btn1);
                break;
            case R.id.btn2:
                leave_type = "7";
                setCheck(btn2);
                break;
            case R.id.btn3:
                leave_type = "6";
                setCheck(btn3);
                break;
            case R.id.btn_submit:
                // isFastClick drops a repeated tap so one press cannot start submit twice.
                if (isFastClick()) {
                    return;
                } else {
                    submit();
                }
                break;
            case R.id.left_month:
                if (leaveDates != null) {
                    // Moves back only while above the first month.
                    if (positions > 0) {
                        setSee(--positions);
                    }
                }
                break;
            case R.id.right_month:
                if (leaveDates != null) {
                    // Moves forward while positions is below the month count; setSee ignores an
                    // index at or past the end.
                    if (positions < leaveDates.size()) {
                        setSee(++positions);
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_leave;
    }

    @Override
    protected void initData() {
        // Loads the slots first, then attaches the reason watcher and the upload grid; getData
        // answers asynchronously, so init has already created pictures_path before any response is
        // handled.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        setTitle("请假申请");
        back();
        Intent intent = getIntent();
        order_id = intent.getStringExtra("order_id");
        sku_type = intent.getStringExtra("sku_type");
        getData();
        setListen();
        init();
    }

    /**
     * Sets up the picture grid; upLoadCount is handed to the adapter so picked and uploaded paths
     * flow back into pictures and pictures_path.
     */
    private void init() {
        pictures = new ArrayList<>();
        pictures_path = new ArrayList<>();
        adapter = new UpLoadAdapter(context, handler, upLoadCount, 1);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        manager.setOrientation(RecyclerView.VERTICAL);

        recyclerPicture.setLayoutManager(manager);
        recyclerPicture.addItemDecoration(new RecyclerViewItemDecoration(context.getResources().getDimensionPixelOffset(R.dimen.dp_7), 3));
        recyclerPicture.setAdapter(adapter);
        recyclerPicture.setHasFixedSize(true);
        recyclerPicture.setNestedScrollingEnabled(false);
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registered here so the continueSubmit handlers can receive confirmations; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending result runnables so none touches views after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        hideWaitDialog();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    private void setListen() {
        etReason.addTextChangedListener(new TextWatcher() {

            // Keeps comment in step with the text box and shows the count out of 200, e.g. 12
            // characters gives "12/200".
            public void afterTextChanged(Editable s) {
                comment = s.toString();
                tvNum.setText(String.valueOf(comment.length()) + "/200");
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {


            }
        });
    }

    /**
     * Shows month i and its slots, then sets the arrows: with one month none show; with three
     * months, index 0 shows only the right arrow, index 2 only the left, index 1 both.
     */
    private void setSee(int i) {
        if (leaveDates != null) {
            if (leaveDates.size() > 0 && leaveDates.size() > i) {
                month.setText(leaveDates.get(i).getMonth());
                days = leaveDates.get(i).getDays();
                checkAdapter.setData(days);
                leftMonth.setVisibility(View.GONE);
                rightMonth.setVisibility(View.GONE);

                if (leaveDates.size() > 1) {
                    if (i == 0) {
                        rightMonth.setVisibility(View.VISIBLE);
                    } else if (i == leaveDates.size() - 1) {
                        leftMonth.setVisibility(View.VISIBLE);
                    } else {
                        rightMonth.setVisibility(View.VISIBLE);
                        leftMonth.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
    }

    /**
     * Resets all three type buttons to gray, then highlights the chosen one; for btn1 or btn3 it
     * may show the special-leave rule if any checked slot is special.
     */
    private void setCheck(TextView btn) {
        btn1.setTextColor(Color.parseColor("#707070"));
        btn1.setBackgroundResource(R.drawable.rounded_rectangle_white);
        btn2.setTextColor(Color.parseColor("#707070"));
        btn2.setBackgroundResource(R.drawable.rounded_rectangle_white);
        btn3.setTextColor(Color.parseColor("#707070"));
        btn3.setBackgroundResource(R.drawable.rounded_rectangle_white);

        btn.setTextColor(Color.parseColor("#FFFFFFFF"));
        btn.setBackgroundResource(R.drawable.btn_save_selector_blue_circle);
        if (btn == btn1 || btn == btn3) {
            if (checkIsSpecial()) {
                setShowAttendaceRule();
            }
        }
    }

    private void getData() {
        // 获取数据
        if (leaveDates != null) {
            // Clearing before the request means a reload never appends a second copy of the
            // months.
            leaveDates.clear();
        }
        if (showDialog) {
            showWaitDialog("加载中");
        }
        showDialog = false;
        // Query carries order_id, sku_type and a fixed api_version; the token goes through
        // OkHttp.getRequest.
        String url = App.URL + App.get_leave_date + "?order_id=" + order_id + "&sku_type=" + sku_type+"&api_version=2.0.0";
        LogUtils.i("msg", url);
        OkHttp.getRequest(url, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                if (getCode() == 200 && getData() != null) {
                    String date_list = getDataJSONObject().getString("date_list");
                    hint = getDataJSONObject().getString("conflict_hint");
                    attendaceRule = getDataJSONObject().getObject("attendance_rule", LeaveAttendaceRule.class);
                    // A fresh load allows the special-leave rule popup to show again.
                    showAttendaceRule = true;
                    leaveTipBean = getDataJSONObject().getObject("leave_tip", LeaveTipBean.class);
                    if (date_list != null) {
                        // A string of length 0 or 1 is treated as no data; "[]" has length 2,
                        // parses to an empty list and still ends in the empty runnable.
                        if (date_list.length() > 1) {
                            leaveDates.addAll(JSON.parseArray(date_list, LeaveDate.class));
                            if (leaveDates.size() > 0) {
                                handler.post(update);
                            } else {
                                handler.post(empty);
                            }
                        } else {
                            handler.post(empty);
                        }
                    } else {
                        handler.post(empty);
                    }
                } else {
                    msg = getMsg();
                    handler.post(error);
                }
            }

            @Override
            public void onFail() {
                msg = getMsg();
                // The failure runnable does not show msg; it only switches to the reload panel.
                handler.post(failure);
            }
        });
    }

    /**
     * 循环遍历检验是否是特殊假
     */
    private Boolean checkIsSpecial() {
        // Sums getIs_special_leave over checked slots in every month, not just the visible one;
        // e.g. checked slots with 0 and 1 give 1, so the result is true.
        List<Days> thisDays = new ArrayList<>();
        int special = 0;
        for (int i = 0; i < leaveDates.size(); i++) {
            thisDays = leaveDates.get(i).getDays();

            for (int j = 0; j < thisDays.size(); j++) {
                if (thisDays.get(j).isCheck()) {
                    special = special + thisDays.get(j).getIs_special_leave();
                }
            }
        }
        if (special > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 设置显示特殊假请假提示
     */
    private void setShowAttendaceRule() {
        // Depends on attendaceRule having been set by a successful getData; shows the rule as a
        // rich-text popup and then blocks further popups until the next load.
        if (attendaceRule.getIs_pop() == 1 && showAttendaceRule) {
            IndexPopup indexPopup = new IndexPopup();
            indexPopup.setTitle(attendaceRule.getTitle());
            indexPopup.setMsg(attendaceRule.getText());
            PopupRichTextDialog.createPopupDialog(context, indexPopup);
            showAttendaceRule = false;
        }
    }

    /**
     * 显示未上传凭证提示Popup
     */
    private void showNoImagesTips() {
        // Builds a two-button popup whose body is the App.ZTLeave_no_attandance_notice text.
        IndexPopup indexPopup = new IndexPopup();
        indexPopup.setTitle("您的请假尚未上传凭证");
        indexPopup.setMsg(App.ZTLeave_no_attandance_notice);
        PopupRichTextTwoBtnDialog.createPopupDialog(context, indexPopup);
    }

    /**
     * Both handlers run on the main thread and go straight to leave(), using the schedule_id,
     * comment and pictures_path left by the last submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void continueSubmit(ContinueSubmitModel continueSubmitModel) {
        leave();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void continueSubmit(LeaveTipDialogConfirmModel model) {
        leave();
    }

    /**
     * Checks run in this order: uploads still pending, no slot checked, empty reason, special slot
     * without any uploaded picture, then dates with only some classes checked; only when all pass
     * does secondTip run.
     */
    private void submit() {
        //提交申请
        if (schedule_id != null) {
            // Rebuilt from the check flags each time, so a slot unchecked since the last attempt
            // is not sent.
            schedule_id.clear();
        }
        if (checkDays != null) {
            checkDays.clear();
        } else {
            checkDays = new ArrayList<>();
        }
        for (int i = 0; i < leaveDates.size(); i++) {
            thisDays = leaveDates.get(i).getDays();

            for (int j = 0; j < thisDays.size(); j++) {
                if (thisDays.get(j).isCheck()) {
                    checkDays.add(thisDays.get(j));
                    schedule_id.add(thisDays.get(j).getSchedule_id());
                }
            }
        }
        // Unequal sizes mean some picked pictures have not reported an uploaded path yet, so
        // submission waits behind a tip dialog.
        if(pictures_path.size()==pictures.size()) {
            if (schedule_id != null && schedule_id.size() > 0) {
                // Read again from the box so the check does not depend on the watcher having
                // fired.
                comment = etReason.getText().toString();
                if (TextUtils.isEmpty(comment)) {
                    Toast.makeText(context, "请填写请假原因", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (checkIsSpecial()) {
                    // A special slot needs at least one uploaded picture; the dialog only lets the
                    // user go back and edit.
                    if (pictures_path.size() == 0) {
                        checkDateDialog("提示",
                                "您特殊病假流程，需上传医生证明或病历或班主任签名请假条或和班主任沟通请假的聊天截图",
                                "取消", "确定");
                        return;
                    }
                }
                // For each checked slot, counts the checked slots with the same show_date and
                // compares that with getDay_class_count. For example, if a date has 3 classes and
                // 2 are checked, the date is added to the message once.
                List<String> errDate = new ArrayList<>();
                for (int i = 0; i < checkDays.size(); i++) {
                    int count = checkDays.get(i).getDay_class_count();
                    String date = checkDays.get(i).getShow_date();
                    int choose_count = 0;
                    for (int j = 0; j < checkDays.size(); j++) {
                        //查看其他班次是否有这天的数据，有则添加+1;
                        if (date.equals(checkDays.get(j).getShow_date())) {
                            choose_count = choose_count + 1;
                        }
                    }
                    LogUtils.i("msg", count + ";" + choose_count);
                    if (count != choose_count && !errDate.contains(date)) {
                        errDate.add(date);
                    }
                }
                if (errDate.size() > 0) {
                    checkDateDialog("提示",
                            "您" + String.join(",", errDate) + "请假当日还有其他课时未申请请假，请确认请假课时是否有遗漏？",
                            "取消", "确定");
                } else {
                    secondTip();
                }
            } else {
                Toast.makeText(context, "请选择请假时间", Toast.LENGTH_SHORT).show();
            }
        } else {
            new TipDialog(context, null, "正在上传图片，请稍后", null);
        }
    }

    private void secondTip(){
        // Each of the three type buttons yields one of these values, so from the buttons the tip
        // dialog is shown; it gets the checked slots, the type and whether any picture was
        // uploaded. Any other type calls leave() directly.
        if (leave_type.equals("5") || leave_type.equals("6") || leave_type.equals("7")) {
            LeaveTipDialog.createLeaveDaysListDialog(context, leaveTipBean, checkDays, leave_type, pictures_path.size() != 0);
        }else {
            leave();
        }
    }

    /**
     * 用json数据
     **/
    private void leave() {
        // Posts the request as JSON rather than form fields; attachment is the uploaded paths, not
        // the local picture paths.
        PostLeaveBean leave_data = new PostLeaveBean();
        leave_data.setAttachment(pictures_path);
        leave_data.setComment(comment);
        leave_data.setOrder_id(order_id);
        leave_data.setSchedule_id(schedule_id);
        leave_data.setSku_type(sku_type);
        leave_data.setLeave_type(leave_type);
        String json = JSON.toJSONString(leave_data);
        RequestBody body = FormBody
                .create(MediaType.parse("application/json; charset=utf-8"), json);

        String url = App.URL + App.post_leaves;
        LogUtils.i("msg", url);
        // Wait dialog is closed by tip_dialog_success or tip_dialog_fail once callback has posted
        // them.
        showWaitDialog("提交申请中...");
        OkHttp.postRequest(url, App.user.getToken(), body, callback);
    }

    /**
     * Shared callback for leave(); results are posted to the handler because the views may only be
     * touched on the main thread.
     */
    private OkHttp.MyCallback callback = new OkHttp.MyCallback() {
        @Override
        public void onSuccess() {
            // Only code 200 counts as success; any other code shows the server's message.
            if (getCode() == 200) {
                //下一步
                handler.post(tip_dialog_success);
            } else {
                //提示
                msg = getMsg();
                handler.post(tip_dialog_fail);

            }
        }

        @Override
        public void onFail() {
            //没网，提示
            msg = "提交失败，请检查你的网络";
            handler.post(tip_dialog_fail);
        }
    };
    private Runnable tip_dialog_fail = new Runnable() {
        @Override
        public void run() {
            // 更新界面
            hideWaitDialog();
            // Falls back to a network message when the server gave no text.
            if (msg != null && !msg.isEmpty()) {
                showToast(msg);
            } else {
                showToast(" 提交失败，请检查你的网络");
            }
        }
    };
    private Runnable tip_dialog_success = new Runnable() {
        @Override
        public void run() {
            // 更新界面
            hideWaitDialog();
            // On success the screen closes, returning to the caller.
            showToast("提交请假申请成功");
            finish();
        }
    };
    private String TAG = "UploadAssignmentsActivity";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // Reads the picked photos from the keyOfEasyPhotosResult extra and hands their file
            // paths to the upload adapter, which then reports back through upLoadCount.
            ArrayList<Photo> resultPhotos = intent.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            List<String> photos = new ArrayList<>();
            for (Photo p : resultPhotos) {
                photos.add(p.path);
            }
            adapter.setPictures(photos);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Created in init; replaced in full on each upload report, never appended to, so its size is
     * the current count of uploaded pictures.
     */
    private List<String> pictures_path;

    private UpLoadAdapter.UpLoadCount upLoadCount = new UpLoadAdapter.UpLoadCount() {
        @Override
        public void update(List<UploadPicture> uploadPicture) {
            // Cleared first so the list mirrors the adapter's current uploads, including removals.
            pictures_path.clear();
            for (int i = 0; i < uploadPicture.size(); i++) {
                Log.i("and", uploadPicture.get(i).getPath());
                pictures_path.add(uploadPicture.get(i).getPath());
            }
            LogUtils.i("msg", "pic" + pictures_path.size());
            for (int i = 0; i < pictures_path.size(); i++) {
                LogUtils.i("msg", pictures_path.get(i));
            }
        }

        @Override
        public void setPicture(List<String> pictures) {
            LogUtils.i("msg", "pic" + pictures.size());
            for (int i = 0; i < pictures.size(); i++) {
                LogUtils.i("msg", pictures.get(i));
            }
            // Stores the adapter's list itself; submit compares only its size.
            AskLeaveActivity.this.pictures = pictures;
        }
    };

    /**
     * A title, message or button label is applied only when longer than one character. After that
     * the yes button is hidden and the no button is relabeled to return and edit, so yBtn and nBtn
     * have no visible effect.
     */
    private void checkDateDialog(String errTitle, String errMsg,
                                 String nBtn, String yBtn) {
        dialog = new android.app.AlertDialog.Builder(this)
                .create();
        view = View.inflate(this, R.layout.tips_dialog, null);
        dialog.setView(view);
        titles = (TextView) view.findViewById(R.id.title);
        message = (TextView) view.findViewById(R.id.message);
        buttonYes = (TextView) view.findViewById(R.id.btn_yes);
        buttonNo = (TextView) view.findViewById(R.id.btn_no);
        if (errTitle != null && errTitle.length() > 1) {
            titles.setText(errTitle);
        }
        if (errMsg != null && errMsg.length() > 1) {
            message.setText(errMsg);
        }
        if (yBtn != null && yBtn.length() > 1) {
            buttonYes.setText(yBtn);
        }
        if (nBtn != null && nBtn.length() > 1) {
            buttonNo.setText(nBtn);
        }

        buttonYes.setVisibility(View.GONE);
        buttonNo.setText("请返回修改");
        buttonNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * 请假时间
     */
    private class ChekHourAdaper extends RecyclerView.Adapter<ChekHourAdaper.ViewHolder> {

        private ViewHolder oldHolder;
        private List<Days> days;

        public ChekHourAdaper(List<Days> days) {
            this.days = new ArrayList<>();
            this.days = days;

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(context)
                    .inflate(R.layout.activity_ask_leave_hour_item, viewGroup, false);
            ViewHolder holder = new ViewHolder(v);
            return holder;
        }

        private int oldPosition;

        /**
         * 内部类，持有引用
         */
        private class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvDate;
            TextView tvWeek;
            TextView tvHour;
            private LinearLayout item;

            ViewHolder(View view) {
                super(view);
                tvDate = (TextView) view.findViewById(R.id.tv_date);
                tvWeek = (TextView) view.findViewById(R.id.tv_week);
                tvHour = (TextView) view.findViewById(R.id.tv_hour);
                item = (LinearLayout) view.findViewById(R.id.item);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            // Text is filled only for indexes inside the list; the checked state below decides the
            // colors.
            if (days != null) {
                if (days.size() > i) {
                    viewHolder.tvDate.setText(days.get(i).getShow_date());
                    viewHolder.tvWeek.setText(days.get(i).getWeek());
                    viewHolder.tvHour.setText(days.get(i).getShow_time());
                }
            }
            if (days.get(i).isCheck()) {
                viewHolder.tvDate.setTextColor(Color.parseColor("#FFFFFFFF"));
                viewHolder.tvWeek.setTextColor(Color.parseColor("#FFFFFFFF"));
                viewHolder.tvHour.setTextColor(Color.parseColor("#FFFFFFFF"));
                viewHolder.item.setBackgroundResource(R.drawable.rounded_rectangle_blue_8dp);
            } else {
                viewHolder.tvDate.setTextColor(Color.parseColor("#707070"));
                viewHolder.tvWeek.setTextColor(Color.parseColor("#707070"));
                viewHolder.tvHour.setTextColor(Color.parseColor("#707070"));
                viewHolder.item.setBackgroundResource(R.drawable.rounded_rectangle_gray_dark_8dp);
            }
            viewHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag on the slot at index i of the month at positions, which is
                    // the list shown after setSee, then recolors the cell in place without
                    // notifying the adapter.
                    if (days.get(i).isCheck()) {
                        // Guards keep a stale positions or index from reaching outside leaveDates.
                        if (positions < leaveDates.size()) {
                            if (i < leaveDates.get(positions).getDays().size()) {
                                leaveDates.get(positions).getDays().get(i).setCheck(false);
                            }
                        }
                        viewHolder.tvDate.setTextColor(Color.parseColor("#FF8C9198"));
                        viewHolder.tvWeek.setTextColor(Color.parseColor("#FF8C9198"));
                        viewHolder.tvHour.setTextColor(Color.parseColor("#FF8C9198"));
                        viewHolder.item.setBackgroundResource(R.drawable.rounded_rectangle_gray_dark_8dp);
                    } else {
                        if (positions < leaveDates.size()) {
                            if (i < leaveDates.get(positions).getDays().size()) {
                                leaveDates.get(positions).getDays().get(i).setCheck(true);
                            }
                        }
                        viewHolder.tvDate.setTextColor(Color.parseColor("#FFFFFFFF"));
                        viewHolder.tvWeek.setTextColor(Color.parseColor("#FFFFFFFF"));
                        viewHolder.tvHour.setTextColor(Color.parseColor("#FFFFFFFF"));
                        viewHolder.item.setBackgroundResource(R.drawable.rounded_rectangle_blue_8dp);
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // Requires days to be non-null; setSee passes the month's getDays list.
            return days.size();
        }

        /**
         * Swaps in another month's list and redraws every cell from its stored check flags.
         */
        public void setData(List<Days> days) {
            this.days = days;
            notifyDataSetChanged();
        }


    }

}
