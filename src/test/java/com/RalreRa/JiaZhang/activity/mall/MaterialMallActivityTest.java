/*
 * Tests the materials mall on a screen big enough that all three product rows are laid out, since
 * rows reads only laid-out children. The first test filters by tag and by keyword. The keyword
 * stays in force when the tag goes back to 全部, and tapping the result opens the lamp's detail with
 * its product id. The second taps each banner page and collects the view links they launch.
 */
package com.RalreRa.JiaZhang.activity.mall;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.HashSet;
import java.util.Set;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** On a phone of common size, where the three products fit. */
@Config(qualifiers = "w360dp-h760dp")
public class MaterialMallActivityTest extends MallTestBase {

    @Test
    public void theMallListsTheProductsOfTheFirstChildsSchoolByTagAndKeyword() {
        loggedIn();
        MaterialMallActivity mall = start(MaterialMallActivity.class, new Intent());
        RecyclerView items = mall.findViewById(R.id.rv_mall_item);
        RecyclerView tags = mall.findViewById(R.id.rv_mall_tag);
        // Only products of the first child's school appear.
        waitFor("the products", () -> rows(items, R.id.tv_title).equals(Arrays.asList("秋季校服套装", "学生护眼台灯", "田字格练习本")));
        // A product with several prices shows its range, lowest to highest.
        assertNotNull(find(items, "¥79.00 ~ ¥99.00"));
        assertNotNull(find(items, "¥129.00"));
        // 图书 is sold at the second child's school only.
        waitFor("the tags", () -> rows(tags, 0).equals(Arrays.asList("全部", "校服", "文具")));

        click(tags, "文具");
        waitFor("the stationery", () -> rows(items, R.id.tv_title).equals(Arrays.asList("学生护眼台灯", "田字格练习本")));
        ((SearchView) mall.findViewById(R.id.sv_keyword)).setQuery("台灯", true);
        waitFor("the lamp", () -> rows(items, R.id.tv_title).equals(Arrays.asList("学生护眼台灯")));
        click(tags, "全部");
        // Going back to 全部 keeps the keyword "台灯", so only the lamp stays.
        waitFor("the lamp alone", () -> rows(items, R.id.tv_title).equals(Arrays.asList("学生护眼台灯")));

        tap(items.getChildAt(0));
        Intent detail = nextStarted(mall);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3002", detail.getStringExtra("productId"));
    }

    @Test
    public void aBannerOpensItsLinkOutside() {
        loggedIn();
        MaterialMallActivity mall = start(MaterialMallActivity.class, new Intent());
        BGABanner banner = mall.findViewById(R.id.banner_mall);
        // Banner pages fill in after loading. The wait holds until the pager has more than one
        // page and every page has a click listener.
        waitFor("the banners", () -> banner.getViewPager() != null && pages(banner).size() > 1 && pages(banner).stream().allMatch(View::hasOnClickListeners));
        // A link without its scheme gets "http://".
        Set<Uri> links = new HashSet<>();
        for (View page : pages(banner)) {
            tap(page);
            Intent link = nextStarted(mall);
            // Each tap opens its link outside the app with a view intent.
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            links.add(link.getData());
        }
        // The links are collected in a set, so pages that share a link count once. The first
        // expected link shows the scheme being added.
        assertEquals(new HashSet<>(Arrays.asList(Uri.parse("http://www.example.com/mall/uniform"),
                Uri.parse("https://www.example.com/mall/lamp"))), links);
    }

    /** The banner's pages laid out in its pager. */
    private static List<View> pages(BGABanner banner) {
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < banner.getViewPager().getChildCount(); i++) {
            pages.add(banner.getViewPager().getChildAt(i));
        }
        return pages;
    }
}
