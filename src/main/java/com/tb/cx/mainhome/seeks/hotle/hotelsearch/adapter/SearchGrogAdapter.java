/*
 * Binds a two-level list where each SearchGrogItem is either a title row (view type 0) or an entry
 * row (view type 1), and each type has its own layout. Title rows show a heading, a rounded image
 * and an arrow icon, while entry rows show only a name. Both row types register click targets, so
 * taps reach the adapter's child-click listener and not the plain item click. A title's checked
 * flag picks which arrow it shows, so the arrow only changes once the row is bound again.
 */
package com.tb.cx.mainhome.seeks.hotle.hotelsearch.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.InfoHotelfaFilitiesOne;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.InfoHotelfaFilitiesTwo;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.SearchGrogItem;
import com.tb.cx.tool.GlideRoundTransform;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SearchGrogAdapter extends BaseMultiItemQuickAdapter<SearchGrogItem, BaseViewHolder> {

    public SearchGrogAdapter(List<SearchGrogItem> data) {
        super(data);
        // These type numbers must match the item type each SearchGrogItem reports; a type with no
        // registered layout here has no row to inflate.
        addItemType(1, R.layout.search_grog_item_items);
        addItemType(0, R.layout.search_grog_item_title);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);

    }

    @Override
    protected void convert(BaseViewHolder holder, SearchGrogItem searchGrogItem) {
        // The switch goes by the holder's view type and not by the bean's class, so the casts
        // below depend on type and bean being kept in step.
        switch (holder.getItemViewType()) {
            case 1:
                // Entry rows take the wrapped bean as an InfoHotelfaFilitiesOne; any other bean
                // class throws ClassCastException here.
                InfoHotelfaFilitiesOne bean = (InfoHotelfaFilitiesOne) searchGrogItem.getSearchGrogBean();
                holder.setText(R.id.search_item_items, bean.getName());
                holder.addOnClickListener(R.id.search_item_items);
                break;
            case 0:

                //////////////////////////  打开关闭标题   ////////////////////////////

                if (searchGrogItem.isHasIcon()) {
                    holder.setVisible(R.id.search_item_jianTou, true);
                } else {
                    holder.setVisible(R.id.search_item_jianTou, false);
                }
                holder.addOnClickListener(R.id.search_item_title_layout);
                InfoHotelfaFilitiesTwo two = (InfoHotelfaFilitiesTwo) searchGrogItem.getSearchGrogBean();
                // The titles 地铁 and 品牌 always get the plain arrows image whatever the checked
                // state. Any other title shows an up arrow when checked and a down arrow when not,
                // and a null title throws here.
                if (two.getTitle().equals("地铁") || two.getTitle().equals("品牌")){
                    holder.setImageResource(R.id.search_item_jianTou, R.drawable.arrows);
                }else {
                    if (searchGrogItem.isChecked()) {
                        holder.setImageResource(R.id.search_item_jianTou, R.drawable.arrow_up_gray);
                    } else {
                        holder.setImageResource(R.id.search_item_jianTou, R.drawable.arrow_down_gray);
                    }

                }
                holder.setText(R.id.search_item_title, two.getTitle());
                Uri uri = Uri.parse(two.getTitleImg());
                // The image loads with cs_negative shown until it arrives, is center-cropped, and
                // is then rounded by GlideRoundTransform with 4 as its radius argument.
                Glide.with(mContext)
                        .load(uri)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)        //设置缓存
                        .placeholder(R.drawable.cs_negative)   //站位img
                        .centerCrop()
                        .transform(new GlideRoundTransform(mContext, 4))
                        .into((ImageView) holder.getView(R.id.search_item_title_image));
                break;
        }
    }
}
