/*
 * Lists products as cards and opens ProductDetailActivity for the tapped one. A single click
 * listener is attached to each row when it is inflated. onBindViewHolder stores the row's position
 * under tag_pos, so the listener can look up the Product and pass its id as the productId extra.
 * Binding also sets the card margins and formats the price or price range.
 */
package com.RalreRa.JiaZhang.adapter.mall;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.mall.ProductDetailActivity;
import com.RalreRa.JiaZhang.model.mall.Product;
import com.RalreRa.JiaZhang.utils.GlideUtils;

import java.util.Collections;
import java.util.List;

public class MallItemAdapter extends RecyclerView.Adapter<MallItemAdapter.ViewHolder> {
    private Context context;
    /**
     * Defaults to an immutable empty list, so the adapter shows zero rows until setItems is
     * called.
     */
    private List<Product> items = Collections.emptyList();

    public MallItemAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<Product> items) {
        this.items = items;
    }

    /**
     * Shared by every row; it needs tag_pos to be set in onBindViewHolder before a tap and items
     * to still hold that index.
     */
    private View.OnClickListener clickListener = v -> {
        int pos = (Integer) v.getTag(R.id.tag_pos);
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("productId", items.get(pos).getProductId());
        context.startActivity(intent);
    };

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_material_item, parent, false);
        // Attached once per inflated view rather than on each bind, because the listener reads the
        // current position from the tag.
        view.setOnClickListener(clickListener);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 设置第一个肯定有上边距，最后一个肯定有下边距
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // Sets the dp_15 side margins and the dp_12 top margin on every row. Only the last row
        // also gets a dp_12 bottom margin. The bottom is written as 0 for every other row, so a
        // recycled view that was last loses its extra margin.
        int top = context.getResources().getDimensionPixelSize(R.dimen.dp_12);
        int left = context.getResources().getDimensionPixelSize(R.dimen.dp_15);
        params.setMargins(left, top, left, (position == items.size() - 1) ? top : 0);
        holder.itemView.setTag(R.id.tag_pos, position);

        Product product = items.get(position);
        holder.tvTitle.setText(product.getProductName());
        holder.tvComment.setText(product.getComment());
        // Shows the minimum price with two decimals and appends the maximum when one exists, so a
        // minimum of 9.5 and a maximum of 20 give ¥9.50 ~ ¥20.00.
        String price = String.format("¥%.2f", product.getMinPrice());
        if (product.getMaxPrice() != null) {
            price += String.format(" ~ ¥%.2f", product.getMaxPrice());
        }
        holder.tvPrice.setText(price);
        // Hands image loading to GlideUtils with the context, the cover path and the target view.
        GlideUtils.loadImage(context, product.getCoverPath(), holder.ivCover);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        private final TextView tvComment;
        private final TextView tvPrice;
        private final ImageView ivCover;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvComment = itemView.findViewById(R.id.tv_comment);
            tvPrice = itemView.findViewById(R.id.tv_price);
            ivCover = itemView.findViewById(R.id.iv_cover);
        }
    }
}
