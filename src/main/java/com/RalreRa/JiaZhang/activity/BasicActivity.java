/*
 * Base screen that the app's activities extend. onCreate fixes portrait orientation, sets the
 * layout from getLayoutId, colours the status bar, registers the screen with ActivityManager and
 * binds views before handing off to the subclass's initData. onStart and onStop count started
 * screens in the shared Application, and onResume reads the resulting background flag to upload an
 * "open" record once. Helpers look up the back button, title, child header and empty-state panel
 * by id on first use and cache them, so the layout must contain those ids. The child picker posts
 * the chosen student to the server, and the shared callback moves its result onto the activity's
 * thread through handler.
 */
package com.RalreRa.JiaZhang.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.OptionPicker;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.Application;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.message.MessageEventForUpdate;
import com.RalreRa.JiaZhang.model.Student;
import com.RalreRa.JiaZhang.model.UploadOpenModel;
import com.RalreRa.JiaZhang.utils.ActivityManager;
import com.RalreRa.JiaZhang.utils.DialogUtil;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.SPUtilGs;
import com.RalreRa.JiaZhang.utils.SpUtils;
import com.RalreRa.JiaZhang.utils.StatusBarUtil;
import com.RalreRa.JiaZhang.utils.StrengthenPreventContinuousClick;
import com.RalreRa.JiaZhang.view.LoadingDialog;
import com.RalreRa.JiaZhang.view.TipDialog;
import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

public abstract class BasicActivity extends AppCompatActivity {
    /**
     * Refers to the activity itself and is used for toasts and for the connectivity service
     * lookup.
     */
    private Context context = this;
    private RelativeLayout back = null;
    private TextView title = null, tv_name = null, tvHint = null;
    private ImageView imgHint = null, head, pull;
    private Button btnHint = null;
    private Dialog mWaitDialog;
    /**
     * This field is static, so isFastClick keeps one timestamp shared by every activity in the
     * process.
     */
    private static long lastClickTime;
    private final static int MIN_DELAY_TIME = 500;//点击间隔时间
    protected Application application;
    private Handler handler = new Handler();
    /**
     * Handles the response to the choose-student request sent by submitData. UI work is posted
     * through handler, which is created on the activity's thread when the field is initialised.
     */
    private OkHttp.MyCallback callback = new OkHttp.MyCallback() {
        // This list lives as long as the callback and is reused by every request. It is cleared
        // before each refill, so a later response replaces the earlier students instead of adding
        // to them.
        List<Student> students = new ArrayList<>();

        @Override
        public void onSuccess() {
            // Success needs code 200 and data longer than one character. If studentList is missing
            // or too short, the list keeps its earlier contents, and the success toast only
            // appears if that list is not empty.
            if (getCode() == 200 && getData() != null && getData().length() > 1) {
                String studentList = getDataJSONObject().getString("studentList");
                if (studentList != null && studentList.length() > 1) {
                    if (students != null) {
                        students.clear();
                    }
                    students.addAll(JSON.parseArray(studentList, Student.class));
                }
                if (students != null && students.size() > 0) {
                    if (students != null) {
                        // Stores the new list on the global user and then saves the whole user
                        // object through SpUtils, so the choice survives a restart.
                        App.user.setStudents(students);
                        SpUtils.putObject(context, App.user);
                    }
                    handler.post(tip_dialog_success);
                }
            } else {
                handler.post(tip_dialog_fail);
            }
        }

        @Override
        public void onFail() {
            handler.post(tip_dialog_fail);
        }
    };
    private Runnable tip_dialog_fail = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(context, "选择孩子失败", Toast.LENGTH_SHORT).show();
        }
    };
    private Runnable tip_dialog_success = new Runnable() {
        @Override
        public void run() {
            // Tells EventBus subscribers that the current child changed so they can reload.
            EventBus.getDefault().post(new MessageEventForUpdate());
            Toast.makeText(context, "选择孩子成功", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setStatusBar();
        application = Application.getInstance();
        ActivityManager.addActivity(this);
        // The offline check only shows a toast. The screen still loads and initData still runs.
        if (!isNetworkAvailable()) {
            Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
        }

        // Binding must come after setContentView and before initData, so @BindView fields are
        // already set when the subclass uses them in initData.
        ButterKnife.bind(this);
        initData();
    }

    protected abstract int getLayoutId();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑
        ButterKnife.bind(this).unbind();
        // Removes the entry that onCreate added through ActivityManager.addActivity.
        ActivityManager.list.remove(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // isUpload_open is set to true when the app's last started screen stops, and cleared here.
        // uploadOpen therefore runs at most once per return from the background, never on the
        // first start, and only with a logged-in user who has accepted the policy.
        SharedPreferences sp = getSharedPreferences("Upload_open", MODE_PRIVATE);//Upload_open是xml文件名
        Boolean isUpload_open = sp.getBoolean("isUpload_open", false);
        // The policy flag defaults to false, so nothing is uploaded until it has been stored as
        // true.
        if (isUpload_open && App.user != null && (Boolean) SPUtilGs.get(this, "policy", false)) {
            UploadOpenModel uploadOpenModel = new UploadOpenModel(this);
            uploadOpenModel.uploadOpen();
            // The flag is cleared as soon as uploadOpen returns. Later resumes do not upload again
            // until the app goes to the background once more.
            sp.edit().putBoolean("isUpload_open", false).apply();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ((Application) getApplication()).startedScreens++;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A change of screen starts the next one before this one stops, so only the last started
        // screen stopping means the app went to the background.
        if (--((Application) getApplication()).startedScreens == 0) {
            SharedPreferences sp2 = getSharedPreferences("Upload_open", MODE_PRIVATE);
            sp2.edit().putBoolean("isUpload_open", true).apply();
        }
    }

    /**
     * 特殊处理的话重写
     */
    protected void setStatusBar() {
        // Uses a white status bar by default. Subclasses that need a different bar override this
        // method, which onCreate calls.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorWhite));
    }

    /**
     * 上次点击时间是否在间隔时间内
     *
     * @return
     */
    public static boolean isFastClick() {
        boolean flag = true;
        // Example: taps at 1000 ms and 1300 ms give a gap of 300, which is under 500, so the
        // second tap returns true. The timestamp is updated even on a fast tap, so tapping every
        // 300 ms keeps returning true.
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    /**
     * 初始化数据，如intent获取的数据
     */
    protected abstract void initData();

    /**
     * Must be called after the layout is set. Tapping back closes the screen with RESULT_CANCELED.
     */
    protected void back() {
        if (back == null)
            back = (RelativeLayout) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BasicActivity.this.setResult(Activity.RESULT_CANCELED);
                BasicActivity.this.finish();
            }
        });
    }

    protected void setBack(boolean visib) {
        if (back == null)
            back = (RelativeLayout) findViewById(R.id.back);
        // GONE also removes the view from layout measurement, not just from sight.
        if (visib)
            back.setVisibility(View.VISIBLE);
        else back.setVisibility(View.GONE);
    }

    /**
     * 设置页面标题的文字
     *
     * @param title 页面title
     */
    protected void setTitle(String title) {
        if (this.title == null)
            this.title = (TextView) findViewById(R.id.title);
        this.title.setText(title);
    }

    /**
     * 展示状态栏，头像，
     *
     * @param res  头像res
     * @param res2 箭头
     * @param name 孩子姓名
     */
    protected void setChild(int res, int res2, String name) {
        // Makes the child-switch header visible and then fills in its avatar, arrow icon and name.
        findViewById(R.id.lin_change_child).setVisibility(View.VISIBLE);
        if (head == null)
            head = (ImageView) findViewById(R.id.img_head);
        head.setImageResource(res);
        if (pull == null)
            pull = (ImageView) findViewById(R.id.pull);
        pull.setImageResource(res2);
        if (tv_name == null)
            tv_name = (TextView) findViewById(R.id.tv_name);
        tv_name.setText(name);
    }

    /**
     * 显示结果
     *
     * @param item
     * @param success
     * @param msg
     */
    public void showResultMessage(int item, boolean success, String msg) {
        DialogUtil.showResultDialog(this, item, msg, "", success);
    }

    /**
     * 用于空数据界面的处理
     *
     * @param show    展示文件描述
     * @param text    文字内容
     * @param res     图片资源
     * @param visible 按钮是否展示
     * @param button  按钮文字
     */
    public void showError(boolean show, String text, int res, boolean visible, String button) {
        // The text and icon below are set even when the panel is hidden, so the next show reuses
        // them.
        if (show) {
            findViewById(R.id.lin_error).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.lin_error).setVisibility(View.GONE);
        }
        setText(text);
        setIcon(res);
        if (visible) {
            if (btnHint == null) {
                btnHint = (Button) findViewById(R.id.btn_hint);
            }
            btnHint.setVisibility(View.VISIBLE);
            // The hint button always finishes the screen, with its click listener wrapped in
            // StrengthenPreventContinuousClick.
            btnHint.setOnClickListener(new StrengthenPreventContinuousClick(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }
            ));
            // A null or empty label leaves the button's current text in place.
            if (button != null && !button.isEmpty())
                btnHint.setText(button);
        } else {
            if (btnHint == null) {
                btnHint = (Button) findViewById(R.id.btn_hint);
            }
            btnHint.setVisibility(View.GONE);
        }
    }

    private void setText(String text) {
        if (tvHint == null) {
            tvHint = (TextView) findViewById(R.id.tv_hint);
        }
        tvHint.setText(text);
    }

    private void setIcon(int res) {
        if (imgHint == null) {
            imgHint = (ImageView) findViewById(R.id.img_hint);
        }
        imgHint.setImageResource(res);
    }


    /**
     * 判断当前网络是否可用
     */
    public boolean isNetworkAvailable() {
        // Returns true only if the system service exists, an active network exists, and that
        // network reports both isConnected and state CONNECTED. Every other case returns false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Activity.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                if (networkInfo.isConnected()) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    protected void Tip(String msg) {
        TipDialog dialog = new TipDialog(context, null, msg, null);
    }

    /**
     * 显示等待提示框
     */
    public void showWaitDialog(String text) {
        // Only the newest dialog is kept in mWaitDialog, and hideWaitDialog closes that one.
        mWaitDialog = LoadingDialog.createLoadingDialog(this, text);
    }

    /**
     * 隐藏等待提示框
     */
    public void hideWaitDialog() {
        // The null check lets callers hide the dialog before any show, as
        // ChooseLocationActivity.onDestroy does.
        if (mWaitDialog != null) {
            LoadingDialog.closeDialog(mWaitDialog);
        }
    }

    /**
     * 选项选择弹窗
     *
     * @param textView
     * @param context
     * @param items
     * @param select
     */
    public int onOptionPicker(View textView, Context context, String[] items, String select) {
        // A one-element array lets the anonymous listener write the picked index.
        final int[] ret = {0};
        int index = 0;
        // The last item equal to select wins, and no match leaves the initial selection at 0.
        // Example: items {"A","B","A"} with select "A" gives index 2.
        for (int x = 0; x < items.length; x++) {
            if (select.equals(items[x])) {
                index = x;
            }
        }
        // Callers must pass a BasicActivity as context, because it is cast for the picker.
        OptionPicker picker = new OptionPicker((BasicActivity) context, items);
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
                LogUtils.i("msg", index + "," + item);
                ((TextView) textView).setText(item);
                ret[0] = index;
            }
        });
        picker.show();
        return ret[0];
    }

    /**
     * toast
     *
     * @param msg
     */
    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 选择孩子
     *
     * @param textView
     * @param imgHead
     * @param context
     * @param students
     * @param select
     */
    public int onOptionPicker(View textView, ImageView imgHead, Context context, List<Student> students, String select) {
        String[] items = new String[students.size()];
        for (int i = 0; i < students.size(); i++) {
            // Each row reads "name\nschool". The listener later keeps only the text before the
            // newline as the displayed name.
            items[i] = students.get(i).getName() + "\n" + students.get(i).getSchool_name();
        }
        final int[] ret = {0};
        int index = 0;
        OptionPicker picker = new OptionPicker((BasicActivity) context, items);
        picker.setTopLineVisible(false);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.4f);
        picker.setShadowColor(0xffffffff, 40);
        // The picker always opens on the first student.
        picker.setSelectedIndex(index);
        picker.setCycleDisable(true);
        picker.setTextSize(16);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Sends the picked student's id to the server. Its outcome arrives later in
                // callback, which saves the returned list and shows a toast.
                submitData(students.get(index).getStudent_id());
                ((TextView) textView).setText(item.split("\n")[0]);
                // Gender "1" selects R.mipmap.nanhaizi. Any other value, including null, selects
                // R.mipmap.nvhaizi.
                if (students.get(index).getGender() != null && students.get(index).getGender().equals("1")) {
                    imgHead.setImageResource(R.mipmap.nanhaizi);
                } else {
                    imgHead.setImageResource(R.mipmap.nvhaizi);
                }
                ret[0] = index;
            }
        });
        picker.show();
        return ret[0];
    }

    /**
     * 提交选择的孩子数据到服务器
     *
     * @param student_id
     */
    private void submitData(String student_id) {
        // Needs a logged-in App.user, because its token authorises the request.
        FormBody formBody = new FormBody.Builder()
                .add("student_id", student_id)
                .build();
        String url = App.URL + App.choose_student;
        LogUtils.i("msg", url);
        OkHttp.postRequest(url, App.user.getToken(), formBody, callback);
    }
}
