/*
 * Fills popup rows from Link entries: each row shows the link's type name as a label and passes
 * the title to a MyTextColor view together with the item's text color value and a fixed blue.
 */
package com.tb.cx.mainhome.seeks.hotle.hotelsearch.adapter.popup;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.bean.Link;
import com.tb.cx.tool.text.MyTextColor;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SearchPopupAdapter extends BaseQuickAdapter<Link, BaseViewHolder> {
    public SearchPopupAdapter(@LayoutRes int layoutResId, @Nullable List<Link> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // Rows are resized by AutoUtils after the base adapter binds them.
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void convert(BaseViewHolder helper, Link item) {
        helper.setText(R.id.item_search_biaoji,item.getTypename());
        // getView returns whatever view type it is assigned to, so item_search_text in the layout
        // must be a MyTextColor or this line throws ClassCastException.
        MyTextColor textView = helper.getView(R.id.item_search_text);
        // The item's getTextColor value and the parsed #2577e3 are handed to
        // setSpecifiedTextsColor alongside the full title, which keeps the coloring rules inside
        // MyTextColor.
        textView.setSpecifiedTextsColor(item.getTitle(),  item.getTextColor(), Color.parseColor("#2577e3"));
    }
}
