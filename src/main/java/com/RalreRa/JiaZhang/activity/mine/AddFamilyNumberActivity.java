/*
 * Shows the user's family numbers from the server and lets a main account add a new one through a
 * dialog. initData starts the first load. getData clears the shared relativesLists, requests the
 * list with the user token, and posts the update or failure runnable to the handler; those call
 * show to switch between the content, empty and reload panels. The add dialog collects a
 * relationship, phone and SMS code, and can fill the first two from a picked contact through the
 * permission and activity-result callbacks. Requesting a code starts a 60-second countdown on the
 * button, and a successful submit reloads the list.
 */
package com.RalreRa.JiaZhang.activity.mine;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.adapter.AddFamilyNumberAdapter;
import com.RalreRa.JiaZhang.model.RelativesList;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.StrengthenPreventContinuousClick;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class AddFamilyNumberActivity extends BasicActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.lin_content)
    RelativeLayout linContent;
    @BindView(R.id.img_load)
    ImageView imgLoad;
    @BindView(R.id.tv_load)
    TextView tvLoad;
    @BindView(R.id.btn_load)
    Button btnLoad;
    @BindView(R.id.lin_load)
    LinearLayout linLoad;
    @BindView(R.id.lin_empty)
    LinearLayout linEmpty;

    private AddFamilyNumberAdapter adapter;
    private EditText et1, et2;
    private TextView btnSend;
    private AlertDialog dialog;
    private String code;
    private String msg;
    /**
     * One value serves as both the permission request code and the contact-pick request code, so
     * each callback recognises its own flow by comparing with it.
     */
    private int CODE = 0x30;
    private Context context = this;
    /**
     * Created on the thread that builds the activity; network callbacks post runnables here
     * instead of touching views directly.
     */
    private Handler handler = new Handler();
    /**
     * The adapter is built with this same list instance, and getData clears and refills it in
     * place rather than replacing it.
     */
    private List<RelativesList> relativesLists = new ArrayList<>();
    /**
     * Set from the list response; "1" marks a main account, the only case in which btn_sign opens
     * the add dialog. It is also passed to the adapter.
     */
    private String is_main;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_family_number;
    }

    @Override
    protected void initData() {
        // Entry animation; finish plays the mirrored pair when leaving.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        setTitle("添加亲情号");
        back();
        getData();
        adapter = new AddFamilyNumberAdapter(this, relativesLists);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // AddFamilyNumberActivity_ViewBinding.
        ButterKnife.bind(this); // 绑定注解框架
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideWaitDialog();
        // Stops pending ticks so the countdown no longer writes to btnSend once the screen is
        // gone.
        countDownTimer.cancel();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * The wait dialog appears only if no load is already pending: getData clears this flag and
     * show sets it back. A second getData call before the response arrives therefore does not open
     * a second wait dialog.
     */
    private boolean showDialog = true;

    private void getData() {
        if (showDialog) {
            showWaitDialog("正在加载...");
        }
        showDialog = false;
        // Clearing first means the list holds only the latest response, and the adapter sees the
        // same cleared list.
        if (relativesLists != null) {
            relativesLists.clear();
        }
        OkHttp.getRequest(App.URL + App.get_relatives_list, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                // Success requires code 200 and non-empty data. A missing or empty "RelativesList"
                // string counts as failure and shows the reload panel. A value like "[]" parses to
                // an empty list, so update shows the empty state instead.
                if (getCode() == 200 && getData() != null && getData().length() > 0) {
                    String relativesListString = getDataJSONObject().getString("RelativesList");
                    if (relativesListString != null && relativesListString.length() > 0) {
                        relativesLists.addAll(JSON.parseArray(relativesListString, RelativesList.class));
                        is_main = getDataJSONObject().getString("is_main");
                        handler.post(update);
                    } else {
                        handler.post(failure);
                    }
                } else {
                    handler.post(failure);
                }
            }

            @Override
            public void onFail() {
                handler.post(failure);
            }
        });
    }

    /**
     * Runs on the handler after a successful parse and picks state 1 (list) or state 2 (empty)
     * from the list size.
     */
    private Runnable update = new Runnable() {
        @Override
        public void run() {
            if (relativesLists != null && relativesLists.size() > 0) {
                show(1);
            } else {
                show(2);
            }
        }
    };
    private Runnable failure = new Runnable() {
        @Override
        public void run() {
            show(3);
        }
    };

    /**
     * All three panels are hidden first, so each state shows only its own panels. Type 1 shows the
     * list and hands the data and is_main to the adapter. Type 2 shows the content area with the
     * empty placeholder. Type 3 shows only the reload panel, whose btn_load calls getData again.
     */
    private void show(int type) {
        showDialog = true;
        hideWaitDialog();
        linContent.setVisibility(View.GONE);
        linEmpty.setVisibility(View.GONE);
        linLoad.setVisibility(View.GONE);
        switch (type) {
            case 1:
                linContent.setVisibility(View.VISIBLE);
                adapter.setData(relativesLists,is_main);
                break;
            case 2:
                linContent.setVisibility(View.VISIBLE);
                linEmpty.setVisibility(View.VISIBLE);
                break;
            case 3:
                linLoad.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.btn_load, R.id.btn_sign})
    public void onVeiwClicked(View view) {
        // Clicks that isFastClick reports as too quick are dropped before any handling.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_load:
                getData();
                break;
            case R.id.btn_sign:
                // Comparing from the literal side also covers a null is_main, for example before
                // the first load has returned; that case gets the toast.
                if ("1".equals(is_main)) {
                    showInputDialog();
                } else {
                    Toast.makeText(context, "只有主账号才可以添加删除亲情号", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Reuses the dialog while the field holds one; cancel clears the field, so the next open
     * builds a new dialog. The layout is inflated again on every call, so each opening starts with
     * fresh input fields.
     */
    public void showInputDialog() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(context).create();
        }
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        // 允许对话框中的输入框弹出软键盘
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Keeps the soft keyboard shown while the dialog has focus.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        View view = LayoutInflater.from(context).inflate(context.getResources()
                .getLayout(R.layout.dialog_for_add_family_number), null);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView sure = view.findViewById(R.id.sure);
        TextView tvCode = view.findViewById(R.id.tv_code);
        EditText etRelationship = view.findViewById(R.id.et_relationship);
        EditText etPhone = view.findViewById(R.id.et_phone);
        EditText etCode = view.findViewById(R.id.et_code);
        RelativeLayout rlLook = view.findViewById(R.id.rl_look);
        dialog.getWindow().setContentView(view);
        // 从通讯录选择联系人
        rlLook.setOnClickListener(new StrengthenPreventContinuousClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPermission(etRelationship, etPhone);
            }
        }));
        tvCode.setOnClickListener(new StrengthenPreventContinuousClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locks the button during validation. Each early return unlocks it, and so does
                // the end of sendNote, while onTick locks it again on every tick of the countdown.
                tvCode.setClickable(false);
                String phone = etPhone.getText().toString();
                if (phone != null && phone.length() <= 0) {
                    Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
                    tvCode.setClickable(true);
                    return;
                }
                // Length is checked on the raw text, so "1380013800" (10 characters) is rejected
                // here, while an 11-character string passes.
                if (phone.length() != 11) {
                    Toast.makeText(context, "手机号应为11位数", Toast.LENGTH_SHORT).show();
                    tvCode.setClickable(true);
                    return;
                }
                sendNote(tvCode, phone);
            }
        }));
        sure.setOnClickListener(new StrengthenPreventContinuousClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String relationship = etRelationship.getText().toString();
                String phone = etPhone.getText().toString();
                String code = etCode.getText().toString();
                // Fields are checked in order, and only the first empty one is reported. The phone
                // length is not rechecked here.
                if (TextUtils.isEmpty(relationship)) {
                    Toast.makeText(context, "请输入角色名称", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(context, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(code)) {
                    Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The dialog is passed along so submit can dismiss it once the server accepts
                    // the entry.
                    submit(relationship, phone, code, dialog);
                }
            }
        }));
        cancel.setOnClickListener(new StrengthenPreventContinuousClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                    // Clearing the field makes the next showInputDialog create a new dialog.
                    dialog = null;
                }
            }
        }));
    }

    /**
     * Posts the form with the user token. On acceptance it reloads the list through updateDate and
     * closes the dialog. On any other outcome it stores the server message in the shared msg field
     * and posts fail to show it.
     */
    private void submit(String relationship, String phone, String code, AlertDialog dialog) {
        FormBody requestBody = new FormBody.Builder()
                .add("phone", phone)
                .add("relationship", relationship)
                .add("code", code)
                .build();
        String url = App.URL + App.create_relatives;
        LogUtils.i("msg", url);
        OkHttp.postRequest(url, App.user.getToken(), requestBody, new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                // Acceptance here needs data longer than one character, so a one-character payload
                // is treated as failure.
                if (getCode() == 200 && getData() != null && getData().length() > 1) {
                    if (dialog != null) {
                        handler.post(updateDate);
                        dialog.dismiss();
                    }
                } else {
                    // The fail runnable reads msg when it runs, so the value stored just before
                    // posting is the one shown.
                    msg = getMsg();
                    handler.post(fail);
                }
            }

            @Override
            public void onFail() {
                msg = getMsg();
                handler.post(fail);
            }
        });
    }

    Runnable updateDate = new Runnable() {
        @Override
        public void run() {
            getData();
        }
    };
    Runnable fail = new Runnable() {
        @Override
        public void run() {
            showToast(msg);
        }
    };

    /**
     * The two fields are stored because onActivityResult runs later, after the picker returns, and
     * needs to know which inputs to fill. Runtime permission checks apply only from API 23 (M);
     * below that, the permission is granted at install.
     */
    private void getPermission(EditText et1, EditText et2) {
        this.et1 = et1;
        this.et2 = et2;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWriteContactsPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS);
            if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(AddFamilyNumberActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, CODE);
            } else {
                intentToContact();
            }
        } else {
            intentToContact();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When the CODE permission request returns, the contact picker is opened.
        if (requestCode == CODE) {
            intentToContact();
        }
    }

    private void intentToContact() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Restricting the type to phone entries makes the picker return a phone-data URI, which
        // the query in onActivityResult reads for DISPLAY_NAME and NUMBER.
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE) {
            // A cancelled pick normally delivers no Intent, so nothing changes.
            if (data != null) {
                Uri uri = data.getData();
                // 查询所选联系人的姓名和电话
                ContentResolver resolver = getContentResolver();
                Cursor cursor = null;
                String phoneNumber = null;
                String name = null;
                if (uri != null) {
                    cursor = resolver.query(uri, new String[]{
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER
                    }, null, null, null);
                }
                // If several rows come back, only the values from the last row are kept.
                while (cursor.moveToNext()) {
                    name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                cursor.close();
                if (phoneNumber != null) {
                    // Dashes become spaces, then all spaces are removed. For example, "138-0013
                    // 8000" becomes "13800138000", which passes the 11-character check.
                    phoneNumber = phoneNumber.replaceAll("-", " ");
                    phoneNumber = phoneNumber.replaceAll(" ", "");
                }
                LogUtils.i("msg", phoneNumber + name);
                if (et1 != null) {
                    et1.setText(name);
                }
                if (et2 != null) {
                    et2.setText(phoneNumber);
                }
            }
        }
    }

    /**
     * Runs for 60 s and ticks every 1 s, showing the whole seconds left. For example, l = 42500
     * shows "42s". onFinish restores the label and the click.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1 * 1000) {
        @Override
        public void onTick(long l) {
            if (btnSend != null) {
                btnSend.setClickable(false);
                btnSend.setText(l / 1000 + "s");
            }
        }

        @Override
        public void onFinish() {
            if (btnSend != null) {
                btnSend.setClickable(true);
                btnSend.setText("验证码");
            }
        }
    };

    /**
     * Ends the countdown early and restores the button when the code request fails or returns a
     * non-200 code.
     */
    private Runnable timeFinish = new Runnable() {
        @Override
        public void run() {
            countDownTimer.cancel();
            if (btnSend != null) {
                btnSend.setClickable(true);
                btnSend.setText("验证码");
            }
            Toast.makeText(context, "获取验证码失败", Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * 获取验证码请求
     */
    private void sendNote(TextView tvCode, String phone) {
        // The timer starts before the request so the button locks at once. btnSend points the
        // timer and timeFinish at this dialog's button.
        countDownTimer.start();
        btnSend = tvCode;
        String nationalUrl = App.URL + App.send_message + "?phone=" + phone;
        LogUtils.i("url", nationalUrl);
        // This request carries no token. Only a non-200 response or a failure posts timeFinish; a
        // 200 response lets the countdown run its full minute.
        OkHttp.getRequest(nationalUrl, new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                if (getCode() != 200) {
                    handler.post(timeFinish);
                }
            }

            @Override
            public void onFail() {
                handler.post(timeFinish);
            }
        });
        // onTick sets the button unclickable again on each tick while the countdown runs.
        tvCode.setClickable(true);
    }

    // 点击空白隐藏键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN, the keyboard is hidden when the focused view is an EditText and the
        // touch lands outside it. The event is then dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Compares the touch point with the focused view's position in its window. For example, an
     * EditText at (40,300) sized 600x100 gives true for a touch at y=450 and false for one at
     * (50,350). Points exactly on an edge count as outside. A null view, or one that is not an
     * EditText, gives false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
