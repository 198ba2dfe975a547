package com.RalreRa.JiaZhang.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.ContinueSubmitModel;
import com.RalreRa.JiaZhang.model.IndexPopup;

import org.greenrobot.eventbus.EventBus;

/**
 * HTML popup asking whether to go on. "继续提交" posts ContinueSubmitModel (AskLeaveActivity then
 * sends the leave request); "去上传" only closes it.
 */
public class PopupRichTextTwoBtnDialog {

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
        buttonYes.setText("继续提交");
        buttonNo.setText("去上传");
        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                EventBus.getDefault().post(new ContinueSubmitModel());
            }
        });
        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
