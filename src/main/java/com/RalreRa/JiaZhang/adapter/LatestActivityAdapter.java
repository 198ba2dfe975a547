/*
 * Shows a list of activity entries as rows, each with a cover image, a type label, a title and a
 * date-time line. RecyclerView asks onCreateViewHolder for row views, onBindViewHolder fills them
 * from the list item at that position, and getItemCount gives the row count. setData swaps in a
 * new list and redraws every row.
 */
package com.RalreRa.JiaZhang.adapter;

import android.content.Context;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class LatestActivityAdapter  extends RecyclerView.Adapter{
    private Context context;
    private List<ActivitiesList> activitiesLists;
    /**
     * Holds the item of the row bound most recently. It is overwritten on each bind and only read
     * inside onBindViewHolder.
     */
    private ActivitiesList activitiesList;

    public LatestActivityAdapter(Context context, List<ActivitiesList> activitiesLists){
        this.context=context;
        this.activitiesLists=activitiesLists;
    }

    /**
     * Looks up the row's views once, so each bind can reuse them without searching the layout
     * again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder{
        ImageView img;
        TextView tvType;
        TextView tvTitle;
        TextView tvTime;
        LinearLayout item;

        ViewHolder(View itemView){
            super(itemView);
            item=(LinearLayout)itemView.findViewById(R.id.item);
            img=(ImageView)itemView.findViewById(R.id.img);
            tvTime=(TextView)itemView.findViewById(R.id.tv_time);
            tvTitle=(TextView)itemView.findViewById(R.id.tv_title);
            tvType=(TextView)itemView.findViewById(R.id.tv_type);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params come from it.
        View view= LayoutInflater.from(context).inflate(R.layout.activity_latest_activity_item,parent,false);
        ViewHolder holder=new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder=(ViewHolder)holder;
        activitiesList=activitiesLists.get(position);
        // The same drawable is the placeholder while loading and the error image, so a missing or
        // failed cover URL still leaves an image in the row.
        Glide.with(context).load(activitiesList.getCover_img_url()).apply(new RequestOptions().placeholder(R.mipmap.yingyangcanzhaunyong)
                .error(R.mipmap.yingyangcanzhaunyong)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//缓存转换后的资源
                .centerCrop()).into(viewHolder.img);
        viewHolder.tvType.setText(activitiesList.getType_title());
        viewHolder.tvTitle.setText(activitiesList.getTitle());
        // Date and time are joined with two spaces: date d and time t give "d  t". A null part
        // prints as the text null.
        viewHolder.tvTime.setText(activitiesList.getActivity_date()+"  "+activitiesList.getActivity_time());
    }

    @Override
    public int getItemCount() {
        return activitiesLists.size();
    }
    public void setData( List<ActivitiesList> activitiesLists){
        // The given list is kept by reference, not copied. notifyDataSetChanged rebinds all rows
        // because no finer change is known.
        this.activitiesLists=activitiesLists;
        notifyDataSetChanged();
    }
}
