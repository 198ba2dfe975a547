/*
 * Tests the night-care screen together with its calendar. open starts the screen and waits for its
 * day count. The calendar helpers open CalendarActivity from it, clear or tap days, and submit the
 * choice back, after which the screen's day count and price update. The chosen days travel in the
 * days_list extra to the confirm screen, and its buy makes the server order checked here. Days of
 * a paid order drop out of later counts.
 */
package com.RalreRa.JiaZhang.activity.trusteeship;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.CareTestBase;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.pay.PayActivity;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TrusteeshipNightActivityTest extends CareTestBase {

    /** Opens night care from the care list and waits for its days. */
    private static TrusteeshipNightActivity open(Intent intent, String days) {
        TrusteeshipNightActivity night = start(TrusteeshipNightActivity.class, intent);
        // The day text is awaited because the screen fills its days and price from the server
        // after it starts.
        waitText(night, days);
        return night;
    }

    private static CalendarActivity calendar(TrusteeshipNightActivity night) {
        tap(night.findViewById(R.id.btn_calendar));
        // The calendar is started with the intent the button fired, so it gets whatever the night
        // screen passes.
        return start(CalendarActivity.class, nextStarted(night));
    }

    /** Opens the calendar of the night-care screen and clears every chosen day. */
    private static CalendarActivity clearedCalendar(TrusteeshipNightActivity night) {
        CalendarActivity calendar = calendar(night);
        // Clears every preselected day, so later taps choose from an empty set.
        tap(calendar.getWindow().getDecorView(), "取消全选");
        return calendar;
    }

    /** Taps a day (as shown, e.g. "1") of the calendar's month at position month. */
    private static void tapDay(CalendarActivity calendar, int month, String day) {
        RecyclerView months = calendar.findViewById(R.id.rv_calendar);
        months.scrollToPosition(month);
        // The month's view holder exists only after the scroll is laid out. Running the main
        // looper does that; without it, findViewHolderForAdapterPosition could return null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView days = months.findViewHolderForAdapterPosition(month).itemView.findViewById(R.id.rv_month_days);
        for (int i = 0; i < days.getChildCount(); i++) {
            View cell = days.getChildAt(i);
            // Days are matched by their shown label. For example, "1" in month 0 and "10" in month
            // 1 give 20270301 and 20270410 in the tests below.
            if (day.contentEquals(((TextView) cell.findViewById(R.id.tv_day)).getText())) {
                tap(cell);
                return;
            }
        }
        // Fails loudly when the month has no cell with that label, instead of tapping nothing.
        throw new AssertionError("no day " + day);
    }

    private static void submit(CalendarActivity calendar) {
        tap(calendar.findViewById(R.id.btn_submit));
    }

    private static String price(TrusteeshipNightActivity night) {
        return ((TextView) night.findViewById(R.id.tv_price)).getText().toString();
    }

    @Test
    public void chosenDaysArePricedByTheirOwnPricesAndBought() {
        String phone = "13900050021";
        parentWithChildren(phone, 1);
        Intent intent = offer(1, "2027春季普惠晚托");
        TrusteeshipNightActivity night = open(intent, "天数：45天");
        // The 45 preselected days cost 910.00 together; the two days chosen below come to 50.00.
        assertEquals("¥910.00", price(night));

        CalendarActivity calendar = clearedCalendar(night);
        tapDay(calendar, 0, "1");
        tapDay(calendar, 1, "10");
        submit(calendar);
        assertEquals("天数：2天", ((TextView) night.findViewById(R.id.tv_isSelect)).getText().toString());
        assertEquals("¥50.00", price(night));

        tap(night.findViewById(R.id.btn_sign));
        Intent sure = nextStarted(night);
        // Chosen days are passed as yyyyMMdd values joined with ';'.
        assertEquals("20270301;20270410", sure.getStringExtra("days_list"));
        buy(start(TrusteeshipActivityForSure.class, sure));
        JSONObject order = orders(phone).get(0);
        assertEquals("50.00", order.getString("amount_payable"));
        assertEquals(App.sku_afternoon, order.getString("sku_type"));
        assertEquals("20270301;20270410", order.getString("days_list"));

        // While the order is unpaid, reopening restores its two days and their 50.00. Once it is
        // paid, those days leave the choosable set: 45 - 2 = 43 days and 910.00 - 50.00 = 860.00.
        assertEquals("¥50.00", price(open(intent, "天数：2天")));
        markPaid(order);
        assertEquals("¥860.00", price(open(intent, "天数：43天")));
    }

    @Test
    public void nightCareWithDinnerBuysTheDinnerOfEachChosenDay() {
        String phone = "13900050023";
        parentWithChildren(phone, 1);
        TrusteeshipNightActivity night = open(offer(1, "2027春季晚托+营养晚餐"), "天数：45天");
        // The dinner offer loads its menu page into the WebView, with the offer's school_sku_id in
        // the query.
        assertEquals(server.baseUrl() + "/pages/menu?school_sku_id=9008",
                shadowOf((WebView) night.findViewById(R.id.webView)).getLastLoadedUrl());

        CalendarActivity calendar = clearedCalendar(night);
        tapDay(calendar, 0, "1");
        tapDay(calendar, 1, "10");
        submit(calendar);
        tap(night.findViewById(R.id.btn_sign));
        Intent sure = nextStarted(night);
        assertEquals(App.sku_night_dinner, sure.getStringExtra("type"));
        TrusteeshipActivityForSure confirm = start(TrusteeshipActivityForSure.class, sure);
        // The confirm screen shows the care price, and dinner as 18.00 per day for the 2 chosen
        // days.
        assertEquals("¥910.00", text(confirm, R.id.tv_price1));
        assertEquals("¥18.00 x 2", text(confirm, R.id.tv_number2));
        PayActivity pay = start(PayActivity.class, buy(confirm));
        assertEquals("¥36.00", text(pay, R.id.tv_price2));
        JSONObject order = orders(phone).get(0);
        assertEquals(App.sku_night_dinner, order.getString("sku_type"));
        assertEquals("20270301;20270410", order.getString("days_list"));
        // 86.00 = 50.00 for the two care days + 2 × 18.00 for dinner (36.00, as the pay screen
        // shows).
        assertEquals("86.00", order.getString("amount_payable"));
    }

    @Test
    public void anAnswerThatArrivesAfterTheScreenClosedIsDropped() {
        parentWithChildren("13900050024", 1);
        // The screen is destroyed right after setup, and settle then lets its pending server
        // answer arrive. The test passes if handling that late answer does not throw.
        Robolectric.buildActivity(TrusteeshipNightActivity.class, offer(1, "2027春季普惠晚托")).setup().pause().stop().destroy();
        settle();
    }

    @Test
    public void weekdayColumnsChooseTheirDaysAndNoDayCannotBeSigned() {
        parentWithChildren("13900050022", 1);
        TrusteeshipNightActivity night = open(offer(1, "2027春季普惠晚托"), "天数：45天");
        CalendarActivity calendar = clearedCalendar(night);
        tap(calendar.findViewById(R.id.tv_Mondy));
        // After the Monday column is tapped, the header still offers 全选 because not every day is
        // chosen. The column gives 8 days at 160.00.
        assertEquals("全选", ((TextView) calendar.findViewById(R.id.tv_right)).getText().toString());
        submit(calendar);
        assertEquals("天数：8天", ((TextView) night.findViewById(R.id.tv_isSelect)).getText().toString());
        assertEquals("¥160.00", price(night));

        calendar = calendar(night);
        // A second tap on the same column unselects those Mondays and leaves no day. The sign
        // button then refuses with a toast.
        tap(calendar.findViewById(R.id.tv_Mondy));
        submit(calendar);
        tap(night.findViewById(R.id.btn_sign));
        assertEquals("已选择天数0天，不能报名", toast());
    }
}
