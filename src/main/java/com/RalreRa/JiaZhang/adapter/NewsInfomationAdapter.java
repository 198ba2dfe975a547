/*
 * Lists news articles, each with a rounded cover image, title, publish date and pv value. A tap
 * first reports the click to the server and then opens the article. The report URL is built from
 * App.URL, App.get_clicked_news and the article id, and is sent with the current user's token
 * through OkHttp.getRequest, whose callbacks only log. JumpForID then receives the article's url,
 * username and relative url to start the page.
 */
package com.RalreRa.JiaZhang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.ArticlesList;
import com.RalreRa.JiaZhang.utils.JumpForID;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.StrengthenPreventContinuousClick;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class NewsInfomationAdapter extends RecyclerView.Adapter
{
    private Context context;
    private List<ArticlesList> articlesLists;
    /**
     * Holds the article of the row bound last and is overwritten on each bind; the click listener
     * reads articlesLists by position instead.
     */
    private ArticlesList articlesList;


    public NewsInfomationAdapter(Context context, List<ArticlesList> articlesLists)
    {
        this.context = context;
        this.articlesLists = articlesLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(context).inflate(R.layout.activity_news_infomation_item, parent,
                false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        ViewHolder holder1 = (ViewHolder) holder;
        // A null list or out-of-range position binds nothing, leaving the recycled row as it was.
        if (articlesLists != null && articlesLists.size() > position)
        {
            articlesList = articlesLists.get(position);
            // Glide's RoundedCorners radius is in pixels, so 6 gives the same pixel radius on
            // every screen density.
            RoundedCorners roundedCorners= new RoundedCorners(6);
            RequestBuilder<Drawable> builder = Glide.with(context).load(articlesList.getCover_img_url());
            // The same mipmap is shown while loading and when loading fails; RESOURCE caching
            // keeps the decoded, transformed image on disk rather than the original download.
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.yingyangcanzhaunyong)
                    .error(R.mipmap.yingyangcanzhaunyong)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .centerCrop();
            // The cover URL is loaded into the icon with the options above, center-cropped and
            // then given rounded corners.
            builder.apply(options.transform(new MultiTransformation<>(new CenterCrop(), roundedCorners))).into(holder1.icon);
            holder1.title.setText(articlesList.getTitle());
            holder1.time.setText(articlesList.getPublish_date());
            holder1.number.setText(articlesList.getPv());

            //上报点击量后跳转
            holder1.item.setOnClickListener(new StrengthenPreventContinuousClick(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // For an article with id 42 the request URL is App.URL followed directly by
                    // App.get_clicked_news, then /42.
                    String getCliects = App.URL + App.get_clicked_news +"/"+articlesLists.get(position).getId();
                    OkHttp.getRequest(getCliects, App.user.getToken(), new OkHttp.MyCallback() {
                        @Override
                        public void onSuccess() {
                            LogUtils.d("get_clicked_news","发送点击量成功！");
                        }

                        @Override
                        public void onFail() {
                            LogUtils.d("get_clicked_news","发送点击量失败！");
                        }
                    });
                    LogUtils.d("get_clicked_news","我开始跳了");
                    // Navigation runs whichever report callback fires, so the article opens
                    // whether the report succeeds or fails.
                    JumpForID.getInstance().setJump_id(12)
                            .setUrl(articlesLists.get(position).getUrl())
                            .setUsername(articlesLists.get(position).getUsername())
                            .setRelative_url(articlesLists.get(position).getRelative_url())
                            .setTitle("新闻资讯")
                            .start(context);

                }
            }));
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder
    {
        RelativeLayout item;
        ImageView icon;
        TextView title, time, number;

        /**
         * Looks up the row's views once at creation so each bind only sets values.
         */
        ViewHolder(View itemView)
        {
            super(itemView);
            item = itemView.findViewById(R.id.item);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.tv_title);
            time = itemView.findViewById(R.id.tv_time);
            number = itemView.findViewById(R.id.tv_number);
        }
    }

    @Override
    public int getItemCount()
    {
        return articlesLists.size();
    }

    /**
     * Replaces the list reference instead of copying into it and redraws every row.
     */
    public void setData(List<ArticlesList> articlesLists)
    {
        this.articlesLists = articlesLists;
        this.notifyDataSetChanged();
    }
}
