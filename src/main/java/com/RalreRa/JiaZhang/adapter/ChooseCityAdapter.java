/*
 * Lists cities as selectable chips and keeps one of them highlighted. Each bind resets the chip to
 * white. It then highlights the row whose city id equals App.user's city id and posts a
 * MessageEventForCheckLocation with type 0 for it. A tap highlights the tapped row and posts the
 * same kind of event. oldViewHolder remembers the last highlighted holder so its highlight can be
 * cleared first.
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
import com.RalreRa.JiaZhang.model.RegionData;
import com.RalreRa.JiaZhang.utils.StrengthenPreventContinuousClick;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择城市
 */
public class ChooseCityAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<RegionData> regionDatas;
    /**
     * Holder highlighted most recently, by binding or by a tap. Holders are recycled, so it may
     * later be bound to a different city.
     */
    private ViewHolder oldViewHolder;

    public ChooseCityAdapter(Context context, List<RegionData> regionDatas) {
        this.context = context;
        this.regionDatas = regionDatas;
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
        viewHolder.tvCity.setText(regionDatas.get(position).getCity_name());
        // Reset first so a recycled holder that was highlighted for another city shows white
        // unless the check below matches.
        viewHolder.tvCity.setBackgroundResource(R.drawable.rounded_rectangle_white_3dp_no_stroke);

        // The event for the user's saved city is posted during binding, so it fires again each
        // time that row is rebound, for example on scroll or after setData. A null city id skips
        // the check.
        if(App.user.getCity_id() != null && App.user.getCity_id().equals(regionDatas.get(position).getCity_id())){
            if(oldViewHolder != null){
                oldViewHolder.tvCity.setBackgroundResource(R.drawable.rounded_rectangle_white_3dp_no_stroke);
            }
            oldViewHolder = viewHolder;
            viewHolder.tvCity.setBackgroundResource(R.drawable.rounded_rectangle_little_blue_3dp);
            EventBus.getDefault().post(new MessageEventForCheckLocation(regionDatas.get(position),0));
        }

        viewHolder.tvCity.setOnClickListener(new StrengthenPreventContinuousClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(oldViewHolder != null){
                    oldViewHolder.tvCity.setBackgroundResource(R.drawable.rounded_rectangle_white_3dp_no_stroke);
                }
                oldViewHolder = viewHolder;
                viewHolder.tvCity.setBackgroundResource(R.drawable.rounded_rectangle_little_blue_3dp);
                // City events carry 0, while ChooseDistrictAdapter sends 1, so a listener can tell
                // the two kinds of choice apart.
                EventBus.getDefault().post(new MessageEventForCheckLocation(regionDatas.get(position),0));
            }
        }));

    }

    @Override
    public int getItemCount() {
        return regionDatas.size();
    }

    public void setData(List<RegionData> regionDatas) {
        this.regionDatas = regionDatas;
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
