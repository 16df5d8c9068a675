/*
 * Binds the calendar list: header entries show the month text, day entries show a day number or
 * relative label, a price tag and a style for expired, blank or selected days. Today, tomorrow and
 * the day after are formatted once in the constructor as yyyy-MM-dd strings and compared with each
 * day's nianyuerizhou, so an adapter kept past midnight keeps the old labels. Click wiring is only
 * added to selectable days, which limits which taps reach the activity's handler.
 */
package com.tb.cx.tool.mymenologys.calendar.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.tool.mymenologys.calendar.bean.Daydata;
import com.tb.cx.tool.mymenologys.calendar.bean.Moondata;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CalendarAdapter extends BaseSectionQuickAdapter<Moondata, BaseViewHolder> {


    /**
     * Today, tomorrow and the day after as yyyy-MM-dd, fixed when the adapter is built.
     */
    private String jintian;
    private String mingtian;
    private String houtian;


    public CalendarAdapter(int layoutResId, int sectionHeadResId, List<Moondata> data) {
        super(layoutResId, sectionHeadResId, data);
        jintian = getjintian();
        mingtian = getmintian();
        houtian = gethoutian();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // Rescales every bound view for the screen after the base adapter has filled it.
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void convertHead(BaseViewHolder baseViewHolder, Moondata item) {
        baseViewHolder.setText(R.id.hdate, item.getHdate());


    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Moondata monthData) {

        Daydata item = monthData.t;

        // No price leaves the tag empty; otherwise it shows the price in red when minPrice is "1"
        // and in grey for other values.
        if (TextUtils.isEmpty(item.getSellMoney())) {
            baseViewHolder.setText(R.id.calen_tag, "");
        } else {
            baseViewHolder.setText(R.id.calen_tag, "¥" + item.getSellMoney());
            if (item.getMinPrice().equals("1")) {
                baseViewHolder.setTextColor(R.id.calen_tag, Color.parseColor("#ff5555"));
            } else {
                baseViewHolder.setTextColor(R.id.calen_tag, Color.parseColor("#999999"));
            }
        }


        // A matching date replaces the day number with today, tomorrow or the day after; any other
        // date shows getDay().
        if (jintian.equals(item.getNianyuerizhou())) {
            baseViewHolder.setText(R.id.calen_day, "今天");
        } else if (mingtian.equals(item.getNianyuerizhou())) {
            baseViewHolder.setText(R.id.calen_day, "明天");
        } else if (houtian.equals(item.getNianyuerizhou())) {
            baseViewHolder.setText(R.id.calen_day, "后天");
        } else {
            baseViewHolder.setText(R.id.calen_day, item.getDay());
        }


        // Expired or blank cells get grey italic text and no click listener, so they cannot be
        // picked.
        if (item.getGuoqi().equals("1") || item.getDay().equals("")) {
            baseViewHolder.setBackgroundRes(R.id.day_item, R.color.baise);
            baseViewHolder.setTextColor(R.id.calen_day, Color.parseColor("#cccccc"));
            baseViewHolder.setTypeface(R.id.calen_day, Typeface.defaultFromStyle(Typeface.ITALIC));
        } else {

            baseViewHolder.addOnClickListener(R.id.day_item);
            baseViewHolder.setTextColor(R.id.calen_day, Color.parseColor("#333333"));
            baseViewHolder.setTypeface(R.id.calen_day, Typeface.defaultFromStyle(Typeface.NORMAL));

            // State true keeps a white background; false uses colour C1 with white text, marking
            // the chosen day.
            if (item.isState()) {
                baseViewHolder.setBackgroundRes(R.id.day_item, R.color.baise);

            } else {
                baseViewHolder.setBackgroundRes(R.id.day_item, R.color.C1);
                baseViewHolder.setTextColor(R.id.calen_day, Color.parseColor("#ffffff"));
                baseViewHolder.setTextColor(R.id.calen_biaoji, Color.parseColor("#ffffff"));
            }
        }


        if (item.getHuoqibiaoshiriqi().equals("1") && item.isState()) {


        }


    }

    private String getjintian() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        LogUtils.e(sDateFormat.format(new Date()) + "aaaa"); // 当前日期

        return sDateFormat.format(new Date());
    }

    private String getmintian() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // Tomorrow is the current time plus a fixed 86,400,000 ms, formatted in the device's
        // default time zone; the day after adds twice that.
        LogUtils.e(sDateFormat.format(new Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000)) + "aaaa"); // 明天日期

        return sDateFormat.format(new Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000));
    }

    private String gethoutian() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        LogUtils.e(sDateFormat.format(new Date(System.currentTimeMillis() + 2 * 24 * 60 * 60 * 1000)) + "aaaa"); // 后天日期

        return sDateFormat.format(new Date(System.currentTimeMillis() + 2 * 24 * 60 * 60 * 1000));
    }
}
