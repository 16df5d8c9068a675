/*
 * Binds each HomeCityItem to one row of the layout given to the constructor: a rounded,
 * centre-cropped Glide image from AirUrl, the destination name framed as "一 广州 一", and the fare as
 * a whole number. The base adapter calls convert from onBindViewHolder, and AutoUtils then resizes
 * the bound row.
 */
package com.tb.cx.mainhome.homeadapter;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainhome.homeinfo.HomeCityItem;
import com.tb.cx.tool.GlideRoundTransform;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HomeCityAdapter extends BaseQuickAdapter<HomeCityItem, BaseViewHolder> {


    public HomeCityAdapter(int layoutResId, List<HomeCityItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        // Base binding runs first and calls convert for this position; the row is resized only
        // after its views are filled.
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeCityItem homeCityItem) {

        Uri uri = Uri.parse(homeCityItem.getAirUrl());
        Glide.with(mContext)
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(R.drawable.cs_negative)
                .centerCrop()
                .transform(new GlideRoundTransform(mContext, 4))
                .into((ImageView) baseViewHolder.getView(R.id.item_home_city_image));
        baseViewHolder.setText(R.id.item_home_city_name,"一 "+homeCityItem.getToCityName()+" 一") ;
        // Fare is text, parsed as a double and cast to int, which drops the fraction: "552.9"
        // shows 552. Null or non-numeric text throws here.
        baseViewHolder.setText(R.id.item_home_city_price,""+(int)Double.parseDouble(homeCityItem.getFare())) ;
    }
}
