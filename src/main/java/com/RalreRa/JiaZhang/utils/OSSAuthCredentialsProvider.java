package com.RalreRa.JiaZhang.utils;

import com.RalreRa.JiaZhang.App;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OSS credentials from the app's token service: a blocking GET of authServerUrl (with the user's
 * token header) answering {code:200, data:{AccessKeyId, AccessKeySecret,
 * SecurityToken, Expiration}}, Expiration as "yyyy-MM-ddTHH:mm:ssZ". The OSS SDK calls
 * getFederationToken on its own thread and again when the token expires.
 */
public class OSSAuthCredentialsProvider extends OSSFederationCredentialProvider {
    private static final OkHttpClient client = new OkHttpClient();
    private final String authServerUrl;

    public OSSAuthCredentialsProvider(String authServerUrl) {
        this.authServerUrl = authServerUrl;
    }

    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        JSONObject body;
        JSONObject data;
        try {
            Request request = new Request.Builder().url(authServerUrl).header("token", App.user.getToken()).build();
            try (Response response = client.newCall(request).execute()) {
                body = JSON.parseObject(response.body().string());
            }
            data = body == null || body.getIntValue("code") != 200 ? null : body.getJSONObject("data");
        } catch (Exception e) {
            throw new ClientException("OSS token request failed: " + authServerUrl, e);
        }
        if (data == null) {
            throw new ClientException("OSS token refused: " + (body == null ? "empty answer" : body.getString("msg")));
        }
        return new OSSFederationToken(data.getString("AccessKeyId"), data.getString("AccessKeySecret"),
                data.getString("SecurityToken"), data.getString("Expiration"));
    }
}
