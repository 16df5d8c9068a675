/*
 * Binds a list of hotels, filling each row's name, lowest price, distance, star rating, score and
 * first picture from one HotelHOT. The base class inflates the constructor's layout, and AutoUtils
 * rescales each row after binding.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.hotelbutton.HotelHOT;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HotelDetailsHotAdapter extends BaseQuickAdapter<HotelHOT, BaseViewHolder> {
    public HotelDetailsHotAdapter(int layoutResId, List<HotelHOT> data) {
        super(layoutResId, data);
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);
    }
    @Override
    protected void convert(BaseViewHolder helper, HotelHOT image) {
        helper.setText(R.id.hot_his_name, image.getHotelName());
        // Appending "" turns the price into text, so the resource-id overload of setText is not
        // chosen.
        helper.setText(R.id.hot_his_price, image.getMinprice() + "");
        helper.setText(R.id.hot_his_dizhi, image.getDistance());
        helper.setText(R.id.hot_his_xingji, image.getHotelStar());
        // The score is followed by 分, so 4.5 shows as 4.5分.
        helper.setText(R.id.hot_his_fenshu, image.getScore()+"分");
        // Both null and empty URLs fall back to x9_beijing_2 set directly, which also clears a
        // recycled row's old image.
        if (image.getFistrImg() != null&&!image.getFistrImg().isEmpty()) {
            Uri uri = Uri.parse(image.getFistrImg());
            Glide.with(mContext).load(uri).diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.x9_beijing_2).into((ImageView) helper.getView(R.id.item_hot_hoteimg));
        } else {
            helper.setImageResource(R.id.item_hot_hoteimg  ,R.drawable.x9_beijing_2);
        }
    }
}
