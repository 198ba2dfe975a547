/*
 * Pairs a schedule_id with the RecyclerView.ViewHolder given at construction; both can be replaced
 * through setters.
 */
package com.RalreRa.JiaZhang.model;

import androidx.recyclerview.widget.RecyclerView;

public class LeavesHourBean {
    private String schedule_id;

    /**
     * RecyclerView reuses ViewHolder objects for other positions while scrolling, so this holder
     * need not still show the item for schedule_id.
     */
    private RecyclerView.ViewHolder viewHolder;

    public LeavesHourBean(String schedule_id, RecyclerView.ViewHolder viewHolder) {
        this.schedule_id = schedule_id;
        this.viewHolder = viewHolder;
    }


    public String getSchedule_id() {
        return schedule_id;
    }

    public RecyclerView.ViewHolder getViewHolder() {
        return viewHolder;
    }

    public void setSchedule_id(String schedule_id) {
        this.schedule_id = schedule_id;
    }

    public void setViewHolder(RecyclerView.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}
