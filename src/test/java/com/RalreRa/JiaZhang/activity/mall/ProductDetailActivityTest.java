/*
 * Drives the product detail screen against products seeded on the server: 3001 with two spec
 * levels, 3003 with one, and 9999, which cannot be loaded. Tests log in the seeded parent and open
 * the screen by productId. They then tap the spec rows, choose in the picker dialog through pick
 * and step the amount view. They check the price, the total, the toast and the order that the
 * intent hands to OrderConfirmActivity.
 */
package com.RalreRa.JiaZhang.activity.mall;

import android.content.Intent;
import android.view.View;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.mall.Order;
import com.alibaba.fastjson.JSON;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ProductDetailActivityTest extends MallTestBase {

    /** The detail of the product, as a mall row opens it, once loaded. */
    static ProductDetailActivity detail(String productId) {
        ProductDetailActivity detail = start(ProductDetailActivity.class,
                new Intent().putExtra("productId", productId));
        // An empty name means the detail request has not been answered yet. Waiting on it keeps
        // later taps from reaching a screen with no product.
        waitFor("the product", () -> text(detail, R.id.tv_pd_name).length() > 0);
        return detail;
    }

    @Test
    public void aSpecIsPickedBeforeBuying() {
        loggedIn();
        ProductDetailActivity detail = detail("3001");
        // Before any spec is chosen, the price shows the range over the product's specs and the
        // total stays empty.
        assertEquals("¥79.00 ~ ¥99.00", text(detail, R.id.tv_price));
        assertEquals("请选择尺码", text(detail, R.id.tv_spec1));
        assertEquals("请选择款式", text(detail, R.id.tv_spec2));
        assertEquals("", text(detail, R.id.tv_total_price));
        tap(detail.findViewById(R.id.btn_buy));
        // Buying before both levels are picked is answered with this toast.
        assertEquals("请选择规格", toast());

        tap(detail.findViewById(R.id.ll_spec1_opt));
        pick("140");
        tap(detail.findViewById(R.id.ll_spec2_opt));
        pick("长袖");
        assertEquals("¥99.00", text(detail, R.id.tv_total_price));
        click(detail.findViewById(R.id.v_amount), "+");
        // The total is amount times unit price: one 140 长袖 at 99.00 gives ¥99.00, and + raises the
        // amount to 2, so 2 × 99.00 = ¥198.00.
        assertEquals("¥198.00", text(detail, R.id.tv_total_price));
        tap(detail.findViewById(R.id.btn_buy));

        Intent confirm = nextStarted(detail);
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        Order order = JSON.parseObject(confirm.getStringExtra("order"), Order.class);
        assertEquals(Integer.valueOf(2), order.getProductCount());
        // The order carries the amount and the id of the chosen combination of the two levels,
        // 30013 for 140 and 长袖.
        assertEquals("30013", order.getSpecDetailId());
        assertEquals("秋季校服套装", JSON.parseObject(confirm.getStringExtra("product")).getString("productName"));
    }

    @Test
    public void aProductThatCannotBeLoadedIsNeitherBoughtNorCounted() {
        loggedIn();
        ProductDetailActivity detail = start(ProductDetailActivity.class, new Intent().putExtra("productId", "9999"));
        // Waits until the latest dialog is no longer showing, the sign that the refused detail
        // request has been handled.
        waitFor("the refused detail", () -> !latestDialog().isShowing());
        tap(detail.findViewById(R.id.btn_buy));
        click(detail.findViewById(R.id.v_amount), "+");
        // With no product loaded, neither buy nor + has any effect: no activity starts and the
        // total stays empty.
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals("", text(detail, R.id.tv_total_price));
    }

    @Test
    public void eachLevelOffersTheEnabledSpecsOfTheOtherLevelsChoice() {
        loggedIn();
        ProductDetailActivity detail = detail("3001");
        tap(detail.findViewById(R.id.ll_spec1_opt));
        // Each wheel begins with 请选择, the row that takes a level's choice back.
        assertEquals(Arrays.asList("请选择", "120", "140"), options());
        pick("140");
        // 140 短袖 is no longer made.
        tap(detail.findViewById(R.id.ll_spec2_opt));
        assertEquals(Arrays.asList("请选择", "长袖"), options());
        pick("长袖");
        tap(detail.findViewById(R.id.ll_spec1_opt));
        // Picking 长袖 on the second level still leaves both sizes on offer on the first.
        assertEquals(Arrays.asList("请选择", "120", "140"), options());
        // Back to no choice: no price, and buying asks for the spec again.
        pick("请选择");
        assertEquals("", text(detail, R.id.tv_total_price));
        tap(detail.findViewById(R.id.btn_buy));
        assertEquals("请选择规格", toast());
    }

    @Test
    public void aProductWithOneSpecShowsOneRowAndTheAmountStaysAtLeastOne() {
        loggedIn();
        ProductDetailActivity detail = detail("3003");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_spec1).getVisibility());
        // Product 3003 has a single spec level, so the second spec row is gone.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_spec2).getVisibility());
        tap(detail.findViewById(R.id.ll_spec1_opt));
        pick("20本装");
        View amount = detail.findViewById(R.id.v_amount);
        // The amount does not go below 1. − at 1 leaves 1 and the total at one unit, ¥22.50; two +
        // taps make 3 and 3 × 22.50 = ¥67.50.
        click(amount, "−");
        assertNotNull(find(amount, "1"));
        assertEquals("¥22.50", text(detail, R.id.tv_total_price));
        click(amount, "+");
        click(amount, "+");
        assertNotNull(find(amount, "3"));
        assertEquals("¥67.50", text(detail, R.id.tv_total_price));
    }
}
