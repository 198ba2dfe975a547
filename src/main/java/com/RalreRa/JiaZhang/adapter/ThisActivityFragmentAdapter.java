/*
 * Shows activity cards in a RecyclerView. Each row loads a cover image with Glide and shows the
 * title, the activity date, the type title, and either the enrolment count or an ended label; a
 * tap opens the activity through JumpForID. onCreateViewHolder inflates fragment_this_action_item
 * and keeps its views. onBindViewHolder reads the entry at the position into a shared field and
 * skips all binding when that entry is null. setData replaces the list and rebinds every row.
 */
package com.RalreRa.JiaZhang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.ActivitiesList;
import com.RalreRa.JiaZhang.utils.JumpForID;
import com.RalreRa.JiaZhang.utils.StrengthenPreventContinuousClick;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ThisActivityFragmentAdapter extends RecyclerView.Adapter {

    private List<ActivitiesList> activitiesLists;
    /**
     * Working slot holding the entry currently being bound; it is overwritten on every bind.
     */
    private ActivitiesList activitiesList;
    private Context context;

    public ThisActivityFragmentAdapter(Context context, List<ActivitiesList> activitiesLists) {
        this.context = context;
        this.activitiesLists = activitiesLists;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_this_action_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Only a null entry is guarded; a row bound to one keeps whatever an earlier bind left in
        // its views, including its click handler.
        activitiesList = activitiesLists.get(position);
        if (activitiesList != null) {
            // RoundedCorners takes its radius in pixels, so the corners are 6 px whatever the
            // screen density.
            RoundedCorners roundedCorners = new RoundedCorners(6);
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(activitiesLists.get(position).getCover_img_url());
            // The same mipmap serves as the placeholder while loading and as the image shown when
            // the load fails. DiskCacheStrategy.RESOURCE stores the transformed result on disk, so
            // cached images come back already cropped and rounded.
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.yingyangcanzhaunyong).error(R.mipmap.yingyangcanzhaunyong)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop();
            // The transform call sets CenterCrop followed by RoundedCorners in that order. The
            // image is first cropped to fill the view and then has its visible corners rounded, so
            // no corner rounding is cut away by a later crop.
            requestBuilder.apply(options.transform(new MultiTransformation<>(new CenterCrop(), roundedCorners))).into(viewHolder.imgContent);
            viewHolder.tvTitle.setText(activitiesList.getTitle());
            viewHolder.tvTime.setText("活动时间：" + activitiesList.getActivity_date());
            // Status "2" shows the ended label and hides tvPeople; any other status, null
            // included, shows enroll_count as text with tvPeople visible. Both branches set the
            // visibility so that recycled rows never keep the other state.
            if (activitiesList.getStatus() != null && activitiesList.getStatus().equals("2")) {
                viewHolder.tvNumber.setText("已结束");
                viewHolder.tvPeople.setVisibility(View.GONE);
            } else {
                viewHolder.tvNumber.setText(activitiesList.getEnroll_count() + "");
                viewHolder.tvPeople.setVisibility(View.VISIBLE);
            }
            viewHolder.tvOnline.setText(activitiesList.getType_title());
            // Id and url are read from the list at click time, using the position captured during
            // this bind, and are passed to JumpForID with jump id 7.
            viewHolder.linDetail.setOnClickListener(new StrengthenPreventContinuousClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String id = activitiesLists.get(position).getActivity_id();
                    JumpForID.getInstance().setJump_id(7).setUrl(activitiesLists.get(position).getUrl()).setId(id).start(context);
                }
            }));
        }
    }

    @Override
    public int getItemCount() {
        return activitiesLists.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgContent;
        TextView tvOnline;
        TextView tvTitle;
        TextView tvTime;
        TextView tvNumber;
        TextView tvPeople;
        LinearLayout linDetail;

        ViewHolder(View view) {
            super(view);
            imgContent = view.findViewById(R.id.img_content);
            tvOnline = view.findViewById(R.id.tv_onLine);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            tvNumber = view.findViewById(R.id.tv_number);
            linDetail = view.findViewById(R.id.lin_detail);
            tvPeople = view.findViewById(R.id.tv_people);
        }
    }

    /**
     * Stores the caller's list itself, not a copy, and rebinds all rows.
     */
    public void setData(List<ActivitiesList> activitiesLists) {
        this.activitiesLists = activitiesLists;
        notifyDataSetChanged();
    }
}
