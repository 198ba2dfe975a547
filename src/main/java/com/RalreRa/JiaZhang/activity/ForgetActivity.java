/*
 * Lets a user reset a password using a phone number, an SMS code and a new password. Text watchers
 * on the three fields call isSure, which enables the submit button only when all three fields hold
 * text. The code button checks the phone number, starts a 60-second countdown and sends a request;
 * if that request fails, the callback posts timeFinish to stop the countdown and show msg. The
 * submit button checks the phone number again and posts all three values as a form. On code 200 it
 * returns phone and password to the caller as the activity result; otherwise it posts tip_dialog.
 */
package com.RalreRa.JiaZhang.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.utils.CharFilter;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.StrengthenPreventContinuousClick;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;

public class ForgetActivity extends BasicActivity {
    private Context context = this;
    private EditText phone_edit;
    private TextView get_verification_text;
    private EditText verification_edit;
    private EditText password_edit;
    private ImageView show_password;
    private TextView sure;
    /**
     * Created during construction on the main thread, so runnables posted to it from network
     * callbacks run on the UI thread, where views may be changed.
     */
    private Handler handler = new Handler();
    private String phone;
    private String password;
    private String verification;
    /**
     * Holds the message for the next toast; callbacks set it just before posting timeFinish or
     * tip_dialog, which read it.
     */
    private String msg = null;
    private boolean showPassword = false;
    /**
     * Original background of the code button, saved in initView before the countdown replaces it,
     * so that timeFinish and onFinish can restore it.
     */
    private Drawable verificationBackground;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    protected void initData() {
        initView();
        setClick();
    }

    private void initView() {
        phone_edit = findViewById(R.id.phone);
        verification_edit = findViewById(R.id.verification_edit);
        password_edit = findViewById(R.id.password_edit);
        get_verification_text = findViewById(R.id.get_verification_text);
        verificationBackground = get_verification_text.getBackground();
        show_password = findViewById(R.id.show_password);
        sure = findViewById(R.id.sure);
    }

    private void setClick() {
        // CharFilter supplies a filter set to a limit of 11 for the phone field; the code field
        // below gets 6 and the password field 16.
        phone_edit.setFilters(new InputFilter[]{CharFilter.wnrCharFilter().setMaxLength(11)});
        phone_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit rechecks whether the submit button should be enabled.
                isSure();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        verification_edit.setFilters(new InputFilter[]{CharFilter.wnrCharFilter().setMaxLength(6)});
        verification_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isSure();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        password_edit.setFilters(new InputFilter[]{CharFilter.wnrCharFilter().setMaxLength(16)});
        password_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isSure();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        get_verification_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled at once so a second tap can't start another request; each check that
                // fails below re-enables it before returning.
                view.setClickable(false);//不可连续点击
                String phone = phone_edit.getText().toString().trim();
                if (phone != null && phone.length() <= 0) {
                    Toast.makeText(ForgetActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    view.setClickable(true);
                    return;
                }
                if (phone.length() != 11) {
                    Toast.makeText(ForgetActivity.this, "手机号应为11位数", Toast.LENGTH_SHORT).show();
                    view.setClickable(true);
                    return;
                }

                // Requires a leading 1, a second and third digit from the listed alternatives,
                // then exactly eight digits, for 11 digits in all; the length check above gives a
                // clearer message first.
                Pattern pattern = Pattern.compile("^[1](([3][0-9])|([4][5,7,9])|([5][^4,6,9])|([6][6])|([7][3,5,6,7,8])|([8][0-9])|([9][8,9]))[0-9]{8}$");
                Matcher matcher = pattern.matcher(phone);
                if (!matcher.matches()) {
                    Toast.makeText(ForgetActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    view.setClickable(true);
                    return;
                }
                // The countdown starts before the request returns; its ticks keep the button
                // disabled for up to 60 seconds.
                countDownTimer.start();
                OkHttp.getRequest("", new OkHttp.MyCallback() {
                    @Override
                    public void onSuccess() {
                        // On code 200 nothing happens here and the countdown keeps running; any
                        // other code stops it early through timeFinish and shows the server's
                        // message.
                        if (getCode() != 200) {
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
        sure.setOnClickListener(new StrengthenPreventContinuousClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored in fields rather than locals because the success callback later reads
                // phone and password to build the result intent.
                phone = phone_edit.getText().toString().trim();
                password = password_edit.getText().toString().trim();
                verification = verification_edit.getText().toString().trim();

                // Only the phone number is checked here; the code and password just need to be
                // non-empty, which isSure enforces by keeping this button unclickable until they
                // are.
                if (phone != null && phone.length() <= 0) {
                    Toast.makeText(ForgetActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (phone.length() != 11) {
                    Toast.makeText(ForgetActivity.this, "手机号应为11位数", Toast.LENGTH_SHORT).show();
                    return;
                }

                Pattern pattern = Pattern.compile("^[1](([3][0-9])|([4][5,7,9])|([5][^4,6,9])|([6][6])|([7][3,5,6,7,8])|([8][0-9])|([9][8,9]))[0-9]{8}$");
                Matcher matcher = pattern.matcher(phone);
                if (!matcher.matches()) {
                    Toast.makeText(ForgetActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }

                FormBody.Builder builder = new FormBody.Builder()
                        .add("telephone", phone)
                        .add("password", password)
                        .add("SmsCode", verification);
                OkHttp.postRequest("", builder.build(), new OkHttp.MyCallback() {
                    @Override
                    public void onSuccess() {
                        // On success, phone and password go back to the launching activity as
                        // RESULT_OK extras, and then this screen closes.
                        if (getCode() == 200) {
                            Intent intent = new Intent();
                            intent.putExtra("phone", phone);
                            intent.putExtra("password", password);
                            ForgetActivity.this.setResult(RESULT_OK, intent);
                            ForgetActivity.this.finish();
                        } else {
                            msg = getMsg();
                            // tip_dialog also re-enables the code button and rechecks the submit
                            // state.
                            handler.post(tip_dialog);
                        }
                    }

                    @Override
                    public void onFail() {
                        msg = "修改密码失败，请检查网络";
                        handler.post(tip_dialog);
                    }
                });


            }
        }));

        show_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPassword = !showPassword;
                // Switches the input type between visible and hidden password; the eye icon
                // follows the same flag.
                password_edit.setInputType(showPassword ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                show_password.setImageResource(showPassword ? R.mipmap.kaiyan : R.mipmap.biyan);
            }
        });

        // Needed after setOnClickListener, which makes a view clickable; this call disables sure
        // again while the fields are empty.
        isSure();
    }

    /**
     * Enables submit only when phone, code and password each hold at least one non-space
     * character; otherwise it greys the button out and makes it unclickable.
     */
    private void isSure() {
        if (phone_edit.getText().toString().trim().length() >= 1 && verification_edit.getText().toString().trim().length() >= 1 && password_edit.getText().toString().trim().length() >= 1) {
            sure.setBackgroundResource(R.drawable.rounded_rectangle_yellow_top_18);
            sure.setClickable(true);
        } else {
            sure.setBackgroundResource(R.drawable.rounded_rectangle_check);
            sure.setClickable(false);
        }
    }

    private Runnable tip_dialog = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            get_verification_text.setClickable(true);
            isSure();
        }
    };

    private Runnable timeFinish = new Runnable() {
        @Override
        public void run() {
            // Cancelling stops further ticks, so the next onTick can't overwrite the restored
            // label.
            countDownTimer.cancel();
            get_verification_text.setClickable(true);
            get_verification_text.setBackground(verificationBackground);
            get_verification_text.setText("重新获取验证码");
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            isSure();
        }
    };

    /**
     * Runs 60000 ms with a tick every 1000 ms; the label shows whole seconds left, so 45300 ms is
     * cut down to "45s".
     */
    private CountDownTimer countDownTimer = new CountDownTimer(1000 * 60, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Applied again on every tick, so the button stays disabled and grey for the whole
            // countdown.
            get_verification_text.setClickable(false);//设置不能点击
            get_verification_text.setBackgroundResource(R.drawable.rounded_rectangle_check);//设置按钮样式
            get_verification_text.setText(millisUntilFinished / 1000 + "s");//设置倒计时时间
        }

        @Override
        public void onFinish() {
            get_verification_text.setClickable(true);
            get_verification_text.setBackground(verificationBackground);
            get_verification_text.setText("重新获取验证码");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so that no tick touches views after the activity has been destroyed.
        countDownTimer.cancel();
    }
}
