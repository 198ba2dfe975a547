/*
 * Collects a sign-up form for one activity: area, parent name, phone and child name. The activity
 * id comes from the "id" extra. The area row opens an address picker, and the pick fills tvArea.
 * submit checks each field and posts them as a form, with the user's token, to App.URL +
 * App.enroll_activity. The response callback does not touch views itself. It posts one of two
 * Runnables through the handler, and the failure text goes through the shared msg field.
 */
package com.RalreRa.JiaZhang.activity.action;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.utils.AddressPickTask;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;

import okhttp3.FormBody;

public class ActionSignActivity extends BasicActivity {
    private Context context = this;
    /**
     * Created when the activity is constructed, so it posts to the main thread, where the toasts
     * and finish must run.
     */
    private Handler handler = new Handler();
    /**
     * Written by the callback just before it posts tip_dialog_fail, which reads it.
     */
    private String msg = "";
    private String id = ""; // 活动ID

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.pull)
    ImageView pull;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.et_child_name)
    EditText etChildName;
    @BindView(R.id.rl_child_name)
    RelativeLayout rlChildName;
    @BindView(R.id.btn_sign)
    Button btnSign;

    @OnClick({R.id.rl_area, R.id.rl_name, R.id.rl_phone, R.id.rl_child_name, R.id.btn_sign})
    public void onVeiwClicked(View view) {
        // Only the area row and the sign button have cases. Taps on the other bound rows match no
        // case and do nothing.
        switch (view.getId()) {
            case R.id.rl_area:
                onAddressPicker();
                break;
            case R.id.btn_sign:
                // Only submission is guarded against fast repeat taps, so one tap burst sends one
                // request.
                if (isFastClick()) return;
                submit();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_action_sign;
    }

    @Override
    protected void initData() {
        back();
        setTitle("报名");
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideWaitDialog();
    }

    private void onAddressPicker() {
        final AddressPickTask task = new AddressPickTask(this);
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                Toast.makeText(context, "数据初始化失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // The area text changes only when a county is picked; otherwise the earlier text
                // stays. The text is joined with dashes, for example "A-B-C".
                if (county != null) {
                    tvArea.setText(province.getName() + "-" + city.getName() + "-" + county.getName());
                }
            }
        });
        task.execute("广东", "广州", "番禺");
    }

    private void submit() {
        String area = tvArea.getText().toString();
        String parentName = etName.getText().toString();
        String parentPhone = etPhone.getText().toString();
        String childName = etChildName.getText().toString();

        // Checks run in form order, and the first empty field shows its prompt and stops the
        // submit. For example, with an area but an empty parent name, only the parent-name prompt
        // appears. Text is not trimmed, so a field of spaces passes.
        if (TextUtils.isEmpty(area)) {
            showToast("请输入所在地区");return;
        }
        if (TextUtils.isEmpty(parentName)) {
            showToast("请输入家长姓名");return;
        }
        if (TextUtils.isEmpty(parentPhone)) {
            showToast("请输入联系方式");return;
        }
        if (TextUtils.isEmpty(childName)) {
            showToast("请输入孩子姓名");return;
        }

        // The keys are the field names the enrollment endpoint receives. The area goes in as
        // city_name with its dashes intact.
        FormBody body = new FormBody.Builder()
                .add("activity_id", id)
                .add("city_name", area)
                .add("name", parentName)
                .add("phone", parentPhone)
                .add("student_name", childName)
                .build();
        String request_url = App.URL + App.enroll_activity;
        LogUtils.i("msg", request_url);
        // The request returns at once, and the result arrives later through callback.
        OkHttp.postRequest(request_url, App.user.getToken(), body, callback);
    }

    private OkHttp.MyCallback callback = new OkHttp.MyCallback() {
        @Override
        public void onSuccess() {
            // Success needs code 200 and non-null data longer than one character. Code 200 with
            // one-character data still takes the failure path and shows the server's message.
            if (getCode() == 200 && getData() != null && getData().length() > 1) {
                handler.post(tip_dialog_success);
            } else {
                // msg is set before posting, so the Runnable shows this response's message.
                msg = getMsg();
                handler.post(tip_dialog_fail);
            }
        }

        @Override
        public void onFail() {
            // Reached when the request itself fails, so a fixed network-error text replaces any
            // server message.
            msg = "提交失败，请检查你的网络";
            handler.post(tip_dialog_fail);
        }
    };

    private Runnable tip_dialog_fail = new Runnable() {
        @Override
        public void run() {
            showToast(msg);
        }
    };

    private Runnable tip_dialog_success = new Runnable() {
        @Override
        public void run() {
            showToast("报名成功");
            // Closes the sign-up screen after the toast, which returns to the page that opened it.
            finish();
        }
    };
}
