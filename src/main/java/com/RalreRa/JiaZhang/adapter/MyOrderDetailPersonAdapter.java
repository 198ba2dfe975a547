/*
 * Renders per-day rows for one person's order history: each Days entry fills four text views
 * (attendance text, date, week and shown time), and the row is tinted by its attendance status.
 * The ViewHolder keeps the inflated layout's original colors for all four texts and its
 * background. onBindViewHolder applies a fixed color and a status drawable for known statuses and
 * restores those saved originals for any other. The list passed to the constructor or setData is
 * used in place, and setData forces a full rebind.
 */
package com.RalreRa.JiaZhang.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.Days;

import java.util.ArrayList;
import java.util.List;

public class MyOrderDetailPersonAdapter extends RecyclerView.Adapter {
    /**
     * The constructor always overwrites this, so the row count comes from the caller's list;
     * getItemCount reads its size on each call.
     */
    private List<Days> days=new ArrayList<>();
    private Context context;

    public MyOrderDetailPersonAdapter(List<Days> days, Context context) {
        this.days = days;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // This row layout must contain tv_status, tv_date, tv_time, tv_week and item, because the
        // ViewHolder reads their colors and background as soon as it is built.
        View view= LayoutInflater.from(context).inflate(R.layout.activity_order_detail_history_person_item,viewGroup,false);
        return new ViewHolder(view);
    }
    private int oldPosition;
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        // The cast holds because onCreateViewHolder only returns this adapter's ViewHolder.
        ViewHolder viewHolder1=(ViewHolder)viewHolder;
        if (days!=null){
            // A position at or beyond the list size is skipped, and the row keeps whatever text
            // and colors an earlier bind gave it.
            if (days.size()>i) {
                viewHolder1.tvStatus.setText(days.get(i).getAttendance_text());
                viewHolder1.tvData.setText(days.get(i).getDate());
                // Week and time are written before the status check, so their text changes for
                // every in-range row whatever its status.
                viewHolder1.tvWeek.setText(days.get(i).getWeek());
                viewHolder1.tvTime.setText(days.get(i).getShow_time());
                // Status is compared as an exact string. Null or unlisted values such as "10"
                // match no branch, which restores the layout's colors and background.
                String status=days.get(i).getAttendance();
                // statuses "8" and "-2" are shown greyed out
                if ("8".equals(status)||"-2".equals(status)){
                    // Each branch sets all four text colors and the background together; leaving
                    // one out would let a recycled row show part of its previous status. For
                    // example, a holder last bound with "1" and then bound with "0" gets new
                    // colors on all four texts and the "0" drawable.
                    viewHolder1.tvStatus.setTextColor(Color.parseColor("#FF8C9198"));
                    viewHolder1.tvData.setTextColor(Color.parseColor("#FF8C9198"));
                    viewHolder1.tvTime.setTextColor(Color.parseColor("#FF8C9198"));
                    viewHolder1.tvWeek.setTextColor(Color.parseColor("#FF8C9198"));
                    viewHolder1.item.setBackgroundResource(R.drawable.rounded_rectangle_status_8dp);
                }else if ("-1".equals(status)){
                    viewHolder1.tvStatus.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvData.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvTime.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvWeek.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.item.setBackgroundResource(R.drawable.rounded_rectangle_status_0_1dp);
                }else if ("0".equals(status)){
                    viewHolder1.tvStatus.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvData.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvTime.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvWeek.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.item.setBackgroundResource(R.drawable.rounded_rectangle_status_0dp);
                }else if ("1".equals(status)){
                    viewHolder1.tvStatus.setTextColor(Color.parseColor("#FF6C81F0"));
                    viewHolder1.tvData.setTextColor(Color.parseColor("#FF6C81F0"));
                    viewHolder1.tvTime.setTextColor(Color.parseColor("#FF6C81F0"));
                    viewHolder1.tvWeek.setTextColor(Color.parseColor("#FF6C81F0"));
                    viewHolder1.item.setBackgroundResource(R.drawable.rounded_rectangle_status_1dp);
                }else if ("2".equals(status)){
                    viewHolder1.tvStatus.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvData.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvTime.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvWeek.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.item.setBackgroundResource(R.drawable.rounded_rectangle_status_2dp);
                }else if ("3".equals(status)){
                    viewHolder1.tvStatus.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvData.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvTime.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvWeek.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.item.setBackgroundResource(R.drawable.rounded_rectangle_status_3dp);
                }else if ("4".equals(status)){
                    viewHolder1.tvStatus.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvData.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvTime.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvWeek.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.item.setBackgroundResource(R.drawable.rounded_rectangle_status_4dp);
                }else if ("5".equals(status)){
                    viewHolder1.tvStatus.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvData.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvTime.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvWeek.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.item.setBackgroundResource(R.drawable.rounded_rectangle_status_5dp);
                }else if ("6".equals(status)){
                    viewHolder1.tvStatus.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvData.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvTime.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvWeek.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.item.setBackgroundResource(R.drawable.rounded_rectangle_status_6dp);
                }else if ("7".equals(status)){
                    viewHolder1.tvStatus.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvData.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvTime.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvWeek.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.item.setBackgroundResource(R.drawable.rounded_rectangle_status_7dp);
                }else if ("9".equals(status)){
                    viewHolder1.tvStatus.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvData.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvTime.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvWeek.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.item.setBackgroundResource(R.drawable.rounded_rectangle_status_9dp);
                }else {
                    // Recycled holders may carry a known status's colors from an earlier bind, so
                    // an unmatched status puts back the four saved text colors and the saved
                    // background rather than leaving them as they are.
                    viewHolder1.tvStatus.setTextColor(viewHolder1.statusColors);
                    viewHolder1.tvData.setTextColor(viewHolder1.dataColors);
                    viewHolder1.tvTime.setTextColor(viewHolder1.timeColors);
                    viewHolder1.tvWeek.setTextColor(viewHolder1.weekColors);
                    viewHolder1.item.setBackground(viewHolder1.itemBackground);
                }

            }
        }

    }

    @Override
    public int getItemCount() {
        return days.size();
    }


    /**
     * Keeps the passed list itself rather than copying it, and notifyDataSetChanged rebinds every
     * visible row against it.
     */
    public void setData(List<Days> days){
        this.days=days;
        notifyDataSetChanged();
    }

    private class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvStatus;
        TextView tvData;
        TextView tvTime;
        TextView tvWeek;
        LinearLayout item;
        ColorStateList statusColors, dataColors, timeColors, weekColors;
        Drawable itemBackground;
        ViewHolder(View view) {
            super(view);
            tvStatus=view.findViewById(R.id.tv_status);
            tvData=view.findViewById(R.id.tv_date);
            item=view.findViewById(R.id.item);
            tvTime=view.findViewById(R.id.tv_time);
            tvWeek=view.findViewById(R.id.tv_week);
            // These are read in the constructor, before any bind can change them, so they hold the
            // layout's own colors and background that the fallback branch restores.
            statusColors=tvStatus.getTextColors();
            dataColors=tvData.getTextColors();
            timeColors=tvTime.getTextColors();
            weekColors=tvWeek.getTextColors();
            itemBackground=item.getBackground();
        }
    }
}
