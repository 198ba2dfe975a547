/*
 * Lists order details in a RecyclerView, one row per OrderDetailsModel, showing school, student,
 * order number, creation time, day count and several prices. Each row has a details panel whose
 * visibility is read from the model's order flag on every bind. A tap on the details text flips
 * that flag and the panel together. setData replaces the list and rebinds every row.
 */
package com.RalreRa.JiaZhang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.OrderDetailsModel;

import java.util.List;

public class MyOrderDetailForNewNightAdapter extends RecyclerView.Adapter {

    private List<OrderDetailsModel> nightModels;
    private Context context;

    public MyOrderDetailForNewNightAdapter(Context context, List<OrderDetailsModel> nightModels) {
        this.nightModels = nightModels;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_night, viewGroup, false);
        return new ViewHolder(view);
    }
    /**
     * Every row view is looked up once here, so binding does not search the view tree again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_order_number,tv_order_time,tv_student_name,tv_school,tv_day,tv_orderdetails,
                tv_order_price,tv_fuwifei,tv_pricecount,tv_title_payable,tv_title_day;
        LinearLayout ly_orderdetails;
        ViewHolder(View view) {
            super(view);
            ly_orderdetails=(LinearLayout) view.findViewById(R.id.ly_orderdetails);
            tv_order_number=(TextView) view.findViewById(R.id.tv_order_number);
            tv_order_time=(TextView) view.findViewById(R.id.tv_order_time);
            tv_student_name=(TextView) view.findViewById(R.id.tv_student_name);
            tv_school=(TextView) view.findViewById(R.id.tv_school);
            tv_day=(TextView) view.findViewById(R.id.tv_day);
            tv_orderdetails=(TextView) view.findViewById(R.id.tv_orderdetails);
            tv_order_price=(TextView) view.findViewById(R.id.tv_order_price);
            tv_fuwifei=(TextView) view.findViewById(R.id.tv_fuwifei);
            tv_pricecount=(TextView) view.findViewById(R.id.tv_pricecount);
            tv_title_payable=(TextView) view.findViewById(R.id.tv_title_payable);
            tv_title_day=(TextView) view.findViewById(R.id.tv_title_day);

        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder viewHolder1 = (ViewHolder) viewHolder;
        viewHolder1.tv_school.setText(nightModels.get(position).getSchool_name());
        // The day count is turned into text first, so a numeric value is not taken by setText(int)
        // as a string resource ID.
        viewHolder1.tv_day.setText(String.valueOf(nightModels.get(position).getDays_count()));
        // Prices append the raw value after the ¥ sign with no number formatting; a value of 12.5
        // shows as ¥12.5.
        viewHolder1.tv_fuwifei.setText("¥"+(nightModels.get(position).getHosting_price()));
        viewHolder1.tv_order_number.setText(nightModels.get(position).getOrder_id());
        viewHolder1.tv_school.setText(nightModels.get(position).getSchool_name());
        viewHolder1.tv_pricecount.setText("¥"+(nightModels.get(position).getAmount_payable()));
        viewHolder1.tv_order_price.setText("¥"+(nightModels.get(position).getAmount_payable()));
        viewHolder1.tv_order_time.setText(nightModels.get(position).getCreated_at());
        viewHolder1.tv_student_name.setText(nightModels.get(position).getStudent_name());
        viewHolder1.tv_title_day.setText(nightModels.get(position).getDays_count()+"");
        viewHolder1.tv_title_payable.setText("¥"+(nightModels.get(position).getAmount_payable()));
        // Visibility is set on every bind from the model, because a reused holder would otherwise
        // keep the panel state of the row it showed before.
        if(nightModels.get(position).isOrder()){
            viewHolder1.ly_orderdetails.setVisibility(View.VISIBLE);
        }else{
            viewHolder1.ly_orderdetails.setVisibility(View.GONE);
        }

        // toggles the order details panel and remembers its state in the model
        viewHolder1.tv_orderdetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag lives in the model so the panel's state survives scrolling. For
                // example, a collapsed row tapped once becomes visible with order true, and a
                // later rebind reads true and keeps it open.
                if(nightModels.get(position).isOrder()){
                    nightModels.get(position).setOrder(false);
                    ((ViewHolder)viewHolder).ly_orderdetails.setVisibility(View.GONE);
                }else{
                    ((ViewHolder)viewHolder).ly_orderdetails.setVisibility(View.VISIBLE);
                    nightModels.get(position).setOrder(true);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return nightModels.size();
    }

    /**
     * Stores the given list itself and redraws all rows. The expansion flags travel with the
     * models in that list.
     */
    public void setData(List<OrderDetailsModel> nightModels){
        this.nightModels=nightModels;
        notifyDataSetChanged();
    }
}
