/*
 * Covers the list screen that shows either care offers or meal offers. With type 1 it lists the
 * school's care offers, shows a notice dialog, and opens night care for the chosen row. With type
 * 2 it shows the not-open notice when the child's school offers no meals.
 */
package com.RalreRa.JiaZhang.activity;

import android.content.Intent;
import android.widget.ListView;

import com.RalreRa.JiaZhang.CareTestBase;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.trusteeship.TrusteeshipNightActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class TrusteeshipOrNutritionListActivityTest extends CareTestBase {

    /**
     * The "ListType" int extra picks the list; these tests use 1 for care and 2 for meals.
     */
    private static TrusteeshipOrNutritionListActivity open(int listType) {
        return start(TrusteeshipOrNutritionListActivity.class, new Intent().putExtra("ListType", listType));
    }

    @Test
    public void careListShowsTheSchoolsOffersAndOpensNightCare() {
        parentWithChildren("13900050001", 1);
        TrusteeshipOrNutritionListActivity list = open(1);
        ListView rows = list.findViewById(R.id.lv_data);
        waitFor("care offers", () -> rows.getAdapter().getCount() == 4);
        // Opening the care list also raises a dialog headed 托管须知.
        assertNotNull(find(latestDialog().getWindow().getDecorView(), "托管须知"));
        waitText(list, "2027春季普惠晚托");
        assertNotNull(find(list.getWindow().getDecorView(), "10.00元/天"));

        rows.performItemClick(rows.getChildAt(1), 1, 1);
        Intent night = nextStarted(list);
        assertEquals(TrusteeshipNightActivity.class.getName(), night.getComponent().getClassName());
        // Row 1 is the evening offer, passed on as sku 9002 with sku_type 3.
        assertEquals("9002", night.getStringExtra("school_sku_id"));
        assertEquals(3, night.getIntExtra("sku_type", 0));
    }

    @Test
    public void mealListOfAChildWhoseSchoolHasNoneIsNotOpen() {
        parentWithChildren("13900050002", 1);
        // Moving the stored child to school 20101 before the screen opens makes the meal request
        // see a school without meals.
        server.store().children(server.store().account("13900050002")).getJSONObject(0).put("school_id", "20101");
        waitText(open(2), "营养餐暂时还没开放～");
    }
}
