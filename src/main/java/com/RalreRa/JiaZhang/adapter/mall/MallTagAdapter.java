/*
 * Shows product tags as plain text views, with the one at selectedPos styled as selected. Tapping
 * a tag stores its position and redraws every row so the old and new selection restyle. It then
 * reports the ProductTag to the TagListener, if one was given. The first tag starts selected, and
 * no listener call is made for that initial choice.
 */
package com.RalreRa.JiaZhang.adapter.mall;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.mall.ProductTag;

import java.util.Collections;
import java.util.List;

public class MallTagAdapter extends RecyclerView.Adapter<MallTagAdapter.ViewHolder> {
    private Context context;
    private List<ProductTag> tags = Collections.emptyList();
    /**
     * Index of the highlighted tag; starts at 0.
     */
    private int selectedPos = 0;
    private TagListener tagListener;

    public void setTags(List<ProductTag> tags) {
        this.tags = tags;
    }

    private View.OnClickListener clickListener = v -> {
        selectedPos = (Integer) v.getTag(R.id.tag_pos);
        // A full refresh is used because both the previously selected row and the newly selected
        // row change style.
        notifyDataSetChanged();

        if (tagListener != null) {
            tagListener.onTagChanged(tags.get(selectedPos));
        }
    };

    public MallTagAdapter(Context context, TagListener tagListener) {
        this.context = context;
        this.tagListener = tagListener;
    }

    public MallTagAdapter(Context context) {
        this(context, null);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are built in code rather than inflated; the listener is set once here, and the
        // position comes from the tag set in bind.
        TextView tv = new TextView(context);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.dp_4);
        tv.setPadding(padding, padding, padding, padding);
        tv.setTextSize(14f);
        tv.setOnClickListener(clickListener);
        return new ViewHolder(tv);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv.setText(tags.get(position).getTagName());
        holder.tv.setTag(R.id.tag_pos, position);
        // The selected row gets colorBlack and bold text; every other row gets colorTextBlack2 and
        // normal weight.
        holder.tv.setTextColor(context.getResources().getColor(position == selectedPos ? R.color.colorBlack : R.color.colorTextBlack2));
        holder.tv.setTypeface(Typeface.SANS_SERIF, position == selectedPos ? Typeface.BOLD : Typeface.NORMAL);

    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv = (TextView) itemView;
        }
    }

    public interface TagListener {
        void onTagChanged(ProductTag tag);
    }
}
