package com.RalreRa.JiaZhang.activity.mall;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.CareTestBase;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the mall tests: addresses on the server, list rows as shown and the spec picker's rows. */
abstract class MallTestBase extends CareTestBase {

    /** Adds a delivery address of the parent of this phone on the server, as the app saves one. */
    static JSONObject addAddress(String phone, String receiver, boolean isDefault) {
        JSONObject address = new JSONObject(true);
        address.put("addressId", server.store().nextId());
        address.put("userId", server.store().account(phone).getString("cid"));
        address.put("receiverName", receiver);
        address.put("phoneNumber", "13912345678");
        address.put("province", "广东");
        address.put("city", "广州");
        address.put("region", "天河");
        address.put("street", "");
        address.put("address", "体育西路1号");
        address.put("defaultAddress", isDefault);
        JSONObject mall = server.store().area("mall");
        synchronized (mall) {
            mall.getJSONArray("addresses").add(address);
        }
        return address;
    }

    /** The texts of the view of this id in each shown row of the list. */
    static List<String> rows(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            texts.add(text == null ? ((TextView) list.getChildAt(i)).getText().toString() : text.getText().toString());
        }
        return texts;
    }

    /** The rows the picker on show offers. */
    static List<String> options() {
        ViewGroup wheel = (ViewGroup) ((ViewGroup) latestDialog().getWindow().getDecorView().findViewWithTag("wheel0")).getChildAt(0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < wheel.getChildCount(); i++) {
            texts.add(((TextView) wheel.getChildAt(i)).getText().toString());
        }
        return texts;
    }
}
