/*
 * Binds Gettitle items, each a flight plus hotel package, into list rows. convert picks the row
 * background from a flag, registers eight child views for item-child clicks, fills route, price,
 * hotel, flight and rating text, and loads the hotel picture with Glide. onBindViewHolder then
 * rescales every bound row with AutoUtils.
 */
package com.tb.cx.mainhome.seek.airorgrog.adapter;

import android.graphics.Paint;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainhome.seek.airorgrog.bean.aog.Gettitle;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * @desc 机+酒列表
 */

public class AOGAdapter extends BaseQuickAdapter<Gettitle,BaseViewHolder>{
    public static int AOGHANDLER=1092;

    public AOGAdapter(int layoutResId, List<Gettitle> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Gettitle aogItem) {
        // Only the exact string "1" selects the item_aog_list drawable; any other value uses color
        // C7. Both branches set a background, so a recycled row never keeps the previous item's
        // one.
        if (aogItem.getGENGHUANBIAOSHI().equals("1")){
            baseViewHolder.setBackgroundRes(R.id.aog_items,R.drawable.item_aog_list);
        }else {
            baseViewHolder.setBackgroundRes(R.id.aog_items,R.color.C7);
        }

        // Child clicks go to the adapter's item-child-click listener, which tells them apart by
        // view id; this trio is mirrored by the next three ids.
        baseViewHolder.addOnClickListener(R.id.add_shop_airorgsog);
        baseViewHolder.addOnClickListener(R.id.aog_seek_changegsog);
        baseViewHolder.addOnClickListener(R.id.aog_spaceair1);

        baseViewHolder.addOnClickListener(R.id.reserve_shop_airorgsog);
        baseViewHolder.addOnClickListener(R.id.aog_seek_changegsog2);
        baseViewHolder.addOnClickListener(R.id.aog_spaceair2);

        baseViewHolder.addOnClickListener(R.id.aog_air_names);
        baseViewHolder.addOnClickListener(R.id.aog_hotle_names);
        baseViewHolder.setText(R.id.aog_comboname,aogItem.getGoCity()+" 一 "+aogItem.getToCity());
        baseViewHolder.setText(R.id.aog_comboprice,aogItem.getComBoPrice()+"");
        // Numbering uses adapter position plus one, so position 0 reads 机+酒套餐1 and position 4
        // reads 机+酒套餐5; the label changes only when the row is bound again.
        baseViewHolder.setText(R.id.aog_taocanji,"机+酒套餐"+(baseViewHolder.getAdapterPosition()+1));

        baseViewHolder.setText(R.id.aog_seek_pingfen,aogItem.getScore());
        baseViewHolder.setText(R.id.aog_seek_pinglunshu,aogItem.getComment());
        baseViewHolder.setText(R.id.aog_xingji,aogItem.getHotelStarName());

        baseViewHolder.setText(R.id.aog_hotename,aogItem.getHoteName()+"");
        // Builds the room-and-night text, e.g. getCheckMin 1 and getCheckMintwo 2 give 1间2晚.
        baseViewHolder.setText(R.id.aog_roomtype,aogItem.getCheckMin()+"间"+aogItem.getCheckMintwo()+"晚");


        baseViewHolder.setText(R.id.aog_gotime,aogItem.getTake()+"");
        baseViewHolder.setText(R.id.aog_totime,aogItem.getArrive()+"");
        baseViewHolder.setText(R.id.aog_airname,aogItem.getAirName()+"");
        TextView tv= (TextView) baseViewHolder.getView(R.id.aog_zongjia);
        // The total follows the label 总价 and a currency sign, then is struck through; the flag is
        // OR-ed in so the other paint flags stay set.
        tv.setText("总价\u00a5"+aogItem.getPrice());
        tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        baseViewHolder.setText(R.id.aog_seatlevel,aogItem.getAirLeve()+"");
        baseViewHolder.setText(R.id.aog_airnumandco,aogItem.getAirNumandCo()+"");
        // Glide runs only for a non-null, non-empty URL; otherwise the placeholder is set
        // directly, which also replaces an image left in a recycled row.
        if (aogItem.getHoteImg()!=null&&!aogItem.getHoteImg().isEmpty()){
            Uri uri = Uri.parse(aogItem.getHoteImg());
            // Caches the transformed result on disk, shows x9_beijing_2 while loading, and rounds
            // all four corners with radius 8 and margin 0.
            Glide.with(mContext)
                    .load(uri)
                    .diskCacheStrategy(
                            DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.x9_beijing_2)
                    .bitmapTransform(new RoundedCornersTransformation(mContext, 8, 0, RoundedCornersTransformation.CornerType.ALL))
                    .into((ImageView) baseViewHolder.getView(R.id.aog_hoteImg));
        }else {
            baseViewHolder.setImageResource(R.id.aog_hoteImg,R.drawable.x9_beijing_2);
        }

    }
}
