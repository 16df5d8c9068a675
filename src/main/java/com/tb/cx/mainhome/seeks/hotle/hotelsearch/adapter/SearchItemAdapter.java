/*
 * Displays SearchItem entries as single text rows, writing each name into search_item and coloring
 * it by the item's click flag.
 */
package com.tb.cx.mainhome.seeks.hotle.hotelsearch.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.search.SearchItem;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SearchItemAdapter extends BaseQuickAdapter<SearchItem, BaseViewHolder> {
    public SearchItemAdapter(@LayoutRes int layoutResId, @Nullable List<SearchItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // Resizing runs after the base bind, so it works on the row the base adapter has just
        // filled.
        AutoUtils.autoSize(holder.convertView);

    }

    @Override
    protected void convert(BaseViewHolder helper, SearchItem item) {
        helper.setText(R.id.search_item, item.getName());
        // A clicked item gets blue #2577e3 and any other item gets gray #666666. The color is set
        // on both branches, so a recycled row never keeps the previous item's color.
        if (item.isClick()){
            helper.setTextColor(R.id.search_item, Color.parseColor("#2577e3"));
        }else {
            helper.setTextColor(R.id.search_item, Color.parseColor("#666666"));
        }
    }
}
