/*
 * Shows the parent's leave applications, one row each, with class, leave type, apply time, reason,
 * the list of leave dates and a coloured status. onBindViewHolder uses the row's status and
 * show_repeal flag to decide which of the remark row, the supplement button and the revoke button
 * are visible. Rows are recycled, so each of these views is reset or set on every bind of a valid
 * position. The supplement button opens SuppleDocumentsActivity with the row's bean. The revoke
 * button posts a MessageEventForDismiss on the default EventBus and does not touch the list here.
 * setData replaces the list and redraws all rows.
 */
package com.RalreRa.JiaZhang.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.mine.SuppleDocumentsActivity;
import com.RalreRa.JiaZhang.message.MessageEventForDismiss;
import com.RalreRa.JiaZhang.model.LeaveBean;
import com.RalreRa.JiaZhang.utils.StrengthenPreventContinuousClick;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//请假列表
public class LeaveCenterAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<LeaveBean> leaveBeans;
    /**
     * Item of the row being bound. It is replaced on every bind.
     */
    private LeaveBean leaveBean;

    public LeaveCenterAdapter(Context context,List<LeaveBean> leaveBeans){
        this.context=context;
        this.leaveBeans=leaveBeans;
    }

    private class  ViewHolder extends RecyclerView.ViewHolder{

        private Button btnSubmit;
        private TextView tvClass;
        private TextView tvType;
        private TextView applyTime;
        private TextView leaveTime;
        private TextView tvReason;
        private TextView tvRemark;
        private LinearLayout linReason;
        private LinearLayout linRemark;
        private TextView tvStatus;
        private Button btnDissmiss;

        ViewHolder(View itemView){

            super(itemView);

            btnSubmit=(Button)itemView.findViewById(R.id.btn_submit);
            tvClass=(TextView)itemView.findViewById(R.id.tv_class);
            tvType=(TextView)itemView.findViewById(R.id.tv_type);
            applyTime=(TextView)itemView.findViewById(R.id.tv_apply_time);
            leaveTime=(TextView)itemView.findViewById(R.id.tv_leave_time);
            tvReason=(TextView)itemView.findViewById(R.id.tv_reason);
            tvRemark=(TextView)itemView.findViewById(R.id.tv_remark);
            linReason=(LinearLayout)itemView.findViewById(R.id.lin_reason);
            linRemark=(LinearLayout)itemView.findViewById(R.id.lin_remark);
            tvStatus=(TextView)itemView.findViewById(R.id.tv_status);
            btnDissmiss=(Button)itemView.findViewById(R.id.btn_dismiss);




        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.activity_leave_center_item,parent,false);

        ViewHolder holder=new ViewHolder(view);

        return holder;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder=(ViewHolder)holder;

        // Guards against a null list or a position past its end. In that case nothing is set, and
        // the recycled holder keeps what it showed before.
        if(leaveBeans!=null&&leaveBeans.size()>position){
            leaveBean=leaveBeans.get(position);
            viewHolder.tvClass.setText(leaveBean.getSku_type_text());
        // Leave type "5" shows the private-leave label and "6" the public-leave label. Every other
        // value, null included, shows the sick-leave label. equals is called on the literal, so a
        // null type cannot throw.
        if("5".equals(leaveBean.getLeave_type())){
            viewHolder.tvType.setText("私假");
        }else if("6".equals(leaveBean.getLeave_type())){
            viewHolder.tvType.setText("公假");
        }else{
            viewHolder.tvType.setText("病假");//病假
        }
        viewHolder.applyTime.setText(leaveBean.getCreated_at());//申请时间
        viewHolder.tvReason.setText(leaveBean.getComment());//申请理由
        //日期
            String leaveTime= leaveBean.getLeave_date_list();
            // The date list arrives as one bracketed string. The outer brackets are stripped, the
            // rest is split on commas, and each piece loses its first and last character. The
            // pieces are joined with newlines, e.g. ["d1","d2"] becomes d1, newline, d2. Each
            // piece shorter than two characters becomes empty.
            viewHolder.leaveTime.setText("");
            // At least two characters are needed. Null, empty or one-character lists leave the
            // field blank from the reset just above.
            if(leaveTime!=null&&leaveTime.length()>1){
                String strTime=leaveTime.substring(1,leaveTime.length()-1);

                String []s=strTime.split(",");
                // 结果字符串
                String str="";
                // 遍历每个日期，去掉首尾字符
                for (int i = 0; i < s.length; i++) {

                    // The last piece gets no trailing newline, so the text ends on a date rather
                    // than on an empty line.
                    if(i==s.length-1){
                        String startTime = s[i].length() > 1 ? s[i].substring(1, s[i].length() - 1) : "";
                        // 处理后的时间段字符串
                        str += startTime;
                    }else {
                        String startTime = s[i].length() > 1 ? s[i].substring(1, s[i].length() - 1) : "";
                        // 处理后的时间段字符串
                        str += startTime+"\n";
                    }

                }

                viewHolder.leaveTime.setText(str);
            }
            // The remark row is hidden before the status checks, so a recycled row does not keep
            // the remark of a row bound earlier.
            viewHolder.linRemark.setVisibility(View.GONE);
            leaveBean.getIs_intact();//是否需要补充证明材料
            String thestatus=leaveBean.getStatus();

            viewHolder.tvStatus.setText(leaveBean.getStatus_text());//请假状态
            // Hidden by default. Only status "0" shows it, and the show_repeal check below can
            // hide it again.
            viewHolder.btnSubmit.setVisibility(View.GONE);

            // Statuses "0" and "1" share one text colour and "2" has its own. Any other value,
            // null included, gets a third colour and shows the remark row.
            if("0".equals(thestatus)){

                viewHolder.tvStatus.setTextColor(Color.parseColor("#FFFF9D00"));
                viewHolder.btnSubmit.setVisibility(View.VISIBLE);

            }else if("1".equals(thestatus)){

                viewHolder.tvStatus.setTextColor(Color.parseColor("#FFFF9D00"));

            }else if("2".equals(thestatus)){
                viewHolder.tvStatus.setTextColor(Color.parseColor("#FF06121F"));
            }else{
                viewHolder.tvStatus.setTextColor(Color.parseColor("#FFFC837C"));
                viewHolder.linRemark.setVisibility(View.VISIBLE);
                viewHolder.tvRemark.setText(leaveBean.getAccden());//备注理由

            }
            // equals is called on App.sku_meal, so a null SKU type from the bean takes the else
            // branch. Both branches set the visibility because the row may be recycled.
            if(App.sku_meal.equals(leaveBean.getSku_type())){//营养餐不显示请假类别
                viewHolder.tvType.setVisibility(View.GONE);
            }else{
                viewHolder.tvType.setVisibility(View.VISIBLE);
            }

           //0:不显示撤销按钮 1：显示撤销按钮
            if("0".equals(leaveBean.getShow_repeal())){
                // This runs after the status block, so a show_repeal of "0" hides the supplement
                // button even when status "0" showed it. Any other value, null included, shows the
                // revoke button.
                viewHolder.btnDissmiss.setVisibility(View.GONE);
                viewHolder.btnSubmit.setVisibility(View.GONE);
            }else{
                viewHolder.btnDissmiss.setVisibility(View.VISIBLE);
            }

            // Both listeners are wrapped in StrengthenPreventContinuousClick. They capture the
            // position given at bind time and read the bean from leaveBeans when clicked.
            viewHolder.btnSubmit.setOnClickListener(new StrengthenPreventContinuousClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    Intent intent=new Intent(context, SuppleDocumentsActivity.class);
                    // The cast compiles for any bean but throws at runtime unless LeaveBean
                    // implements Serializable. The bean travels under the extra key leavebean.
                    intent.putExtra("leavebean",(Serializable) leaveBeans.get(position));
                    context.startActivity(intent);
                }
            }));

            viewHolder.btnDissmiss.setOnClickListener(new StrengthenPreventContinuousClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends this row's application id and SKU type. The adapter does not alter its
                    // own list at this point.
                    EventBus.getDefault().post(new MessageEventForDismiss(leaveBeans.get(position).getApplication_id(),leaveBeans.get(position).getSku_type()));
                }
            }));


    }
    }

    @Override
    public int getItemCount() {
        // Reads the list size directly, so this needs a non-null list even though onBindViewHolder
        // tolerates a null one.
        return leaveBeans.size();
    }

    public void setData(List<LeaveBean> leaveBeans){
        // Keeps the given list by reference and redraws every row.
        this.leaveBeans=leaveBeans;
        notifyDataSetChanged();
    }

}
