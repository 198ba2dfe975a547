/*
 * Lists districts as selectable chips with one highlighted at a time. Binding highlights the row
 * whose region id equals App.user's region id and sets every other row to white. Unlike the city
 * list, it posts no event while binding. Only a tap posts a MessageEventForCheckLocation with type
 * 1 for the tapped RegionArr. oldViewHolder tracks the highlighted holder so that a tap can clear
 * the previous highlight.
 */
package com.RalreRa.JiaZhang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.message.MessageEventForCheckLocation;
import com.RalreRa.JiaZhang.model.RegionArr;
import com.RalreRa.JiaZhang.utils.StrengthenPreventContinuousClick;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择区域
 */
public class ChooseDistrictAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<RegionArr> regionArrs;
    /**
     * Holder highlighted most recently, by binding or by a tap. Clearing it on the next selection
     * keeps a single highlighted chip among the bound rows.
     */
    private ViewHolder oldViewHolder;

    public ChooseDistrictAdapter(Context context, List<RegionArr> regionArrs) {
        this.context = context;
        this.regionArrs = regionArrs;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_choose_city_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvCity.setText(regionArrs.get(position).getRegion_name());

        // A null user region id goes to the else branch, so every row shows white.
        if(App.user.getRegion_id() != null && App.user.getRegion_id().equals(regionArrs.get(position).getRegion_id())){
            if(oldViewHolder != null){
                oldViewHolder.tvCity.setBackgroundResource(R.drawable.rounded_rectangle_white_3dp_no_stroke);
            }
            oldViewHolder = viewHolder;
            viewHolder.tvCity.setBackgroundResource(R.drawable.rounded_rectangle_little_blue_3dp);
        } else {
            // Resets a recycled holder that may still carry another district's highlight.
            viewHolder.tvCity.setBackgroundResource(R.drawable.rounded_rectangle_white_3dp_no_stroke);
        }

        viewHolder.tvCity.setOnClickListener(new StrengthenPreventContinuousClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap does not change App.user's region id, so a later rebind highlights the
                // saved district again rather than the tapped one.
                if(oldViewHolder != null){
                    oldViewHolder.tvCity.setBackgroundResource(R.drawable.rounded_rectangle_white_3dp_no_stroke);
                }
                oldViewHolder = viewHolder;
                viewHolder.tvCity.setBackgroundResource(R.drawable.rounded_rectangle_little_blue_3dp);
                EventBus.getDefault().post(new MessageEventForCheckLocation(regionArrs.get(position),1));
            }
        }));

    }

    @Override
    public int getItemCount() {
        return regionArrs.size();
    }

    public void setData(List<RegionArr> regionArrs) {
        this.regionArrs = regionArrs;
        notifyDataSetChanged();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvCity;

        ViewHolder(View itemView) {
            super(itemView);
            tvCity = (TextView) itemView.findViewById(R.id.tv_city);
        }
    }
}
