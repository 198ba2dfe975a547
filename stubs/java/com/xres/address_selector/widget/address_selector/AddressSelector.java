/*
 * Stand-in for the address selector library (com.xres.address_selector, not served): a dialog that
 * lists the provinces of assets/city.json, then the cities of the chosen one, then its districts.
 * Choosing a district hands province, city, district and street (code "0": the data has no
 * streets) to the OnSelectCompletedListener, which closes the selector with dismiss(). The list
 * has the tag "list".
 */
package com.xres.address_selector.widget.address_selector;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AddressSelector {
    private static final String[] TITLES = {"请选择省份", "请选择城市", "请选择区县"};
    private static final String[] CHILDREN = {"cities", "counties"};
    private final Activity activity;
    private final Dialog dialog;
    private final ListView listView;
    private final List<Region> chosen = new ArrayList<>();
    private OnSelectCompletedListener onSelectCompletedListener;

    public AddressSelector(Activity activity) {
        this.activity = activity;
        listView = new ListView(activity);
        listView.setTag("list");
        dialog = new Dialog(activity);
        dialog.setContentView(listView);
    }

    public void setOnSelectCompletedListener(OnSelectCompletedListener listener) {
        this.onSelectCompletedListener = listener;
    }

    public void show() {
        chosen.clear();
        try (InputStream in = activity.getAssets().open("city.json")) {
            showLevel(JSON.parseObject(in, JSONArray.class));
        } catch (IOException e) {
            throw new IllegalStateException("area data missing", e);
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private void showLevel(final JSONArray areas) {
        dialog.setTitle(TITLES[chosen.size()]);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < areas.size(); i++) {
            names.add(areas.getJSONObject(i).getString("areaName"));
        }
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            JSONObject area = areas.getJSONObject(position);
            chosen.add(new Region(area.getString("areaId"), area.getString("areaName")));
            JSONArray next = chosen.size() < TITLES.length ? area.getJSONArray(CHILDREN[chosen.size() - 1]) : null;
            if (next != null && !next.isEmpty()) {
                showLevel(next);
            } else {
                // Levels without data, the street always, get code "0" and no name.
                while (chosen.size() < 4) {
                    chosen.add(new Region("0", ""));
                }
                if (onSelectCompletedListener != null) {
                    onSelectCompletedListener.onSelectCompleted(this, chosen.get(0), chosen.get(1), chosen.get(2), chosen.get(3));
                }
            }
        });
    }

    public interface OnSelectCompletedListener {
        void onSelectCompleted(AddressSelector selector, Region province, Region city, Region area, Region street);
    }

    public static class Region {
        private final String code;
        private final String name;

        public Region(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
