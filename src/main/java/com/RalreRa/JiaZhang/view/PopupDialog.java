/*
 * Shows the home page picture popup in an AlertDialog with a close icon; the bitmap must already
 * be loaded by the caller. A tap on the picture reads the jump address from PopInfo at that
 * moment. With an address, the dialog closes and the address goes to JumpForID; with none, the tap
 * is ignored and the dialog stays open.
 */
package com.RalreRa.JiaZhang.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.PopInfo;
import com.RalreRa.JiaZhang.utils.JumpForID;

/**
 * Image popup of the home page.
 */
public class PopupDialog {

    /**
     * Shows the fetched picture with a close button. Tapping the picture opens its jump_url as a
     * web page (jump id 12). Without a picture nothing is shown.
     */
    public static void createPopupDialog(Context context, PopInfo popInfo, Bitmap bitMap) {
        // With a null bitmap, no dialog is built or shown.
        if (bitMap == null) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = View.inflate(context, R.layout.dialog_popup, null);
        dialog.setView(view);
        ImageView imgPopup = view.findViewById(R.id.img_popup);
        ImageView imgClose = view.findViewById(R.id.img_close);
        imgPopup.setImageBitmap(bitMap);
        imgPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(popInfo.getJump_url())) {
                    // The dialog closes before the web page starts, so it is not left behind the
                    // new screen.
                    dialog.dismiss();
                    JumpForID.getInstance().setJump_id(12).setUrl(popInfo.getJump_url()).setTitle("详情").start(context);
                }
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // Makes the dialog window's own background transparent, so only the layout's picture and
        // close icon are visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
