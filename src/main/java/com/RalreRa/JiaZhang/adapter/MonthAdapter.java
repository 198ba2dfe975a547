/*
 * Draws a scrolling list of calendar months, each a title over a seven-column grid of day cells.
 * Each month holder owns its own DayAdapter, and binding points that adapter at the month's
 * position and day list, then refreshes it, so a recycled holder redraws the new month. Day taps
 * flow back through the one shared listener with month and day positions. The adapter itself never
 * changes a cell's type, so whoever handles the tap must update the entities and notify for the
 * grid to change.
 */
package com.RalreRa.JiaZhang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.DateEntity;
import com.RalreRa.JiaZhang.model.MonthEntity;

import java.util.List;

/**
 * Calendar months for CalendarActivity: each item shows the month title over a 7-column grid of
 * its DateEntity cells. Cell types: 1 blank, 0 choosable, 8 selected (white on color6c81f0),
 * 4 not choosable (grey, with its desc such as 个性化/晚托/公假). With can_select 0 taps are not
 * reported; otherwise every non-blank tap goes to onMonthClick(monthPos, dayPos), which decides
 * what changes.
 */
public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> {

    private Context context;
    private List<MonthEntity> monthList;
    /**
     * 0 turns off tap reporting for every cell; any other value turns it on. It is fixed at
     * construction.
     */
    private int can_select;
    /**
     * Must be set before taps can arrive when can_select is non-zero, because the click handler
     * calls it directly.
     */
    private OnMonthChildClickListener childClickListener;

    public MonthAdapter(Context context, List<MonthEntity> monthList, int can_select) {
        this.context = context;
        this.monthList = monthList;
        this.can_select = can_select;
    }

    public void setChildClickListener(OnMonthChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    @NonNull
    @Override
    public MonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_month, parent, false);
        return new MonthViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MonthViewHolder holder, int position) {
        MonthEntity entity = monthList.get(position);
        holder.tvTitle.setText(entity.getTitle());
        // The month position is stored on the inner adapter so that a day tap can report which
        // month it belongs to; the day position comes from the tapped cell.
        holder.dayAdapter.monthPos = position;
        holder.dayAdapter.days = entity.getList();
        // Needed because the same inner adapter is reused across months and its list was just
        // replaced as a whole.
        holder.dayAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return monthList.size();
    }

    public interface OnMonthChildClickListener {
        void onMonthClick(int monthPos, int dayPos);
    }

    class MonthViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        /**
         * One DayAdapter per holder, created with it and wired into its grid in the constructor,
         * so binding only swaps data.
         */
        private DayAdapter dayAdapter = new DayAdapter();

        MonthViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_month_title);
            RecyclerView rvDays = itemView.findViewById(R.id.rv_month_days);
            // Seven columns fill row by row from the day list, so entry index 7 (the eighth)
            // starts the second row; blank entries take up grid positions like any other.
            rvDays.setLayoutManager(new GridLayoutManager(context, 7));
            // With nested scrolling off, the inner grid does not take part in nested scroll, and
            // scrolling is left to the outer month list.
            rvDays.setNestedScrollingEnabled(false);
            rvDays.setAdapter(dayAdapter);
        }
    }

    class DayAdapter extends RecyclerView.Adapter<DayViewHolder> {
        private int monthPos;
        private List<DateEntity> days;

        @NonNull
        @Override
        public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_month_day, parent, false);
            return new DayViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
            DateEntity dateEntity = days.get(position);
            // A blank cell resets everything a reused cell view may still carry from an earlier
            // bind: text, description, background and click handler. The return then skips the
            // rest.
            if (dateEntity.getType() == 1) { //空白
                holder.tvDay.setText("");
                holder.tvDesc.setVisibility(View.GONE);
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                holder.itemView.setOnClickListener(null);
                return;
            }
            holder.tvDay.setText(String.valueOf(dateEntity.getDate()));
            int textColor;
            // Type 8 gets white text on color6c81f0. Any other type gets a white background, with
            // grey text for type 4 and color282828 for the rest, including 0.
            if (dateEntity.getType() == 8) { //选中
                textColor = context.getResources().getColor(R.color.colorWhite);
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.color6c81f0));
            } else {
                textColor = context.getResources().getColor(dateEntity.getType() == 4 ? R.color.colorTextGray2 : R.color.color282828);
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            }
            holder.tvDay.setTextColor(textColor);
            // The description always uses the same color as the day number.
            holder.tvDesc.setTextColor(textColor);
            // TextUtils.isEmpty is true for both null and "", so either one hides the description
            // line.
            if (TextUtils.isEmpty(dateEntity.getDesc())) {
                holder.tvDesc.setVisibility(View.GONE);
            } else {
                holder.tvDesc.setVisibility(View.VISIBLE);
                holder.tvDesc.setText(dateEntity.getDesc());
            }
            if (can_select == 0) {
                // Cleared explicitly, since a recycled view may still hold a listener from an
                // earlier bind with can_select set.
                holder.itemView.setOnClickListener(null);
            } else {
                holder.itemView.setOnClickListener(v -> {
                    // Read at tap time rather than captured at bind, so it matches the cell's
                    // current place. NO_POSITION (for example while an update is pending) drops
                    // the tap.
                    int dayPos = holder.getAdapterPosition();
                    if (dayPos != RecyclerView.NO_POSITION) {
                        childClickListener.onMonthClick(monthPos, dayPos);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Before the first month bind days is null, which gives an empty grid.
            return days == null ? 0 : days.size();
        }
    }

    static class DayViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDay;
        private TextView tvDesc;

        DayViewHolder(View itemView) {
            super(itemView);
            tvDay = itemView.findViewById(R.id.tv_day);
            tvDesc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
