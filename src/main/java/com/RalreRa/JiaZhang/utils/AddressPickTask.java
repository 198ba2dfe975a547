/*
 * Works in two steps. doInBackground runs on a worker thread, saves the wanted names and parses
 * the region list from the asset. onPostExecute runs on the main thread and either builds and
 * shows the picker or reports failure. The hide flags and the callback must be set before
 * execute(), because onPostExecute reads them and the failure branch calls the callback directly.
 */
package com.RalreRa.JiaZhang.utils;

import android.app.Activity;
import android.os.AsyncTask;

import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Reads the provinces, cities and counties from assets/city.json off the main thread, then opens
 * the address picker on the names given to execute(province, city, county).
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {
    private Activity activity;
    private Callback callback;
    private String[] selectedNames;
    private boolean hideProvince = false;
    private boolean hideCounty = false;

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        // Missing names stay null and select the first row.
        selectedNames = Arrays.copyOf(params, 3);
        // Opening the asset in try-with-resources closes the stream even when parsing throws.
        try (InputStream in = activity.getAssets().open("city.json")) {
            return JSON.parseObject(in, new TypeReference<ArrayList<Province>>() {
            }.getType());
        } catch (IOException e) {
            LogUtils.e("AddressPickTask", e.toString());
            // Returns an empty list instead of null on failure, because onPostExecute tests the
            // list's size.
            return new ArrayList<>();
        }
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        // An empty list, whether from a read error or an empty file, goes to onAddressInitFailed,
        // so the picker is only shown when it has data.
        if (result.size() > 0) {
            AddressPicker picker = new AddressPicker(activity, result);
            picker.setHideProvince(hideProvince);
            picker.setHideCounty(hideCounty);
            // Reads the names saved in doInBackground, which AsyncTask runs before onPostExecute.
            picker.setSelectedItem(selectedNames[0], selectedNames[1], selectedNames[2]);
            picker.setOnAddressPickListener(callback);
            picker.show();
        } else {
            callback.onAddressInitFailed();
        }
    }

    /**
     * One object serves both as the pick listener and as the failure handler for the asset load.
     */
    public interface Callback extends AddressPicker.OnAddressPickListener {
        void onAddressInitFailed();
    }
}
