package com.RalreRa.JiaZhang.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.IndexPopup;

/**
 * Plain text popup: title, message and one button.
 */
public class PopupAlertDialog {

    public static void createPopupDialog(Context context, IndexPopup indexPopup) {
        show(context, indexPopup.getTitle(), indexPopup.getMsg());
    }

    /** Shows title and message (links in it can be tapped) with a 我知道了 button that closes it. */
    static void show(Context context, String tipTitle, CharSequence tipMessage) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = View.inflate(context, R.layout.tips_dialog, null);
        dialog.setView(view);
        TextView message = view.findViewById(R.id.message);
        TextView buttonYes = view.findViewById(R.id.btn_yes);
        ((TextView) view.findViewById(R.id.title)).setText(tipTitle);
        message.setText(tipMessage);
        message.setMovementMethod(LinkMovementMethod.getInstance());
        buttonYes.setText("我知道了");
        view.findViewById(R.id.btn_no).setVisibility(View.GONE);
        buttonYes.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
