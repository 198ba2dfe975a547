package com.RalreRa.JiaZhang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import com.RalreRa.JiaZhang.activity.TrusteeshipOrNutritionListActivity;
import com.RalreRa.JiaZhang.activity.trusteeship.TrusteeshipActivityForSure;
import com.RalreRa.JiaZhang.model.Dining;
import com.RalreRa.JiaZhang.model.TrusteeshipOrNutritionModel;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import standin.OrderApi;

import static org.junit.Assert.assertNotNull;

/**
 * Helpers of the care, course and pay tests: the offers of the lists, the confirm-and-buy step and the
 * orders on the stand-in server.
 */
public abstract class CareTestBase extends AppTestBase {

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
