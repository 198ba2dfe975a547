/*
 * Shows one row per Days entry in a RecyclerView, with the entry's attendance text and date,
 * colored by its attendance status. onCreateViewHolder inflates the row layout, and the ViewHolder
 * records that layout's original text colors and background. onBindViewHolder then either applies
 * a fixed text color and a status drawable, or puts those recorded originals back. The adapter
 * keeps the list it is given rather than a copy, and setData swaps in a new list and triggers a
 * full rebind.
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

public class MyOrderDetailAdapter extends RecyclerView.Adapter {
    /**
     * The constructor always overwrites this, so the row count comes from the caller's list, which
     * the adapter reads in place.
     */
    private List<Days> days=new ArrayList<>();
    private Context context;

    public MyOrderDetailAdapter(List<Days> days, Context context) {
        this.days = days;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent with attachToRoot false, so it gets the parent's
        // layout params while RecyclerView decides when to attach it.
        View view= LayoutInflater.from(context).inflate(R.layout.activity_order_detail_history_item,viewGroup,false);
        return new ViewHolder(view);
    }
    private int oldPosition;
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        ViewHolder viewHolder1=(ViewHolder)viewHolder;
        if (days!=null){
            // A position at or beyond the list size is skipped, and the row's views keep whatever
            // an earlier bind left in them.
            if (days.size()>i) {
                viewHolder1.tvStatus.setText(days.get(i).getAttendance_text());
                viewHolder1.tvData.setText(days.get(i).getDate());
                // Status is matched as an exact string, so "01" or " 1" matches no branch. A null
                // status also matches none, because equals is called on the literal. An unmatched
                // status restores the layout's colors and background.
                String status=days.get(i).getAttendance();
                // statuses "8" and "-2" are shown greyed out
                if ("8".equals(status)||"-2".equals(status)){
                    // Every branch sets both text colors and the background together, so a
                    // recycled row never keeps part of a previous status's look. For example, a
                    // holder last bound with "1" and then reused for "-2" switches both texts and
                    // the drawable.
                    viewHolder1.tvStatus.setTextColor(Color.parseColor("#FF8C9198"));
                    viewHolder1.tvData.setTextColor(Color.parseColor("#FF8C9198"));
                    viewHolder1.item.setBackgroundResource(R.drawable.rounded_rectangle_status_8dp);
                }else if ("-1".equals(status)){
                    viewHolder1.tvStatus.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvData.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.item.setBackgroundResource(R.drawable.rounded_rectangle_status_0_1dp);
                }else if ("0".equals(status)){
                    viewHolder1.tvStatus.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvData.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.item.setBackgroundResource(R.drawable.rounded_rectangle_status_0dp);
                }else if ("1".equals(status)){
                    viewHolder1.tvStatus.setTextColor(Color.parseColor("#FF6C81F0"));
                    viewHolder1.tvData.setTextColor(Color.parseColor("#FF6C81F0"));
                    viewHolder1.item.setBackgroundResource(R.drawable.rounded_rectangle_status_1dp);
                }else if ("2".equals(status)){
                    viewHolder1.tvStatus.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvData.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.item.setBackgroundResource(R.drawable.rounded_rectangle_status_2dp);
                }else if ("3".equals(status)){
                    viewHolder1.tvStatus.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvData.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.item.setBackgroundResource(R.drawable.rounded_rectangle_status_3dp);
                }else if ("4".equals(status)){
                    viewHolder1.tvStatus.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvData.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.item.setBackgroundResource(R.drawable.rounded_rectangle_status_4dp);
                }else if ("5".equals(status)){
                    viewHolder1.tvStatus.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvData.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.item.setBackgroundResource(R.drawable.rounded_rectangle_status_5dp);
                }else if ("6".equals(status)){
                    viewHolder1.tvStatus.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvData.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.item.setBackgroundResource(R.drawable.rounded_rectangle_status_6dp);
                }else if ("7".equals(status)){
                    viewHolder1.tvStatus.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvData.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.item.setBackgroundResource(R.drawable.rounded_rectangle_status_7dp);
                }else if ("9".equals(status)){
                    viewHolder1.tvStatus.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.tvData.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder1.item.setBackgroundResource(R.drawable.rounded_rectangle_status_9dp);
                }else {
                    // Holders are reused across positions, so without this reset a row with an
                    // unknown status would keep the colors and drawable of the status it last
                    // showed. The saved originals come from the ViewHolder constructor.
                    viewHolder1.tvStatus.setTextColor(viewHolder1.statusColors);
                    viewHolder1.tvData.setTextColor(viewHolder1.dataColors);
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
     * Keeps the passed list itself and calls notifyDataSetChanged, so all visible rows rebind.
     * Later edits the caller makes to this list show up only after another notify.
     */
    public void setData(List<Days> days){
        this.days=days;
        notifyDataSetChanged();
    }

    private class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvStatus;
        TextView tvData;
        LinearLayout item;
        ColorStateList statusColors, dataColors;
        Drawable itemBackground;
        ViewHolder(View view) {
            super(view);
            tvStatus=view.findViewById(R.id.tv_status);
            tvData=view.findViewById(R.id.tv_date);
            item=view.findViewById(R.id.item);
            // These are captured once in the constructor, before any bind has changed the views,
            // so they hold the layout's own colors and background for the fallback branch.
            statusColors=tvStatus.getTextColors();
            dataColors=tvData.getTextColors();
            itemBackground=item.getBackground();

        }
    }
}
