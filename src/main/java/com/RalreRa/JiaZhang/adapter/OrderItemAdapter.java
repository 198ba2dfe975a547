/*
 * Shows a list of Month records as RecyclerView rows of number, title and month text. setData
 * swaps the list and redraws all rows.
 */
package com.RalreRa.JiaZhang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.Month;

import java.util.List;

public class OrderItemAdapter extends RecyclerView.Adapter {
	private Context context;
	private List<Month> months;
	private ViewHolder oldViewHolder;
	
	public OrderItemAdapter(Context context, List<Month> months) {
		this.context = context;
		this.months = months;
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View item = LayoutInflater.from(context).inflate(R.layout.order_item, parent, false);
		return new ViewHolder(item);
	}
	
	private class ViewHolder extends RecyclerView.ViewHolder {
		
		private TextView tvNumber;
		private TextView tvTitle;
		private TextView tvTime;
		
		ViewHolder(View itemView) {
			super(itemView);
			tvTime = (TextView) itemView.findViewById(R.id.tv_time);
			tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
			tvNumber = (TextView) itemView.findViewById(R.id.tv_number);
		}
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ViewHolder viewHolder = (ViewHolder) holder;
		// A null list, or a position past the end, skips binding, and the recycled row keeps its
		// previous text.
		if (months != null && months.size() > position) {
			viewHolder.tvNumber.setText(months.get(position).getNum());
			viewHolder.tvTitle.setText(months.get(position).getTitle());
			viewHolder.tvTime.setText(months.get(position).getMonth());
		}
	}
	
	@Override
	public int getItemCount() {
		// This has no null check, unlike onBindViewHolder, so a null list throws here.
		return months.size();
	}
	
	/**
	 * The list is held by reference; every row is rebound after the swap.
	 */
	public void setData(List<Month> months) {
		this.months = months;
		notifyDataSetChanged();
	}
}
