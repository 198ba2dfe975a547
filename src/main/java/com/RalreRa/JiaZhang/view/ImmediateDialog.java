package com.RalreRa.JiaZhang.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.RalreRa.JiaZhang.R;

/**
 * Confirm dialog shown as soon as it is constructed. Neither touching outside nor back closes it;
 * only its buttons do, and each reports to the listener: ok with true, cancel with false.
 */
public class ImmediateDialog {
    private AlertDialog dialog;
    private View view;
    private TextView title;
    private TextView message;
    private TextView buttonYes;
    private TextView buttonNo;
    private ImmediateListener listener;

    public ImmediateDialog(Context context, String tipTitle, String tipMessage, String okText, String cancelText, boolean showCancel) {
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        view = View.inflate(context, R.layout.tips_dialog, null);
        dialog.setView(view);
        title = view.findViewById(R.id.title);
        message = view.findViewById(R.id.message);
        buttonYes = view.findViewById(R.id.btn_yes);
        buttonNo = view.findViewById(R.id.btn_no);
        title.setText(tipTitle);
        message.setText(tipMessage);
        buttonYes.setText(okText);
        if (showCancel) {
            buttonNo.setText(cancelText);
        } else {
            buttonNo.setVisibility(View.GONE);
        }

        buttonYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClick(true);
            }
        });
        buttonNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClick(false);
            }
        });
        dialog.show();
    }

    /**
     * Replaces the message with rich text; its ClickableSpans react to taps.
     */
    public void setTextConte(SpannableString text) {
        message.setText(text);
        message.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Takes either listener type, since ImmediateDialogListener is an ImmediateListener.
     */
    public void setImmediateListener(ImmediateListener listener) {
        this.listener = listener;
    }

    public interface ImmediateListener {
        void onClick(boolean isConfirm);
    }

    /**
     * Same answer under the name onClickOk.
     */
    public interface ImmediateDialogListener extends ImmediateListener {
        void onClickOk(boolean isOk);

        @Override
        default void onClick(boolean isConfirm) {
            onClickOk(isConfirm);
        }
    }
}
