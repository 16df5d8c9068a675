/*
 * Binds the destination cards: a title, a caption and an image per entry, each row rescaled by
 * AutoUtils after binding.
 */
package com.tb.cx.mainjourney.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainjourney.bean.JoueneyImage;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class JourneyImageAdapter extends BaseQuickAdapter<JoueneyImage, BaseViewHolder> {

    public JourneyImageAdapter(int layoutResId, List<JoueneyImage> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, JoueneyImage joueneyImage) {
        baseViewHolder.setText(R.id.joueney_text, joueneyImage.getText())
                .setText(R.id.joueney_texts, joueneyImage.getTexts());
        // The image string must be non-null, because Uri.parse rejects null and there is no
        // placeholder-only branch. Skipping the memory cache means every bind reads the source
        // image from Glide's disk cache.
        Glide.with(mContext)
                .load(Uri.parse(joueneyImage.getImage()))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.cs_negative)
                .skipMemoryCache(true)
                .into((ImageView) baseViewHolder.getView(R.id.joueney_image));

    }
}
