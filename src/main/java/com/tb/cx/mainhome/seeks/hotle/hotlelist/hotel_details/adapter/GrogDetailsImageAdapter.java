/*
 * Binds facility pictures one per row, each with its name. The base class inflates the single
 * layout given to the constructor and calls convert for each item, and then onBindViewHolder
 * rescales the row with AutoUtils.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.Facilitiesimg;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class GrogDetailsImageAdapter extends BaseQuickAdapter<Facilitiesimg, BaseViewHolder> {
    public GrogDetailsImageAdapter(int layoutResId, List<Facilitiesimg> data) {
        super(layoutResId, data);
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);
    }
    @Override
    protected void convert(BaseViewHolder holder, Facilitiesimg image) {
        if (image.getImageUrl() != null) {
            Uri uri = Uri.parse(image.getImageUrl());
            // DiskCacheStrategy.RESULT caches the decoded, resized image, and cs_negative shows
            // until it loads.
            Glide.with(mContext).load(uri).diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.cs_negative).into((ImageView) holder.getView(R.id.item_grog_details_imagessss));
        } else {
            // A null URL is logged, and then the placeholder is set explicitly so a recycled row
            // drops its previous picture; an empty URL skips this branch.
            LogUtils.e(image.getImageUrl());
            holder.setImageResource(R.id.item_grog_details_imagessss ,R.drawable.cs_negative);
        }
        holder.setText(R.id.item_grog_details_imagetext,image.getImageName());
    }
}
