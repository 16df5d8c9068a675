/*
 * Shows HomeRecommendItem entries in two row layouts chosen by each item's type: DA rows use
 * item_home_recommend_one and XIAO rows use item_home_recommend_two. The constructor registers
 * both type-to-layout pairs, the base adapter inflates by getItemType, and convert branches on the
 * holder's view type to fill the matching view ids. Both branches load Img through Glide, or set
 * the placeholder drawable when Img is null. They then set the package name, merged city text and
 * total price.
 */
package com.tb.cx.mainhome.homeadapter;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainhome.homeinfo.HomeRecommendItem;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeRecommendAdapter extends BaseMultiItemQuickAdapter<HomeRecommendItem, BaseViewHolder> {

    public HomeRecommendAdapter(List<HomeRecommendItem> data) {
        super(data);
        // These calls tie each type constant to its layout; convert has no branch for any other
        // type, so such a row gets no text or image set.
        addItemType(HomeRecommendItem.DA, R.layout.item_home_recommend_one);         // 大
        addItemType(HomeRecommendItem.XIAO, R.layout.item_home_recommend_two);

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeRecommendItem homeRecommendItem) {
        switch (baseViewHolder.getItemViewType()) {
            case HomeRecommendItem.DA:

                // A null Img never reaches Uri.parse; the placeholder drawable is set directly
                // instead.
                if (homeRecommendItem.getImg() != null) {
                    Uri uri = Uri.parse(homeRecommendItem.getImg());
                    // Rounded corners of radius 8, with margin 0, on all four corners; under
                    // DiskCacheStrategy.RESULT the transformed bitmap is what goes to disk.
                    Glide.with(mContext)
                            .load(uri)
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .placeholder(R.drawable.cs_negative)
                            .centerCrop()
                            .bitmapTransform(new RoundedCornersTransformation(mContext, 8, 0, RoundedCornersTransformation.CornerType.ALL))
                            .into((ImageView) baseViewHolder.getView(R.id.item_home_rec_image));
                } else {
                    baseViewHolder.setImageResource(R.id.item_home_rec_image, R.drawable.cs_negative);
                }
                baseViewHolder.setText(R.id.item_home_rec_gsog, homeRecommendItem.getPackageName());
                baseViewHolder.setText(R.id.item_home_rec_air, homeRecommendItem.getMergeCity());
                // The empty-string prefix turns a null price into the text "null"; the value is
                // shown as stored, with no parsing.
                baseViewHolder.setText(R.id.item_home_rec_price, "" + homeRecommendItem.getTotalPrice());
                break;
            case HomeRecommendItem.XIAO:
                if (homeRecommendItem.getImg() != null) {
                    Uri uris = Uri.parse(homeRecommendItem.getImg());
                    // Same source as the DA branch but without rounded corners; skipMemoryCache
                    // keeps these images out of Glide's memory cache while the disk cache is still
                    // used.
                    Glide.with(mContext)
                            .load(uris)
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .placeholder(R.drawable.cs_negative)
                            .skipMemoryCache(true)
                            .centerCrop()
                            .into((ImageView) baseViewHolder.getView(R.id.item_home_rec_images));
                } else {
                    baseViewHolder.setImageResource(R.id.item_home_rec_images, R.drawable.cs_negative);
                }
                // The XIAO layout has its own ids, each ending in s, so this branch repeats the
                // same three setText calls against those ids.
                baseViewHolder.setText(R.id.item_home_rec_gsogs, homeRecommendItem.getPackageName());
                baseViewHolder.setText(R.id.item_home_rec_airs, homeRecommendItem.getMergeCity());
                baseViewHolder.setText(R.id.item_home_rec_prices, "" + homeRecommendItem.getTotalPrice());
                break;
        }

    }
}
