/*
 * Banner image loader that casts each path object to Img and loads its image URL with Glide
 * through the application context, showing a placeholder and cross-fading in.
 */
package com.tb.cx.mainhome.seeks.hotle;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tb.cx.R;
import com.tb.cx.mainhome.seek.grogshop.bean.grogseek.Img;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

    // Every banner entry must be an Img, or this cast throws.
    Img img = (Img) path;

        Glide.with(context.getApplicationContext()).load(img.getImageurl()).placeholder(R.drawable.x9_beijing_1).crossFade().into(imageView);

    }

}
