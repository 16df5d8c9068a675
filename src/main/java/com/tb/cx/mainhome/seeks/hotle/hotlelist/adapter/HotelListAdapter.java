/*
 * Binds each ListMore record to one row of a hotel result list through BaseQuickAdapter, which
 * calls convert for each data row it binds. onBindViewHolder lets the base class bind first and
 * then rescales the row with AutoUtils. startAnim staggers the entrance animation of the first
 * rows. convert fills the texts, picks either the price view or the no-price view, loads the
 * picture and tints the row by the item's click flag.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.adapter;

import android.animation.Animator;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.bean.ListMore;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HotelListAdapter extends BaseQuickAdapter<ListMore, BaseViewHolder> {

    public HotelListAdapter(int layoutResId, List<ListMore> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void startAnim(Animator anim, int index) {
        super.startAnim(anim, index);
        // 前几个item的动画依次延迟播放
        if (index < 7) {
            anim.setStartDelay(index * 150);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ListMore listMore) {
        baseViewHolder.setText(R.id.item_hotel_hotename, listMore.getHoteName());
        baseViewHolder.setText(R.id.item_hotel_statlevel, listMore.getStatlevel());
        // Only the exact string "0" means no price, so the IsPriceF text is shown instead; any
        // other value, such as "268", is shown as it is.
        if (listMore.getHotelPirce().equals("0")) {
            baseViewHolder.setText(R.id.item_hotel_no_hotelpirce, listMore.getIsPriceF());
            baseViewHolder.setVisible(R.id.item_hotel_pirce_miss, true);
            baseViewHolder.setVisible(R.id.item_hotel_pirce_show, false);
        } else {
            baseViewHolder.setText(R.id.item_hotel_hotelpirce, listMore.getHotelPirce());
            baseViewHolder.setVisible(R.id.item_hotel_pirce_show, true);
            baseViewHolder.setVisible(R.id.item_hotel_pirce_miss, false);
        }
        baseViewHolder.setText(R.id.item_hotel_badname, listMore.getBadName());
        baseViewHolder.setText(R.id.item_hotel_discount, listMore.getGrade());
        baseViewHolder.setText(R.id.item_hotel_xingji, listMore.getHotelStat());
        baseViewHolder.setText(R.id.item_hotel_dizhi, listMore.getAddress());
        // A null or empty address skips Glide and sets the placeholder drawable directly;
        // otherwise Glide shows that same drawable until the image arrives.
        if (listMore.getHoteImg() != null && !listMore.getHoteImg().isEmpty()) {
            Uri uri = Uri.parse(listMore.getHoteImg());
            Glide.with(mContext).load(uri).placeholder(R.drawable.x9_beijing_2).into((ImageView) baseViewHolder.getView(R.id.item_hotel_hoteimg));
        } else {
            baseViewHolder.setImageResource(R.id.item_hotel_hoteimg, R.drawable.x9_beijing_2);
        }
        // Both branches set a color so that a reused row never keeps the tint of the item it
        // showed before.
        if (listMore.isClick()) {
            baseViewHolder.setBackgroundRes(R.id.item_hotel_lyout, R.color.C6);
        } else {
            baseViewHolder.setBackgroundRes(R.id.item_hotel_lyout, R.color.C7);
        }
    }
}
