/*
 * Binds each DetailHours item to one row of the layout given to CommonAdapter: convert writes the
 * item's name into tv_time and its title into tv_content through the shared ViewHolder helper.
 */
package com.RalreRa.JiaZhang.adapter;

import android.content.Context;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.DetailHours;
import com.RalreRa.JiaZhang.utils.ViewHolder;

import java.util.List;

public class ClassTimeListAdapter extends CommonAdapter<DetailHours> {


    public ClassTimeListAdapter(Context context, List<DetailHours> list, int layout) {
        super(context, list, layout);
    }

    @Override
    public void convert(ViewHolder holder, DetailHours detailHours) {
        holder.setText(R.id.tv_time, detailHours.getName());
        holder.setText(R.id.tv_content, detailHours.getTitle());
    }
}
