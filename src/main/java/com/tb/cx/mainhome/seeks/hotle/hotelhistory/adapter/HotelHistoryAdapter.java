/*
 * Binds the flattened history list as two row kinds: title rows show a day's date and weekday, and
 * hotel rows show a hotel card. The kind is picked by each item's type, which maps to the layout
 * registered in the constructor. A hotel card shows either its minimum price or fallback text, and
 * loads its image with Glide or shows a placeholder. Delete taps are forwarded to the callback set
 * by the owning screen.
 */
package com.tb.cx.mainhome.seeks.hotle.hotelhistory.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainhome.seeks.hotle.hotelhistory.bean.HistoryAll;
import com.tb.cx.mainhome.seeks.hotle.hotelhistory.bean.HotelHistoryItem;
import com.tb.cx.mainhome.seeks.hotle.hotelhistory.bean.Hotellistmodle;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HotelHistoryAdapter extends BaseMultiItemQuickAdapter<HotelHistoryItem, BaseViewHolder> {

    private HistoryDeleteCallBack historyDeleteCallBack;


    /**
     * Each item type is paired with its own row layout; items whose type matches neither have no
     * layout here.
     */
    public HotelHistoryAdapter(List<HotelHistoryItem> data) {
        super(data);
        addItemType(HotelHistoryItem.TYPE_HOTEL, R.layout.item_hotel_history_list);
        addItemType(HotelHistoryItem.TYPE_TITLE, R.layout.item_hotel_history_title);

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        // Scales the bound row's views after the base class has filled them.
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void convert(final BaseViewHolder helper, HotelHistoryItem item) {

        // Each cast below relies on the type matching the bean: title rows carry HistoryAll and
        // hotel rows carry Hotellistmodle.
        switch (helper.getItemViewType()) {
            case HotelHistoryItem.TYPE_TITLE:
                HistoryAll historyAll = (HistoryAll) item.getBean();

                helper.setText(R.id.hitel_his_title, historyAll.getDatetime());
                helper.setText(R.id.hitel_his_week, historyAll.getWeek());
                break;

            case HotelHistoryItem.TYPE_HOTEL:
                Hotellistmodle itemBean = (Hotellistmodle) item.getBean();

                helper.setText(R.id.hotel_his_name, itemBean.getHotelName());
                helper.setText(R.id.hotel_his_dizhi, itemBean.getHotelRemark());
                helper.setText(R.id.hotel_his_xingji, itemBean.getHotelStar());
                helper.setText(R.id.hotel_his_fenshu, itemBean.getHotelScore());
                helper.setText(R.id.hotel_his_pinlun, itemBean.getCommentNum());

                // A minimum price of 0 counts as no price. For example, 0 shows the IsPriceF text
                // in the no-price layout, while 358 shows "358" in the price layout. Both layouts
                // are set on every bind because rows are recycled.
                if (itemBean.getMinPrice() != 0) {

                    helper.setText(R.id.hotel_his_price, "" + itemBean.getMinPrice());
                    helper.setVisible(R.id.hotel_his_price_lyout, true);
                    helper.setVisible(R.id.hotel_his_noprice_lyout, false);

                } else {
                    helper.setText(R.id.hotel_his_noprice, "" + itemBean.getIsPriceF());
                    helper.setVisible(R.id.hotel_his_price_lyout, false);
                    helper.setVisible(R.id.hotel_his_noprice_lyout, true);
                }

                // With a null or empty image, any pending Glide load is cleared so a recycled view
                // does not later receive another row's picture, and the placeholder is set
                // directly.
                if (itemBean.getImage() != null && !itemBean.getImage().isEmpty()) {
                    Uri uri = Uri.parse(itemBean.getImage());
                    Glide.with(mContext)
                            .load(uri)
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .placeholder(R.drawable.x9_beijing_2)
                            .into((ImageView) helper.getView(R.id.hotel_his_image));

                } else {
                    Glide.clear((ImageView) helper.getView(R.id.hotel_his_image));
                    helper.setImageResource(R.id.hotel_his_image, R.drawable.x9_beijing_2);
                }
                // The listener is replaced on every bind. The position is read when the tap
                // happens, so it reflects rows removed since this bind.
                helper.getView(R.id.history_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Taps do nothing until a callback has been set.
                        if (historyDeleteCallBack!=null){
                            historyDeleteCallBack.delete(helper.getAdapterPosition());
                        }
                    }
                });
                break;

        }
    }

    public void setHistoryDeleteCallBack(HistoryDeleteCallBack historyDeleteCallBack){
        this.historyDeleteCallBack = historyDeleteCallBack;
    }
}
