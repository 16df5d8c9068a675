/*
 * Fills each search result row with three texts from a Hotel: price, city description and city
 * name. No image is loaded, and AutoUtils resizes the row after the base adapter's binding.
 */
package com.tb.cx.mainhome.homeadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainhome.homeinfo.homesearch.Hotel;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<Hotel, BaseViewHolder> {
    public SearchAdapter(int layoutResId, List<Hotel> data) {
        super(layoutResId, data);
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Hotel date) {
        // Values go in as returned, with no formatting or parsing of the price.
        baseViewHolder.setText( R.id.home_search_hotelprice , date.getHotelPrice());
        baseViewHolder.setText( R.id.home_search_describe , date.getCityDescribe()) ;
        baseViewHolder.setText( R.id.home_search_cityname, date.getCityName()) ;

    }

}
