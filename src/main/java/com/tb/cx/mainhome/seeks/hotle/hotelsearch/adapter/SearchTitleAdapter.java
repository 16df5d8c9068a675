/*
 * Renders SearchTitle entries as selectable tabs that show each second-level name. The click flag
 * switches both the text color and the background, so the selected tab stands out from the rest.
 */
package com.tb.cx.mainhome.seeks.hotle.hotelsearch.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.search.SearchTitle;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SearchTitleAdapter extends BaseQuickAdapter<SearchTitle, BaseViewHolder> {
    public SearchTitleAdapter(@LayoutRes int layoutResId, @Nullable List<SearchTitle> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // AutoUtils resizes the freshly bound row so the tab scales with the layout.
        AutoUtils.autoSize(holder.convertView);

    }

    @Override
    protected void convert(BaseViewHolder helper, SearchTitle item) {
        helper.setText(R.id.search_title, item.getSecondlevelName());
        // A clicked tab gets #2577e3 text on the C7 background, and any other tab gets #666666 on
        // C6. Setting both properties on both branches keeps recycled tabs from showing a stale
        // selection.
        if (item.isClick()){
            helper.setTextColor(R.id.search_title, Color.parseColor("#2577e3"));
            helper.setBackgroundRes(R.id.search_title,   R.color.C7);
        }else {
            helper.setTextColor(R.id.search_title, Color.parseColor("#666666"));
            helper.setBackgroundRes(R.id.search_title,   R.color.C6);
        }
    }
}
