package com.RalreRa.JiaZhang.view;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;

import com.RalreRa.JiaZhang.model.ContinueSubmitModel;
import com.RalreRa.JiaZhang.model.IndexPopup;

import org.greenrobot.eventbus.EventBus;

/**
 * HTML popup asking whether to go on. "继续提交" posts ContinueSubmitModel (AskLeaveActivity then
 * sends the leave request); "去上传" only closes it.
 */
public class PopupRichTextTwoBtnDialog {

    public static void createPopupDialog(Context context, IndexPopup indexPopup) {
        ImmediateDialog dialog = new ImmediateDialog(context, indexPopup.getTitle(), "", "继续提交", "去上传", true);
        dialog.setTextConte(new SpannableString(Html.fromHtml(indexPopup.getMsg() == null ? "" : indexPopup.getMsg())));
        dialog.setImmediateListener(isConfirm -> {
            if (isConfirm) {
                EventBus.getDefault().post(new ContinueSubmitModel());
            }
        });
    }
}
