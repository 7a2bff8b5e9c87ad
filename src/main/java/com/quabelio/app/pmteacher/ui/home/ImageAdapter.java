/*
 * Supplies pages to a banner, where each item is a drawable resource id. onCreateHolder builds one
 * full-size ImageView per page, and onBindView sets that page's drawable into it.
 */
package com.quabelio.app.pmteacher.ui.home;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<Integer, ImageAdapter.ImageViewHolder> {


    public ImageAdapter(List<Integer> datas) {
        super(datas);
    }

    @Override
    public void onBindView(ImageViewHolder holder, Integer data, int position, int size) {
        // The data value is itself the resource id, so it is set directly.
        holder.imageView.setImageResource(data);
    }

    @Override
    public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to fill the page and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        return new ImageViewHolder(imageView);
    }

    /**
     * Keeps a typed reference to the page's ImageView, so binding needs no view lookup.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
