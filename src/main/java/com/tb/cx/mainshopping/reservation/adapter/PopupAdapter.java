/*
 * Renders a popup's mixed list, where each ReservationsItems row carries a type from 0 to 6 that
 * the base adapter maps to one of the seven layouts registered in the constructor. For each row,
 * convert switches on that type. It either reads title text straight from the item, or casts
 * getBean() to the bean class for that type and copies its fields into the layout's text views.
 * onBindViewHolder wraps the library's binding so that every row, new or recycled, is rescaled by
 * AutoUtils.
 */
package com.tb.cx.mainshopping.reservation.adapter;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainshopping.reservation.bean.popup.Airmingxiziarray;
import com.tb.cx.mainshopping.reservation.bean.popup.BaoXian;
import com.tb.cx.mainshopping.reservation.bean.popup.FaPiao;
import com.tb.cx.mainshopping.reservation.bean.popup.Hotelmingxiziarray;
import com.tb.cx.mainshopping.reservation.bean.popup.PreferentialArray;
import com.tb.cx.mainshopping.reservation.bean.popup.ReservationsItems;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class PopupAdapter extends BaseMultiItemQuickAdapter<ReservationsItems, BaseViewHolder> {
    /**
     * Logs the whole list at error level, then registers the type-to-layout table; an item's type
     * must be one of 0 to 6 for a layout to exist.
     */
    public PopupAdapter(List<ReservationsItems> data) {
        super(data);
        LogUtils.e(data);

        // Types 0 and 4 read only the item's own title fields; types 1, 2, 3, 5 and 6 depend on a
        // bean of the matching class.
        addItemType(0, R.layout.item_popup_title);
        addItemType(1, R.layout.item_popup_airitem);
        addItemType(2, R.layout.item_popup_hotelitem);
        addItemType(3, R.layout.item_popup_jiesuanitem);
        addItemType(4, R.layout.item_popup_fapiaobt);
        addItemType(5, R.layout.item_popup_fapiao);
        addItemType(6, R.layout.item_popup_baoxian);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // Rescales the row's dimensions for the current screen on every bind, so recycled rows are
        // scaled as well.
        AutoUtils.autoSize(holder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReservationsItems reservationsItems) {
        // The view type equals the item's type, so each case assumes which class getBean()
        // returns; a bean of another class makes the cast throw ClassCastException.
        switch (baseViewHolder.getItemViewType()) {
            case 0:
                baseViewHolder.setText(R.id.item_popup_title, reservationsItems.getTitleText());
                baseViewHolder.setText(R.id.item_popup_titles, reservationsItems.getTitlePrice());
                break;
            case 1:
                Airmingxiziarray airbean = (Airmingxiziarray) reservationsItems.getBean();
                baseViewHolder.setText(R.id.dabiaoti, airbean.getDabiaoti());
                baseViewHolder.setText(R.id.xiaobiaoti, airbean.getXiaobiaoti());
                baseViewHolder.setText(R.id.xiaobiaotivalue, airbean.getXiaobiaotivalue());
                baseViewHolder.setText(R.id.jijianxiaobiaoti, airbean.getJijianxiaobiaoti());
                baseViewHolder.setText(R.id.jijianxiaobiaotivalue, airbean.getJijianxiaobiaotivalue());
                baseViewHolder.setText(R.id.renyouxiaobiaoti, airbean.getRenyouxiaobiaoti());
                baseViewHolder.setText(R.id.renyouxiaobiaotivalue, airbean.getRenyouxiaobiaotivalue());
                break;
            case 2:
                Hotelmingxiziarray hotelmingxiziarray = (Hotelmingxiziarray) reservationsItems.getBean();
                baseViewHolder.setText(R.id.hote_dabiaoti, hotelmingxiziarray.getDabiaoti());
                baseViewHolder.setText(R.id.hote_xiaobiaoti, hotelmingxiziarray.getXiaobiaoti());
                break;
            case 3:
                PreferentialArray preferentialArray = (PreferentialArray) reservationsItems.getBean();
                LogUtils.e(preferentialArray);
                baseViewHolder.setText(R.id.youhuitext, preferentialArray.getYouhui());
                // Appending an empty string passes the value as text, e.g. 120 is shown as "120";
                // the same is done for the invoice price below.
                baseViewHolder.setText(R.id.youhuipirce, preferentialArray.getYouhuivalue() + "");
                break;
            case 4:
                baseViewHolder.setText(R.id.zongbiaoti, reservationsItems.getTitleText());
                break;
            case 5:
                FaPiao faPiao = (FaPiao) reservationsItems.getBean();
                baseViewHolder.setText(R.id.zixiangmut, faPiao.getFapiaoName());
                baseViewHolder.setText(R.id.zixiangmus, faPiao.getFapiaojiage() + "");
                break;
            case 6:
                BaoXian baoXian = (BaoXian) reservationsItems.getBean();
                baseViewHolder.setText(R.id.baoxian1, baoXian.getHangyixiang());
                baseViewHolder.setText(R.id.baoxian1s, baoXian.getHangyixiangValue());
                baseViewHolder.setText(R.id.baoxian2, baoXian.getYiwaixiang());
                baseViewHolder.setText(R.id.baoxian2s, baoXian.getYiwaixiangValue());
                break;

        }
    }
}
