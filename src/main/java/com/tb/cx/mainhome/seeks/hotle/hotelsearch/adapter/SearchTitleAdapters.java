/*
 * Renders PositionListFour entries as selectable tabs that show each item's number, using the same
 * color and background switching as SearchTitleAdapter.
 */
package com.tb.cx.mainhome.seeks.hotle.hotelsearch.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.searchs.PositionListFour;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SearchTitleAdapters extends BaseQuickAdapter<PositionListFour, BaseViewHolder> {
    public SearchTitleAdapters(@LayoutRes int layoutResId, @Nullable List<PositionListFour> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // The resize happens after super so it applies to the view the base adapter just bound.
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void convert(BaseViewHolder helper, PositionListFour item) {
        helper.setText(R.id.search_title, item.getNumber());
        // The click flag chooses the #2577e3 text with the C7 background, or the #666666 text with
        // the C6 background. Both branches write both values so a reused row is fully reset.
        if (item.isClick()){
            helper.setTextColor(R.id.search_title, Color.parseColor("#2577e3"));
            helper.setBackgroundRes(R.id.search_title,   R.color.C7);
        }else {
            helper.setTextColor(R.id.search_title, Color.parseColor("#666666"));
            helper.setBackgroundRes(R.id.search_title,   R.color.C6);
        }
    }
}
