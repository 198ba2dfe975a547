/*
 * Shows refund breakdown rows in a RecyclerView: each outer list entry is one row, and its inner
 * list supplies six name/value pairs written in order to six fixed pairs of text views. The
 * ViewHolder finds those twelve views once, onBindViewHolder fills all of them on every bind, and
 * setData replaces the outer list and rebinds everything.
 */
package com.RalreRa.JiaZhang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.OrderMoneyDetails;

import java.util.ArrayList;

public class MyOrderMoneyDetailsAdapter extends RecyclerView.Adapter {
    private ArrayList<ArrayList<OrderMoneyDetails.Details>> refund_info=new ArrayList<ArrayList<OrderMoneyDetails.Details>>();
    private Context context;

    public MyOrderMoneyDetailsAdapter(ArrayList<ArrayList<OrderMoneyDetails.Details>> refund_info, Context context) {
        this.refund_info = refund_info;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.activity_order_money_detail_item,viewGroup,false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        ViewHolder viewHolder1=(ViewHolder)viewHolder;
        // Each inner list needs at least six Details. Indexes 0 to 5 map to the tv_refund0 to
        // tv_refund5 pairs, a shorter list throws IndexOutOfBoundsException, and entries from
        // index 6 on are never shown.
        ArrayList<OrderMoneyDetails.Details> list=refund_info.get(i);
        // All twelve views are written on every bind, so a reused holder never keeps text from its
        // earlier row and no reset branch is needed.
        viewHolder1.tvName0.setText(list.get(0).getName());
        viewHolder1.tvValue0.setText(list.get(0).getValue());
        viewHolder1.tvName1.setText(list.get(1).getName());
        viewHolder1.tvValue1.setText(list.get(1).getValue());
        viewHolder1.tvName2.setText(list.get(2).getName());
        viewHolder1.tvValue2.setText(list.get(2).getValue());
        viewHolder1.tvName3.setText(list.get(3).getName());
        viewHolder1.tvValue3.setText(list.get(3).getValue());
        viewHolder1.tvName4.setText(list.get(4).getName());
        viewHolder1.tvValue4.setText(list.get(4).getValue());
        viewHolder1.tvName5.setText(list.get(5).getName());
        viewHolder1.tvValue5.setText(list.get(5).getValue());
    }

    @Override
    public int getItemCount() {
        return refund_info.size();
    }


    /**
     * Uses the passed outer list itself, and from then on the row count follows its size.
     */
    public void setData(ArrayList<ArrayList<OrderMoneyDetails.Details>> refund_info){
        this.refund_info=refund_info;
        notifyDataSetChanged();
    }

    private class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvName0;
        TextView tvValue0;
        TextView tvName1;
        TextView tvValue1;
        TextView tvName2;
        TextView tvValue2;
        TextView tvName3;
        TextView tvValue3;
        TextView tvName4;
        TextView tvValue4;
        TextView tvName5;
        TextView tvValue5;
        ViewHolder(View view) {
            super(view);
            tvName0=view.findViewById(R.id.tv_refund0_name);
            tvValue0=view.findViewById(R.id.tv_refund0_value);
            tvName1=view.findViewById(R.id.tv_refund1_name);
            tvValue1=view.findViewById(R.id.tv_refund1_value);
            tvName2=view.findViewById(R.id.tv_refund2_name);
            tvValue2=view.findViewById(R.id.tv_refund2_value);
            tvName3=view.findViewById(R.id.tv_refund3_name);
            tvValue3=view.findViewById(R.id.tv_refund3_value);
            tvName4=view.findViewById(R.id.tv_refund4_name);
            tvValue4=view.findViewById(R.id.tv_refund4_value);
            tvName5=view.findViewById(R.id.tv_refund5_name);
            tvValue5=view.findViewById(R.id.tv_refund5_value);
        }
    }
}
