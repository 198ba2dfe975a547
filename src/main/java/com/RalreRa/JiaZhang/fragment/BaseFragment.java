/*
 * A shared fragment base that shows an error panel and a loading dialog, and lets the user pick a
 * child and send that choice to the server. onOptionPicker fills an OptionPicker with each
 * student's name and school. A pick updates the caller's name label and avatar, then submitData
 * posts the student id with the user's token. The single callback parses the returned studentList,
 * stores it on App.user and saves it through SpUtils, then posts a toast runnable to the handler;
 * the success runnable also broadcasts MessageEventForUpdate over EventBus.
 */
package com.RalreRa.JiaZhang.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.qqtheme.framework.picker.OptionPicker;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.message.MessageEventForUpdate;
import com.RalreRa.JiaZhang.model.Student;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.SpUtils;
import com.RalreRa.JiaZhang.utils.StrengthenPreventContinuousClick;
import com.RalreRa.JiaZhang.view.LoadingDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: BaseFragment
 */
public class BaseFragment extends Fragment {
    private TextView tvHint = null;
    private ImageView imgHint = null;
    private Button btnHint = null;
    /**
     * Static, so one timestamp is shared by every fragment instance that calls isFastClick.
     */
    private static long lastClickTime;
    private static final int MIN_DELAY_TIME = 1000;  // 两次点击间隔不能少于1000ms

    private Dialog mWaitDialog;

    private Context context;

    private Handler handler = new Handler();

    /**
     * Every submitData call of this fragment shares this callback, and its students list lives as
     * long as the fragment, so each successful reply reuses and refills the same list.
     */
    private OkHttp.MyCallback callback = new OkHttp.MyCallback() {

        List<Student> students = new ArrayList<>();

        @Override
        public void onSuccess() {
            // Only code 200 with data longer than one character goes further; any other reply
            // shows the failure toast. If the students list ends up empty, neither toast is
            // posted.
            if (getCode() == 200 && getData() != null && getData().length() > 1) {
                String student_list = getDataJSONObject().getString("studentList");
                // A studentList of length 1 or less counts as no list, so the students parsed by
                // an earlier reply stay in place and still count as success below.
                if (student_list != null && student_list.length() > 1) {
                    if (students != null) {
                        students.clear();
                    }
                    students.addAll(JSON.parseArray(student_list, Student.class));
                }

                if (students != null && students.size() > 0) {
                    if (students != null) {
                        App.user.setStudents(students);
                        // Writes the updated App.user through SpUtils, using the context saved in
                        // onAttach.
                        SpUtils.putObject(BaseFragment.this.context, App.user);
                    }
                    // The toast and the event are posted to the handler, which is tied to the
                    // looper of the thread that created the fragment, rather than running on
                    // whichever thread invokes the callback.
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

    //失败弹窗
    private Runnable tip_dialog_fail = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(context, "选择孩子失败", Toast.LENGTH_SHORT).show();
        }
    };

    //成功弹窗
    private Runnable tip_dialog_success = new Runnable() {
        @Override
        public void run() {
            // Subscribers are told to refresh before the toast appears.
            EventBus.getDefault().post(new MessageEventForUpdate());
            Toast.makeText(context, "选择孩子成功", Toast.LENGTH_SHORT).show();
        }
    };

    public BaseFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The callback and both toast runnables use this context, so requests must be made after
        // the fragment is attached.
        this.context = context;
    }

    /**
     * Returns true when the call comes less than MIN_DELAY_TIME ms after the previous call from
     * any instance. The timestamp updates on every call, even a rejected one: calls at 0, 600 and
     * 1400 ms return false, true, true, because each gap is measured from the call just before it.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long d = time - lastClickTime;
        boolean flag = d < MIN_DELAY_TIME;
        lastClickTime = time;
        return flag;
    }

    /**
     * 显示错误信息
     */
    public void showError(boolean isEror, String textString, int imageId,
                          boolean isButton, String btnTxt) {
        // lin_error, tv_hint, img_hint and btn_hint are looked up in the host activity's layout,
        // not the fragment's view, so they must exist there and the fragment must be attached.
        if (isEror) {
            getActivity().findViewById(R.id.lin_error).setVisibility(
                    View.VISIBLE);
        } else {
            getActivity().findViewById(R.id.lin_error).setVisibility(
                    View.GONE);
        }
        // Text and icon are set even when the panel is hidden, so imageId must be a valid drawable
        // resource in both cases.
        setText(textString);
        setIcon(imageId);
        if (isButton) {
            if (btnHint == null)
                btnHint = (Button) getActivity().findViewById(
                        R.id.btn_hint);
            btnHint.setVisibility(View.VISIBLE);
            // The listener is wrapped in StrengthenPreventContinuousClick, and a tap finishes the
            // host activity.
            btnHint.setOnClickListener(new StrengthenPreventContinuousClick(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            getActivity().finish();
                        }
                    }));
            // A null or empty btnTxt keeps whatever text the button already shows.
            if (btnTxt != null && !btnTxt.isEmpty()) {
                btnHint.setText(btnTxt);
            }
        } else {
            if (btnHint == null)
                btnHint = (Button) getActivity().findViewById(
                        R.id.btn_hint);
            btnHint.setVisibility(View.GONE);
        }
    }

    private void setText(String textString) {
        if (tvHint == null)
            tvHint = (TextView) getActivity().findViewById(R.id.tv_hint);
        tvHint.setText(textString);
    }

    /**
     * @param res
     * @Description 显示背景图
     */
    private void setIcon(int res) {
        if (imgHint == null)
            imgHint = (ImageView) getActivity().findViewById(R.id.img_hint);
        imgHint.setImageResource(res);
    }

    /**
     * @param msg 消息
     * @Description 显示等待Dialog
     */
    public void showWaitDialog(String msg) {
        // Each call replaces the stored reference, so hideWaitDialog can reach only the latest
        // dialog.
        mWaitDialog = LoadingDialog.createLoadingDialog(getContext(), msg);
    }

    /**
     * @Description 隐藏等待Dialog
     */
    public void hideWaitDialog() {
        // Does nothing if showWaitDialog was never called.
        if (mWaitDialog != null) {
            LoadingDialog.closeDialog(mWaitDialog);
        }
    }


    /**
     * Preconditions: context must be a BasicActivity and view a TextView, or the casts throw
     * ClassCastException. Each item is the name and the school joined by a newline: name "A" with
     * school "B" gives "A\nB", and after a pick the label shows only "A".
     */
    public int onOptionPicker(View view, ImageView imgHead, Context context, List<Student> students, String txt) {
        String[] items = new String[students.size()];
        for (int i = 0; i < students.size(); i++) {
            items[i] = students.get(i).getName() + "\n" + students.get(i).getSchool_name();
        }
        // A one-element array, so the anonymous listener can write the picked position.
        final int[] index = {0};
        OptionPicker picker = new OptionPicker((BasicActivity) context, items);
        picker.setTopLineVisible(false);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.4F);
        picker.setShadowColor(Color.WHITE, 40);
        picker.setSelectedIndex(0);
        // With cycling off, scrolling stops at the first and last child instead of wrapping
        // around.
        picker.setCycleDisable(true);
        picker.setTextSize(16);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String item) {
                // The request goes out before the label and avatar change, and its reply arrives
                // later through callback.
                submitData(students.get(position).getStudent_id());
                ((TextView) view).setText(item.split("\n")[0]);
                // A gender of "1" selects the nanhaizi image. Null or any other value selects
                // nvhaizi.
                if (students.get(position).getGender() != null && students.get(position).getGender().equals("1")) {
                    imgHead.setImageResource(R.mipmap.nanhaizi);
                } else {
                    imgHead.setImageResource(R.mipmap.nvhaizi);
                }
                index[0] = position;
            }
        });
        picker.show();
        return index[0];
    }

    private void submitData(String student_id) {
        FormBody params = new FormBody.Builder()
                .add("student_id", student_id)
                .build();

        // The endpoint is App.URL followed by the choose_student path.
        String chooseStudentUrl = App.URL + App.choose_student;
        LogUtils.i("msg", chooseStudentUrl);
        // App.user must be set, since its token goes with the request.
        OkHttp.postRequest(chooseStudentUrl, App.user.getToken(), params, callback);
    }
}
