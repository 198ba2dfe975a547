/*
 * Supplies the views of a ViewPager that shows activity cards. The adapter keeps the activity
 * list, builds one page per item on demand and removes each page when the pager drops it. Each
 * page loads its cover with Glide and, when tapped, opens the activity through JumpForID.
 */
package com.RalreRa.JiaZhang.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.ActivitiesList;
import com.RalreRa.JiaZhang.utils.JumpForID;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Card pages of the home activity pager.
 */
public class CardPage {

    /**
     * One card per activity: cover, title and date. Tapping a card opens jump id 7 with the
     * activity's url and id.
     */
    public static class CardPagerAdapter extends PagerAdapter {
        private Context context;
        /**
         * Starts empty, so getCount is 0 before the first setmData.
         */
        private List<ActivitiesList> mData = new ArrayList<>();

        public CardPagerAdapter(Context context) {
            this.context = context;
        }

        public void setmData(List<ActivitiesList> activitiesLists) {
            // Keeps the caller's list itself, so later changes to that list reach the adapter; a
            // null list would make getCount throw.
            mData = activitiesLists;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view as its key, so an identity check matches a
            // page to its key.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // attachToRoot is false and the page is added below, because PagerAdapter must add the
            // page to the container itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_card_page, container, false);
            ImageView imgCover = view.findViewById(R.id.img_cover);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvTime = view.findViewById(R.id.tv_time);
            ActivitiesList activitiesList = mData.get(position);
            // The banner image stands in while loading and on error. RESOURCE caches only the
            // decoded, cropped image on disk.
            Glide.with(context).load(activitiesList.getCover_img_url())
                    .apply(new RequestOptions().placeholder(R.mipmap.banner).error(R.mipmap.banner)
                            .centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(imgCover);
            tvTitle.setText(activitiesList.getTitle());
            tvTime.setText("活动时间：" + activitiesList.getActivity_date());
            // The listener captures this position's item, so each page opens its own activity.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpForID.getInstance().setJump_id(7).setUrl(activitiesList.getUrl()).setId(activitiesList.getActivity_id()).start(context);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // object is the view that instantiateItem returned for this position.
            container.removeView((View) object);
        }
    }
}
