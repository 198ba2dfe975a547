/*
 * Shows the tags of a class review, one row each, as an icon and the tag name after a
 * two-character prefix. Type "1" gets one icon and color; every other type gets another icon and
 * color. setData swaps the list and refreshes every row.
 */
package com.RalreRa.JiaZhang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.CommentTagsBean;

import java.util.List;

public class ClassReviewDetailAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CommentTagsBean> commentTagsBeans;
    /**
     * Temporary reference to whichever tag is being bound. It carries nothing from one bind to the
     * next.
     */
    private CommentTagsBean commentTagsBean;

    public ClassReviewDetailAdapter(Context context, List<CommentTagsBean> commentTagsBean) {
        this.context = context;
        this.commentTagsBeans = commentTagsBean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_class_review_deail_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Skips binding for a null list or an out-of-range position, which leaves a recycled row
        // showing its old content.
        if(commentTagsBeans != null && commentTagsBeans.size() > position) {
            commentTagsBean = commentTagsBeans.get(position);
            // Putting the literal first makes a null type take the non-"1" branch instead of
            // throwing.
            if("1".equals(commentTagsBean.getType())){
                viewHolder.imgType.setImageResource(R.mipmap.kuajiang);
                SpannableString spannableString = new SpannableString("因为" + commentTagsBean.getName());
                // The span starts at index 2, just after the two-character prefix, so only the tag
                // name is colored. For example, a four-character name makes a six-character string
                // colored from index 2 to 6. A null name is joined as the text "null" and is
                // colored the same way.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6C81F0")), 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.tvType.setText(spannableString);
            }else{
                viewHolder.imgType.setImageResource(R.mipmap.xiaocha);
                // Same layout as the type "1" branch; only the icon and the span color differ.
                SpannableString spannableString = new SpannableString("因为" + commentTagsBean.getName());
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC593FF")), 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.tvType.setText(spannableString);
            }
        }
    }

    @Override
    public int getItemCount() {
        return commentTagsBeans.size();
    }

    public void setData(List<CommentTagsBean> commentTagsBeans) {
        this.commentTagsBeans = commentTagsBeans;
        notifyDataSetChanged();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgType;
        private TextView tvType;

        ViewHolder(View itemView) {
            super(itemView);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            imgType = (ImageView) itemView.findViewById(R.id.img_type);
        }
    }
}
