/*
 * Tests the mine tab. It checks the parent's name, app version and cache size, that each row opens
 * its own screen, that clearing the cache works, the feedback help page, the coupon row leading to
 * the study-trip tab, the about screen and the rule pages. mine() starts MainActivity with type 3,
 * which these tests use to land on the mine tab. rulePage() starts NewRuleActivity with a given
 * intent and returns the URL its WebView last loaded. fetch() downloads that URL from the test
 * server, so page content is checked against what the server serves.
 */
package com.RalreRa.JiaZhang.fragment;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.AppTestBase;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.InformationDetailActivity;
import com.RalreRa.JiaZhang.activity.MainActivity;
import com.RalreRa.JiaZhang.activity.mine.AboutUsActivity;
import com.RalreRa.JiaZhang.activity.mine.AddFamilyNumberActivity;
import com.RalreRa.JiaZhang.activity.mine.FeedBackActivity;
import com.RalreRa.JiaZhang.activity.mine.MyChildActivity;
import com.RalreRa.JiaZhang.activity.mine.MyInfoActivity;
import com.RalreRa.JiaZhang.activity.mine.NewLeaveCenterActivity;
import com.RalreRa.JiaZhang.activity.mine.NewRuleActivity;
import com.RalreRa.JiaZhang.activity.myOrder.MyOrderActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineFragmentTest extends AppTestBase {

    @Test
    public void mineShowsTheParentVersionAndCacheAndItsRowsOpenTheirScreens() throws Exception {
        loggedIn();
        File cached = new File(context().getCacheDir(), "page.html");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // Writes 2048 zero bytes so the cache label reads 2.00KB (2048 / 1024 = 2.00).
            out.write(new byte[2048]);
        }
        MainActivity main = mine();
        View root = main.findViewById(R.id.home_fragment);
        assertNotNull(find(root, "李伟"));
        String version = context().getPackageManager().getPackageInfo(context().getPackageName(), 0).versionName;
        // The version name is shown with a V prefix.
        assertEquals("V" + version, text(main, R.id.tv_number4));
        assertEquals("2.00KB", text(main, R.id.tv_number5));

        // Each pair is a row label and the activity class that tapping it must start. The coupon
        // row opens the generic InformationDetailActivity.
        Object[][] rows = {{"李伟", MyInfoActivity.class}, {"请假中心", NewLeaveCenterActivity.class},
                {"我的孩子", MyChildActivity.class}, {"我的订单", MyOrderActivity.class},
                {"亲情号", AddFamilyNumberActivity.class}, {"咨询投诉", FeedBackActivity.class},
                {"研学优惠劵", InformationDetailActivity.class}, {"平台规则", NewRuleActivity.class},
                {"关于我们", AboutUsActivity.class}};
        for (Object[] row : rows) {
            tap(root, (String) row[0]);
            // nextStarted consumes the next started intent, so each row is checked against its own
            // intent and not a leftover one.
            assertEquals(((Class<?>) row[1]).getName(), nextStarted(main).getComponent().getClassName());
        }

        tap(root, "清除缓存");
        // Clearing drops the label to 0.00KB and deletes the file written above.
        assertEquals("0.00KB", text(main, R.id.tv_number5));
        assertFalse(cached.exists());
    }

    @Test
    public void helpPagesShowTheCityContactsAndTheCouponLeadsToTheStudyTripTab() throws Exception {
        loggedIn();
        FeedBackActivity feedback = start(FeedBackActivity.class, new Intent());
        String help = shadowOf((WebView) feedback.findViewById(R.id.webView)).getLastLoadedUrl();
        // The help URL is the server base, /information, the fixed city id 440100 and the
        // logged-in user's token.
        assertEquals(server.baseUrl() + "/information?cityid=440100&token=" + App.user.getToken(), help);
        assertTrue(fetch(help).contains("客服电话：020-84000000"));

        // These are relative paths, which the coupon URL appends to the server base, as the check
        // below shows.
        App.ZTYanxue_domain = "/pages/yanxue";
        App.ZTYanxue_coupon_url = "/pages/yanxue/coupon";
        MainActivity main = mine();
        tap(main.findViewById(R.id.home_fragment), "研学优惠劵");
        // The intent main tried to start is started for real so that its WebView can be inspected.
        InformationDetailActivity coupon = start(InformationDetailActivity.class, nextStarted(main));
        assertTrue(shadowOf((WebView) coupon.findViewById(R.id.webView)).getLastLoadedUrl()
                .startsWith(server.baseUrl() + "/pages/yanxue/coupon?token="));
        // Using the coupon closes the coupon screen and leaves main with rl_head hidden, the same
        // state the study-trip tab shows in StudiesFragmentTest.
        coupon.useCoupon();
        assertTrue(coupon.isFinishing());
        assertEquals(View.GONE, main.findViewById(R.id.rl_head).getVisibility());
    }

    @Test
    public void aboutShowsTheVersionAndRulesLoadTheirPages() throws Exception {
        loggedIn();
        MainActivity main = mine();
        tap(main.findViewById(R.id.home_fragment), "关于我们");
        AboutUsActivity about = start(AboutUsActivity.class, nextStarted(main));
        String version = context().getPackageManager().getPackageInfo(context().getPackageName(), 0).versionName;
        assertNotNull(find(about.getWindow().getDecorView(), "家长端"));
        assertEquals("版本号：V" + version, text(about, R.id.tv_version));

        tap(main.findViewById(R.id.home_fragment), "平台规则");
        // The rules row's page is fetched to check that the server's platform rules text is there.
        assertTrue(fetch(rulePage(nextStarted(main))).contains("服务内容、价格和退费方式"));
        // The refund rules an order row opens, and a rules page given by its address.
        assertTrue(fetch(rulePage(new Intent().putExtra("index", 3))).contains("退费规则"));
        String given = server.baseUrl() + "/pages/rule?index=2";
        // An explicit platform_url extra is loaded unchanged.
        assertEquals(given, rulePage(new Intent().putExtra("platform_url", given)));
    }

    private static MainActivity mine() {
        return start(MainActivity.class, new Intent().putExtra("type", 3));
    }

    private static String rulePage(Intent intent) {
        NewRuleActivity rules = start(NewRuleActivity.class, intent);
        return shadowOf((WebView) rules.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    private static String fetch(String url) throws IOException {
        // try-with-resources closes the response. The body is returned whatever the HTTP status,
        // so a failed request surfaces as a failed contains check.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }
}
