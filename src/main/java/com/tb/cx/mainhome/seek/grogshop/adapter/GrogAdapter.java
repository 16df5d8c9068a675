/*
 * Fills list rows from More entries: convert writes the text fields into the row's views and loads
 * the image with Glide or a local drawable, the base adapter's bind calls convert,
 * onBindViewHolder then rescales the row, and startAnim staggers the first rows' animations.
 */
package com.tb.cx.mainhome.seek.grogshop.adapter;

import android.animation.Animator;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainhome.seek.grogshop.bean.groglist.More;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class GrogAdapter extends BaseQuickAdapter<More,BaseViewHolder> {



    public GrogAdapter(int layoutResId, List<More> data) {
        super(layoutResId, data);
    }



    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);
    }

    //开启动画
    @Override
    protected void startAnim(Animator anim, int index) {
        super.startAnim(anim, index);
        // Indexes 0 to 6 get 150 ms per step, so index 4 waits 600 ms; later rows get no delay
        // here.
        if(index<7){
            anim.setStartDelay(index*150);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, More more) {
        baseViewHolder.setText(R.id.item_grog_hotename,more.getHoteName());
        baseViewHolder.setText(R.id.item_grog_statlevel,more.getStatlevel());
        // Appending an empty string makes the int a CharSequence; passed as an int, setText would
        // read it as a string resource id.
        baseViewHolder.setText(R.id.item_grog_hotelpirce,more.getHotelPirce()+"");
        baseViewHolder.setText(R.id.item_grog_badname,more.getBadName());
        baseViewHolder.setText(R.id.item_grog_discount,more.getGrade());
        baseViewHolder.setText(R.id.item_grog_xingji,more.getHotelStat());
        baseViewHolder.setText(R.id.item_grog_dizhi,more.getAddress());
        if(more.getHoteImg()!=null && !more.getHoteImg().isEmpty()){
            Uri uri = Uri.parse(more.getHoteImg());
            Glide.with(mContext)
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.cs_negative)
                    .into((ImageView) baseViewHolder.getView(R.id.item_grog_hoteimg));
        }
        else{
            // Null or empty URLs show the drawable, which also clears any image a recycled row
            // kept.
            baseViewHolder.setImageResource(R.id.item_grog_hoteimg,R.drawable.cs_negative);
        }
    }
}
