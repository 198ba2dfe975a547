package com.RalreRa.JiaZhang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.RalreRa.JiaZhang.activity.TrusteeshipOrNutritionListActivity;
import com.RalreRa.JiaZhang.activity.trusteeship.TrusteeshipActivityForSure;
import com.RalreRa.JiaZhang.model.Dining;
import com.RalreRa.JiaZhang.model.TrusteeshipOrNutritionModel;
import com.RalreRa.JiaZhang.model.User;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import standin.OrderApi;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the care, course and pay tests: a parent with one child at the school the seeded
 * offers belong to, taps spaced past the app's fast-click guard, the confirm-and-buy step and the
 * orders on the stand-in server.
 */
public abstract class CareTestBase extends AppTestBase {

    /** Logs in a new parent whose one child is a copy of the seeded parent's child at school 10101. */
    protected static User parentWithChild(String phone) {
        JSONObject account = server.store().account(phone);
        if (account == null) {
            account = server.store().createAccount(phone, "0", "0");
            for (Object seeded : server.store().children(server.store().account(PHONE))) {
                if ("50001".equals(((JSONObject) seeded).getString("student_id"))) {
                    JSONObject child = (JSONObject) ((JSONObject) seeded).clone();
                    child.put("student_id", server.store().nextId());
                    server.store().children(account).add(child);
                }
            }
        }
        return loggedIn(phone);
    }

    /** Taps a view the way a user does: after the 500 ms in which the app drops a second tap. */
    protected static void tap(View view) {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(View root, String label) {
        tap(find(root, label));
    }

    protected static void waitText(Activity activity, String text) {
        waitFor(text, () -> find(activity.getWindow().getDecorView(), text) != null);
    }

    /** Opens the care (1) or meal (2) list and taps the offer with this name; the detail's intent. */
    protected static Intent offer(int listType, String name) {
        TrusteeshipOrNutritionListActivity list = start(TrusteeshipOrNutritionListActivity.class,
                new Intent().putExtra("ListType", listType));
        ListView rows = list.findViewById(R.id.lv_data);
        waitFor(name, () -> {
            for (int i = 0; i < rows.getAdapter().getCount(); i++) {
                if (name.equals(((TrusteeshipOrNutritionModel) rows.getAdapter().getItem(i)).getHosting_name())) {
                    rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
                    return true;
                }
            }
            return false;
        });
        return nextStarted(list);
    }

    /** On a confirm screen: ticks the rules, submits and confirms the child; the pay screen's intent. */
    protected static Intent buy(Activity sure) {
        ((CheckBox) sure.findViewById(R.id.btn_agree)).setChecked(true);
        tap(sure.findViewById(R.id.btn_sign));
        Dialog child = latestDialog();
        assertNotNull(find(child.getWindow().getDecorView(), "孩子信息"));
        tap(child.getWindow().getDecorView(), "确定");
        return nextStarted(sure);
    }

    /** The confirm screen of the school's lunch offer, as the meal detail opens it. */
    protected static Intent lunchConfirm() {
        Dining dining = new Dining();
        dining.setSku_name("营养午餐（春季）");
        dining.setSku_total(660f);
        return new Intent(context(), TrusteeshipActivityForSure.class).putExtra("type", "4")
                .putExtra("dining", dining).putExtra("school_sku_id", "9004").putExtra("sku_title", "午餐");
    }

    /** The account's orders on the server, oldest first. */
    protected static List<JSONObject> orders(String phone) {
        JSONObject account = server.store().account(phone);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject order : OrderApi.orders(server.store())) {
            if (order.getString("cid").equals(account.getString("cid"))) {
                list.add(order);
            }
        }
        return list;
    }

    /** Marks an order paid on the server, as the pay provider's notice would. */
    protected static void markPaid(JSONObject order) {
        OrderApi.setStatus(order, "1");
        order.put("amount_paid", order.getString("amount_payable"));
    }
}
