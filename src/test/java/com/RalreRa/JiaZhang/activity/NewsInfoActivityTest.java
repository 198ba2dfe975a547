/*
 * Drives the news list and the article screen against the test server. A logged-in parent opens
 * the news list from the main screen's "更多" entry, pages it with load-more, refreshes it, and
 * opens an article. Opening the article is checked in two ways: the server's read count ("pv") for
 * that article changes, and the detail screen's web view loads the article URL with the user's
 * token. The last part feeds a page alert to the web view and follows the app's WeChat prompt. A
 * second test gives the user a city with no news and expects the empty notice.
 */
package com.RalreRa.JiaZhang.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.AppTestBase;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.fragment.AfterClassFragmentTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsInfoActivityTest extends AppTestBase {

    @Test
    public void newsPagesRefreshesAndOpensAnArticle() {
        loggedIn();
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.lin_more), "更多");
        NewsInfoActivity news = start(NewsInfoActivity.class, nextStarted(main));
        RecyclerView list = news.findViewById(R.id.recycleview);
        SmartRefreshLayout refresh = news.findViewById(R.id.refreshLayout);
        // Page 1 holds 10 rows. The first load-more brings the count to 12, and a second load-more
        // finds nothing more.
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 10);
        assertTrue(refresh.autoLoadmore());
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 12);
        waitFor("load-more to finish", () -> !refresh.isLoading());
        assertTrue(refresh.autoLoadmore());
        // A load-more past the last page adds no rows and reports by toast instead.
        assertEquals("没有更多了", toast());
        waitFor("load-more to finish", () -> !refresh.isLoading());
        // Refreshing reloads only page 1, so the count falls back from 12 to 10.
        assertTrue(refresh.autoRefresh());
        waitFor("page 1 again", () -> list.getAdapter().getItemCount() == 10);

        // The count is kept as a string before the tap, so the wait below passes on any change to
        // it. Index 1 of the home articles is the one tapped here.
        String pv = server.store().area("home").getJSONArray("articles").getJSONObject(1).getString("pv");
        tap(list, "开学第一周：孩子午休怎么安排");
        Intent open = nextStarted(news);
        waitFor("the reading to count", () -> !pv.equals(server.store().area("home")
                .getJSONArray("articles").getJSONObject(1).getString("pv")));
        InformationDetailActivity article = start(InformationDetailActivity.class, open);
        assertNotNull(find(article.getWindow().getDecorView(), "新闻资讯"));
        WebView web = article.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        // The rand parameter varies between loads, so only the URL's prefix up to it is compared.
        assertTrue(shadow.getLastLoadedUrl().startsWith(server.baseUrl() + "/pages/article/702?token=" + App.user.getToken() + "&rand="));

        // The page asks for the WeChat mini program; without WeChat the user is told to install it.
        shadow.getWebChromeClient().onJsAlert(web, open.getStringExtra("url"), "请在微信内打开小程序", new JsResult(r -> { }));
        // The app does not show the alert text itself. It asks whether to jump, and the helper
        // shared with the after-class fragment test finds that question on screen.
        View question = AfterClassFragmentTest.shown("是否跳转到微信小程序？");
        assertNotNull(question);
        click(question.getRootView(), "确定");
        assertEquals("请先安装微信！", toast());
    }

    @Test
    public void anEmptyCityShowsTheEmptyNotice() {
        loggedIn("13900040031");
        // The city is changed after login, so the list asks for a city that has no articles.
        App.user.setCity_id("440999");
        NewsInfoActivity news = start(NewsInfoActivity.class, new Intent());
        waitText(news, "抱歉，暂无任何新闻资讯～");
        assertEquals(View.VISIBLE, news.findViewById(R.id.lin_error).getVisibility());
    }
}
