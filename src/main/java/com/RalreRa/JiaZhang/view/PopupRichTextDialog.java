package com.RalreRa.JiaZhang.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.IndexPopup;

/**
 * Popup whose message is HTML; its links can be tapped. One button closes it.
 */
public class PopupRichTextDialog {

    public static void createPopupDialog(Context context, IndexPopup indexPopup) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = View.inflate(context, R.layout.tips_dialog, null);
        dialog.setView(view);
        TextView title = view.findViewById(R.id.title);
        TextView message = view.findViewById(R.id.message);
        TextView buttonYes = view.findViewById(R.id.btn_yes);
        TextView buttonNo = view.findViewById(R.id.btn_no);
        title.setText(indexPopup.getTitle());
        message.setText(Html.fromHtml(indexPopup.getMsg() == null ? "" : indexPopup.getMsg()));
        message.setMovementMethod(LinkMovementMethod.getInstance());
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
