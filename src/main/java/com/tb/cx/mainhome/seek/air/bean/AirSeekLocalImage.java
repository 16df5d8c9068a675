/*
 * Supplies the flight search banner's page views: one ImageView per holder, created once and then
 * refilled by UpdateUI from each AirSeekBanner's image address, with the placeholder drawable
 * shown while loading or when no address is given.
 */
package com.tb.cx.mainhome.seek.air.bean;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tb.cx.R;

/**
 * Flight search banner page holder: one full-size ImageView that shows an AirSeekBanner image.
 */
public class AirSeekLocalImage implements Holder<AirSeekBanner> {
    /**
     * Created in createView; UpdateUI writes into it, so the two must be called in that order.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, AirSeekBanner data) {
        // A null address skips Glide and shows the placeholder straight away, clearing any image
        // from a reused page.
        if (data.getImageurl() != null) {
            Glide.with(context)
                    .load(Uri.parse(data.getImageurl()))
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.cs_negative)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.cs_negative);
        }
    }
}
