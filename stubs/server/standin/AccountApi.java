// Part of the stand-in for the app's backend (stubs/server): login and the parent's account.
package standin;

import com.alibaba.fastjson.JSONObject;

/**
 * Login by phone and SMS code, push id, open records, user agreement and the children list.
 */
public class AccountApi implements Api {

    @Override
    public void register(Router router, Store store) {
        router.get("/api/send_message", req -> {
            String phone = req.query("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                req.fail(400, "请输入正确的手机号");
                return;
            }
            // Stands in for the SMS gateway: the code goes to the log (tests read Store.smsCode).
            System.out.println("SMS " + phone + ": " + store.issueSmsCode(phone));
            req.ok(null);
        });

        // Login with phone + SMS code; a new phone gets a new account.
        router.post("/api/register", req -> {
            String phone = req.form("phone");
            if (phone == null || !store.useSmsCode(phone, req.form("code"))) {
                req.fail(400, "验证码错误");
                return;
            }
            JSONObject account = store.account(phone);
            if (account == null) {
                account = store.createAccount(phone, req.form("longitude"), req.form("latitude"));
            }
            for (String key : new String[]{"openid", "unionid"}) {
                String value = req.form(key);
                if (value != null && !value.isEmpty()) {
                    account.put(key, value);
                }
            }
            req.ok(store.userData(account));
        });

        router.post("/api/post_jpush", req -> {
            JSONObject account = req.user();
            account.put("register_id", req.form("register_id"));
            req.ok(null);
        });

        router.post("/api/app-open-records", req -> {
            req.user();
            store.addOpenRecord(req.json());
            req.ok(null);
        });

        router.get("/api/get_agreement_list", req -> {
            JSONObject data = new JSONObject();
            data.put("title", "用户协议");
            data.put("url", req.base() + "/pages/agreement");
            req.ok(data);
        });

        router.get("/api/set_agreement_read", req -> {
            req.user().getJSONObject("patriarch").put("read_agreement", "1");
            req.ok(null);
        });

        router.get("/api/get_child_list", req -> req.ok(store.children(req.user())));
    }
}
