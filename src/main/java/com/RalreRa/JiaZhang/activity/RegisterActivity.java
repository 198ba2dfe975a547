/*
 * Drives a sign-up screen where a phone number, SMS code and password are entered and sent to a
 * server. Each text watcher and the agreement checkbox store the trimmed input in a field, then
 * call isRegister, which enables the register button only when all three fields are non-empty and
 * the box is checked. Requesting a code starts a 60-second countdown on the code button before the
 * request is sent. A non-200 answer or a failure posts timeFinish, which stops the countdown and
 * shows the message. Registering posts the form, and on code 200 it returns phone and password to
 * the caller as the activity result. Callbacks write msg, then post a Runnable on the handler that
 * reads it, so msg must be set before the post.
 */
package com.RalreRa.JiaZhang.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.utils.CharFilter;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.view.TipDialog;

import okhttp3.FormBody;

public class RegisterActivity extends BasicActivity {

    //获取 控件 ID
    private EditText phone_edit, verification_edit, password_edit;
    private TextView get_verification_text, register, treaty;
    private ImageView show_password;
    private CheckBox agree;

    /**
     * Held so the anonymous listeners and runnables below can pass the activity as the Context for
     * dialogs and toasts.
     */
    private Context context = this;
    /**
     * Created with no looper argument while the activity is constructed, so posted runnables run
     * on that thread's looper, where the views can be touched.
     */
    private Handler handler = new Handler();
    /**
     * Shared message slot: network callbacks fill it, and the timeFinish or tip_dialog runnable
     * they post reads it.
     */
    private String msg = null;

    /**
     * Cached trimmed input that isRegister checks. The empty defaults keep the register button
     * disabled until each watcher has seen text.
     */
    private String phone = "", password = "", sms_code = "";
    private boolean AGREE = true, showPassword = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        initView();
        setClick();
        // Runs after setClick, so if the box actually changes state the listener updates AGREE and
        // refreshes the register button.
        agree.setChecked(true);//同意相关条例
    }

    @Override
    protected void onDestroy() {
        // Cancelled here so a running countdown cannot tick or finish and touch the code button
        // after the activity is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    private void initView() {
        phone_edit = findViewById(R.id.phone);
        verification_edit = findViewById(R.id.verification_edit);
        password_edit = findViewById(R.id.password_edit);
        get_verification_text = findViewById(R.id.get_verification_text);
        show_password = findViewById(R.id.show_password);
        agree = findViewById(R.id.agree);
        register = findViewById(R.id.register);
        treaty = findViewById(R.id.treaty);
    }

    private void setClick() {
        //输入事件
        phone_edit.setFilters(new InputFilter[]{CharFilter.wnrCharFilter()});
        phone_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means input of only spaces counts as empty, so the register button
                // stays disabled.
                phone = s.toString().trim();
                isRegister();
            }
        });

        // Same character filter as the phone field, given a maximum length of 6 for the code.
        verification_edit.setFilters(new InputFilter[]{CharFilter.wnrCharFilter().setMaxLength(6)});
        verification_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                sms_code = s.toString().trim();
                isRegister();
            }
        });

        // Same filter, with a maximum length of 16 for the password.
        password_edit.setFilters(new InputFilter[]{CharFilter.wnrCharFilter().setMaxLength(16)});
        password_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                password = s.toString().trim();
                isRegister();
            }
        });

        //点击事件
        agree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {//同意相关协议
                // Unchecking blocks registration even when all three fields are filled.
                AGREE = isChecked;
                isRegister();
            }
        });

        treaty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created first so the inflated layout can be attached with setView
                // before show.
                AlertDialog builder = new AlertDialog.Builder(context).create();
                View inflate = View.inflate(context, R.layout.treaty, null);
                builder.setView(inflate);

                TextView title = inflate.findViewById(R.id.title);
                TextView message = inflate.findViewById(R.id.message);
                title.setText("“智慧托管”平台服务公约");
                title.setTextSize(18);
                title.setTextColor(Color.BLACK);
                message.setText("尊敬的家长：\n" +
                        "您好！根据《广东省教育厅关于做好中小学校内课后服\n" +
                        "务工作的指导意见》《广州市教育局关于进一步做好中\n" +
                        "小学校内课后服务工作的指导意见》等文件精神，番禺\n" +
                        "区教育局全面开展校内课后托管服务工作，为学生提供\n" +
                        "中午托管服务（午托）和下午托管服务（晚托）。为提\n" +
                        "供更高效、更智能、更精准的服务，区教育局引入“智慧\n" +
                        "托管平台”（下称“平台”），完成线上线下相结合的平台\n" +
                        "化管理。请您知悉以下内容：\n" +
                        "    一、校内课后托管服务前期启动工作须知\n" +
                        "    1、校内课后托管服务是国家普惠性政策的体现。校内\n" +
                        "普惠性托管、在校午餐、个性化托管均以学生和家长自\n" +
                        "愿报名参加为原则。校内课后托管服务不涉及语数英等\n" +
                        "学科的授课。\n" +
                        "    2、学校开展校内课后托管服务的时间为正常上课日\n" +
                        "的中午及下午课后至18:00时止。\n" +
                        "    3、平台开放在校午餐订餐功能时间为9月17日左右；\n" +
                        "个性化托管课程开课时间为10月15日左右。\n" +
                        "\n" +
                        "    二、托管服务须知\n" +
                        "    1、报名时间：每学期开学前1周，平台报名功能开放3\n" +
                        "个工作日（具体根据学校安排）。有需要报名的家长在\n" +
                        "规定时段内通过平台及时完成子女该学期的托管服务报\n" +
                        "名；\n" +
                        "    2、报名工作结束后，平台统计各校托管服务报名情\n" +
                        "况反馈各校，学校根据具体情况调整场地、分班、托管\n" +
                        "老师等安排。\n" +
                        "\n" +
                        "    三、订餐须知\n" +
                        "    1、报名时间：每月月末最后3个工作日，平台开放次\n" +
                        "月营养餐的报名功能。有需要报名的家长在规定时段内\n" +
                        "通过平台及时完成子女次月营养餐报订；\n" +
                        "    2、如遇特殊情况（如原定秋游活动临时取消等突发\n" +
                        "情况），平台实施应急预案，确保当天营养餐按质按量\n" +
                        "供应到位。\n" +
                        "\n" +
                        "    四、个性化托管须知\n" +
                        "    1、报名时间：每学期开学后，平台报名功能开放5个\n" +
                        "工作日（根据学校具体安排）。有需要报名的家长在规\n" +
                        "定时段内通过平台及时完成子女该学期校内个性化课程\n" +
                        "的报订；\n" +
                        "    2、报名时间结束后，如个性化课程报名人数不达开\n" +
                        "班要求，则取消该项课程，报名费原路径退回。\n" +
                        "\n" +
                        "    五、收退费管理\n" +
                        "    1、收费说明：个性化课程学习费以一学期为单位收\n" +
                        "缴；托管服务费（午托/晚托）、餐费（午餐/午点）以\n" +
                        "月为单位订报；普惠性托管服务中午、下午两个时段收\n" +
                        "费标准分别是5元/生/天（全天参加为10元/生/天）。\n" +
                        "    2、退费说明：\n" +
                        "    （1）退课说明：在报名截止前，如需取消个性化课程\n" +
                        "报名，家长须及时提交申请。平台审核后将费用原路径\n" +
                        "退回；正式开课后，平台不再办理。报名费用统一在期\n" +
                        "末结算退费。\n" +
                        "    （2）退餐说明：如有特殊安排，可提前申请退餐。\n" +
                        "请家长务必在供餐前两天下午4点前，通过平台上提交退\n" +
                        "餐申请；逾期不再接受申请，按已配餐计算费用。\n" +
                        "    （3）托管服务费/个性化课程报名费退费：因个人原\n" +
                        "因请假5天/节以上（须连续）或因公请假（如参加学校\n" +
                        "安排的其他活动且有班主任证明）的，可提前提交请假\n" +
                        "申请。请家长务必在课前一天下午4点前，通过平台提交\n" +
                        "退费申请；逾期不再接受申请，按正常参加计算费用。\n" +
                        "    （4）重复报名退费：因重复报名托管服务产生的各\n" +
                        "项费用，家长须提交申请退费，统一在期末核算退费。\n" +
                        "    （5）退款时间：因校内课后服务的全部款项均交由\n" +
                        "平台与教育主管部门共同监管的账户管理，各项退款统\n" +
                        "一在学期末核算后，原路径退回家长的缴费账户。\n" +
                        "\n" +
                        "    六、 本公约解释权归智慧托管平台所有。");
                message.setTextSize(12);
                message.setTextColor(Color.parseColor("#444444"));
                builder.show();
            }
        });

        //获取验证码
        get_verification_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are blocked at once so a second tap cannot send another request. The
                // empty-phone branch below restores them.
                v.setClickable(false);
                // Reads the field directly rather than the cached phone. For example, "   " trims
                // to length 0 and only shows the tip.
                if (phone_edit.getText().toString().trim().length() < 1) {
                    new TipDialog(context, null, "手机号不能为空", null);
                    v.setClickable(true);
                    return;
                }
                // The countdown starts before the server answers. It keeps running on success and
                // is cancelled by timeFinish otherwise.
                countDownTimer.start();//获取验证码 倒计时
                OkHttp.getRequest("", new OkHttp.MyCallback() {
                    @Override
                    public void onSuccess() {
                        // Code 200 needs no action because the countdown already started before
                        // the request.
                        if (getCode() == 200) {
                            //倒计时 已开始
                        } else {
                            msg = getMsg();
                            handler.post(timeFinish);
                        }
                    }

                    @Override
                    public void onFail() {
                        msg = "获取验证码失败，请检查网络";
                        handler.post(timeFinish);
                    }
                });
            }
        });

        //注册
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads phone and password from the fields. The code still comes from the
                // cached sms_code.
                phone = phone_edit.getText().toString().trim();
                password = password_edit.getText().toString().trim();
                FormBody body = new FormBody.Builder()
                        .add("telephone", phone)
                        .add("password", password)
                        .add("sms_code", sms_code)
                        .build();
                OkHttp.postRequest("", body, new OkHttp.MyCallback() {
                    @Override
                    public void onSuccess() {
                        if (getCode() == 200) {
                            // The result intent carries the entered credentials back to the caller
                            // with RESULT_OK before the activity closes.
                            Intent intent = new Intent();
                            intent.putExtra("phone", phone);
                            intent.putExtra("password", password);
                            setResult(RESULT_OK, intent);

                            finish();
                        } else {
                            // Server-side rejection: its message is shown as a toast through
                            // tip_dialog on the handler thread.
                            msg = getMsg();
                            handler.post(tip_dialog);
                        }
                    }

                    @Override
                    public void onFail() {
                        msg = getMsg();
                        handler.post(tip_dialog);
                    }
                });
            }
        });

        show_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPassword = !showPassword;
                // Toggles between the visible-password and hidden-password variations of text
                // input.
                password_edit.setInputType(showPassword ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // Swaps the icon resource so it matches the new visibility state.
                show_password.setImageResource(showPassword ? R.mipmap.kaiyan : R.mipmap.biyan);
            }
        });

        // First evaluation after all listeners are set: with every field empty the button starts
        // grey and unclickable.
        isRegister();
    }

    //检查手机/验证/密码/协议的完整性
    private void isRegister() {
        // All four conditions must hold. Any empty field or an unchecked agreement gives the
        // disabled drawable and no clicks.
        if (phone.isEmpty() || sms_code.isEmpty() || password.isEmpty() || !AGREE) {
            register.setBackgroundResource(R.drawable.rounded_rectangle_check);
            register.setClickable(false);
        } else {
            register.setBackgroundResource(R.drawable.rounded_rectangle_yellow_top_18);
            register.setClickable(true);
        }
    }

    //倒计时
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            // Each tick re-disables the button, so it stays blocked for the whole countdown even
            // though its click handler disabled it only once.
            get_verification_text.setClickable(false);
            get_verification_text.setBackgroundResource(R.drawable.rounded_rectangle_check);
            // Integer division of the remaining milliseconds, e.g. 45300 ms left shows "45s".
            get_verification_text.setText(l / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Normal expiry: the button is usable again and labelled for a new request.
            get_verification_text.setClickable(true);
            get_verification_text.setText("重新获取验证码");
            get_verification_text.setBackgroundResource(R.drawable.rounded_rectangle_pink);
        }
    };

    /**
     * Error path for the code request. It stops the countdown early so the user can retry at once,
     * then shows msg in a tip dialog.
     */
    private Runnable timeFinish = new Runnable() {
        @Override
        public void run() {
            // Cancelling first stops a pending tick from disabling the button again after it is
            // reset below.
            countDownTimer.cancel();
            get_verification_text.setClickable(true);
            get_verification_text.setText("重新获取验证码");
            get_verification_text.setBackgroundResource(R.drawable.rounded_rectangle_pink);
            // The title comes from a string resource, and the body is whatever message the
            // callback stored in msg.
            new TipDialog(context, getResources().getString(R.string.dialog_tip), msg, null);

            // Refreshes the register button from the current cached input.
            isRegister();
        }
    };

    /**
     * Shows the registration result message. The code button keeps the state the countdown gave
     * it.
     */
    private Runnable tip_dialog = new Runnable() {
        @Override
        public void run() {
            // Shows the stored message briefly as a toast rather than a dialog.
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

            // Re-applies the register button state after the failed attempt.
            isRegister();
        }
    };

}
