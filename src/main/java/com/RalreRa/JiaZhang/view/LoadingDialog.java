package com.RalreRa.JiaZhang.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.RalreRa.JiaZhang.R;

public class LoadingDialog {

    /**
     * Shows a wait dialog with a spinner and the text. It cannot be cancelled by the user; close
     * it with closeDialog.
     */
    public static Dialog createLoadingDialog(Context context, String text) {
        Dialog loadingDialog = new Dialog(context);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_loading, null);
        TextView tvLoading = view.findViewById(R.id.tv_loading);
        tvLoading.setText(text);
        loadingDialog.setContentView(view);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        return loadingDialog;
    }

    public static void closeDialog(Dialog mDialogUtils) {
        if (mDialogUtils != null && mDialogUtils.isShowing()) {
            mDialogUtils.dismiss();
        }
    }
}
