/*
 * Lists Metro entries as text rows, putting each name into search_item and marking clicked ones in
 * blue, in the same way SearchItemAdapter does for SearchItem.
 */
package com.tb.cx.mainhome.seeks.hotle.hotelsearch.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.searchs.Metro;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SearchItemAdapters extends BaseQuickAdapter<Metro, BaseViewHolder> {
    public SearchItemAdapters(@LayoutRes int layoutResId, @Nullable List<Metro> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // Each bind resizes the row again with AutoUtils, after the base adapter has filled it.
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void convert(BaseViewHolder helper, Metro item) {
        helper.setText(R.id.search_item, item.getName());
        // Both branches set a color because rows are reused: a Metro whose click flag was cleared
        // must go back to #666666 and not keep #2577e3.
        if (item.isClick()){
            helper.setTextColor(R.id.search_item, Color.parseColor("#2577e3"));

        }else {

            helper.setTextColor(R.id.search_item, Color.parseColor("#666666"));
        }
    }
}
