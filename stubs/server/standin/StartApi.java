// Part of the stand-in for the app's backend (stubs/server): the calls the app makes at start-up.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Start-up calls: privacy page, server config (Domain), basic data (places, grades, classes),
 * version check and the mall switch.
 */
public class StartApi implements Api {

    @Override
    public void register(Router router, Store store) {
        router.get("/api/getYinsi", req -> {
            JSONObject data = new JSONObject();
            data.put("parent", req.base() + "/pages/privacy");
            req.ok(data);
        });

        router.get("/api/get_config", req -> req.ok(domain(req.base())));

        // Called with token "" before login, so it needs none.
        router.get("/api/get_basic_data", req -> {
            JSONObject data = new JSONObject(true);
            data.put("is_alipay", "1");
            data.put("is_wechatpay", "1");
            data.put("GradeArr", store.grades());
            data.put("ClassArr", store.classes());
            data.put("RegionData", store.regionData());
            data.put("login_img", req.base() + store.loginImage());
            req.ok(data);
        });

        router.get("/api/check_version", req -> {
            JSONObject data = new JSONObject();
            data.put("version_info", store.versionInfo());
            req.ok(data);
        });

        // Whether the mall is open (seed-mall.json).
        router.get("/mall/rest/lib-configs/mallOpen", req -> {
            JSONObject config = new JSONObject();
            config.put("mallOpen", store.area("mall").getBooleanValue("mallOpen"));
            JSONObject data = new JSONObject();
            data.put("config", config);
            req.ok(data);
        });
    }

    /** The Domain: this server as request domain; web-app paths under it, other pages as full URLs. */
    private static JSONObject domain(String base) {
        JSONObject domain = new JSONObject(true);
        domain.put("request_domain", base);
        JSONArray safe = new JSONArray();
        safe.add(base);
        domain.put("safe_domain", safe);
        domain.put("yanxue_domain", "/pages/yanxue");
        domain.put("yanxue_classdetail_domain", "/pages/yanxue/classdetail");
        domain.put("yanxue_orderdetail_domain", "/pages/yanxue/orderdetail");
        domain.put("yanxue_coupon_url", "/pages/yanxue/coupon");
        domain.put("catering_title", "营养午餐");
        domain.put("catering_url", base + "/pages/catering");
        domain.put("consumer_agreement", base + "/pages/consumer_agreement");
        domain.put("leave_no_attandance_notice", "该课程暂无考勤安排，无需请假。");
        domain.put("app_index_btn_one", "课后托管");
        domain.put("app_index_btn_one_url", base + "/pages/trusteeship");
        domain.put("app_index_btn_two", "营养午餐");
        domain.put("app_index_btn_two_url", base + "/pages/catering");
        domain.put("app_index_btn_three", "研学旅行");
        domain.put("app_index_btn_three_url", base + "/pages/yanxue");
        return domain;
    }
}
