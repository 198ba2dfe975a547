/*
 * Binds a list of articles to RecyclerView rows, each showing a rounded cover image loaded through
 * Glide, a title, a publish date and a view count. Tapping a row starts InformationDetailActivity
 * with that article's url as the "url" extra. The list from the constructor or setData is kept by
 * reference and read on every bind and count.
 */
package com.RalreRa.JiaZhang.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.InformationDetailActivity;
import com.RalreRa.JiaZhang.model.ArticlesList;
import com.RalreRa.JiaZhang.utils.StrengthenPreventContinuousClick;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class NightActionAdapter extends RecyclerView.Adapter {
	private Context context;
	private List<ArticlesList> articlesLists;
	/**
	 * Overwritten on every bind, so outside onBindViewHolder it holds only the article bound most
	 * recently.
	 */
	private ArticlesList articlesList;
	
	public NightActionAdapter(Context context, List<ArticlesList> articlesLists) {
		this.context = context;
		this.articlesLists = articlesLists;
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View item = LayoutInflater.from(context).inflate(R.layout.activity_news_infomation_item, parent, false);
		return new ViewHolder(item);
	}
	
	private class ViewHolder extends RecyclerView.ViewHolder {
		RelativeLayout item;
		ImageView icon;
		TextView title;
		TextView time;
		TextView number;
		
		ViewHolder(View itemView) {
			super(itemView);
			item = (RelativeLayout) itemView.findViewById(R.id.item);
			icon = (ImageView) itemView.findViewById(R.id.icon);
			title = (TextView) itemView.findViewById(R.id.tv_title);
			time = (TextView) itemView.findViewById(R.id.tv_time);
			number = (TextView) itemView.findViewById(R.id.tv_number);
		}
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ViewHolder viewHolder = (ViewHolder) holder;
		articlesList = articlesLists.get(position);
		// Captured per bind so each row's click listener keeps its own article rather than reading
		// the shared field, which later binds change.
		final ArticlesList clickedArticle = articlesList;
		// Glide takes this radius in pixels, so the corner size varies with screen density.
		RoundedCorners roundedCorners = new RoundedCorners(6);
		//通过RequestOptions进行扩展
		RequestBuilder<Drawable> load = Glide.with(context).load(articlesList.getCover_img_url());
		RequestOptions options = new RequestOptions()
				.placeholder(R.mipmap.yingyangcanzhaunyong)//正在加载中的图片
				.error(R.mipmap.yingyangcanzhaunyong)//加载失败的图片
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE)//优化缓存
				.centerCrop();//居中剪切
		// Center-cropping before rounding puts the rounded corners on the cropped image's visible
		// edges.
		load.apply(options.transform(new MultiTransformation<>(new CenterCrop(), roundedCorners))).into(viewHolder.icon);
		viewHolder.title.setText(articlesList.getTitle());
		viewHolder.time.setText(articlesList.getPublish_date());
		viewHolder.number.setText(articlesList.getPv());
		// A new listener replaces the one left on a recycled row, so a tap always opens the
		// article now shown in that row.
		viewHolder.item.setOnClickListener(new StrengthenPreventContinuousClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, InformationDetailActivity.class);
				intent.putExtra("url", clickedArticle.getUrl());
				context.startActivity(intent);
			}
		}));
	}
	
	@Override
	public int getItemCount() {
		// A null list from the constructor or setData makes this throw.
		return articlesLists.size();
	}
	
	/**
	 * Swaps the list reference and rebinds every row, with no per-item change notice.
	 */
	public void setData(List<ArticlesList> articlesLists) {
		this.articlesLists = articlesLists;
		notifyDataSetChanged();
	}
}
