/*
 * Binds a list of leave-request records into RecyclerView rows. Each row shows the course type, a
 * leave-type label on a colored background and a status icon. It also shows the order, school,
 * student, class, reason, submit time and a one-line summary of the leave dates. Each row has
 * three click targets. The submit button opens SuppleDocumentsActivity and the details area opens
 * NewLeaveCenterDetailsActivity, each receiving the row's record as a Serializable extra. The
 * dismiss button posts a MessageEventForDismiss on the default EventBus for a subscriber elsewhere
 * to act on.
 */
package com.RalreRa.JiaZhang.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.mine.NewLeaveCenterDetailsActivity;
import com.RalreRa.JiaZhang.activity.mine.SuppleDocumentsActivity;
import com.RalreRa.JiaZhang.message.MessageEventForDismiss;
import com.RalreRa.JiaZhang.model.NewLeaveModel;
import com.RalreRa.JiaZhang.utils.StrengthenPreventContinuousClick;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewLeaveCenterAdapter extends RecyclerView.Adapter
{
    private Context context;
    private List<NewLeaveModel.NewLeaveBean> leaveBeans;
    /**
     * Holds the record of whichever row was bound last and is overwritten on every bind, which is
     * why the click listeners below fetch their record from leaveBeans by position instead of
     * reading this field.
     */
    private NewLeaveModel.NewLeaveBean leaveBean;


    public NewLeaveCenterAdapter(Context context, List<NewLeaveModel.NewLeaveBean> leaveBeans)
    {
        this.context = context;
        this.leaveBeans = leaveBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(context).inflate(R.layout.activity_leave_center_item_new, parent,
                false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        ViewHolder holder1 = (ViewHolder) holder;
        // Guards against a null list and a position past its end; in either case nothing is set,
        // so a recycled row keeps whatever it last showed.
        if (leaveBeans != null && leaveBeans.size() > position)
        {
            leaveBean = leaveBeans.get(position);
            holder1.tvClass.setText(leaveBean.getSku_type_text());

            // An is_intact of 0 labels the row 私假 whatever its leave_type; only otherwise do leave
            // types 5, 6 and 7 pick a label and background, and any other type shows 未知 with the
            // background removed so a recycled row's color does not linger.
            if (leaveBean.getIs_intact() == 0){
                holder1.tvType.setText("私假");
                holder1.tvType.setBackground(context.getResources().getDrawable(R.drawable.rounded_rectangle_orange_12_5dp));
            }else {
                if (leaveBean.getLeave_type() == 5) {
                    holder1.tvType.setText("私假");
                    holder1.tvType.setBackground(context.getResources().getDrawable(R.drawable.rounded_rectangle_orange_12_5dp));
                } else if (leaveBean.getLeave_type() == 6) {
                    holder1.tvType.setText("公假");
                    holder1.tvType.setBackground(context.getResources().getDrawable(R.drawable.rounded_rectangle_green_12_5dp));
                }else if (leaveBean.getLeave_type() == 7) {
                    holder1.tvType.setText("病假");
                    holder1.tvType.setBackground(context.getResources().getDrawable(R.drawable.rounded_rectangle_red_12_5dp));
                }else {
                    holder1.tvType.setText("未知");
                    holder1.tvType.setBackground(null);
                }
            }

            //请假状态
            switch (leaveBean.getStatus()){
                // Status 0 is the only status that makes the submit button visible here; a status
                // outside 0 to 4 matches no case and leaves both the icon and the button as the
                // holder last had them.
                case 0:
                    holder1.ivLeave.setImageResource(R.mipmap.leave_center_wait);
                    holder1.btnSubmit.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    holder1.ivLeave.setImageResource(R.mipmap.leave_center_ing_new);
                    holder1.btnSubmit.setVisibility(View.GONE);
                    break;
                case 2:
                    holder1.ivLeave.setImageResource(R.mipmap.leave_center_yes);
                    holder1.btnSubmit.setVisibility(View.GONE);
                    break;
                case 3:
                    holder1.ivLeave.setImageResource(R.mipmap.leave_center_no);
                    holder1.btnSubmit.setVisibility(View.GONE);
                    break;
                case 4:
                    holder1.ivLeave.setImageResource(R.mipmap.leave_center_cancel);
                    holder1.btnSubmit.setVisibility(View.GONE);
                    break;
            }

            holder1.tvOrder.setText("订单："+leaveBean.getOrder_title());
            holder1.tvSchool.setText("学校："+leaveBean.getSchool_name());
            holder1.tvName.setText("名字："+leaveBean.getStudent_name());
            holder1.tvGrade.setText("班级："+leaveBean.getGrade_class());
            holder1.tvReason.setText("请假原因："+leaveBean.getComment());
            holder1.tvSubmit.setText("提交时间："+leaveBean.getCreated_at());
            String tvApplication ;
            String dateTitle;
            // The count is the size of leave_date_list, and its unit is 课时 when the record's
            // sku_type, turned into a string, equals App.sku_person, and 天 otherwise.
            if (App.sku_person.equals(String.valueOf(leaveBean.getSku_type()))){
                tvApplication = "(共"+leaveBean.getLeave_date_list().size()+"课时)";
            }else {
                tvApplication = "(共"+leaveBean.getLeave_date_list().size()+"天)";
            }
            // Only the first date is shown: three dates starting with X and a non-person sku give
            // X...(共3天), a single date gives X(共1天) with no ellipsis, and an empty list leaves the
            // label as just the 请假日期： prefix.
            if (leaveBean.getLeave_date_list().size() > 1){
                dateTitle = leaveBean.getLeave_date_list().get(0) +"..."+ tvApplication;
            }else if (leaveBean.getLeave_date_list().size() == 1){
                dateTitle = leaveBean.getLeave_date_list().get(0)+ tvApplication;
            }else {
                dateTitle = "";
            }
            holder1.tvApplication.setText("请假日期："+dateTitle);
            // This must run after the status switch so that a show_repeal of 0 also hides a submit
            // button that status 0 just made visible; a nonzero value shows the dismiss button but
            // leaves the submit button as the status set it.
            if (leaveBean.getShow_repeal() == 0){
                holder1.btnDissmiss.setVisibility(View.GONE);
                holder1.btnSubmit.setVisibility(View.GONE);
            }else {
                holder1.btnDissmiss.setVisibility(View.VISIBLE);
            }

            // The listeners capture position and read leaveBeans only when clicked, so they act on
            // whatever record sits at that index in the list current at click time, not
            // necessarily the one bound here.
            holder1.btnSubmit.setOnClickListener(new StrengthenPreventContinuousClick(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    Intent intent = new Intent(context, SuppleDocumentsActivity.class);
                    intent.putExtra("leavebean", (Serializable) leaveBeans.get(position));
                    context.startActivity(intent);
                }
            }));

            holder1.btnDissmiss.setOnClickListener(new StrengthenPreventContinuousClick(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Only the application id and the sku_type as a string travel with the event;
                    // this adapter neither changes its list nor redraws the row in response.
                    EventBus.getDefault().post(new MessageEventForDismiss(leaveBeans.get(position).getApplication_id(),String.valueOf(leaveBeans.get(position).getSku_type())));
                }
            }));

            // Unlike the two buttons, this listener is not wrapped in
            // StrengthenPreventContinuousClick.
            holder1.llDeatils.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //传一条请假数据
                    Intent intent = new Intent(context, NewLeaveCenterDetailsActivity.class);
                    intent.putExtra("LeaveModel", (Serializable) leaveBeans.get(position));
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Finds each row view once when the holder is created, so every later bind only sets values on
     * cached references.
     */
    private class ViewHolder extends RecyclerView.ViewHolder
    {
        private LinearLayout llDeatils, ll_cell;
        private Button btnDissmiss, btnSubmit;
        private TextView tvClass,tvType, tvOrder, tvSchool, tvName, tvGrade, tvReason, tvApplication, tvSubmit;
        private ImageView ivLeave;

        ViewHolder(View itemView)
        {
            super(itemView);
            btnSubmit = (Button) itemView.findViewById(R.id.btn_submit);
            tvClass = itemView.findViewById(R.id.tv_class);
            tvType = itemView.findViewById(R.id.tv_type);
            tvOrder = itemView.findViewById(R.id.tv_order);
            tvSchool = itemView.findViewById(R.id.tv_school);
            tvName = itemView.findViewById(R.id.tv_name);
            tvGrade = itemView.findViewById(R.id.tv_grade);
            tvReason = itemView.findViewById(R.id.tv_reason);
            tvApplication = itemView.findViewById(R.id.tv_application);
            tvSubmit = itemView.findViewById(R.id.tv_submit);
            btnDissmiss = itemView.findViewById(R.id.btn_dismiss);
            ivLeave = itemView.findViewById(R.id.iv_leave);
            llDeatils = itemView.findViewById(R.id.ll_details);
            ll_cell = itemView.findViewById(R.id.ll_cell);
        }
    }

    @Override
    public int getItemCount()
    {
        return leaveBeans.size();
    }

    /**
     * Replaces the list reference instead of copying into it, and redraws every row because no
     * per-item difference is computed.
     */
    public void setData(List<NewLeaveModel.NewLeaveBean> leaveBeans)
    {
        this.leaveBeans = leaveBeans;
        this.notifyDataSetChanged();
    }
}
