/*
 * Shows a list of InfoHotelfaFilitiesOne entries, one row per entry, with each entry's name
 * written into the row's item_keyword_layout view. After the base adapter binds a row, AutoUtils
 * adjusts the sizes of that row's views.
 */
package com.tb.cx.mainhome.seeks.hotle.hotelsearch.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.InfoHotelfaFilitiesOne;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HotelKeyWordHistoryAdapter extends BaseQuickAdapter<InfoHotelfaFilitiesOne, BaseViewHolder> {
    public HotelKeyWordHistoryAdapter(@LayoutRes int layoutResId, @Nullable List<InfoHotelfaFilitiesOne> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // This runs after super, so the row is already created and filled before AutoUtils resizes
        // it, and it repeats on every bind.
        AutoUtils.autoSize(holder.convertView);

    }

    @Override
    protected void convert(BaseViewHolder helper, InfoHotelfaFilitiesOne bean) {
        helper.setText(R.id.item_keyword_layout, bean.getName());
    }
}
