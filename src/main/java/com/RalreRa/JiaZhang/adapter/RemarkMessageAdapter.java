/*
 * Shows remark messages in a RecyclerView, one row per RemarkMessageList entry, each built from
 * the activity_remark_message_item layout. onCreateViewHolder makes a ViewHolder that looks up the
 * row's views once. onBindViewHolder then fills those views from the entry at the bound position
 * and makes the look button open that message through JumpForID. The list is kept by reference,
 * and setData replaces it as a whole and asks RecyclerView to rebind every row.
 */
package com.RalreRa.JiaZhang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.RemarkMessageList;
import com.RalreRa.JiaZhang.utils.JumpForID;
import com.RalreRa.JiaZhang.utils.StrengthenPreventContinuousClick;

import java.util.List;

public class RemarkMessageAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<RemarkMessageList> remarkMessageLists;
    /**
     * Working slot for the entry being bound; each onBindViewHolder call overwrites it, so it only
     * ever holds the most recently bound row's item.
     */
    private RemarkMessageList remarkMessageList;

    public RemarkMessageAdapter(Context context, List<RemarkMessageList> remarkMessageLists) {
        this.context = context;
        this.remarkMessageLists = remarkMessageLists;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_remark_message_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Binding runs only when the list is non-null and has an entry at position; otherwise the
        // recycled row's views are left as a previous bind set them.
        if (remarkMessageLists != null && remarkMessageLists.size() > position) {
            remarkMessageList = remarkMessageLists.get(position);
            viewHolder.sendTime.setText(remarkMessageList.getSent_at());
            // Date, time and student name are shown as a fixed label prefix joined to the raw
            // model string, so a null field appears as the text null after the label.
            viewHolder.startDate.setText("上课日期：" + remarkMessageList.getClass_date());
            viewHolder.className.setText(remarkMessageList.getClass_name());
            viewHolder.startTime.setText("上课时间：" + remarkMessageList.getClass_time());
            viewHolder.studentName.setText("学生姓名：" + remarkMessageList.getStudent_name());
            // When a phone number is present, the name gets a trailing "·" so it reads as
            // name·phone beside teacherPhone. Without a phone number, the name is set and the
            // phone text is cleared.
            if (remarkMessageList.getTeacher_phone() != null) {
                viewHolder.teacherName.setText("授课老师：" + remarkMessageList.getTeacher_name() + "·");
                viewHolder.teacherPhone.setText(remarkMessageList.getTeacher_phone());
            } else {
                viewHolder.teacherName.setText("授课老师：" + remarkMessageList.getTeacher_name());
                viewHolder.teacherPhone.setText("");
            }
            // The click handler is wrapped in StrengthenPreventContinuousClick; at click time it
            // reads the message id again from the list at the position captured during this bind
            // and hands it to JumpForID with jump id 6, and start launches with the adapter's
            // context.
            viewHolder.linLook.setOnClickListener(new StrengthenPreventContinuousClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JumpForID.getInstance().setId(remarkMessageLists.get(position).getMessage_id()).setJump_id(6).start(context);
                }
            }));
        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list with no null check, so a non-null list must be in
        // place before RecyclerView asks for it.
        return remarkMessageLists.size();
    }

    /**
     * Keeps the eight row views found by id in the constructor, so binding never has to search the
     * layout again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private TextView sendTime;

        private TextView className;
        private TextView startDate;
        private TextView startTime;
        private TextView studentName;
        private TextView teacherName;
        private LinearLayout linLook;
        private TextView teacherPhone;

        ViewHolder(View view) {
            super(view);
            sendTime = view.findViewById(R.id.tv_send_time);
            className = view.findViewById(R.id.tv_class_name);
            startDate = view.findViewById(R.id.tv_start_date);
            startTime = view.findViewById(R.id.tv_start_time);
            teacherName = view.findViewById(R.id.tv_teacher_name);
            linLook = view.findViewById(R.id.lin_look);
            teacherPhone = view.findViewById(R.id.tv_teacher_phone);
            studentName = view.findViewById(R.id.tv_student_name);
        }
    }

    /**
     * Stores the caller's list itself, not a copy, and rebinds every row; later changes made to
     * that list are not announced to RecyclerView by this adapter.
     */
    public void setData(List<RemarkMessageList> remarkMessageLists) {
        this.remarkMessageLists = remarkMessageLists;
        notifyDataSetChanged();
    }
}
