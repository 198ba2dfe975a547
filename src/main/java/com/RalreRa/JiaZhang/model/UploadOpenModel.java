/*
 * Reports an app-open event. It fills a CrashModel with the user id, device id, app and OS
 * versions, network type and status, device model and an app type. It then serialises the model
 * with fastjson and posts it as JSON to the app-open-records endpoint with the user's token. The
 * given Context supplies the content resolver, package manager and network state, and the outcome
 * is only logged.
 */
package com.RalreRa.JiaZhang.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.Log;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.utils.DeviceInfo;
import com.RalreRa.JiaZhang.utils.NetworkUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.SystemInfo;
import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UploadOpenModel {
    private Context context;

    public UploadOpenModel(Context context) {
        this.context = context;
    }

    public void uploadOpen(){
        CrashModel crashModel = new CrashModel();
        crashModel.setCreated_by(App.user.getCid());
        crashModel.setDevice_id(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        PackageInfo packageInfo = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        crashModel.setApp_version(packageInfo.versionName);
        crashModel.setOs_version(SystemInfo.getSystemInfo());
        crashModel.setNetwork_type(NetworkUtils.getNetworkTypeString(context));
        String networkStatus = NetworkUtils.isNetworkAvailable(context)?"网络可用":"网络不可用";
        crashModel.setNetwork_status(networkStatus);
        crashModel.setDevice_model(DeviceInfo.getDeviceModel());
        // app端类型
        crashModel.setApp_type(1);
        String crashModelJson = JSON.toJSONString(crashModel);
        // This local variable named JSON shadows the fastjson JSON class from here on, which is
        // why the toJSONString call has to come before it.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // Although created via FormBody.create, the body is the raw JSON string with an
        // application/json UTF-8 media type, not form fields.
        RequestBody body = FormBody.create(JSON,crashModelJson);
        // Requires App.user to be set, since both the creator id and the auth token come from it.
        // The callback only logs onSuccess or onFail, and nothing is retried.
        OkHttp.postRequest(App.URL+"/api/app-open-records",App.user.getToken(),body,new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                Log.d("post_open_records:","onSuccess");
            }

            @Override
            public void onFail() {
                Log.d("post_open_records:","onFail");
            }
        });
    }
}
