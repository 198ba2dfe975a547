package com.RalreRa.JiaZhang.view;

import android.content.Context;
import android.text.Html;

import com.RalreRa.JiaZhang.model.IndexPopup;

/**
 * Popup whose message is HTML; its links can be tapped. One button closes it.
 */
public class PopupRichTextDialog {

    public static void createPopupDialog(Context context, IndexPopup indexPopup) {
        PopupAlertDialog.show(context, indexPopup.getTitle(),
                Html.fromHtml(indexPopup.getMsg() == null ? "" : indexPopup.getMsg()));
    }
}
