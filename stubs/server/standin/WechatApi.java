// Part of the stand-in for the app's backend (stubs/server): login with a WeChat account.
package standin;

import com.alibaba.fastjson.JSONObject;

/**
 * WeChat login. The profile the app sends is kept per unionid in area "wechat". A unionid that an
 * account holds (bound through register with openid and unionid) logs that account in; a new one
 * answers 302 with openid and unionid, so the app asks for a phone to bind it to.
 */
public class WechatApi implements Api {

    @Override
    public void register(Router router, Store store) {
        router.post("/api/login_by_wechar", req -> {
            JSONObject info = req.json();
            String unionid = info.getString("unionid");
            if (unionid == null || unionid.isEmpty()) {
                req.fail(400, "微信授权失败");
                return;
            }
            JSONObject profiles = store.area("wechat");
            synchronized (profiles) {
                profiles.put(unionid, info);
            }
            JSONObject account = store.accountBy("unionid", unionid);
            if (account != null) {
                req.ok(store.userData(account));
                return;
            }
            JSONObject data = new JSONObject(true);
            data.put("openid", info.getString("openid"));
            data.put("unionid", unionid);
            req.send(200, Request.envelope(302, "请绑定手机号", data));
        });
    }
}
