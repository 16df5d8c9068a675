/*
 * Supplies the home banner's page views: createView makes a single ImageView per holder, and each
 * later UpdateUI loads a BannerItem's image address into that same view, or shows the placeholder
 * when the item has none.
 */
package com.tb.cx.mainhome.homeadapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tb.cx.R;
import com.tb.cx.mainhome.homeinfo.BannerItem;

/**
 * Home banner page holder: one full-size ImageView that shows a BannerItem's image.
 */
public class LocalImageHolderView implements Holder<BannerItem> {
    /**
     * Set by createView and reused by every UpdateUI on this holder, so createView must run first.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // FIT_XY stretches the image to the page without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerItem data) {
        // With no address the placeholder is set directly, which also replaces any image left from
        // an earlier item.
        if (data.getImageUls() != null) {
            Glide.with(context)
                    .load(Uri.parse(data.getImageUls()))
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.cs_negative)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.cs_negative);
        }
    }
}
