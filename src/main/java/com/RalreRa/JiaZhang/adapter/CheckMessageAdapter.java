/*
 * Binds attendance notification messages to cards in a list. onBindViewHolder takes one
 * CheckMessageList and fills in the send time, class date, class name, class time, teacher and
 * student. It then uses getAtt_msg_type to pick the message-kind label and icon, and getAtt_type
 * to pick the result icon and text color. The change row is hidden by default and shown only for
 * messages whose kind is neither "1" nor "2", where it shows the original and new attendance text.
 * setData swaps the list and refreshes every card.
 */
package com.RalreRa.JiaZhang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.CheckMessageList;

import java.util.List;

public class CheckMessageAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CheckMessageList> checkMessageLists ;
    /**
     * Temporary reference to the item being bound. It is reassigned on every onBindViewHolder call
     * and carries nothing from one bind to the next.
     */
    private CheckMessageList checkMessageList;

    public CheckMessageAdapter(Context context, List<CheckMessageList> checkMessageLists) {
        this.context = context;
        this.checkMessageLists = checkMessageLists;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_check_message_item, parent, false);
        return new CheckMessageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Skips binding for a null list or a position past its end. A skipped bind leaves the
        // reused holder showing its previous card's content.
        if(checkMessageLists!= null && checkMessageLists.size()> position){
            checkMessageList = checkMessageLists.get(position);
            viewHolder.sendTime.setText(checkMessageList.getSent_at());
            viewHolder.schoolTime.setText("上课日期："+checkMessageList.getClass_date());
            viewHolder.className.setText(checkMessageList.getClass_name());
            viewHolder.startTime.setText("上课时间："+checkMessageList.getClass_time());
            // The teacher line joins the name and phone with a middle dot, for example a name and
            // a phone become "授课老师：name·phone".
            viewHolder.teacherName.setText("授课老师："+checkMessageList.getTeacher_name()+"·"+checkMessageList.getTeacher_phone());
            viewHolder.tvStudent.setText("学生姓名："+checkMessageList.getStudent_name());
            // Hidden again on every bind, so a recycled holder that last showed a modification
            // message does not keep its change row visible.
            viewHolder.linChange.setVisibility(View.GONE);
            // Kinds "1" and "2" each set their own label and icon. Every other value, null
            // included, is treated as a modification and shows the original text, a tilde, then
            // the new text.
            if("1".equals(checkMessageList.getAtt_msg_type())){
                viewHolder.changeStatus.setText("当日考勤");
                viewHolder.imgChecktatus.setImageResource(R.mipmap.dangrikaoqin);
            }else if("2".equals(checkMessageList.getAtt_msg_type())){
                viewHolder.changeStatus.setText("补考勤");
                viewHolder.imgChecktatus.setImageResource(R.mipmap.bukaoqin);
            }else{
                viewHolder.changeStatus.setText("修改考勤");
                viewHolder.linChange.setVisibility(View.VISIBLE);
                viewHolder.changeContent.setText(checkMessageList.getOrigin_att_type_text()+"～"+checkMessageList.getAtt_type_text());
                viewHolder.imgChecktatus.setImageResource(R.mipmap.xiugaikaoqin);
            }
            // tvType always shows the current attendance text. The branches below choose only its
            // icon and color.
            viewHolder.tvType.setText(checkMessageList.getAtt_type_text());
            // Types "-1" and "1", the group "2"/"3"/"4", and any other value (null included) each
            // set one icon and one color. The color goes on both tvType and changeContent, so the
            // change text matches the result even when its row is hidden.
            if("-1".equals(checkMessageList.getAtt_type())){
                viewHolder.imgType.setImageResource(R.mipmap.chuqin_a);
                viewHolder.tvType.setTextColor(Color.parseColor("#FFBDC4CE"));
                viewHolder.changeContent.setTextColor(Color.parseColor("#FFBDC4CE"));
            }else if("1".equals(checkMessageList.getAtt_type())){
                viewHolder.imgType.setImageResource(R.mipmap.chuqin);
                viewHolder.tvType.setTextColor(Color.parseColor("#FF6C81F0"));
                viewHolder.changeContent.setTextColor(Color.parseColor("#FF6C81F0"));
            }else if("2".equals(checkMessageList.getAtt_type())||"3".equals(checkMessageList.getAtt_type())||"4".equals(checkMessageList.getAtt_type())){
                viewHolder.imgType.setImageResource(R.mipmap.fumianpingjia);
                viewHolder.tvType.setTextColor(Color.parseColor("#FFFC837C"));
                viewHolder.changeContent.setTextColor(Color.parseColor("#FFFC837C"));
            }else{
                viewHolder.imgType.setImageResource(R.mipmap.qingjiaa);
                viewHolder.tvType.setTextColor(Color.parseColor("#FFFF9D00"));
                viewHolder.changeContent.setTextColor(Color.parseColor("#FFFF9D00"));
            }
        }
    }

    @Override
    public int getItemCount() {
        return checkMessageLists.size();
    }

    public void setData(List<CheckMessageList> checkMessageLists) {
        this.checkMessageLists = checkMessageLists;
        notifyDataSetChanged();
    }


    /**
     * Looks up each card's child views once, when the card is inflated, so binding does not search
     * the view tree again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private TextView sendTime;
        private TextView schoolTime;
        private TextView className;
        private TextView startTime;
        private TextView teacherName;
        private TextView changeStatus;
        private TextView tvType;
        private ImageView imgType;
        private TextView changeContent;
        private RelativeLayout rlApply;
        private ImageView imgApply;
        private ImageView imgChecktatus;
        private TextView tvStudent;
        private LinearLayout linChange;

        ViewHolder(View itemView) {
            super(itemView);

            sendTime = (TextView) itemView.findViewById(R.id.tv_send_time);
            schoolTime = (TextView) itemView.findViewById(R.id.tv_school_time);
            linChange = (LinearLayout) itemView.findViewById(R.id.lin_change);
            className = (TextView) itemView.findViewById(R.id.tv_class_name);
            startTime = (TextView) itemView.findViewById(R.id.tv_start_time);
            teacherName = (TextView) itemView.findViewById(R.id.tv_teacher_name);
            changeStatus = (TextView) itemView.findViewById(R.id.tv_change_status);
            imgChecktatus = (ImageView) itemView.findViewById(R.id.img_check_status);
            imgType = (ImageView) itemView.findViewById(R.id.img_type);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            changeContent = (TextView) itemView.findViewById(R.id.tv_change_content);
            imgApply = (ImageView) itemView.findViewById(R.id.img_apply);
            rlApply = (RelativeLayout) itemView.findViewById(R.id.rl_apply);
            tvStudent = (TextView) itemView.findViewById(R.id.tv_student_name);
            
        }
    }
}
