/*
 * Renders a sectioned month calendar: header rows show each month's hdate text, and day rows show
 * a price tag, a day label and a selection mark. The dates for today, tomorrow and the day after
 * are worked out once, when the adapter is built, and each day's nianyuerizhou is compared with
 * them to swap the day number for a relative label. setAir switches the start and end labels
 * between flight wording (去程/返程) and stay wording (入住/离店), and it must be called before binding to
 * affect the cells. Cells that are past or blank get grey italic text and no click listener.
 */
package com.tb.cx.tool.mymenologys.calendars.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.tool.mymenologys.calendars.bean.Daydata;
import com.tb.cx.tool.mymenologys.calendars.bean.Moondata;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CalendarSAdapter extends BaseSectionQuickAdapter<Moondata, BaseViewHolder> {

    /**
     * These three are computed once, when the adapter is created, so an adapter kept past midnight
     * keeps the old dates; their yyyy-MM-dd format must match getNianyuerizhou values for the
     * labels to show.
     */
    private String jintian = getjintian();
    private String mingtian = getmintian();
    private String houtian = gethoutian();
    /**
     * Defaults to false, which gives the stay labels.
     */
    private boolean isAir;

    public CalendarSAdapter(int layoutResId, int sectionHeadResId, List<Moondata> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // Runs after the base binding, so the scaling applies to views already filled by convert
        // or convertHead.
        AutoUtils.autoSize(holder.itemView);
    }


    public void setAir(boolean air) {
        isAir = air;
    }

    @Override
    protected void convertHead(BaseViewHolder baseViewHolder, Moondata moondata) {
        baseViewHolder.setText(R.id.hdate, moondata.getHdate());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Moondata moondata) {
        // Non-header rows carry their Daydata in the inherited field t; header rows go to
        // convertHead instead.
        Daydata item = moondata.t;
        // A null or empty sellMoney clears the tag; when a price is present MinPrice must be
        // non-null, because equals is called on it, and "1" paints the price red.
        if (!TextUtils.isEmpty(item.getSellMoney())) {
            baseViewHolder.setText(R.id.calen_tag, "¥" + item.getSellMoney());
            if (item.getMinPrice().equals("1")) {
                baseViewHolder.setTextColor(R.id.calen_tag, Color.parseColor("#ff5555"));
            } else {
                baseViewHolder.setTextColor(R.id.calen_tag, Color.parseColor("#999999"));
            }
        } else {
            baseViewHolder.setText(R.id.calen_tag, "");
        }
        // The date constant is the receiver, so a null date on the item just falls through to the
        // plain day number.
        if (jintian.equals(item.getNianyuerizhou())) {
            baseViewHolder.setText(R.id.calen_day, "今天");
        } else if (mingtian.equals(item.getNianyuerizhou())) {
            baseViewHolder.setText(R.id.calen_day, "明天");
        } else if (houtian.equals(item.getNianyuerizhou())) {
            baseViewHolder.setText(R.id.calen_day, "后天");
        } else {
            baseViewHolder.setText(R.id.calen_day, item.getDay());
        }
        // Cleared first because views are recycled; otherwise a mark from an earlier row would
        // stay.
        baseViewHolder.setText(R.id.calen_biaoji, "");
        // guoqi must be non-null. An empty day marks a blank cell, which is styled like a past day
        // and left unclickable.
        if (item.getGuoqi().equals("1") || TextUtils.isEmpty(item.getDay())) {
            baseViewHolder.setBackgroundRes(R.id.day_item, R.color.C7);
            baseViewHolder.setTextColor(R.id.calen_day, Color.parseColor("#cccccc"));
            baseViewHolder.setTypeface(R.id.calen_day, Typeface.defaultFromStyle(Typeface.ITALIC));
        } else {
            baseViewHolder.addOnClickListener(R.id.day_item);
            baseViewHolder.setTextColor(R.id.calen_day, Color.parseColor("#333333"));
            baseViewHolder.setTypeface(R.id.calen_day, Typeface.defaultFromStyle(Typeface.NORMAL));
            // A selected cell with biaoji "1" is the start day and "2" the end day, both in white
            // text; any other biaoji (default "") only gets the selected background.
            if (item.isState()) {
                baseViewHolder.setBackgroundRes(R.id.day_item, R.color.C1);
                if (item.getBiaoji().equals("1")) {
                    if (isAir)
                        baseViewHolder.setText(R.id.calen_biaoji, "去程");
                    else
                        baseViewHolder.setText(R.id.calen_biaoji, "入住");
                    baseViewHolder.setTextColor(R.id.calen_day, Color.parseColor("#ffffff"));
                    baseViewHolder.setTextColor(R.id.calen_biaoji, Color.parseColor("#ffffff"));
                } else if (item.getBiaoji().equals("2")) {
                    baseViewHolder.setTextColor(R.id.calen_day, Color.parseColor("#ffffff"));
                    baseViewHolder.setTextColor(R.id.calen_biaoji, Color.parseColor("#ffffff"));
                    if (isAir)
                        baseViewHolder.setText(R.id.calen_biaoji, "返程");
                    else
                        baseViewHolder.setText(R.id.calen_biaoji, "离店");
                }
            } else {
                baseViewHolder.setBackgroundRes(R.id.day_item, R.color.C7);
            }
        }

    }

    /**
     * Formats the current date as yyyy-MM-dd, logs it and returns it.
     */
    private String getjintian() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        LogUtils.e(sDateFormat.format(new java.util.Date()) + "aaaa");
        return sDateFormat.format(new java.util.Date());
    }

    //    获取明天
    private String getmintian() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // 86400000 ms is 24 hours added to the current time.
        LogUtils.e(sDateFormat.format(new java.util.Date(System.currentTimeMillis() + 86400000)) + "aaaa");
        return sDateFormat.format(new java.util.Date(System.currentTimeMillis() + 86400000));
    }

    //获取后天
    private String gethoutian() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // 86400000 * 2 = 172,800,000, which still fits in an int before it is widened for the long
        // addition.
        LogUtils.e(sDateFormat.format(new java.util.Date(System.currentTimeMillis() + (86400000 * 2))) + "aaaa");
        return sDateFormat.format(new java.util.Date(System.currentTimeMillis() + (86400000 * 2)));
    }


}
