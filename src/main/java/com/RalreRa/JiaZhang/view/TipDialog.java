package com.RalreRa.JiaZhang.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.RalreRa.JiaZhang.R;

public class TipDialog {
    private AlertDialog dialog;
    private View view;
    private TextView title;
    private TextView message;
    private TextView buttonYes;
    private TextView buttonNo;

    /**
     * Shown as soon as it is constructed, with a single 确定 button that dismisses it. A null title
     * hides the title row. okListener, when given, runs after the dismiss.
     */
    public TipDialog(Context tip, String tipTitle, String tipMessage, View.OnClickListener okListener) {
        dialog = new AlertDialog.Builder(tip).create();
        view = View.inflate(tip, R.layout.tips_dialog, null);
        dialog.setView(view);
        title = view.findViewById(R.id.title);
        message = view.findViewById(R.id.message);
        buttonYes = view.findViewById(R.id.btn_yes);
        buttonNo = view.findViewById(R.id.btn_no);
        if (tipTitle != null) {
            title.setText(tipTitle);
        } else {
            title.setVisibility(View.GONE);
        }
        message.setText(tipMessage);
        buttonYes.setText("确定");
        buttonNo.setVisibility(View.GONE);

        buttonYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if (okListener != null) {
                    okListener.onClick(v);
                }
            }
        });
        dialog.show();
    }
}
