/*
 * Shows activities in a RecyclerView: each row loads a cover image with Glide, labels the activity
 * type, and shows a title, a subtitle and a start-end time range. onCreateViewHolder inflates a
 * row, and its ViewHolder keeps the views plus the label's layout text. onBindViewHolder fills
 * them for one item, and a tap passes jump code 7, the cover URL and the activity id to JumpForID.
 * setData swaps in a new list and redraws every row.
 */
package com.RalreRa.JiaZhang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.HotActivityMessageList;
import com.RalreRa.JiaZhang.utils.JumpForID;
import com.RalreRa.JiaZhang.utils.StrengthenPreventContinuousClick;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HotActivityMessageAdapter extends RecyclerView.Adapter {
    private List<HotActivityMessageList> hotActivityMessageLists;
    private Context context;
    /**
     * Holds whichever item was bound last; it is overwritten on each bind and read only inside
     * onBindViewHolder.
     */
    private HotActivityMessageList hotActivityMessageList;

    public HotActivityMessageAdapter(Context context, List<HotActivityMessageList> hotActivityMessageLists) {
        this.context = context;
        this.hotActivityMessageLists = hotActivityMessageLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.activity_hot_activity_message_item, parent,false);
        return new ViewHolder(item);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A position beyond the list leaves the row's views as they were.
        if (hotActivityMessageLists != null && hotActivityMessageLists.size() > position) {
            hotActivityMessageList = hotActivityMessageLists.get(position);
            // The same image is shown while loading and on failure; RESOURCE caches the decoded,
            // center-cropped result on disk.
            Glide.with(context).load(hotActivityMessageList.getCover_img_url()).apply(new RequestOptions()
                    .placeholder(R.mipmap.yingyangcanzhaunyong)
                    .error(R.mipmap.yingyangcanzhaunyong)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .centerCrop()).into(viewHolder.imgContent);
            // Only type "2" sets this text; any other type shows the text the layout gave it.
            if ("2".equals(hotActivityMessageList.getActivity_type())) {
                viewHolder.textOnline.setText("线下活动");
            } else {
                // Resetting to the saved default matters, because a recycled row may still show
                // the type 2 text.
                viewHolder.textOnline.setText(viewHolder.textOnlineDefault);
            }
            viewHolder.tvTitle.setText(hotActivityMessageList.getTitle());
            viewHolder.tvSub.setText(hotActivityMessageList.getSub_title());
            String time = hotActivityMessageList.getActivity_start() + "-" + hotActivityMessageList.getActivity_end();
            viewHolder.tvTime.setText(time);
            viewHolder.linItem.setOnClickListener(new StrengthenPreventContinuousClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up again at tap time using the bound position, so it
                    // reads the list held when the tap happens.
                    JumpForID.getInstance().setJump_id(7).setUrl(hotActivityMessageLists.get(position).getCover_img_url()).setId(hotActivityMessageLists.get(position).getActivity_id()).start(context);


                }
            }));
        }


    }


    @Override
    public  int getItemCount() {
        // Unlike onBindViewHolder, this does not check for null, so the list passed in must not be
        // null.
        return hotActivityMessageLists.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgContent;
        private TextView textOnline;
        private CharSequence textOnlineDefault;
        private TextView tvTitle;
        private TextView tvSub;
        private TextView tvTime;
        private LinearLayout linItem;

        ViewHolder(View itemView) {
            super(itemView);
            imgContent = itemView.findViewById(R.id.img_content);
            textOnline = itemView.findViewById(R.id.tv_onLine);
            // Captured once, before any bind changes it, so binds can restore the label's layout
            // text.
            textOnlineDefault = textOnline.getText();
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSub = itemView.findViewById(R.id.tv_sub);
            tvTime = itemView.findViewById(R.id.tv_time);
            linItem = itemView.findViewById(R.id.lin_item);


        }
    }

    public void setData( List<HotActivityMessageList> hotActivityMessageLists) {
        // notifyDataSetChanged rebinds every visible row rather than only the changed items.
        this.hotActivityMessageLists = hotActivityMessageLists;
        notifyDataSetChanged();
    }
}
