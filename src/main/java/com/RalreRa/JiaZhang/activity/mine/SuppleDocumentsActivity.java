/*
 * Shows one leave application passed in through the intent and lets the user attach picture files
 * to it, then posts them. onCreate fills the header views from the leave bean and keeps its
 * application id. The setup in init builds a three-column picture grid whose adapter reports back
 * through upLoadCount, which keeps the two path lists that submit reads. Photos picked elsewhere
 * come back through onActivityResult and go to the adapter. submit posts the attachment paths with
 * the application id as JSON, and on a 200 code posts update, which shows a toast and closes the
 * screen.
 */
package com.RalreRa.JiaZhang.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.adapter.UpLoadAdapter;
import com.RalreRa.JiaZhang.model.NewLeaveModel;
import com.RalreRa.JiaZhang.model.PostRefundBean;
import com.RalreRa.JiaZhang.model.UploadPicture;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.RecyclerViewItemDecoration;
import com.RalreRa.JiaZhang.view.CircleImageView;
import com.RalreRa.JiaZhang.view.LeaveDaysListDialog;
import com.RalreRa.JiaZhang.view.TipDialog;
import com.alibaba.fastjson.JSON;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 补交凭证
 */
public class SuppleDocumentsActivity extends BasicActivity {

    @BindView(R.id.back)
    RelativeLayout back;//返回键
    @BindView(R.id.title)
    TextView title;//标题
    @BindView(R.id.head)
    CircleImageView head;//孩子头像
    @BindView(R.id.tv_name)
    TextView tvName;//孩子名
    @BindView(R.id.pull)
    ImageView pull;//下拉箭头
    @BindView(R.id.lin_check_child)
    LinearLayout linCheckChild;
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.lin_label)
    LinearLayout linLabel;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_leave_time)
    TextView tvLeaveTime;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.lin_reason)
    LinearLayout linReason;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.img_hint)
    ImageView imgHint;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.btn_hint)
    Button btnHint;
    @BindView(R.id.lin_error)
    LinearLayout linError;
    @BindView(R.id.ll_details)
    LinearLayout ll_details;

    /**
     * The activity itself, used wherever a Context is needed for dialogs, resources and toasts.
     */
    private Context context = this;

    /**
     * Created with the activity and shared with the adapter; the success path posts update through
     * it.
     */
    private Handler handler = new Handler();

    /**
     * Null when the "leavebean" extra is missing, in which case the header views are left as laid
     * out and application_id stays null.
     */
    private NewLeaveModel.NewLeaveBean leaveBean;

    private UpLoadAdapter adapter;
    private String TAG = "UploadAssignmentsActivity";
    /**
     * Rebuilt by upLoadCount.update from the adapter's UploadPicture entries; this is the list
     * sent as the attachment.
     */
    private List<String> pictures_path;
    /**
     * Replaced wholesale by upLoadCount.setPicture; submit only compares its size against
     * pictures_path.
     */
    private List<String> pictures;
    /**
     * onActivityResult acts only on results carrying this request code.
     */
    static final int REQUEST_CODE_CHOOSE = 44;
    private String application_id;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_supple_documents;
    }

    @OnClick({R.id.btn_sign})
    public void onVeiwClicked(View v) {
        // A tap that isFastClick() reports as a rapid repeat is dropped, so one burst of taps
        // sends at most one request.
        if (isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_sign:
                submit();
                break;
        }
    }

    @Override
    protected void initData() {
        // Entry animation; finish plays the mirrored pair on exit.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        setTitle("补交凭证");
        back();
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        leaveBean = (NewLeaveModel.NewLeaveBean) getIntent().getSerializableExtra("leavebean");

        if (leaveBean != null) {
            tvClass.setText(leaveBean.getSku_type_text());
            //餐饮不展示请假类型
            if (App.sku_meal.equals(String.valueOf(leaveBean.getSku_type()))) {
                tvType.setVisibility(View.GONE);
            } else {
                tvType.setVisibility(View.VISIBLE);
            }
            // Codes 5, 6 and 7 each set a label and a coloured background; any other code only
            // sets the text, so the layout's background stays.
            if (leaveBean.getLeave_type() == 5) {//私假
                tvType.setText("私假");
                tvType.setBackground(context.getResources().getDrawable(R.drawable.rounded_rectangle_orange_12_5dp));
            } else if (leaveBean.getLeave_type() == 6) {//公假
                tvType.setText("公假");
                tvType.setBackground(context.getResources().getDrawable(R.drawable.rounded_rectangle_green_12_5dp));
            } else if (leaveBean.getLeave_type() == 7) {//病假
                tvType.setText("病假");
                tvType.setBackground(context.getResources().getDrawable(R.drawable.rounded_rectangle_red_12_5dp));
            } else {
                tvType.setText("未知");
            }
            tvReason.setText(leaveBean.getComment());
            tvApplyTime.setText(leaveBean.getCreated_at());

            String date = "";//第一天的时间
            // When the first entry contains ")", its last five characters are cut off: an entry of
            // 15 characters keeps its first 10. Otherwise the entry is used as it is, and an empty
            // list leaves date empty.
            if (!leaveBean.getLeave_date_list().isEmpty() && leaveBean.getLeave_date_list().get(0).contains(")")) {
                date = leaveBean.getLeave_date_list().get(0).substring(0,leaveBean.getLeave_date_list().get(0).length() - 5);
            }else if (!leaveBean.getLeave_date_list().isEmpty()) {
                date = leaveBean.getLeave_date_list().get(0);
            }
            String time = "";
            // Two or more days show the first day followed by "...", one day shows just that day,
            // and no days show an empty string.
            tvLeaveTime.setText(leaveBean.getLeave_date_list().size() > 1 ? date + "..."
                    : (leaveBean.getLeave_date_list().size() == 1 ? date : time));
            application_id = leaveBean.getApplication_id();

            ll_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The full list of days is only visible in this dialog, because the row itself
                    // shows at most the first day.
                    LeaveDaysListDialog.createLeaveDaysListDialog(context, leaveBean.getLeave_date_list());
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses through the base class any wait dialog still open when the activity is
        // destroyed.
        hideWaitDialog();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * Both path lists start empty here, so submit on an untouched screen takes the empty-list
     * branch and asks for a picture.
     */
    private void init() {
        pictures = new ArrayList<>();
        pictures_path = new ArrayList<>();
        adapter = new UpLoadAdapter(context, handler, upLoadCount, 1);
        // The span count of 3 must match the 3 passed to the item decoration, which spaces the
        // cells by the dp_6 dimension.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recycleview .setLayoutManager(manager);
        recycleview.addItemDecoration(new RecyclerViewItemDecoration(
                context.getResources().getDimensionPixelOffset(R.dimen.dp_6), 3));
        recycleview.setAdapter(adapter);

    }


    private UpLoadAdapter.UpLoadCount upLoadCount = new UpLoadAdapter.UpLoadCount() {
        @Override
        public void update(List<UploadPicture> list) {

            // Cleared and refilled on every update so the list mirrors the adapter exactly,
            // including removals; duplicate paths are kept.
            pictures_path.clear();
            for (int i = 0; i < list.size(); i++) {
                pictures_path.add(list.get(i).getPath());
            }

            LogUtils.i("msg", "pic" + pictures_path.size());
            for (int i = 0; i < pictures_path.size(); i++) {
                LogUtils.i("msg", pictures_path.get(i));
            }

        }

        @Override
        public void setPicture(List<String> list) {
            LogUtils.i("msg", "pic" + list.size());
            for (int i = 0; i < list.size(); i++) {
                LogUtils.i("msg", list.get(i));
            }
            // Keeps the adapter's list object itself, so later changes the adapter makes to that
            // same list are seen here.
            pictures = list;
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            List<String> list = new ArrayList<>();
            // Result list placed in the intent by the EasyPhotos picker under this key; only each
            // photo's local path is used.
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            for (Photo photo : resultPhotos) {
                list.add(photo.path);
            }

            adapter.setPictures(list);
            adapter.notifyDataSetChanged();
        }
    }

    private void submit() {
        // Differing sizes mean the adapter has not yet reported every picture. With 3 in pictures
        // and 2 in pictures_path, submit returns without sending anything.
        if ((pictures_path.size() != pictures.size())) {
            TipDialog tipdialog = new TipDialog(context, null, "正在上传图片，请稍后", null);
            return;
        }
        if (pictures_path != null && pictures_path.isEmpty()) {
            showToast("请上传图片凭证");
            return;
        }

        PostRefundBean postRefundBean = new PostRefundBean();
        // Attachment and application id are serialized by fastjson into the JSON body.
        postRefundBean.setAttachment(pictures_path);
        postRefundBean.setApplication_id(application_id);
        String json = JSON.toJSONString(postRefundBean);

        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The user's token goes with the request; the endpoint is App.URL joined with the
        // attachment path.
        OkHttp.postRequest(App.URL + App.post_leave_attachment, App.user.getToken(), requestBody,
                new OkHttp.UICallback() {
                    @Override
                    public void onSuccess() {
                        // Only code 200 counts as success. The reply body is read but not used,
                        // and closing the screen goes through the handler.
                        if (getCode() == 200) {
                            getData();//提交后返回的数据，没用
                            handler.post(update);

                        } else {
                            Toast.makeText(context, getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail() {
                        // Shown on transport failure; a non-200 reply instead shows the server's
                        // message.
                        Toast.makeText(context, "提交申请失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Toast first, then finish, which also plays the exit animation.
     */
    private Runnable update = new Runnable() {
        @Override
        public void run() {
            showToast("补交成功");
            finish();
        }
    };


}
