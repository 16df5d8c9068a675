/*
 * Binds each HomeSeekItem to a row with an image fetched by Glide from its image URL and a name
 * text. The base adapter runs convert for each position, and AutoUtils resizes each bound row
 * afterwards.
 */
package com.tb.cx.mainhome.homeadapter;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainhome.homeinfo.HomeSeekItem;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HomeSeekAdapter extends BaseQuickAdapter<HomeSeekItem, BaseViewHolder> {

    public HomeSeekAdapter(int layoutResId, List<HomeSeekItem> data) {
        super(layoutResId, data);
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeSeekItem homeSeekItem) {
        Uri uri = Uri.parse(homeSeekItem.getImageurl());
        // No crop or corner transform is requested here, so Glide scales the image according to
        // the ImageView's scale type in the layout; the placeholder shows until the load finishes.
        Glide.with(mContext)
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(R.drawable.cs_negative)
                .into((ImageView) baseViewHolder.getView(R.id.item_home_seekv));
        baseViewHolder.setText(R.id.item_home_seekt,homeSeekItem.getName()) ;
    }


}
