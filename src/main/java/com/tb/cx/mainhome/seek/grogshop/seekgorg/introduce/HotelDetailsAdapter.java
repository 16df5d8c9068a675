/*
 * Binds each hotel-detail row according to its item type: the constructor maps six type numbers to
 * layouts, and convert fills the matching views for each row. Rows of types 5 and 6 register their
 * phone and map views as child-click targets, which is what lets the details screen react to taps
 * on those views.
 */
package com.tb.cx.mainhome.seek.grogshop.seekgorg.introduce;

import android.net.Uri;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;

import java.util.List;

public class HotelDetailsAdapter extends BaseMultiItemQuickAdapter<HotelDetailsTtem, BaseViewHolder> {

    /**
     * Applies only to the divider line in type 5 rows.
     */
    private boolean showLine;//是否显示line显示

    public HotelDetailsAdapter(List<HotelDetailsTtem> data,boolean showLine) {
        super(data);
        // Every type value an item reports needs a layout here; type 3 has no case in convert, so
        // its layout is shown as inflated with no data bound.
        addItemType(4, R.layout.item_hotel_details_title);
        addItemType(1, R.layout.item_hotel_details_yule);
        addItemType(5, R.layout.item_hotel_details_jianjietitle);
        addItemType(2, R.layout.item_hotel_details_jianjie);
        addItemType(6, R.layout.item_hotel_details_maptitle);
        addItemType(3, R.layout.item_hotel_details_map);
        this.showLine = showLine;
    }

    @Override
    protected void convert(BaseViewHolder holder, HotelDetailsTtem hotelDetailsBen) {
        switch (hotelDetailsBen.getItemType()) {
            case 4:
                holder.setText(R.id.item_title, hotelDetailsBen.getTitle());
                break;
            case 1:
                LogUtils.e(hotelDetailsBen.getImgname());
                LogUtils.e(hotelDetailsBen.getFacilitiesimg());
                holder.setText(R.id.item_yule_name, hotelDetailsBen.getImgname());
                // The image address is parsed to a Uri and loaded by Glide, which keeps the
                // transformed result in its disk cache and shows cs_negative until the image
                // arrives.
                Uri uri = Uri.parse(hotelDetailsBen.getFacilitiesimg());
                Glide.with(mContext)
                        .load(uri)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .placeholder(R.drawable.cs_negative)
                        .into((ImageView) holder.getView(R.id.item_yule_image));
                break;
            case 5:
                holder.setText(R.id.item_jianjie_title, hotelDetailsBen.getTitle());
                // Without this registration the activity's child-click listener never receives
                // taps on the phone view.
                holder.addOnClickListener(R.id.item_jianjie_phone);
                holder.setVisible(R.id.item_jianjie_line,showLine);
                break;
            case 2:
                // Eight leading spaces give the intro text a paragraph indent.
                holder.setText(R.id.item_jianjie, "        " + hotelDetailsBen.getName());
                break;
            case 6:
                holder.setText(R.id.item_map_title, hotelDetailsBen.getTitle());
                holder.addOnClickListener(R.id.item_map_look);
                break;
        }
    }
}
