/*
 * Builds a two-button confirmation dialog from the tips_dialog layout and shows it at once, so
 * creating an instance is enough to display it. Confirm closes the dialog and opens
 * AddChildActivity from the given context. Cancel only closes it.
 */
package com.RalreRa.JiaZhang.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.mine.AddChildActivity;

public class AddChildDialog {
    private Context context;
    private AlertDialog dialog;
    private View view;
    private TextView title;
    private TextView message;
    private TextView buttonYes;
    private TextView buttonNo;//确定和取消按钮
    public AddChildDialog(Context tip,String tipTitle,String tipMessage,String No,String Yes){
        dialog = new AlertDialog.Builder(tip).create();
        view = View.inflate(tip, R.layout.tips_dialog,null);
        dialog.setView(view);
        context = tip;
        title = view.findViewById(R.id.title);
        message = view.findViewById(R.id.message);
        buttonYes = view.findViewById(R.id.btn_yes);
        buttonNo = view.findViewById(R.id.btn_no);
        // Each text is applied only when it is non-null and longer than one character. A null,
        // empty or one-character string such as "否" leaves the layout's default text in place.
        if (tipTitle!=null&&tipTitle.length()>1) title.setText(tipTitle);
        if (tipMessage!=null&&tipMessage.length()>1) message.setText(tipMessage);
        if (Yes!=null&&Yes.length()>1) buttonYes.setText(Yes);
        if (No!=null&&No.length()>1) buttonNo.setText(No);

        buttonYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                Intent AddChildIntent = new Intent(tip,AddChildActivity.class);
                context.startActivity(AddChildIntent);
            }
        });

        buttonNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The dialog is shown last, after every text and listener is set, so it appears fully
        // configured.
        dialog.show();
    }

}
