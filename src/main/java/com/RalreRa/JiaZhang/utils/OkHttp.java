/*
 * Sends asynchronous requests through one shared OkHttp client (10 s connect, 20 s read timeout)
 * and hands each outcome to a MyCallback. request builds the call, then OkHttp's callback routes
 * transport errors to fail and any response body to succeed. succeed parses the JSON envelope into
 * the callback's fields before running onSuccess or onFail through deliver. getIconBitmap is the
 * one blocking call.
 */
package com.RalreRa.JiaZhang.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HTTP helper. Every answer is the envelope {code, msg, data[, status]}; the token goes in the
 * "token" header. MyCallback runs on OkHttp's thread, UICallback on the main thread.
 */
public class OkHttp {
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client serves every call, so its connection and thread pools are shared, and both
     * timeouts apply to each request.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    public static void getRequest(String url, MyCallback callback) {
        request(url, null, "GET", null, callback);
    }

    public static void getRequest(String url, String token, MyCallback callback) {
        request(url, token, "GET", null, callback);
    }

    public static void postRequest(String url, RequestBody body, MyCallback callback) {
        request(url, null, "POST", body, callback);
    }

    public static void postRequest(String url, String token, RequestBody body, MyCallback callback) {
        request(url, token, "POST", body, callback);
    }

    /**
     * A null or empty token sends no header. An invalid url or a method/body mismatch (GET with a
     * body, POST with a null body) makes OkHttp throw here. Then fail runs at once on the caller's
     * thread, before any network work, and for a UICallback it is still posted to the main thread.
     */
    public static void request(String url, String token, String method, RequestBody body, MyCallback callback) {
        Request.Builder builder;
        try {
            builder = new Request.Builder().url(url).method(method, body);
        } catch (IllegalArgumentException e) {
            LogUtils.e("OkHttp", url + " " + e.getMessage());
            callback.fail(e.getMessage());
            return;
        }
        if (token != null && !token.isEmpty()) {
            builder.header("token", token);
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("OkHttp", url + " " + e.getMessage());
                callback.fail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The HTTP status is not checked, so an error page's body also reaches succeed and
                // fails there only if it is not a JSON object. try-with-resources closes the body
                // after string() has read it fully.
                try (ResponseBody responseBody = response.body()) {
                    callback.succeed(responseBody.string());
                }
            }
        });
    }

    /**
     * Blocking download of an image; null when it fails.
     */
    public static Bitmap getIconBitmap(String url) {
        // Runs on the calling thread, so it must be called off the main thread. decodeStream
        // returns null when the bytes are not an image, and any thrown error also yields null.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute();
             InputStream in = response.body().byteStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            LogUtils.e("OkHttp", url + " " + e.getMessage());
            return null;
        }
    }

    /**
     * The parsed answer is held in fields that are filled just before onSuccess or onFail runs, so
     * one instance serves one request at a time; a second answer overwrites them.
     */
    public abstract static class MyCallback {
        /**
         * Stays -1 until an envelope is parsed, which means it is still -1 after fail and after
         * unparseable text.
         */
        private int code = -1;
        private String msg;
        private String data;
        private String status;
        private JSONObject body;

        public abstract void onSuccess();

        public abstract void onFail();

        /** Runs the answer; UICallback moves it to the main thread. */
        void deliver(Runnable runnable) {
            runnable.run();
        }

        /**
         * Example: the text {"code":0,"msg":"ok"} gives code 0, msg "ok", and data and status
         * null, then onSuccess runs.
         */
        void succeed(String text) {
            try {
                body = JSON.parseObject(text);
            } catch (Exception e) {
                body = null;
            }
            // Text that is not a JSON object becomes msg itself, so onFail can show or log the raw
            // answer; code stays -1.
            if (body == null) {
                msg = text;
                deliver(this::onFail);
                return;
            }
            // getIntValue yields 0 when the code field is missing.
            code = body.getIntValue("code");
            msg = body.getString("msg");
            data = body.getString("data");
            status = body.getString("status");
            deliver(this::onSuccess);
        }

        void fail(String message) {
            msg = message;
            deliver(this::onFail);
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        /** The data field as JSON text (a plain string stays as it is); null when absent. */
        public String getData() {
            return data;
        }

        /**
         * Read from the kept body on every call; null when no envelope was parsed or data is
         * absent.
         */
        public JSONObject getDataJSONObject() {
            return body == null ? null : body.getJSONObject("data");
        }

        public JSONObject getBodyObject() {
            return body;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * Parses exactly as MyCallback does and differs only in delivery: onSuccess and onFail are
     * posted to the main looper, so they may touch views.
     */
    public abstract static class UICallback extends MyCallback {
        /**
         * One main-thread Handler is shared by every UICallback.
         */
        private static final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        void deliver(Runnable runnable) {
            handler.post(runnable);
        }
    }
}
