package com.RalreRa.JiaZhang.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.IndexPopup;

/**
 * Plain text popup: title, message and one button.
 */
public class PopupAlertDialog {

    public static void createPopupDialog(Context context, IndexPopup indexPopup) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = View.inflate(context, R.layout.tips_dialog, null);
        dialog.setView(view);
        TextView title = view.findViewById(R.id.title);
        TextView message = view.findViewById(R.id.message);
        TextView buttonYes = view.findViewById(R.id.btn_yes);
        TextView buttonNo = view.findViewById(R.id.btn_no);
        title.setText(indexPopup.getTitle());
        message.setText(indexPopup.getMsg());
        buttonYes.setText("我知道了");
        buttonNo.setVisibility(View.GONE);
        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
