/*
 * Renders one Room photo on a ConvenientBanner page through the Holder contract. createView builds
 * a single ImageView and keeps it in a field, and UpdateUI later loads that room's URL into it
 * with Glide. createView must therefore run before UpdateUI on the same instance.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.image.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tb.cx.R;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.image.bean.Room;

public class LocalImage implements Holder<Room> {
    private ImageView imageView;


    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        return imageView;
    }


    @Override
    public void UpdateUI(Context context, int position, Room data) {
        if (data.getIMAGEURL() != null) {
            Uri url = Uri.parse(data.getIMAGEURL());
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)//缓存处理后的图片
                    .placeholder(R.drawable.cs_negative)//占位图片
                    .into(imageView);
        } else {

            // A null URL sets the placeholder directly instead of starting a load.
            imageView.setImageResource(R.drawable.cs_negative);
        }

    }

}
