/*
 * Binds a mixed list of two row types, each mapped to its own layout in the constructor.
 * TYPE_FROM_ONE rows, cast to Allcallist, show an image, room type and price, and expand or
 * collapse in place when asdwdqwqwqwqdwdqwd is tapped, with the arrow icon following the expanded
 * state. TYPE_FROM_TWO rows, cast to Disanceng, show rule and hotel text and report taps on
 * grogform_chose to the item-child-click listener.
 */
package com.tb.cx.mainhome.seek.airorgrog.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tb.cx.R;
import com.tb.cx.mainhome.seek.airorgrog.bean.grogfrom.Allcallist;
import com.tb.cx.mainhome.seek.airorgrog.bean.grogfrom.Disanceng;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * @desc 套餐列表
 */

public class GrogFormAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Item type ids; an item's type must be one of these, since only these two have layouts
     * registered.
     */
    public static final int TYPE_FROM_ONE=0;
    public static final int TYPE_FROM_TWO=1;

    public GrogFormAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(TYPE_FROM_ONE, R.layout.item_aog_form1);
        addItemType(TYPE_FROM_TWO, R.layout.item_aog_form2);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);

    }

    @Override
    protected void convert(final BaseViewHolder holder, final MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_FROM_ONE:
                // case 0 and default share one branch, so even and odd positions bind the same
                // way.
                switch (holder.getLayoutPosition() % 2) {
                    case 0:
                    default:
                        // The cast holds only if every TYPE_FROM_ONE item is an Allcallist; final
                        // lets the click listener below use it.
                        final Allcallist list = (Allcallist) item;
                        // A null URL sets cs_negative directly; otherwise Glide loads with no disk
                        // caching and shows cs_negative meanwhile.
                        if (list.getImg() != null){
                            Glide.with(mContext)
                                    .load(Uri.parse(list.getImg()))
                                    .diskCacheStrategy(
                                            DiskCacheStrategy.NONE)
                                    .placeholder(R.drawable.cs_negative)
                                    .into((ImageView) holder.getView(R.id.grogform_listimg));
                        }else {
                            holder.setImageResource(R.id.grogform_listimg,R.drawable.cs_negative);
                        }
                        holder.setText(R.id.grogform1_nametext,list.getRoomType());
                        holder.setText(R.id.grogform1_jiage,list.getPirce()+"");
                        holder.addOnClickListener(R.id.asdwdqwqwqwqdwdqwd);
                        // 设置图标箭头朝向
                        holder.setImageResource(R.id.item_grog_arrowss, list.isExpanded() ? R.drawable.arrow_down_gray : R.drawable.arrow_right);
                        // The position is read at tap time, not bind time, because expanding or
                        // collapsing rows above shifts positions; false turns off the animation.
                        holder.getView(R.id.asdwdqwqwqwqdwdqwd).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int pos = holder.getAdapterPosition();
                                if (list.isExpanded()) {
                                    collapse(pos, false);
                                } else {
                                    expand(pos, false);
                                }
                            }
                        });
                        break;
                }
                break;
                // These rows bind text only, with the price turned into text by appending "".
                case TYPE_FROM_TWO:
                Disanceng disanceng= (Disanceng) item;
                holder.addOnClickListener(R.id.grogform_chose);
                holder.setText(R.id.from2_guizemingcheng,disanceng.getGuizemingcheng());
                holder.setText(R.id.from2_jiudianonebiaoti,disanceng.getJiudianonebiaoti());
                holder.setText(R.id.from2_jiudianyudingmanyidu,disanceng.getJiudianzibiaoti());
                holder.setText(R.id.from2_jiudianjiaqian,disanceng.getJiudianjiaqian()+"");
                break;
                default:
                    break;
        }
    }
}
