/*
 * Shows result and input dialogs through one shared static AlertDialog. Each show method clears
 * the field, gets a fresh dialog from getInstance, shows it, and then replaces its window content
 * with an inflated layout. Views get only non-empty texts, so the layout's defaults stay
 * otherwise. Button clicks dismiss the dialog and null the field, so the next call builds a new
 * one.
 */
package com.RalreRa.JiaZhang.utils;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.RalreRa.JiaZhang.R;

public class DialogUtil {
    /**
     * Shared by every show method and click handler; null means no dialog is held.
     */
    private static AlertDialog dialog;


    /**
     * Returns null for a null or finishing activity; otherwise it reuses any held dialog, even one
     * built for an earlier activity.
     */
    public static AlertDialog getInstance(AppCompatActivity act) {
        if (act == null || act.isFinishing()) {
            return null;
        }
        if (dialog == null) {
            dialog = new AlertDialog.Builder(act).create();
        }

        return dialog;
    }

    public static void showResultDialog(AppCompatActivity act, int imgResultId, String tipString, String btnString, boolean resultCode) {
        // Clearing first makes getInstance build a dialog for this activity rather than reuse an
        // old one.
        dialog = null;

        dialog = getInstance(act);

        // When no dialog can be shown, the tip text falls back to a short toast.
        if (dialog == null || dialog.isShowing() || act.isFinishing()) {
            Toast.makeText(act, tipString, Toast.LENGTH_SHORT).show();
            return;
        }

        // Showing comes before setContentView, because showing the AlertDialog installs its
        // default layout, which would otherwise replace the custom view.
        dialog.show();

        View view = LayoutInflater.from(act).inflate(act.getResources().getLayout(R.layout.dialog_for_result), null);

        ImageView imgResult = view.findViewById(R.id.img_result);
        TextView tvResult = view.findViewById(R.id.tv_result);
        TextView tvSure = view.findViewById(R.id.tv_sure);

        //失败
        if (!resultCode) {
            imgResult.setImageResource(imgResultId);
            tvResult.setTextColor(act.getResources().getColor(R.color.colorTextYellow));
        }

        if (!TextUtils.isEmpty(tipString)) {
            tvResult.setText(tipString);
        }

        if (!TextUtils.isEmpty(btnString)) {
            tvSure.setText(btnString);
        }

        dialog.getWindow().setContentView(view);

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nulling the field after dismiss lets the next call create a fresh dialog.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });
    }

    /**
     * Unlike showResultDialog, this shows nothing at all when the dialog cannot be shown.
     */
    public static void showInputDialog(AppCompatActivity act, String title, String importString, String confirmString, String cancelString, boolean isWrong) {
        dialog = null;
        dialog = getInstance(act);

        if (dialog == null || dialog.isShowing() || act.isFinishing()) {
            return;
        }
        dialog.show();
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText in the custom view take the soft
        // keyboard, and the input mode asks for the keyboard to appear.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        View view = LayoutInflater.from(act).inflate(act.getResources().getLayout(R.layout.dialog_for_input), null);

        TextView tvTitle = view.findViewById(R.id.tv_title);//标题
        TextView cancel = view.findViewById(R.id.cancel);   //取消按钮
        TextView sure = view.findViewById(R.id.sure);//确定按钮
        EditText etInput = view.findViewById(R.id.et_input);//输入框
        ImageView imgWrong = view.findViewById(R.id.img_wrong); //错误图标
        TextView tvWrong = view.findViewById(R.id.tv_wrong); //错误提示

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        // importString is dereferenced directly, so unlike the other texts it must not be null; an
        // empty string leaves the field blank.
        if (!importString.isEmpty()) {
            etInput.setText(importString);
        }
        if (!TextUtils.isEmpty(confirmString)) {
            sure.setText(confirmString);
        }

        if (!TextUtils.isEmpty(cancelString)) {
            cancel.setText(cancelString);
        }

        // isWrong only reveals the error icon and hint, whose text comes from the layout.
        if (isWrong) {
            imgWrong.setVisibility(View.VISIBLE);
            tvWrong.setVisibility(View.VISIBLE);
        }
        dialog.getWindow().setContentView(view);
        // Confirm and cancel behave the same: each dismisses the dialog and clears the shared
        // field.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });
    }

    /**
     * Wraps another click listener: it cancels the shared dialog first and then forwards the click
     * if a listener was given.
     */
    static class DialogClickListener implements View.OnClickListener {
        private View.OnClickListener onClickListener;

        public DialogClickListener(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        @Override
        public void onClick(View v) {
            // Reads the static field at click time, so it acts on whichever dialog is held then.
            dialog.cancel();
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        }
    }
}
