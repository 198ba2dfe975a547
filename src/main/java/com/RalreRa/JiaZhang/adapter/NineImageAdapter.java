/*
 * Supplies image cells by position for a grid. getCount is the number of urls. getView builds a
 * new ImageView for the url at that position and starts a Glide load into it, using the request
 * and transition options given at construction. No view is reused: each call creates and loads a
 * fresh ImageView.
 */
package com.RalreRa.JiaZhang.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Supplies the cells of a NineGridView: one ImageView per url, loaded with Glide.
 */
public class NineImageAdapter {
    private Context context;
    private RequestOptions requestOptions;
    private DrawableTransitionOptions transitionOptions;
    private List<String> imageUrls;

    public NineImageAdapter(Context context, RequestOptions requestOptions, DrawableTransitionOptions transitionOptions, List<String> imageUrls) {
        this.context = context;
        this.requestOptions = requestOptions;
        this.transitionOptions = transitionOptions;
        this.imageUrls = imageUrls;
    }

    public int getCount() {
        return imageUrls.size();
    }

    public ImageView getView(int position) {
        ImageView imageView = new ImageView(context);
        // CENTER_CROP fills the whole cell, keeping the aspect ratio and trimming the edges that
        // overflow.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The load is asynchronous: the view is returned empty and filled when Glide finishes,
        // with the same shared options for every cell.
        Glide.with(context).load(imageUrls.get(position)).apply(requestOptions).transition(transitionOptions).into(imageView);
        return imageView;
    }
}
