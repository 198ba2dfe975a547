/*
 * Shows one row per Days entry, with status text, date, weekday and time, and styles each row by
 * its attendance code. Each ViewHolder records the inflated layout's own text colors and
 * background when it is created. onBindViewHolder then either applies a fixed color and rounded
 * background for a known code or restores those recorded defaults. Because of this, a recycled row
 * never keeps another row's styling. The list is passed in at construction and swapped through
 * setData, which redraws all rows.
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

public class NewMyOrderDetailAdapter extends RecyclerView.Adapter
{
    private Context context;

    private List<Days> days;

    private int oldPosition;

    public NewMyOrderDetailAdapter(List<Days> days, Context context)
    {
        this.days = new ArrayList<>();
        this.days = days;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(context).inflate(R.layout.activity_order_detail_history_item_new, parent,
                false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        ViewHolder holder1 = (ViewHolder) holder;
        // Skips binding for a null list or an out-of-range position, leaving the recycled row's
        // previous text and styling in place.
        if (days != null && days.size() > position){
            holder1.tvStatus.setText(days.get(position).getAttendance_text());
            holder1.tvData.setText(days.get(position).getDate());
            holder1.tvWeek.setText(days.get(position).getWeek());
            holder1.tvTime.setText(days.get(position).getShow_time());
            // attendance is a string code. Comparing from the literal side keeps a null attendance
            // from throwing, and null falls to the last branch, which restores the layout's styling.
            String attendance = days.get(position).getAttendance();
            //状态的颜色显示
            if ("8".equals(attendance) || "-2".equals(attendance)){
                // Codes 8 and -2 share one grey; Color.parseColor reads these strings as
                // #AARRGGBB, so the leading FF makes every color here fully opaque.
                holder1.tvStatus.setTextColor(Color.parseColor("#FF8C9198"));
                holder1.tvData.setTextColor(Color.parseColor("#FF8C9198"));
                holder1.tvWeek.setTextColor(Color.parseColor("#FF8C9198"));
                holder1.tvTime.setTextColor(Color.parseColor("#FF8C9198"));
                // Every branch sets all four text colors and the background together; leaving any
                // one out would let that property carry over from whatever row the holder showed
                // before.
                holder1.item.setBackgroundResource(R.drawable.rounded_rectangle_status_8dp);
            }else if ("-1".equals(attendance)){
                // Codes -1 and 0 both use white text and differ only in their background drawable.
                holder1.tvStatus.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.tvData.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.tvWeek.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.tvTime.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.item.setBackgroundResource(R.drawable.rounded_rectangle_status_0_1dp);
            }else if ("0".equals(attendance)){
                holder1.tvStatus.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.tvData.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.tvWeek.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.tvTime.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.item.setBackgroundResource(R.drawable.rounded_rectangle_status_0dp);
            }else if ("1".equals(attendance)){
                // Code 1 is the only code besides 8 and -2 with colored text; codes 2 through 7
                // and 9 all use white text, each with its own background drawable.
                holder1.tvStatus.setTextColor(Color.parseColor("#FF6C81F0"));
                holder1.tvData.setTextColor(Color.parseColor("#FF6C81F0"));
                holder1.tvWeek.setTextColor(Color.parseColor("#FF6C81F0"));
                holder1.tvTime.setTextColor(Color.parseColor("#FF6C81F0"));
                holder1.item.setBackgroundResource(R.drawable.rounded_rectangle_status_1dp);
            }else if ("2".equals(attendance)){
                holder1.tvStatus.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.tvData.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.tvWeek.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.tvTime.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.item.setBackgroundResource(R.drawable.rounded_rectangle_status_2dp);
            }else if ("3".equals(attendance)){
                holder1.tvStatus.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.tvData.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.tvWeek.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.tvTime.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.item.setBackgroundResource(R.drawable.rounded_rectangle_status_3dp);
            }else if ("4".equals(attendance)){
                holder1.tvStatus.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.tvData.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.tvWeek.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.tvTime.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.item.setBackgroundResource(R.drawable.rounded_rectangle_status_4dp);
            }else if ("5".equals(attendance)){
                holder1.tvStatus.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.tvData.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.tvWeek.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.tvTime.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.item.setBackgroundResource(R.drawable.rounded_rectangle_status_5dp);
            }else if ("6".equals(attendance)){
                holder1.tvStatus.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.tvData.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.tvWeek.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.tvTime.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.item.setBackgroundResource(R.drawable.rounded_rectangle_status_6dp);
            }else if ("7".equals(attendance)){
                holder1.tvStatus.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.tvData.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.tvWeek.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.tvTime.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.item.setBackgroundResource(R.drawable.rounded_rectangle_status_7dp);
            }else if ("9".equals(attendance)){
                holder1.tvStatus.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.tvData.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.tvWeek.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.tvTime.setTextColor(Color.parseColor("#FFFFFFFF"));
                holder1.item.setBackgroundResource(R.drawable.rounded_rectangle_status_9dp);
            }else {
                // Any code not listed, including null, gets back the colors and background the
                // ViewHolder captured from the freshly inflated layout, so unknown codes look like
                // the layout's defaults.
                holder1.tvStatus.setTextColor(holder1.statusColors);
                holder1.tvData.setTextColor(holder1.dataColors);
                holder1.tvWeek.setTextColor(holder1.weekColors);
                holder1.tvTime.setTextColor(holder1.timeColors);
                holder1.item.setBackground(holder1.itemBackground);
            }
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView tvStatus, tvData, tvWeek, tvTime;
        LinearLayout item;
        ColorStateList statusColors, dataColors, weekColors, timeColors;
        Drawable itemBackground;

        ViewHolder(View itemView)
        {
            super(itemView);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvData = itemView.findViewById(R.id.tv_date);
            tvWeek = itemView.findViewById(R.id.tv_week);
            tvTime = itemView.findViewById(R.id.tv_time);
            item  = itemView.findViewById(R.id.item);
            // These are read in the constructor, before any bind has touched the views, so they
            // hold the layout's defaults; reading them during a bind would instead pick up the
            // styling of a previously bound row.
            statusColors = tvStatus.getTextColors();
            dataColors = tvData.getTextColors();
            weekColors = tvWeek.getTextColors();
            timeColors = tvTime.getTextColors();
            itemBackground = item.getBackground();
        }
    }

    @Override
    public int getItemCount()
    {
        return days.size();
    }

    /**
     * Replaces the list reference rather than copying it and redraws every row, since no per-item
     * change is computed.
     */
    public void setData(List<Days> days)
    {
        this.days = days;
        this.notifyDataSetChanged();
    }
}
