/*
 * Binds a sectioned trip list. Each header row shows the departure time, the departure place, the
 * city and an image. Each item row reads its XingChengItem from the t field and shows up to three
 * blocks: outbound flight, return and hotel. Each block is shown or hidden by a flag. After the
 * base class binds a row, the row's view is rescaled by AutoUtils.
 */
package com.tb.cx.mainjourney.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainjourney.bean.XingChengItem;
import com.tb.cx.mainjourney.bean.XingChengTou;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class JourneyAdapter extends BaseSectionQuickAdapter<XingChengTou, BaseViewHolder> {
    public static int HANDLER = 1092;

    public JourneyAdapter(int layoutResId, int sectionHeadResId, List<XingChengTou> data) {
        super(layoutResId, sectionHeadResId, data);

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Rescales after the base binding, so every newly bound row gets its sizes adjusted.
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void convertHead(BaseViewHolder baseViewHolder, XingChengTou xingChengTou) {
        baseViewHolder.setText(R.id.xingchengchufatime, xingChengTou.getXingchengchufatime())
                .setText(R.id.xingchengchufadi, xingChengTou.getXingchengchufadi())
                .setText(R.id.xingchengcityname, xingChengTou.getXingchengcityname());
        // Without an image, the placeholder is set directly, so a recycled row never keeps the
        // previous header's picture.
        if (xingChengTou.getImage() != null) {
            Uri uri = Uri.parse(xingChengTou.getImage());
            // Loads the image through Glide, which caches the transformed result on disk and shows
            // the placeholder while loading.
            Glide.with(mContext).load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.cs_negative)
                    .into((ImageView) baseViewHolder.getView(R.id.item_joueney_image));
        } else {
            baseViewHolder.setImageResource(R.id.item_joueney_image, R.drawable.cs_negative);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, XingChengTou xingChengTou) {

        // Item rows hold their data in t; this must not be null, because its flags are read right
        // away.
        XingChengItem xingChengItem = xingChengTou.t;
        // Each block is set visible or hidden in both branches, because recycled rows would
        // otherwise keep the visibility from an earlier item.
        if (xingChengItem.isGO()) {
            baseViewHolder.setVisible(R.id.joueney_go, true)
                    .addOnClickListener(R.id.joueney_button)
                    .setText(R.id.xingchengchufajichang, xingChengItem.getXingchengchufajichang())
                    .setText(R.id.xingchenghangkonggongsi, xingChengItem.getXingchenghangkonggongsi())
                    .setText(R.id.xingchengdaodajichang, xingChengItem.getXingchengdaodajichang())
                    .setText(R.id.xingchengchufadidi, xingChengItem.getXingchengchufadidi())
                    .setText(R.id.xingchengdadaodidi, xingChengItem.getXingchengdadaodidi())
                    .setText(R.id.xingchengchufatime, xingChengItem.getXingchengchufatime())
                    .setText(R.id.xingchengdaodatime, xingChengItem.getXingchengdaodatime());
        } else {
            baseViewHolder.setVisible(R.id.joueney_go, false);
        }
        if (xingChengItem.isBACK()) {
            // The return block only changes visibility and registers the button; no text is bound
            // for it here.
            baseViewHolder.setVisible(R.id.joueney_back, true)
                    .addOnClickListener(R.id.joueney_button);
        } else {
            baseViewHolder.setVisible(R.id.joueney_back, false);
        }

        if (xingChengItem.isGROG()) {

            baseViewHolder.setVisible(R.id.popup_joueney_grogs, true)
                    .addOnClickListener(R.id.joueney_button)
                    .setText(R.id.xingchengjiudianmingcheng, xingChengItem.getXingchengjiudianmingcheng())
                    .setText(R.id.xingchengjiudiankaitime, xingChengItem.getXingchengjiudiankaitime())
                    .setText(R.id.xingchengjiudianjiesutime, xingChengItem.getXingchengjiudianjiesutime());
        } else {
            baseViewHolder.setVisible(R.id.popup_joueney_grogs, false);
        }

    }

}
