/*
 * Shows and edits the logged-in parent's profile: avatar, name and gender. Every edit ends in
 * submit, which posts a type id and a value to the user-update endpoint. The shared mycallback
 * copies the returned name, avatar and gender into fields and posts a runnable to the main-thread
 * handler. That runnable writes them into App.user, saves it with SpUtils and refreshes the views
 * while this screen is on top. An avatar change is a chain of results: gallery pick (code 1) or
 * camera capture (code 2) opens the clip screen (code 3), whose image is uploaded to OSS and its
 * URL submitted; initOSS must have built the client first.
 */
package com.RalreRa.JiaZhang.activity.mine;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.utils.GetBitmap;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OSSAuthCredentialsProvider;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.SpUtils;
import com.RalreRa.JiaZhang.utils.StrengthenPreventContinuousClick;
import com.RalreRa.JiaZhang.view.CircleImageView;
import com.RalreRa.JiaZhang.view.DialogSelectHead;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

import okhttp3.FormBody;

public class MyInfoActivity extends BasicActivity {
    /**
     * Captured once as this activity; toasts, Glide, dialogs and isActivityForeground all use it.
     */
    private Context context = MyInfoActivity.this;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_xm)
    TextView tvXm;
    /**
     * Built by initOSS from initData; submitHead calls asyncPutObject on it.
     */
    private OSS oss;
    /**
     * Permission request codes; only the camera one is handled in onRequestPermissionsResult.
     */
    private static final int PERMISSION_CAMERA_REQUEST = 1002;
    private static final int PERMISSION_GALLERY_REQUEST = 1001;
    /**
     * Set either from the gallery result or by doPicture before the camera starts; a code 2 result
     * is handled with this stored URI, not with the returned intent.
     */
    private Uri photoUri;
    /**
     * Name input dialog; reused while non-null and reset to null on every dismiss, so the next
     * open builds a fresh one.
     */
    private AlertDialog dialog;
    /**
     * Created with the activity, so runnables posted by mycallback run on the UI thread.
     */
    private Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_info;
    }

    /**
     * Written by mycallback just before it posts a runnable, then read by that runnable.
     */
    private String msg;
    private String name;
    private String avatar;
    private String gender;

    /**
     * Order matters: picker index + 1 is the gender code sent, so index 0 gives "1" and index 1
     * gives "2", the same codes the display maps back.
     */
    private String[] sex = new String[]{"男", "女"};

    @OnClick({R.id.rl_head, R.id.rl_name, R.id.rl_sex})
    public void onVeiwClicked(View view) {
        // A rapid repeat click, as judged by isFastClick, is dropped before any dialog opens.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.rl_head:
                setHead();
                break;
            case R.id.rl_name:
                // Opens with an empty field and the error line hidden.
                showInputDialog(MyInfoActivity.this, "修改姓名", "", "保存", "关闭", false);
                break;
            case R.id.rl_sex:
                // The current label is passed so the picker starts on it.
                String tvsex = tvSex.getText().toString();
                onOptionPickerSex(tvSex, MyInfoActivity.this, sex, tvsex);
                break;
        }
    }

    /**
     * One callback for all three update types. Success needs code 200 and data longer than one
     * character; anything else shows the server message.
     */
    private OkHttp.MyCallback mycallback = new OkHttp.MyCallback() {
        @Override
        public void onSuccess() {
            if (getCode() == 200 && getData() != null && getData().length() > 1) {//进行条件判断
                name = getDataJSONObject().getString("name");
                avatar = getDataJSONObject().getString("avatar");
                gender = getDataJSONObject().getString("gender");
                // The fields are set before the post, so the runnable sees this response's values.
                handler.post(tip_dialog_success);
            } else {//获取后台异常提示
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
    private Runnable tip_dialog_fail = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    };

    private Runnable tip_dialog_success = new Runnable() {
        @Override
        public void run() {
            // App.user is updated and persisted even when the screen is no longer on top; only the
            // view refresh depends on the foreground check.
            App.user.getPatriarch().setAvatar(avatar);
            App.user.getPatriarch().setGender(gender);
            App.user.getPatriarch().setName(name);
            SpUtils.putObject(context, App.user);

            // Compares the top task's activity class with this one's full name, so views are only
            // touched while this screen is visible.
            if (context != null && isActivityForeground(context, "com.RalreRa.JiaZhang.activity.mine.MyInfoActivity"))//判断是否在当前页面
            {
                Glide.with(context).load(App.user.getPatriarch().getAvatar()).apply(new RequestOptions()
                        .placeholder(R.mipmap.morentouxiang_b).error(R.mipmap.morentouxiang_b).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop()).into(imgHead);
                tvXm.setText(App.user.getPatriarch().getName());
                String str = App.user.getPatriarch().getGender();
                Log.i("msg", "sex:" + str);
                // Only "1" and "2" change the label; null or any other code leaves the previous
                // text.
                if (str != null && str.equals("1")) {
                    tvSex.setText("男");
                } else if (str != null && str.equals("2")) {
                    tvSex.setText("女");
                }
            }
        }
    };

    @Override
    protected void initData() {
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        setTitle("个人资料");
        back();
        // Builds a fresh OSS client with the current token each time the screen is opened.
        initOSS();

        // Without a user or patriarch the views keep their layout defaults.
        if (App.user != null && App.user.getPatriarch() != null) {
            Glide.with(context).load(App.user.getPatriarch().getAvatar()).apply(new RequestOptions()
                    .placeholder(R.mipmap.morentouxiang_b).error(R.mipmap.morentouxiang_b).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop()).into(imgHead);
            tvXm.setText(App.user.getPatriarch().getName());
            String str = App.user.getPatriarch().getGender();
            Log.i("msg", "sex:" + str);
            if (str != null && str.equals("1")) {
                tvSex.setText("男");
            } else if (str != null && str.equals("2")) {
                tvSex.setText("女");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields and routes row clicks to onVeiwClicked through
        // MyInfoActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the wait dialog and the name dialog so no window stays attached to the
        // destroyed activity.
        hideWaitDialog();//隐藏进度条
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Exit animation mirrors the enter animation set in initData.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes form the avatar chain: 1 gallery pick, 2 camera capture, 3 clipped image.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // The picked URI is stored first, because play may stop to ask for read
                    // permission before opening the clip screen.
                    photoUri = data.getData();
                    play();
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    // The camera wrote into the photoUri prepared by doPicture.
                    gotoClipActivity(photoUri);
                }
                break;
            case 3:
                // A cancelled clip returns no data or URI and ends the chain here.
                if (data == null) {
                    break;
                }
                Uri uri = data.getData();
                if (uri == null) {
                    break;
                }
                try {
                    GetBitmap.getBitmapFormUri(this, uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // A URI that resolves to no file reaches submitHead as null, which only logs.
                File file = getFileFromMediaUri(this, uri); // 转化为真实路径
                submitHead(file);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Credentials come from App.get_al_token; the client is tied to App.get_endpoint with 15 s
     * timeouts, at most 5 concurrent requests and 2 retries.
     */
    public void initOSS() {
        com.RalreRa.JiaZhang.utils.LogUtils.i("msg", App.get_al_token);
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(App.get_al_token);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        oss = new OSSClient(context, App.get_endpoint, credentialProvider, conf);
        OSSLog.enableLog();
    }


    /******************************************************
     * 建议 sex 由外部传入，方便使用
     ******************************************************/
    public void onOptionPickerSex(View view, Context context, String[] isex, String itsex) {
        // Starts at index 0 and takes the last matching label; an unknown label such as an empty
        // one preselects the first option.
        int type = 0;
        for (int i = 0; i < isex.length; i++) {
            if (itsex.equals(isex[i]))
                type = i;
        }
        // The context must be a BasicActivity or this cast throws.
        OptionPicker picker = new OptionPicker((BasicActivity) context, isex);
        picker.setTopLineVisible(false);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio((float) 0.4);
        picker.setShadowColor(0xffffffff, 40);
        picker.setSelectedIndex(type);
        picker.setCycleDisable(true);
        picker.setTextSize(16);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Sends gender as type "2": picking index 1 submits "2".
                submit("2", String.valueOf(index + 1));
            }
        });
        picker.show();
    }

    /**
     * Shows a permission notice first; its button opens DialogSelectHead, where "1" leads to the
     * camera and "2" to the gallery, and any other choice does nothing.
     */
    private void setHead() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("权限提示");
        builder.setMessage("拍照和图片仅使用于应用里头像展示！");

        builder.setNegativeButton("确定", (dialogInterface, i) -> {
            new DialogSelectHead(MyInfoActivity.this, new DialogSelectHead.ReturnChooseListen() {
                @Override
                public void returnChoose(String choose) {
                    if (choose != null && choose.equals("1")) {
                        play1();
                    } else if (choose != null && choose.equals("2")) {
                        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
                                null);
                        photoPickerIntent.setDataAndType(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                "image/*");
                        // Gallery result returns under request code 1.
                        startActivityForResult(photoPickerIntent, 1);
                    }
                }
            });
            dialogInterface.dismiss();
        });

        builder.show();
    }

    //检查打开相册的权限
    public void play() {
        // Without read permission it asks for it and returns, so the clip screen is not opened on
        // this pass.
        int pressionResult = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (pressionResult != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_GALLERY_REQUEST);
            return;
        }
        gotoClipActivity(photoUri);
    }

    //检查打开相机的权限
    public void play1() {
        // The camera path needs both storage write and camera permission; if either is missing
        // both are requested.
        int storageResult = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraResult = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (storageResult != PackageManager.PERMISSION_GRANTED || cameraResult != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSION_CAMERA_REQUEST);
            return;
        }
        doPicture();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a denied CAMERA stops here. A denied storage permission
        // still goes on to doPicture.
        switch (requestCode) {
            case PERMISSION_CAMERA_REQUEST:
                // permissions and grantResults are parallel arrays, matched by index.
                for (int i = 0; i < permissions.length; i++) {
                    if (Manifest.permission.CAMERA.equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        Toast.makeText(context, "没有获取到相机权限,无法进行拍照", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                doPicture();
                break;
        }
    }

    //拍摄照片
    public void doPicture() {
        // The title is a timestamp to the second, e.g. yyyyMMddHHmmss gives 14 digits.
        String imageName = new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, imageName);
        // Inserting an empty media row yields a URI; passed as EXTRA_OUTPUT, the camera writes the
        // full image there.
        photoUri = getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Capture result returns under request code 2.
        startActivityForResult(intent, 2);
    }

    //前往裁剪页
    public void gotoClipActivity(Uri uri) {
        // A null URI, for example from a failed insert, stops the chain silently.
        if (uri == null) {
            return;
        }
        Log.i("evan", "uri:" + uri.getPath() + "-string:" + uri.toString());
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.putExtra("type", 1);
        intent.setData(uri);
        // The clipped image returns under request code 3.
        startActivityForResult(intent, 3);
    }

    //获取真实路径的方法
    public static File getFileFromMediaUri(Context context, Uri uri) {
        if (uri.getScheme().toString().compareTo("content") == 0) { // 如果Uri以content开头
            ContentResolver resolver = context.getContentResolver();
            Cursor cursor = resolver.query(uri, null, null, null, null);// 根据Uri从数据库中找
            if (cursor != null) {
                // Only the first row is read.
                cursor.moveToFirst();
                String filePath = cursor.getString(cursor
                        .getColumnIndex(MediaStore.Images.ImageColumns.DATA));// 获取图片路径
                cursor.close();
                if (filePath != null) {
                    return new File(filePath);
                }
            }
        } else if (uri.getScheme().toString().compareTo("file") == 0) { // 如果Uri以file开头
            return new File(uri.toString().replace("file://", ""));

        }
        return null;
    }

    private void submitHead(File file) {
        // Builds the OSS key "parent/headimg/" + current millis + six random digits + ".png", e.g.
        // millis 1234 and digits 042917 give "parent/headimg/1234042917.png".
        Random random = new Random();
        String ran = "";
        for (int i = 0; i < 6; i++)
            ran += random.nextInt(10);
        // This local name hides the name field; the upload callback captures this key.
        String name = "parent/headimg/" + System.currentTimeMillis() + ran + ".png";
        com.RalreRa.JiaZhang.utils.LogUtils.i("msg", name);
        // Start time for the upload-cost log in onSuccess.
        long upload_start = System.currentTimeMillis();
        // oss上传
        OSSLog.logDebug("upload start");
        // A missing file ends with a log line only, with no toast.
        if (file != null && file.exists()) {
            OSSLog.logDebug("create PutObjectRequest ");
            PutObjectRequest put = new PutObjectRequest(App.get_bucket, name, file.getPath());
            //设置上传中回调，可查看上传进度
            put.setCRC64(OSSRequest.CRC64Config.YES);
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {

                @Override
                public void onProgress(PutObjectRequest request,
                                       long currentSize, long totalSize) {
                    Log.d("PutObject", "currentSize: " + currentSize
                            + " totalSize: " + totalSize);
                    // Percentage from bytes sent, e.g. 512 of 2048 gives 25.
                    long progress = 100 * currentSize / totalSize;

                }
            });
            OSSLog.logDebug(" asyncPutObject ");
            // Callbacks may arrive off the UI thread, so the failure toast is moved there with
            // runOnUiThread.
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

                @Override
                public void onSuccess(PutObjectRequest request,
                                      PutObjectResult result) {
                    Log.d("PutObject", "UploadSuccess");
                    Log.d("ETag", result.getETag());
                    Log.d("RequestId", result.getRequestId());
                    OSSLog.logDebug("upload cost: " + (System.currentTimeMillis()- upload_start) / 1000f);
                    com.RalreRa.JiaZhang.utils.LogUtils.i("msg", App.get_host + name);
                    // The public URL is App.get_host plus the key, submitted as type "3".
                    submit("3", App.get_host + name);
                }


                @Override
                public void onFailure(PutObjectRequest request,
                                      ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    String ms = "";
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                        ms = clientExcepion.toString();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                        ms = serviceException.toString();
                    }
                    runOnUiThread(() -> Toast.makeText(context, "上传图片失败", Toast.LENGTH_SHORT).show());
                    com.RalreRa.JiaZhang.utils.LogUtils.i("msg", ms);
                }
            });
        } else {
            com.RalreRa.JiaZhang.utils.LogUtils.i("msg", "裁剪后的文件路径不存在");
        }
    }

    /**
     * Reuses the existing dialog; it is shown first and its window content is then replaced with
     * the inflated layout. content must be non-null, since isEmpty is called on it.
     */
    public void showInputDialog(AppCompatActivity activity, String title, String content, String conform, String cancel, boolean wrong) {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(activity).create();
        }
        if (dialog != null && !dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText raise the keyboard, which is kept
        // visible.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        View view = LayoutInflater.from(activity).inflate(activity.getResources().getLayout(R.layout.dialog_for_input), null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvCancel = view.findViewById(R.id.cancel);
        TextView tvSure = view.findViewById(R.id.sure);
        EditText et_yj = view.findViewById(R.id.et_input);
        ImageView img_wrong = view.findViewById(R.id.img_wrong);
        TextView tv_wrong = view.findViewById(R.id.tv_wrong);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        if (!content.isEmpty())
            et_yj.setText(content);
        if (!TextUtils.isEmpty(conform))
            tvSure.setText(conform);
        if (!TextUtils.isEmpty(cancel))
            tvCancel.setText(cancel);
        if (wrong) {
            img_wrong.setVisibility(View.VISIBLE);
            tv_wrong.setVisibility(View.VISIBLE);
        }
        dialog.getWindow().setContentView(view);

        tvSure.setOnClickListener(new StrengthenPreventContinuousClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // sure事件处理
                String str = et_yj.getText().toString();
                // Empty input keeps the dialog open and submits nothing.
                if (str.isEmpty()) {

                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                        // Reset to null so the next open builds a new dialog; the name is then
                        // sent as type "1".
                        dialog = null;
                        submit("1", str);


                    }
                }
            }
        }));
        tvCancel.setOnClickListener(new StrengthenPreventContinuousClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel事件处理
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        }));
    }

    /**
     * Posts form fields type_id and value with the user's token; call sites use "1" for name, "2"
     * for gender code and "3" for avatar URL, and every response goes to mycallback.
     */
    private void submit(String id, String str) {
        // post请求
        FormBody body = new FormBody.Builder()
                .add("type_id", id)
                .add("value", str)
                .build();
        String url = App.URL + App.update_user;
        com.RalreRa.JiaZhang.utils.LogUtils.i("msg", url);
        OkHttp.postRequest(url, App.user.getToken(), body, mycallback);
    }

    //判断是否是当前activity
    public static boolean isActivityForeground(Context context, String className) {
        // A null context or empty class name counts as not in the foreground.
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is fetched; its top activity's class name must equal className
        // exactly.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName())) {
                return true;
            }
        }

        return false;
    }
}
