/*
 * Tests the study-trip web tab. It checks the URL the tab loads, the JavaScript bridge registered
 * as "android" (which is the StudiesFragment itself), paying for an order, sharing, hiding the tab
 * bar on a details page, and handling an expired login. studyTripTab() logs in, disables the mall,
 * sets the web app path and taps the tab. studyTripOrder() places an unpaid order in the server
 * store through OrderApi for the seeded parent's first child. The tests call the bridge methods
 * directly, with JSON strings, as the page's script would.
 */
package com.RalreRa.JiaZhang.fragment;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.AppTestBase;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.MainActivity;
import com.RalreRa.JiaZhang.activity.pay.PayActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import standin.OrderApi;

import static com.RalreRa.JiaZhang.view.ExistDialogTest.assertLoggedOut;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StudiesFragmentTest extends AppTestBase {

    @Test
    public void theStudyTripTabPaysSharesAndHidesTheTabBar() {
        MainActivity main = studyTripTab();
        WebView web = main.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        // The tab URL is the server base, the study-trip path and the user's token.
        assertEquals(server.baseUrl() + "/pages/yanxue?token=" + App.user.getToken(), shadow.getLastLoadedUrl());
        assertEquals(View.GONE, main.findViewById(R.id.rl_head).getVisibility());
        // The bridge object is the fragment, so its methods can be called here as the page would
        // call them.
        StudiesFragment page = (StudiesFragment) shadow.getJavascriptInterface("android");

        String orderId = studyTripOrder();
        page.goToPay("{\"order_id\":\"" + orderId + "\"}");
        Intent pay = nextStarted(main);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen gets the study-trip sku type and the order id taken from the JSON
        // argument.
        assertEquals(App.sku_yanxue, pay.getStringExtra("type"));
        assertEquals(orderId, pay.getStringExtra("order_id"));
        // The id Y0 is not in the store, so paying is refused with a toast. The test polls until
        // that toast appears.
        page.goToPay("{\"order_id\":\"Y0\"}");
        waitFor("the refusal", () -> "订单不存在".equals(toast()));

        page.goToShare("{\"class_id\":\"901\"}");
        View panel = main.findViewById(R.id.rl_wechat_share);
        waitFor("the share panel", () -> panel.getVisibility() == View.VISIBLE);
        tap(panel, "微信好友");
        // No WeChat app is installed in the test environment, so sharing to a friend only shows
        // the install prompt.
        assertEquals("请先安装微信！", toast());

        // onPageFinished is called by hand with a details page URL. Finishing that page must hide
        // the bottom tab bar.
        shadow.getWebViewClient().onPageFinished(web, server.baseUrl() + "/pages/details/details?classId=901");
        assertEquals(View.GONE, main.findViewById(R.id.ll_tab).getVisibility());
    }

    @Test
    public void anExpiredLoginGoesBackToTheLoginScreen() {
        MainActivity main = studyTripTab();
        StudiesFragment page = (StudiesFragment) shadowOf((WebView) main.findViewById(R.id.webView)).getJavascriptInterface("android");
        page.goToLogin("{}");
        assertEquals("登录凭证失效，请重新登录！", toast());
        // The logout checks are shared with ExistDialogTest.
        assertLoggedOut(main);
    }

    /** An unpaid study-trip order of the seeded parent, as the study-trip web app makes one. */
    private static String studyTripOrder() {
        JSONObject account = server.store().account(PHONE);
        JSONObject item = new JSONObject();
        item.put("class_id", "901");
        item.put("sku_type", App.sku_yanxue);
        item.put("sku_title", "亲子研学");
        item.put("order_title", "长隆野生动物世界研学");
        item.put("amount_payable", "398.00");
        item.put("cart_list", JSON.parseArray("[{\"sku_name\":\"长隆野生动物世界研学\",\"sku_total\":\"398.00\","
                + "\"sku_total_days\":\"1\",\"sku_units\":\"1人\"}]"));
        // The order is placed for the account's first child, and only its order_id is kept.
        return OrderApi.place(server.store(), account, server.store().children(account).getJSONObject(0), item)
                .getString("order_id");
    }

    /** The logged-in parent on the study-trip tab (the mall off, the web app's path from get_config). */
    private static MainActivity studyTripTab() {
        loggedIn();
        // The mall is turned off in the configuration and the web app path is set before
        // MainActivity starts.
        App.configuration.setMallEnable(false);
        App.ZTYanxue_domain = "/pages/yanxue";
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.ll_tab), "亲子研学");
        return main;
    }
}
