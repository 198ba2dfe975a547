/*
 * Builds and shows the confirmation dialog for a leave request in one call. The type code picks
 * the label and also picks which of the bean's tip lists to use. Each chosen Days entry becomes
 * one line of the time text, and each tip becomes a coloured TextView appended to the tips
 * container. Both buttons close the dialog; only Yes also posts an event on the default EventBus.
 * Nothing is kept after the call, so each call inflates a fresh dialog.
 */
package com.RalreRa.JiaZhang.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.Days;
import com.RalreRa.JiaZhang.model.LeaveTipBean;
import com.RalreRa.JiaZhang.model.LeaveTipDialogConfirmModel;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Summary shown before a leave request is sent: the type, the chosen slots and the server's tips
 * for that type. Confirming posts LeaveTipDialogConfirmModel, on which AskLeaveActivity sends the
 * request; cancelling only closes it.
 */
public class LeaveTipDialog {

    /**
     * leave_type "5" is private leave and shows the private_leave tips. "6" (public) and "7"
     * (sick) show public_sick when pictures are attached, else public_sick_no.
     */
    public static void createLeaveDaysListDialog(Context context, LeaveTipBean leaveTipBean, List<Days> checkDays,
                                                 String leave_type, boolean hasPictures) {
        // The dialog is created empty and given the inflated layout with setView; the content is
        // filled in before show at the end.
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = View.inflate(context, R.layout.dialog_leave_tip, null);
        dialog.setView(view);
        TextView tvType = view.findViewById(R.id.tv_type);
        TextView tvDays = view.findViewById(R.id.tv_days);
        LinearLayout llTips = view.findViewById(R.id.ll_tips);
        TextView buttonYes = view.findViewById(R.id.btn_yes);
        TextView buttonNo = view.findViewById(R.id.btn_no);

        String typeName;
        // Stays null when the bean is null, so the tips area is left empty instead of failing.
        List<LeaveTipBean.LeaveTip> tips = null;
        // equals is called on leave_type itself, so a null type throws NullPointerException before
        // anything is shown.
        if (leave_type.equals("5")) {
            typeName = "私假";
            if (leaveTipBean != null) tips = leaveTipBean.getPrivate_leave();
        } else {
            // Every code other than "5" and "6" is labelled 病假, including "7" and any unknown
            // code; those also take the public_sick lists.
            typeName = leave_type.equals("6") ? "公假" : "病假";
            if (leaveTipBean != null) tips = hasPictures ? leaveTipBean.getPublic_sick() : leaveTipBean.getPublic_sick_no();
        }
        tvType.setText("请假类型：" + typeName);

        // For example, two slots give "请假时间：", then a newline and the first date and time, then a
        // newline and the second date and time. An empty list leaves only the header, and a null
        // list throws.
        StringBuilder days = new StringBuilder("请假时间：");
        for (Days day : checkDays) {
            days.append("\n").append(day.getShow_date()).append(" ").append(day.getShow_time());
        }
        tvDays.setText(days.toString());

        if (tips != null) {
            for (LeaveTipBean.LeaveTip tip : tips) {
                TextView tvTip = new TextView(context);
                tvTip.setText(tip.getTitle());
                // A null or empty colour keeps the TextView's default colour. A string
                // Color.parseColor cannot read throws IllegalArgumentException, and then the
                // dialog is never shown.
                if (!TextUtils.isEmpty(tip.getColor())) {
                    tvTip.setTextColor(Color.parseColor(tip.getColor()));
                }
                llTips.addView(tvTip);
            }
        }

        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so it is already closing when the event goes out.
                dialog.dismiss();
                EventBus.getDefault().post(new LeaveTipDialogConfirmModel());
            }
        });
        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Shown only after the texts, tips and listeners are in place.
        dialog.show();
    }
}
