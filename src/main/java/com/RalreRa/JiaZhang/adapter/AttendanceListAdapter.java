/*
 * Fills one student row: an attendance label when the type id is non-zero, a refund-in-progress
 * label when status is 3, then the name, the first contact's name and phone, and a capital-letter
 * label when getLetter is true.
 */
package com.RalreRa.JiaZhang.adapter;

import android.content.Context;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.StudentsList;
import com.RalreRa.JiaZhang.utils.ViewHolder;

import java.util.List;

public class AttendanceListAdapter extends CommonAdapter<StudentsList> {

    public AttendanceListAdapter(Context context, List<StudentsList> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, StudentsList studentsList) {
        //利用ViewHolder接收item布局中id
        if (studentsList.getAttandance_type_id() == 0) {
            // Each branch sets visibility explicitly because a reused row may still show the
            // previous student's label.
            holder.setVisible(R.id.tv_status1, false);
        } else {
            holder.setVisible(R.id.tv_status1, true);
            holder.setText(R.id.tv_status1, studentsList.getAttandance_type());
        }

        if (studentsList.getStatus() == 3) {
            holder.setVisible(R.id.tv_status2, true);
            holder.setText(R.id.tv_status2, "退款中");
        } else {
            holder.setVisible(R.id.tv_status2, false);
        }

        holder.setText(R.id.tv_name, studentsList.getStudent_name());
        holder.setText(R.id.tv_parents_name, "家长：" + studentsList.getContact1_name());
        holder.setText(R.id.tv_phone, studentsList.getContact1_phone());

        // The letter view appears only on rows whose getLetter is true and takes its text from
        // getCapital_letter. Every other row hides it.
        if (studentsList.getLetter()) {
            holder.setVisible(R.id.tv_letter, true);
            holder.setText(R.id.tv_letter, studentsList.getCapital_letter());
        } else {
            holder.setVisible(R.id.tv_letter, false);
        }
    }
}
