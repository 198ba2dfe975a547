/*
 * Lets the user write and send an appeal against one attendance message. initData reads the
 * message id from the launching Intent and keeps a live character counter under the text box. The
 * btn_sign button calls submit, which posts the id and the typed text as a form to the appeal
 * endpoint with the user's token. The callback hands its result to the handler as one of two
 * Runnables: success shows a toast and closes the screen, and failure shows the text held in msg.
 * The callback must store msg before it posts tip_dialog_fail1, because the Runnable reads the
 * field only when it runs.
 */
package com.RalreRa.JiaZhang.activity.message;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.view.CircleImageView;

import okhttp3.FormBody;

public class ApplyCheckMessage extends BasicActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.pull)
    ImageView pull;
    @BindView(R.id.lin_check_child)
    LinearLayout linCheckChild;
    @BindView(R.id.et_fk)
    EditText etFk;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.btn_sign)
    Button btnSign;
    private Context context = this;
    private Handler handler = new Handler();
    /**
     * Carries the error text from callback to tip_dialog_fail1; it is overwritten on each failure.
     */
    String msg;
    private String app_attandance_messages_id;

    @OnClick({R.id.btn_sign})
    public void onVeiwClicked(View view) {
        // Drops the tap when isFastClick() reports a rapid repeat, so a double press does not send
        // the same appeal twice.
        if (isFastClick()) return;
        int id = view.getId();
        if (id == R.id.btn_sign) {
            submit();
        }
    }

    @Override
    protected void initData() {
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        back();
        setTitle("申诉");

        // Read once here and sent unchanged with every submit from this screen.
        app_attandance_messages_id = getIntent().getStringExtra("app_attandance_messages_id");

        etFk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString();
                // Shows the current length against 500, e.g. 12 typed characters give "12/500";
                // nothing in this class cuts the text at that length.
                tvNum.setText(String.valueOf(s1.length()) + "/" + "500");
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through ApplyCheckMessage_ViewBinding and routes btn_sign
        // clicks to onVeiwClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_message;
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the reverse of the slide set in initData as the screen closes.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    private void submit() {
        String et_fk = etFk.getText().toString();
        // Only a zero-length text is refused; text made only of spaces passes this check.
        if (et_fk.isEmpty()){
            Toast.makeText(context, "请输入申诉内容", Toast.LENGTH_SHORT).show();
            return;
        }
        //将键值对放入到body中
        FormBody requestBody = new FormBody.Builder()
                .add("app_attandance_messages_id", app_attandance_messages_id)
                .add("message", et_fk)
                .build();
        String url = App.URL + App.post_appeal_check;
        LogUtils.i("msg", url);
        // The outcome arrives through callback, which passes all UI work to handler rather than
        // touching views itself.
        OkHttp.postRequest(url, App.user.getToken(), requestBody, callback);
    }
    private OkHttp.MyCallback callback = new OkHttp.MyCallback() {
        @Override
        public void onSuccess() {
            // Only code 200 counts as success; any other code shows the server's own message.
            if (getCode() == 200 ) {
                handler.post(tip_dialog_success1);
            } else {
                msg = getMsg();
                handler.post(tip_dialog_fail1);
            }
        }
        @Override
        public void onFail() {
            // Reached when the request itself fails, so a fixed network hint is shown instead of a
            // server message.
            msg = "提交失败，请检查你的网络";
            handler.post(tip_dialog_fail1);
        }
    };
    private Runnable tip_dialog_success1 = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(context, "提交申诉成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    };
    private Runnable tip_dialog_fail1 = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    };
}
