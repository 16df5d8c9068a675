/*
 * Binds a two-level list: type-0 rows show one room's name, details, price, picture and an expand
 * arrow, and type-1 rows show a booking option. The base class picks the layout registered in the
 * constructor for each item's type, then calls convert, which casts the item to that type's bean.
 * The isClick flag switches every type-1 row between a select button and an add/buy group.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tb.cx.R;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.Jiudianxiangqingarray;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.Jiudianxqziarray;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class GrogDetailsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * These must match the getItemType values of the list's items; for example, GrogDetailsItemOne
     * returns 0.
     */
    public static final int TYPE_GROG_ONE = 0;
    public static final int TYPE_GROG_TWO = 1;
    public boolean isClick;

    public GrogDetailsAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_GROG_ONE, R.layout.item_grog_details_two);
        addItemType(TYPE_GROG_TWO, R.layout.item_grog_details_three);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        // The base binding runs first, and then AutoUtils rescales the row's views on every bind,
        // recycled rows included.
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_GROG_ONE:
                // There is only a default branch, so odd and even positions are bound the same
                // way.
                switch (holder.getLayoutPosition() % 2) {
                    default:
                        final Jiudianxiangqingarray jiudianxiangqingarray = (Jiudianxiangqingarray) item;
                        holder.setText(R.id.item_grog_details_roomname, jiudianxiangqingarray.getRoomname());
                        // A null from either getter appears as the text "null".
                        holder.setText(R.id.item_grog_details_roomother, jiudianxiangqingarray.getHasWindow() + " " + jiudianxiangqingarray.getRoommianji());
                        holder.setText(R.id.item_grog_details_roomprice, jiudianxiangqingarray.getRoomprice());
                        // Only null is tested, so an empty URL still goes to Glide. The else
                        // branch sets the drawable so that a recycled view drops an earlier room's
                        // picture.
                        if (jiudianxiangqingarray.getRoomimage() != null) {
                            Glide.with(mContext).load(Uri.parse(jiudianxiangqingarray.getRoomimage())).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.cs_negative).into((ImageView) holder.getView(R.id.item_grog_details_roomimage));
                        } else
                            holder.setImageResource(R.id.item_grog_details_roomimage, R.drawable.cs_negative);
                        holder.addOnClickListener(R.id.item_grog_details_roomimage);
                        // A View keeps one OnClickListener, so the listener set just below
                        // replaces any listener attached to this view here.
                        holder.addOnClickListener(R.id.asdasdasdasd);
                        holder.setImageResource(R.id.item_grog_arrows, jiudianxiangqingarray.isExpanded() ? R.drawable.x2_lan_xiangshang : R.drawable.x2_lan_xiangxia);
                        // Toggle the room's sub-items
                        holder.getView(R.id.asdasdasdasd).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The position is read at tap time rather than at bind time,
                                // because expanding or collapsing rows above shifts this row's
                                // index.
                                int pos = holder.getAdapterPosition();
                                if (jiudianxiangqingarray.isExpanded()) {
                                    collapse(pos, false);
                                } else expand(pos, false);
                            }
                        });
                        break;
                }
                break;
            case TYPE_GROG_TWO:
                final Jiudianxqziarray jiudianxqziarray = (Jiudianxqziarray) item;
                holder.addOnClickListener(R.id.hotel_details_lyout);
                // getJiudianonebiaoti must be non-null, because isEmpty is called on it.
                if (!jiudianxqziarray.getJiudianonebiaoti().isEmpty()) {
                    holder.setBackgroundRes(R.id.item_grog_details_queren, R.drawable.shape_fillter2);
                } else {
                    holder.setBackgroundRes(R.id.item_grog_details_queren, R.color.C6);
                }
                holder.setText(R.id.item_grog_details_queren, jiudianxqziarray.getJiudianonebiaoti());
                holder.setText(R.id.item_grog_details_quxiao, jiudianxqziarray.getUnsubscribeRule());
                // Appending "" makes a String, so setText shows the value instead of treating a
                // number as a resource id.
                holder.setText(R.id.item_grog_details_jiudianjiaqian, jiudianxqziarray.getJiudianjiaqian() + "");
                holder.setText(R.id.roommianji, jiudianxqziarray.getGuizemingcheng() + " >");
                // This removes the literal " 100点评", so "A 100点评" shows as "A".
                holder.setText(R.id.bedkuan, jiudianxqziarray.getJiudianzibiaoti().replace(" 100点评", ""));
                // parseInt throws on null or non-integer text; "3" shows item_grog_details_jun and
                // "1" hides it.
                if (Integer.parseInt(jiudianxqziarray.getHotelDay()) > 1) {
                    holder.setVisible(R.id.item_grog_details_jun, true);

                } else {
                    holder.setVisible(R.id.item_grog_details_jun, false);

                }
                // Both branches set each view's visibility, because a recycled row may still show
                // the other mode's views.
                if (isClick) {
                    holder.setVisible(R.id.item_grog_details_three_xuanze, true);
                    holder.setVisible(R.id.item_grog_details_three_noshop, false);
                    holder.addOnClickListener(R.id.item_grog_details_three_xuanze);
                } else {
                    holder.setVisible(R.id.item_grog_details_three_xuanze, false);
                    holder.setVisible(R.id.item_grog_details_three_noshop, true);
                    holder.setBackgroundRes(R.id.item_grog_details_three_buy, R.drawable.s_itembutindent4);
                    holder.addOnClickListener(R.id.item_grog_details_three_add);
                    holder.addOnClickListener(R.id.item_grog_details_three_buy);

                    // A null value does not equal "", so it takes the visible branch; only the
                    // exact empty string hides the label.
                    if (!"".equals(jiudianxqziarray.getFukuanfangshi())) {
                        holder.setBackgroundRes(R.id.item_grog_details_three_buys, R.drawable.s_itembutindent5);
                        holder.setText(R.id.item_grog_details_three_buys, jiudianxqziarray.getFukuanfangshi());
                        holder.setVisible(R.id.item_grog_details_three_buys, true);
                    } else {
                        holder.setText(R.id.item_grog_details_three_buys, "");
                        holder.setVisible(R.id.item_grog_details_three_buys, false);
                    }
                }
                break;
        }
    }
    /**
     * This stores the flag without notifying, so visible type-1 rows keep their old buttons until
     * they are bound again, for example after notifyDataSetChanged.
     */
    public void setClick(boolean click) {
        isClick = click;
    }
}
