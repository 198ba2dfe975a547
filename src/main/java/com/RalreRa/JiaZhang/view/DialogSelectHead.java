package com.RalreRa.JiaZhang.view;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Asks where a new avatar comes from. returnChoose gets "1" for the camera and "2" for the
 * gallery; 取消 only closes the dialog.
 */
public class DialogSelectHead {

    public DialogSelectHead(Activity activity, ReturnChooseListen listen) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择", "取消"}, (dialog, which) -> {
                    dialog.dismiss();
                    if (which == 0) {
                        listen.returnChoose("1");
                    } else if (which == 1) {
                        listen.returnChoose("2");
                    }
                })
                .show();
    }

    public interface ReturnChooseListen {
        void returnChoose(String choose);
    }
}
