/*
 * Binds flight search results into list rows: departure and arrival times and airports, airline
 * title, price, discount, a low-seat hint, stopover, carrier badge, day-offset tag and airline
 * logo. The isTouDengCang flag is read at bind time and selects which pair of discount and
 * seat-quantity fields a row uses. Rows that are already bound keep their old values until they
 * are rebound. The whole row layout is registered with BaseQuickAdapter's child-click mechanism.
 */
package com.tb.cx.mainhome.seeks.airs.airlist.adapter;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainhome.seeks.airs.airlist.bean.AirListBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AirAdapter extends BaseQuickAdapter<AirListBean, BaseViewHolder> {
    /**
     * When true, convert reads the Two-suffixed discount and quantity fields.
     */
    private boolean isTouDengCang;

    public AirAdapter(int layoutResId, List<AirListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        // Lets the base adapter bind first, then applies AutoUtils scaling to the item view on
        // every bind.
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder helper, AirListBean item) {

        // Checked rows get a light grey background and others white; both branches set the color
        // because recycled views may carry the other one.
        if (item.isChecked) {
            helper.setBackgroundColor(R.id.item_air_layout, Color.parseColor("#f0f0f0"));
        } else {
            helper.setBackgroundColor(R.id.item_air_layout, Color.parseColor("#ffffff"));
        }
        helper.addOnClickListener(R.id.item_air_layout);
        helper.setText(R.id.item_air_timeGo, item.jipiaochaxunchufashijian);
        helper.setText(R.id.item_air_timeTo, item.jipiaochaxundaodashijian);
        // The substring 国际 is stripped from both airport names; a null name throws
        // NullPointerException.
        helper.setText(R.id.item_air_portGo, item.jipiaochaxunchufajichang.replace("国际", ""));
        helper.setText(R.id.item_air_portTo, item.jipiaochaxundaodajichang.replace("国际", ""));

        helper.setText(R.id.item_air_AirName, item.jipiaochaxunzibiaoti);
        helper.setText(R.id.item_air_TicketPrice, item.jipiaochaxunjiaqian + "");
        TextView seatCount = helper.getView(R.id.item_air_SeatCount);
        // equals is called on the quantity string, so a null value throws. Only the exact text 少量
        // shows the hint, and INVISIBLE keeps its space in the layout.
        if (isTouDengCang) {
            helper.setText(R.id.item_air_Discount, item.jipiaochaxundazheTwo);
            if (item.jipiaoshuliangTwo.equals("少量")) {
                seatCount.setVisibility(View.VISIBLE);
            } else {
                seatCount.setVisibility(View.INVISIBLE);
            }
        } else {
            helper.setText(R.id.item_air_Discount, item.jipiaochaxundazhe);
            if (item.jipiaoshuliang.equals("少量")) {
                seatCount.setVisibility(View.VISIBLE);
            } else {
                seatCount.setVisibility(View.INVISIBLE);
            }
        }


        // A StopStatus of exactly 1 swaps the plane icon for the stop city; any other value shows
        // the plane.
        if (item.StopStatus == 1) {
            helper.setVisible(R.id.item_air_stopLayout, true);
            helper.setVisible(R.id.item_air_plane, false);
            helper.setText(R.id.item_air_stopCityName, item.StopCityName);
        } else {
            helper.setVisible(R.id.item_air_plane, true);
            helper.setVisible(R.id.item_air_stopLayout, false);
        }

        if (item.IsCarrier == 0) {
            helper.setVisible(R.id.item_air_AirCarrier, false);
        } else {
            helper.setVisible(R.id.item_air_AirCarrier, true);
        }

        TextView add = helper.getView(R.id.item_air_add);
        // Null or empty hides the tag but keeps its space. Otherwise 天 is appended to the value,
        // so 1 becomes 1天.
        if (TextUtils.isEmpty(item.shifoukuatian)) {
            helper.setText(R.id.item_air_add, "+1天");
            add.setVisibility(View.INVISIBLE);
        } else {
            add.setVisibility(View.VISIBLE);
            helper.setText(R.id.item_air_add, item.shifoukuatian + "天");
        }

        Uri uri = Uri.parse(item.aircoimg);
        // Loads the logo with no disk caching, shows the app logo until it arrives and
        // center-crops the result.
        Glide.with(mContext)
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.logo)
                .centerCrop()
                .into((ImageView) helper.getView(R.id.item_air_iv));
    }

    public void setIsTouDengCang(boolean b) {
        this.isTouDengCang = b;
    }
}
