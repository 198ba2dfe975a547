/*
 * Shows a leave request's dates as a read-only list in an alert dialog.
 */
package com.RalreRa.JiaZhang.view;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

/**
 * Lists every date of a leave request.
 */
public class LeaveDaysListDialog {

    public static void createLeaveDaysListDialog(Context context, List<String> days) {
        // days must not be null. With a null item listener, tapping a date just closes the dialog,
        // as 确定 does.
        new AlertDialog.Builder(context)
                .setTitle("请假日期")
                .setItems(days.toArray(new String[0]), null)
                .setPositiveButton("确定", null)
                .show();
    }
}
