/*
 * Screen where a parent applies for a refund on an order. It loads refund dates, balance and rules
 * from the server, lets the user pick a date and time slot, a reason type and tag, and proof
 * pictures, then posts the request as JSON. initData reads order_id and sku_type from the intent,
 * wires the listeners and picture grids, and calls getData, whose callback fills refundDates and
 * posts one of the update, empty, error or failure runnables to the main-thread handler. Month
 * arrows and the date picker rewrite the shared schedule_id field and call getData with it, which
 * then refreshes only the balance and rules; taps in the hour list rewrite schedule_id as well.
 * submit validates the input, posts it, and on success broadcasts a cancel-order event and closes
 * the screen.
 */
package com.RalreRa.JiaZhang.activity.myOrder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcher;

import cn.qqtheme.framework.picker.SinglePicker;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.adapter.NineImageAdapter;
import com.RalreRa.JiaZhang.adapter.UpLoadAdapter;
import com.RalreRa.JiaZhang.message.MessageEventForCancelOrder;
import com.RalreRa.JiaZhang.model.Days;
import com.RalreRa.JiaZhang.model.GoodsCategory;
import com.RalreRa.JiaZhang.model.PostRefundBean;
import com.RalreRa.JiaZhang.model.RefundDate;
import com.RalreRa.JiaZhang.model.RefundRule;
import com.RalreRa.JiaZhang.model.RefundType;
import com.RalreRa.JiaZhang.model.Time;
import com.RalreRa.JiaZhang.model.UploadPicture;
import com.RalreRa.JiaZhang.utils.CustomLinearLayoutManager;
import com.RalreRa.JiaZhang.utils.GlideSimpleTarget;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.RecyclerViewItemDecoration;
import com.RalreRa.JiaZhang.utils.Utils;
import com.RalreRa.JiaZhang.view.CircleImageView;
import com.RalreRa.JiaZhang.view.MyScrollView;
import com.RalreRa.JiaZhang.view.NineGridView;
import com.RalreRa.JiaZhang.view.TipDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Implementing ImageWatcher.Loader makes this activity the image loader for the preview widget:
 * initImageWatcher registers it with setLoader, and the widget then calls load() for each URI it
 * shows.
 */
public class ApplyRefundActivity extends BasicActivity implements ImageWatcher.Loader {
    private static final String TAG = ApplyRefundActivity.class.getSimpleName();
    /**
     * Rule rows inside llRules. showRefund reuses them on every reload, creates new ones only when
     * the rules list is longer than this list, and hides the surplus, so repeated loads never
     * stack duplicate rows.
     */
    List<TextView> tvMonths = new ArrayList<>();
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.pull)
    ImageView pull;
    @BindView(R.id.scrollview)
    MyScrollView scrollview;
    @BindView(R.id.left_month)
    ImageView leftMonth;
    @BindView(R.id.right_month)
    ImageView rightMonth;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.ll_rules)
    LinearLayout llRules;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.nineGridView)
    NineGridView nineGridView;
    @BindView(R.id.recycler_picture)
    RecyclerView recyclerPicture;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.progress_shape)
    ProgressBar progressShape;
    @BindView(R.id.btn_hint)
    Button btnHint;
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
    @BindView(R.id.lin_error)
    LinearLayout linError;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.lin_balance)
    LinearLayout llBalance;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.image_watcher)
    ImageWatcher imageWatcher;

    @BindView(R.id.lin_check_child)
    LinearLayout linCheckChild;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.lin_time)
    LinearLayout linTime;

    @BindView(R.id.pot_first)
    ImageView potFirst;
    @BindView(R.id.text_first)
    TextView textFirst;
    @BindView(R.id.pot_second)
    ImageView potSecond;
    @BindView(R.id.text_second)
    TextView textSecond;
    @BindView(R.id.pot_third)
    ImageView potThird;
    @BindView(R.id.text_third)
    TextView textThird;
    @BindView(R.id.lin_hour)
    LinearLayout linHour;
    /**
     * onActivityResult only handles a result that carries this request code together with
     * RESULT_OK; nothing in this class starts an activity with it.
     */
    static final int REQUEST_CODE_CHOOSE = 44;
    @BindView(R.id.recycleview_hour)
    RecyclerView recycleViewHour;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_chaban)
    EditText et_chaban;
    @BindView(R.id.ll_chaban)
    LinearLayout ll_chaban;
    @BindView(R.id.tv_reason_remark)
    TextView tv_reason_remark;
    @BindView(R.id.lin_type)
    LinearLayout linType;
    @BindView(R.id.cg_refund_type)
    ChipGroup cgRefundType;
    @BindView(R.id.cg_refund_tag)
    ChipGroup cgRefundTag;
    @BindView(R.id.chip_yes)
    Chip chip_yes;
    @BindView(R.id.chip_no)
    Chip chip_no;
    @BindView(R.id.ll_refund_date_select)
    LinearLayout ll_refund_date_select;
    /**
     * Created when the activity is constructed, which happens on the main thread, so every
     * runnable posted here from a network callback runs on the UI thread and may touch views.
     */
    private Handler handler = new Handler();
    private Context context = this;
    /**
     * Shared between the network callbacks and the runnables: a callback stores the server or
     * fallback message here just before posting error, failure or tip_dialog_fail, and the
     * runnable reads it back.
     */
    private String msg;

    /**
     * Controls the wait dialog for getData. A request clears it after possibly showing the dialog,
     * so a second call made before the first answers shows no second dialog; the result runnables
     * and the success UI block set it back to true.
     */
    private boolean showDialog = true;
    private String order_id, comment, hint;
    /**
     * Index into refundDates of the month on screen. The arrow buttons move it by one and pass it
     * to setSee.
     */
    private int position = 0;

    @OnClick({R.id.btn_load, R.id.btn_submit, R.id.chip_yes, R.id.chip_no,
            R.id.left_month, R.id.rl_date, R.id.right_month, R.id.tv_look})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_load:
                // Retry from the load panel: passing null requests the date list again as well as
                // the balance, so the whole screen is rebuilt.
                getData(null);
                break;
            case R.id.right_month:
                // Moving to the next month: setSee shows that month and sets schedule_id to its
                // first day, then getData(schedule_id) refreshes only the balance and rules for
                // that day. With two months, position goes from 0 to 1, the right arrow disappears
                // and the left one appears.
                if (refundDates != null && position < refundDates.size()) {
                    position = position + 1;
                    setSee(position);
                    getData(schedule_id);
                }
                break;
            case R.id.left_month:
                // Mirror of the right arrow: the check position > 0 keeps the index from going
                // negative, and the same setSee plus getData pair runs for the earlier month.
                if (refundDates != null && position > 0) {
                    position = position - 1;
                    setSee(position);
                    getData(schedule_id);
                }
                break;
            case R.id.btn_submit:
                if (isFastClick()) return;
                submit();
                break;
            case R.id.rl_date:
                onSinglePickerDate();
                break;
            case R.id.tv_look:
                // Opens the full-screen preview from the first grid thumbnail. Views are keyed by
                // their index so that each one lines up with the URI at the same position in
                // urlList, built from thumb. This needs at least one view in the grid.
                List<ImageView> imageViews = nineGridView.getImageViews();
                SparseArray<ImageView> nineGridItemSparseArray = new SparseArray<>(imageViews.size());
                for (int i = 0; i < imageViews.size(); i++) {
                    nineGridItemSparseArray.append(i, imageViews.get(i));
                }
                List<Uri> urlList = new ArrayList<>(thumb.size());
                for (String s : thumb) {
                    urlList.add(Uri.parse(s));
                }
                imageWatcher.show(imageViews.get(0), nineGridItemSparseArray, urlList);
                break;
            case R.id.chip_yes:
                // Yes to booking another course: the course-name field appears and is_repair
                // becomes 1. submit refuses a person-type order while is_repair is still -1.
                et_chaban.setVisibility(View.VISIBLE);
                is_repair = 1;
                break;
            case R.id.chip_no:
                // No: the field is hidden and is_repair becomes 0. The field's text is still sent
                // as repair_class on submit.
                et_chaban.setVisibility(View.GONE);
                is_repair = 0;
                break;
        }

    }

    /**
     * Picture grid adapter; it reports selection and upload progress through upLoadCount.
     */
    private UpLoadAdapter adapter;
    /**
     * Paths the user selected, replaced in upLoadCount.setPicture.
     */
    private List<String> pictures;
    /**
     * Paths reported as uploaded, rebuilt in upLoadCount.update. submit treats a size that differs
     * from pictures as an upload still in progress.
     */
    private List<String> picturePaths;
    private boolean showBalance = true; //是否显示账户信息，
    /**
     * Addresses of the example image shown in nineGridView and opened by tv_look.
     */
    private List<String> thumb = new ArrayList<>();
    /**
     * Set from the server's is_show flag in getData; decides whether the upload grid is shown and
     * whether submit demands at least one picture.
     */
    private boolean needPicture = true; //是否需要上传图片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_refund;
    }

    @Override
    protected void initData() {
        // Slide-in transition; finish() plays the matching slide-out.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        setTitle("退款申请");
        back();
        Intent intent = getIntent();
        // order_id and sku_type both come from the launching intent. sku_type is dereferenced with
        // equals in getData and submit, so the intent must carry it.
        order_id = intent.getStringExtra("order_id");
        sku_type = intent.getStringExtra("sku_type");
        linHour.setVisibility(View.GONE);

        initListener();
        initImageWatcher();
        // First load without a schedule, which fetches the date list as well as the balance.
        getData(null);
        // Refund reason chips and the make-up course question exist only for person-type orders;
        // other types skip getRefundTag, so refundTypes stays empty.
        if (App.sku_person.equals(sku_type)) {
            getRefundTag();
            ll_chaban.setVisibility(View.VISIBLE);
        }
    }

    private void initImageWatcher() { //初始化图片预览组件
        DrawableTransitionOptions options = DrawableTransitionOptions.withCrossFade();
        // Cleared or created before adding, so running this again does not show the example image
        // twice.
        if (thumb != null) {
            thumb.clear();
        } else {
            thumb = new ArrayList<>();
        }
        thumb.add("https://files.example/parent/static/puhuirefund.jpg");

        RequestOptions centerCropRequestOptions = new RequestOptions().centerCrop();
        imageWatcher.setTranslucentStatus(Utils.calcStatusBarHeight(this));
        imageWatcher.setErrorImageRes(R.mipmap.error_picture); // 配置error图标 如果不介意使用lib自带的图标，并不一定要调用这个API
        imageWatcher.setLoader(this);
        // The adapter gets this.thumb, the same list that tv_look turns into preview URIs.
        NineImageAdapter nineImageAdapter = new NineImageAdapter(context, centerCropRequestOptions, options, this.thumb);
        nineGridView.setAdapter(nineImageAdapter);

        pictures = new ArrayList<>();
        picturePaths = new ArrayList<>();
        // The upload adapter gets the main-thread handler and the upLoadCount callback, through
        // which it reports selected and uploaded paths back to this activity.
        adapter = new UpLoadAdapter(context, handler, upLoadCount, 1);
        // Three-column vertical grid; the decoration below is built with the same column count, 3,
        // and a dp_7 spacing.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerPicture.setLayoutManager(gridLayoutManager);
        recyclerPicture.addItemDecoration(new RecyclerViewItemDecoration(context.getResources().getDimensionPixelOffset(R.dimen.dp_7), 3));
        recyclerPicture.setAdapter(adapter);
        recyclerPicture.setHasFixedSize(true);
        // With nested scrolling off, the picture grid does not scroll on its own inside the outer
        // scroll view.
        recyclerPicture.setNestedScrollingEnabled(false);
    }

    @Override
    public void finish() {
        super.finish();
        // Reverse transition of the one played in initData.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides a wait dialog that may still be open when the screen is destroyed, for example
        // while a request is pending.
        hideWaitDialog();
    }

    @Override
    public void onBackPressed() {
        // Back is first offered to the image preview; the screen closes only when
        // handleBackPressed returns false, meaning the preview did not take it.
        if (imageWatcher != null && !imageWatcher.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    private void initListener() {
        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps comment and the counter in step with the field, e.g. 15 typed characters
                // show as 15/200. submit reads the field again itself before sending.
                comment = s.toString();
                tvNum.setText(comment.length() + "/200");
            }
        });

        // Chips in both groups get the ids R.id.tag1 + i, so subtracting tag1 gives the list index
        // back. id > 0 skips the no-selection id a group reports when it is cleared, as clearCheck
        // in onCheckedChanged does.
        cgRefundType.setOnCheckedChangeListener(this::onCheckedChanged);
        cgRefundTag.setOnCheckedChangeListener((chipGroup, id) -> {
            if (id > 0) {
                // Example: a chip with id tag1 + 2 gives tag index 2, looked up in the tag list of
                // the type at refundTypeIdx.
                refundTagIdx = id - R.id.tag1;
                refundTagName = refundTypes.get(refundTypeIdx).getList().get(refundTagIdx).getName();
            }
        });
    }

    /**
     * Months with their days, parsed from date_list; replaced on every load made without a
     * schedule.
     */
    private List<RefundDate> refundDates = new ArrayList<>();
    /**
     * Days of the month on screen, set by setSee and listed by the date picker.
     */
    private List<Days> days = new ArrayList<>();
    private List<Time> times = new ArrayList<>();
    private String sku_type;
    /**
     * Created lazily by update or by the date picker, and reused afterwards through setData.
     */
    private ChekHourAdapter checkAdapter;

    /**
     * Shows the month at position, preselects its first day and writes that day's schedule_id,
     * then decides which arrows to show. Out-of-range positions and an empty list return without
     * touching the views.
     */
    private void setSee(int position) {
        if (refundDates == null || refundDates.size() <= 0) return;
        if (refundDates.size() <= position) return;

        month.setText(refundDates.get(position).getMonth());
        days = refundDates.get(position).getDays();
        if (days != null && days.size() > 0) {
            tvDate.setText(days.get(0).getShow_date());
            schedule_id = days.get(0).getSchedule_id();
        }

        // Both arrows are hidden first, so a single month shows none. With three months, position
        // 0 shows only the right arrow, position 1 both, and position 2 only the left.
        leftMonth.setVisibility(View.GONE);
        rightMonth.setVisibility(View.GONE);

        if (refundDates.size() > 1) {
            if (position == 0) {
                rightMonth.setVisibility(View.VISIBLE);
            } else if (position == refundDates.size() - 1) {
                leftMonth.setVisibility(View.VISIBLE);
            } else {
                rightMonth.setVisibility(View.VISIBLE);
                leftMonth.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 获取退款日期及退款信息
     */
    private void getData(String schedule_id) {
        if (showDialog) showWaitDialog("加载中");
        showDialog = false;
        String url = App.URL + App.get_refund_date + "?order_id=" + order_id + "&sku_type=" + sku_type;
        if (schedule_id != null) url = url + "&schedule_id=" + schedule_id;
        LogUtils.i(TAG, url);
        // View changes in this callback go through runOnUiThread or the handler; data fields such
        // as hint and refundDates are written in the callback before that.
        OkHttp.getRequest(url, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                if (getCode() == 200 && getData() != null) {
                    JSONObject jsonObject = getDataJSONObject();
                    hint = jsonObject.getString("conflict_hint");
                    // fastjson's getIntValue yields 0 for a missing key, so pictures are required
                    // only when is_show is exactly 1.
                    needPicture = jsonObject.getIntValue("is_show") == 1; //是否需要上传凭证
                    // Balance and rules are shown only for person-type orders.
                    showBalance = sku_type.equals(App.sku_person); //是否显示账户余额和退款规则
                    runOnUiThread(() -> {
                        hideWaitDialog();
                        showDialog = true;
                        llBalance.setVisibility(showBalance ? View.VISIBLE : View.GONE);
                        recyclerPicture.setVisibility(needPicture ? View.VISIBLE : View.GONE);
                        // The example-image link is hidden for yanxue orders and whenever no
                        // picture is required.
                        tvLook.setVisibility(sku_type.equals(App.sku_yanxue) || (!needPicture) ? View.GONE : View.VISIBLE);
                        tv_reason_remark.setVisibility(sku_type.equals(App.sku_person) ? View.VISIBLE : View.GONE);
                        if (showBalance) { // 退款金额和账户余额以及退款规则
                            // Boxed reads may be null; showRefund then shows empty amount text
                            // instead of a number.
                            Float amount_refundable = jsonObject.getFloat("amount_refundable");
                            Float money_refund = jsonObject.getFloat("money_refund");
                            Integer month_num = jsonObject.getInteger("month_num");
                            String refundRule = jsonObject.getString("refund_rule");
                            List<RefundRule> refundRules = JSON.parseArray(refundRule, RefundRule.class);
                            showRefund(amount_refundable, money_refund, month_num, refundRules);
                        }

                    });

                    // A request made for a chosen schedule ends here, after the balance refresh.
                    if (schedule_id != null) return; //不再加载日期数据

                    // yanxue orders have no class dates: the date rows are hidden and the date
                    // list is never parsed, so refundDates stays empty and update is not posted.
                    if (sku_type.equals(App.sku_yanxue)) { //没有上课日期数据
                        runOnUiThread(() -> {
                            ll_refund_date_select.setVisibility(View.GONE);
                            rlDate.setVisibility(View.GONE);
                            tvLook.setVisibility(View.GONE);
                        });
                        return;
                    }

                    String date_list = jsonObject.getString("date_list");
                    // A missing date_list, or one of at most one character, goes straight to the
                    // empty view. An empty JSON array "[]" passes this check, parses to an empty
                    // list and reaches the same view through the size test below.
                    if (date_list == null || date_list.length() <= 1) {
                        handler.post(empty);
                        return;
                    }
                    // Cleared before filling so a reload replaces the months instead of appending
                    // to them.
                    if (refundDates != null) refundDates.clear();
                    List<RefundDate> list1 = JSON.parseArray(date_list, RefundDate.class);
                    refundDates.addAll(list1);

                    if (refundDates.size() > 0) {
                        handler.post(update);
                    } else {
                        handler.post(empty);
                    }
                } else {
                    // A non-200 code, or 200 without data, shows the error layout with the
                    // server's message.
                    msg = getMsg();
                    handler.post(error);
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
     * Success view: shows the content, adds the conflict hint as a note when it is present, shows
     * the first month via setSee(0) and builds the hour list from the first day's time slots, only
     * when that day has any.
     */
    private Runnable update = new Runnable() {
        @Override
        public void run() {
            hideWaitDialog();
            showDialog = true;
            scrollview.setVisibility(View.VISIBLE);
            linLoad.setVisibility(View.GONE);
            linError.setVisibility(View.GONE);

            if (hint != null && !hint.isEmpty()) tvRemark.setText("注：" + hint);
            if (refundDates.size() > 0) {
                setSee(0);
                if (refundDates.get(0).getDays() != null && !refundDates.get(0).getDays().isEmpty()) {
                    if (refundDates.get(0).getDays().get(0).getTime() != null) {

                        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(context);
                        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                        recycleViewHour.setLayoutManager(linearLayoutManager);
                        checkAdapter = new ChekHourAdapter(refundDates.get(0).getDays().get(0).getTime());
                        recycleViewHour.setAdapter(checkAdapter);
                    }
                }
            }
        }
    };

    /**
     * Server refusal: the content is hidden and the error layout shows msg.
     */
    private Runnable error = new Runnable() {
        @Override
        public void run() {
            hideWaitDialog();
            showDialog = true;
            showError(true, msg, R.mipmap.meikaitong, false, "");
            scrollview.setVisibility(View.GONE);
            linLoad.setVisibility(View.GONE);
            linError.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Network failure: the retry panel appears, whose btn_load calls getData(null).
     */
    private Runnable failure = new Runnable() {
        @Override
        public void run() {
            hideWaitDialog();
            showDialog = true;
            scrollview.setVisibility(View.GONE);
            linLoad.setVisibility(View.VISIBLE);
            linError.setVisibility(View.GONE);
        }
    };

    /**
     * No dates: the same retry panel as failure, so the user can reload.
     */
    private Runnable empty = new Runnable() {
        @Override
        public void run() {
            hideWaitDialog();
            showDialog = true;
            scrollview.setVisibility(View.GONE);
            linLoad.setVisibility(View.VISIBLE);
            linError.setVisibility(View.GONE);
        }
    };
    /**
     * Refund reason types with their tags, appended by getRefundTag. Chip ids index into this
     * list.
     */
    private List<RefundType> refundTypes = new ArrayList<>();

    /**
     * 获取退款标签
     */
    private void getRefundTag() {
        String url = App.URL + App.get_refund_tags;
        OkHttp.getRequest(url, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                if (getCode() == 200 && getData() != null) {
                    List<RefundType> list = JSON.parseArray(getData(), RefundType.class);
                    refundTypes.addAll(list);
                    // Chips are filled on the UI thread after the list has been appended.
                    runOnUiThread(ApplyRefundActivity.this::showRefundType);
                } else {
                    msg = getMsg();
                    handler.post(error);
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
     * -1 means nothing chosen yet. submit checks refundTagIdx and is_repair against it, and
     * showRefundTag can set refundTagIdx without a tap.
     */
    private int refundTypeIdx = -1;
    private int refundTagIdx = -1;
    private int is_repair = -1; //是否补报其他课，1-是，0-否

    /**
     * Fills the fixed chips from the layout with type names. Chip i gets id tag1 + i and starts
     * unchecked; chips beyond the number of types are hidden, and types beyond the number of chips
     * get no chip.
     */
    private void showRefundType() { //退款原因
        cgRefundType.setVisibility(View.VISIBLE);
        for (int i = 0; i < cgRefundType.getChildCount(); i++) {
            Chip chip = (Chip) cgRefundType.getChildAt(i);
            if (refundTypes.size() > i) {
                chip.setVisibility(View.VISIBLE);
                RefundType refundType = refundTypes.get(i);
                chip.setText(refundType.getType_name());
                chip.setId(R.id.tag1 + i);
                chip.setChecked(false);
            } else {
                chip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A new type resets the tag index and name and clears the tag group before its tags are shown,
     * so a tag from the previously chosen type cannot be submitted with the new type.
     */
    private void onCheckedChanged(ChipGroup group, int id) {
        if (id > 0) {
            refundTypeIdx = id - R.id.tag1;
            int tagPos = -1;
            refundTagIdx = tagPos;
            refundTagName = null;
            cgRefundTag.clearCheck();

            RefundType refundType = refundTypes.get(refundTypeIdx);
            showRefundTag(refundType);
            // Type 0 gets the hint that a reason must be written, matching the check in submit
            // that requires a comment for type 0.
            etReason.setHint(refundTypes.get(refundTypeIdx).getType() == 0 ?
                    "若家长选择“其他原因”，则必须填写退款原因才能提交退款申请" : "请填写退款原因");
        }
    }

    /**
     * Shows the chosen type's tags on the fixed chips, with ids tag1 + i. A tag with an empty name
     * is hidden and its index stored as refundTagIdx, so no tap is needed: a type whose only tag
     * has no name gets refundTagIdx 0, and submit sends that tag's id.
     */
    private void showRefundTag(RefundType refundType) { //退款标签
        cgRefundTag.setVisibility(View.VISIBLE);
        List<RefundType.RefundTag> list = refundType.getList();
        for (int i = 0; i < cgRefundTag.getChildCount(); i++) {
            Chip chip = (Chip) cgRefundTag.getChildAt(i);
            if (list.size() > i) {
                chip.setVisibility(View.VISIBLE);
                RefundType.RefundTag refundTag = list.get(i);
                if (refundTag.getName() != null && !refundTag.getName().isEmpty()) {
                    chip.setVisibility(View.VISIBLE);
                    chip.setText(refundTag.getName());
                    chip.setId(R.id.tag1 + i);
                    chip.setChecked(false);
                } else { //name为空则代表不需要选择退款原因标签
                    refundTagIdx = i;
                    refundTagName = null;
                    chip.setVisibility(View.GONE);
                }

            } else {
                chip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Amounts are shown with two decimals, e.g. 12.5 becomes 12.50元. Rule row i is drawn in the
     * highlight color when month_num equals i + 1, so month_num 2 highlights the second rule and
     * all others stay gray.
     */
    private void showRefund(Float amount_refundable, Float money_refund, Integer month_num, List<RefundRule> refundRules) { //显示退款规则
        tvBalance.setText(amount_refundable != null ? (String.format("%.2f元", amount_refundable)) : "");
        tvRefund.setText(money_refund != null ? (String.format("%.2f元", money_refund)) : "");
        for (int i = 0; i < refundRules.size(); i++) {
            RefundRule refundRule = refundRules.get(i);
            TextView item;
            if (tvMonths.size() > i) {
                item = tvMonths.get(i);
                item.setVisibility(View.VISIBLE);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = (int) getResources().getDimension(R.dimen.dp_12);
                item = new TextView(context);
                item.setTextSize(14);
                llRules.addView(item, params);
                tvMonths.add(item);
            }
            String text = refundRule.getText();
            item.setText(text);
            int colorId = (month_num != null && month_num.intValue() == (i + 1)) ? R.color.colorTextHong2 : R.color.colorTextGray4;
            item.setTextColor(getResources().getColor(colorId));
        }
        // Hides rows left over from a longer earlier rule list, e.g. four rows with three rules
        // hides the fourth.
        for (int i = refundRules.size(); i < tvMonths.size(); i++) {
            tvMonths.get(i).setVisibility(View.GONE);
        }
    }

    /**
     * Offers the current month's days in a non-cycling picker, each shown as its week and date.
     * With no days a toast is shown and nothing opens.
     */
    private void onSinglePickerDate() { //上课日期选择
        List<GoodsCategory> goodsCategories = new ArrayList<>();
        if (days != null && days.size() > 0) {
            for (int i = 0; i < days.size(); i++) {
                goodsCategories.add(new GoodsCategory(days.get(i).getWeek(), days.get(i).getShow_date()));
            }
        } else {
            Toast.makeText(context, "暂无日期可以选择", Toast.LENGTH_SHORT).show();
            return;
        }

        SinglePicker<GoodsCategory> picker = new SinglePicker<>(this, goodsCategories);
        picker.setCanceledOnTouchOutside(true);
        picker.setCycleDisable(true);
        picker.setOnItemPickListener((SinglePicker.OnItemPickListener<GoodsCategory>) (index, item) -> {
            tvDate.setText(item.getName());
            // The picked day's schedule_id replaces the current one. Its time slots then refill
            // the hour list, which is created if it does not exist yet, and getData(schedule_id)
            // refreshes the balance for that day.
            schedule_id = days.get(index).getSchedule_id();
            if (days != null && days.size() > index && days.get(index).getTime() != null) {
                times = days.get(index).getTime();
                if (checkAdapter == null) {
                    CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(context);
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    recycleViewHour.setLayoutManager(linearLayoutManager);
                    checkAdapter = new ChekHourAdapter(times);
                    recycleViewHour.setAdapter(checkAdapter);
                } else {
                    checkAdapter.setData(times);
                }
            }
            getData(schedule_id);
        });
        picker.show();

    }

    /**
     * Empty means no schedule chosen. It is written by setSee, the date picker, the hour list and,
     * for yanxue, by submit, and submit rejects an empty value for other order types.
     */
    private String schedule_id = "";
    private List<String> attachment = new ArrayList<>();

    /**
     * Checks run in a fixed order: uploads still running (3 selected and 2 uploaded shows the wait
     * tip), a required picture missing, no schedule, then for person orders the reason tag and the
     * make-up course answer, and finally the written reason. Only then is the request sent.
     */
    private void submit() { //提交退款
        if (picturePaths.size() != pictures.size()) {
            new TipDialog(context, null, "正在上传图片，请稍后", null);
        } else if (needPicture && picturePaths.size() <= 0 && !sku_type.equals(App.sku_yanxue)) { //需要凭证 并且提交凭证为空
            new TipDialog(context, null, "请上传至少1张图片", null);
        } else if (schedule_id != null && schedule_id.isEmpty() && !sku_type.equals(App.sku_yanxue)) { //时间为空的情况
            Toast.makeText(context, "请选择退款生效时间", Toast.LENGTH_SHORT).show();
        } else {
            // The field is read again here instead of relying on the watcher's copy.
            comment = etReason.getText().toString();
            Integer tagId = null;
            RefundType refundType = null;
            if (App.sku_person.equals(sku_type)) { //选择退款标签
                // Person orders must have a tag index, chosen by a tap or set by showRefundTag,
                // and an answer to the make-up course question; the tag id sent is taken from the
                // chosen type's list.
                if (refundTagIdx < 0) {
                    Toast.makeText(context, "请选择退款原因", Toast.LENGTH_SHORT).show();
                    return;
                }
                refundType = refundTypes.get(refundTypeIdx);
                RefundType.RefundTag refundTag = refundType.getList().get(refundTagIdx);
                tagId = refundTag.getRefund_tag_id();
                if (is_repair == -1) {
                    Toast.makeText(context, "请选择是否需要补报其他课程", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // A comment is required when there is no type, which is the case for every non-person
            // order, or when the type is 0.
            if ((refundType == null || refundType.getType() == 0)
                    && TextUtils.isEmpty(comment)) { //未选退款类型或选择“其他原因”时，必须填写退款原因
                Toast.makeText(context, "请填写退款原因", Toast.LENGTH_SHORT).show();
                return;
            }
            // yanxue orders never pick a date, so they send the fixed schedule_id set here.
            if (sku_type.equals(App.sku_yanxue)) schedule_id = "Yanxue";
            PostRefundBean refundBean = new PostRefundBean();
            refundBean.setAttachment(picturePaths);
            refundBean.setComment(comment);
            refundBean.setOrder_id(order_id);
            refundBean.setSchedule_id(schedule_id);
            refundBean.setSku_type(sku_type);
            refundBean.setRefund_tag_id(tagId);
            refundBean.setIs_repair(is_repair);
            refundBean.setRepair_class(et_chaban.getText().toString());
            String refundStr = JSON.toJSONString(refundBean);
            // The bean is serialized with fastjson and sent as a UTF-8 JSON body.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), refundStr);
            String url = App.URL + App.post_refund;
            LogUtils.i(TAG, url);
            // The dialog is hidden by tip_dialog_success or tip_dialog_fail.
            showWaitDialog("提交申请中...");
            OkHttp.postRequest(url, App.user.getToken(), requestBody, callback);
        }
    }


    /**
     * Result of the refund post. Code 200 leads to the success runnable; any other code passes the
     * server message on, and a network failure uses a fixed network message.
     */
    private OkHttp.MyCallback callback = new OkHttp.MyCallback() {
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
            msg = "提交失败，请检查你的网络";
            handler.post(tip_dialog_fail);
        }
    };

    /**
     * Posts a MessageEventForCancelOrder carrying order_id on the default EventBus, then hides the
     * dialog and closes the screen.
     */
    private Runnable tip_dialog_success = () -> {
        EventBus.getDefault().post(new MessageEventForCancelOrder(order_id));
        hideWaitDialog();
        showToast("提交退款申请成功");
        finish();
    };

    /**
     * Falls back to the generic network text when no message was set or the message is empty.
     */
    private Runnable tip_dialog_fail = () -> {
        hideWaitDialog();
        if (msg != null && !msg.isEmpty()) {
            showToast(msg);
        } else showToast(" 提交失败，请检查你的网络");
    };


    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback lc) {

        Glide.with(context).asDrawable().load(uri).into(new GlideSimpleTarget(lc));
    }

    private String refundTagName;

    /**
     * Link from the upload adapter. update carries the uploaded pictures and setPicture the
     * selected paths, and submit compares the sizes of the two resulting lists.
     */
    private UpLoadAdapter.UpLoadCount upLoadCount = new UpLoadAdapter.UpLoadCount() {
        @Override
        public void update(List<UploadPicture> pictureList) {
            // Rebuilt from scratch so picturePaths always mirrors the latest uploaded list.
            picturePaths.clear();
            for (int i = 0; i < pictureList.size(); i++) {
                picturePaths.add(pictureList.get(i).getPath());
            }
            LogUtils.i(TAG, "uploaded pic: " + picturePaths.size());
            for (int i = 0; i < picturePaths.size(); i++) {
                LogUtils.i(TAG, picturePaths.get(i));
            }

        }

        @Override
        public void setPicture(List<String> picturePaths) {
            LogUtils.i(TAG, "selected pic: " + picturePaths.size());
            for (int i = 0; i < picturePaths.size(); i++) {
                LogUtils.i(TAG, picturePaths.get(i));
            }

            // Stores the adapter's list object itself as pictures.
            pictures = picturePaths;
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<String> pictures = new ArrayList<>();
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            for (Photo photo : resultPhotos) {
                pictures.add(photo.path);
            }

            adapter.setPictures(pictures);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Lists a day's time slots with single selection. The highlighted row is remembered in
     * oldHolder, and choosing a row writes that slot's schedule_id into the activity's
     * schedule_id.
     */
    private class ChekHourAdapter extends RecyclerView.Adapter {
        private List<Time> times;

        public ChekHourAdapter(List<Time> times) {
            this.times = times;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(context).inflate(R.layout.activity_apply_refund_hour_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            /**
             * 实现单选的方法
             * 保存上一次点击的ViewHolder作为成员变量，根据上一次的ViewHolder判断本次是否被选中，如果被选中就修改oldHolder的背景
             */
            if (times != null && times.size() > position) {
                Time timeData = times.get(position);
                viewHolder.tvTime.setText(timeData.getShow_time());

                // While no schedule is chosen, the first slot's schedule_id becomes the default
                // and row 0 is drawn selected. Example: with schedule_id empty and slots A and B,
                // schedule_id becomes A's id and row 0 turns blue.
                if (schedule_id == null || schedule_id.isEmpty()) { //默认保存第一个数据
                    String tScId = times.get(0).getSchedule_id();
                    schedule_id = tScId;
                    if (position == 0) {
                        viewHolder.tvTime.setBackgroundResource(R.drawable.rounded_rectangle_no_pressed_blue_circle);
                        viewHolder.tvTime.setTextColor(Color.parseColor("#FFFFFFFF"));
                        oldHolder = viewHolder;
                    }
                }
            }

            // A tap turns the previous row back to gray, highlights this row, stores its slot's
            // schedule_id and remembers this holder as the selected one.
            viewHolder.tvTime.setOnClickListener(v -> {
                if (times != null && times.size() >= 1) {
                    if (oldHolder != null) {
                        oldHolder.tvTime.setTextColor(Color.parseColor("#FF8C9198"));
                        oldHolder.tvTime.setBackgroundResource(R.drawable.rounded_rectangle_gray);
                    }
                    viewHolder.tvTime.setBackgroundResource(R.drawable.rounded_rectangle_no_pressed_blue_circle);
                    viewHolder.tvTime.setTextColor(Color.parseColor("#FFFFFFFF"));
                    String tScId = times.get(position).getSchedule_id();
                    schedule_id = tScId;
                    oldHolder = viewHolder;
                }
            });

        }

        /**
         * Holder of the row currently highlighted; the next tap uses it to un-highlight that row.
         */
        private ViewHolder oldHolder;
        private int oldPosition;

        @Override
        public int getItemCount() {
            return times.size();
        }

        /**
         * Replaces the slots and rebinds every row, e.g. after another day is picked.
         */
        public void setData(List<Time> timeData) {
            this.times = timeData;
            notifyDataSetChanged();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvTime;

            ViewHolder(View v) {
                super(v);
                tvTime = v.findViewById(R.id.tv_time);
            }
        }
    }

}
