/*
 * Shows a mixed search list in which each AirItem is either a flight row or a flight-plus-hotel
 * package row, chosen by its item type, with one layout per type. On bind, convert casts the
 * item's bean to the class for that type, fills texts and images, and registers the child views
 * whose clicks the host receives. The package row's detail panel takes its visibility from the
 * AirItem, so that state lives in the data, not the recycled view. AutoUtils rescales every bound
 * row, and the first rows animate in with staggered delays.
 */
package com.tb.cx.mainhome.seek.air.seekair.adapter;

import android.animation.Animator;
import android.graphics.Paint;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainhome.seek.air.seekair.bean.airitem.AirItem;
import com.tb.cx.mainhome.seek.air.seekair.bean.airitem.Jijiajiutaocanarray;
import com.tb.cx.mainhome.seek.air.seekair.bean.airitem.Jipiaoarray;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AirItemAdapter extends BaseMultiItemQuickAdapter<AirItem,BaseViewHolder> {


    /**
     * Maps SEEK_AIR to the flight layout and SEEK_AIRGROG to the package layout; convert switches
     * on the same two constants.
     */
    public AirItemAdapter(List<AirItem> data) {
        super(data);
        addItemType(AirItem.SEEK_AIR, R.layout.item_air_item);
        addItemType(AirItem.SEEK_AIRGROG, R.layout.item_seek_air_airgsog);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);
    }

    /**
     * The delay grows by 150 ms per index for indexes 0 to 4: index 0 starts at once, index 3
     * waits 450 ms and index 4 waits 600 ms. From index 5 on no delay is set here, so those rows
     * keep whatever delay the animator already carries.
     */
    @Override
    protected void startAnim(Animator anim, int index) {
        // 前几项依次延迟出现
        if (index < 5) {
            anim.setStartDelay(index * 150);
        }
        super.startAnim(anim, index);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AirItem airItem) {

        // The view type decides which bean class the cast expects; an AirItem whose bean does not
        // match its type fails the cast with ClassCastException.
        switch (baseViewHolder.getItemViewType()) {
            case AirItem.SEEK_AIR:
                Jipiaoarray jipiaoarray = (Jipiaoarray) airItem.getAirItemBean();

                baseViewHolder.addOnClickListener(R.id.air_seek_click);

                // Appending an empty string turns each getter's value into a String, so setText
                // always receives text whatever type the bean returns.
                baseViewHolder.setText(R.id.jipiaochaxunchufashijian,jipiaoarray.getJipiaochaxunchufashijian()+"");
                baseViewHolder.setText(R.id.jipiaochaxundaodashijian,jipiaoarray.getJipiaochaxundaodashijian()+"");
                baseViewHolder.setText(R.id.jipiaochaxunchufajichang,jipiaoarray.getJipiaochaxunchufajichang()+"");
                baseViewHolder.setText(R.id.jipiaochaxundaodajichang,jipiaoarray.getJipiaochaxundaodajichang()+"");
                baseViewHolder.setText(R.id.jipiaochaxunzibiaoti,jipiaoarray.getJipiaochaxunzibiaoti()+"");
                baseViewHolder.setText(R.id.jipiaochaxunjiaqian,jipiaoarray.getJipiaochaxunjiaqian()+"");
                baseViewHolder.setText(R.id.jipiaochaxundazhe,jipiaoarray.getJipiaochaxundazhe()+"");
                baseViewHolder.setText(R.id.shifoukuatian,jipiaoarray.getShifoukuatian()+"");
                // A count of exactly "0" hides the count view and any other value is shown.
                // setVisible(false) makes the view invisible, so it still keeps its space in the
                // row.
                if (!jipiaoarray.getJipiaoshuliang().equals("0")){
                    baseViewHolder.setText(R.id.jipiaoshuliang,jipiaoarray.getJipiaoshuliang()+"");
                    baseViewHolder.setVisible(R.id.jipiaoshuliang,true);
                }else {
                    baseViewHolder.setVisible(R.id.jipiaoshuliang,false);

                }

                // A null or empty logo address skips Glide and shows the fallback drawable
                // directly. Otherwise Glide loads the parsed URI, shows the same drawable until
                // the image arrives, and caches the resized result on disk.
                if (jipiaoarray.getAircoimg() != null&&!jipiaoarray.getAircoimg().isEmpty()){
                    Uri data = Uri.parse(jipiaoarray.getAircoimg());
                    Glide.with(mContext).load(data).diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(R.drawable.cs_negative).into((ImageView) baseViewHolder.getView(R.id.aircoimg));
                }else {
                    baseViewHolder.setImageResource(R.id.aircoimg,R.drawable.cs_negative);
                }

                break;
            case AirItem.SEEK_AIRGROG:
                Jijiajiutaocanarray jijiajiutaocanarray = (Jijiajiutaocanarray) airItem.getAirItemBean();
                // Seven child views are registered so their clicks reach the adapter's item-child
                // click listener rather than the whole-row click.
                baseViewHolder.addOnClickListener(R.id.air_add_shop_airorgsog);
                baseViewHolder.addOnClickListener(R.id.air_aog_seek_changegsog);
                baseViewHolder.addOnClickListener(R.id.air_aog_spaceair);
                baseViewHolder.addOnClickListener(R.id.air_reserve_shop_airorgsog);
                baseViewHolder.addOnClickListener(R.id.air_visibility);
                baseViewHolder.addOnClickListener(R.id.aog_seek_changegsogss);
                baseViewHolder.addOnClickListener(R.id.air_aog_spaceairss);

                // The route title joins the departure and destination cities with a separator
                // character.
                baseViewHolder.setText(R.id.air_aog_comboname,jijiajiutaocanarray.getGetairhotel().getGoCity()+"一"+jijiajiutaocanarray.getGetairhotel().getToCity());
                baseViewHolder.setText(R.id.air_aog_comboprice,jijiajiutaocanarray.getGetairhotel().getComBoPrice()+"");
                baseViewHolder.setText(R.id.air_aog_hotename,jijiajiutaocanarray.getGetairhotel().getHoteName()+"");
                baseViewHolder.setText(R.id.air_aog_roomtype,jijiajiutaocanarray.getGetairhotel().getRoomType()+"");
                baseViewHolder.setText(R.id.air_aog_time,jijiajiutaocanarray.getGetairhotel().getTime()+"");
                baseViewHolder.setText(R.id.air_aog_airname,jijiajiutaocanarray.getGetairhotel().getAirName()+"");
                baseViewHolder.setText(R.id.air_aog_checkmin,jijiajiutaocanarray.getGetairhotel().getCheckMin()+"");
                TextView aog_zongjia = (TextView) baseViewHolder.getView(R.id.air_aog_zongjia);
                aog_zongjia.setText("总价¥"+jijiajiutaocanarray.getGetairhotel().getPrice());
                // Strike-through is added to the existing paint flags. The
                // total is shown crossed out next to the combo price.
                aog_zongjia.setPaintFlags(aog_zongjia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                baseViewHolder.setText(R.id.air_aog_seatlevel,jijiajiutaocanarray.getGetairhotel().getAirLeve()+"");
                baseViewHolder.setText(R.id.air_aog_airnumandco,jijiajiutaocanarray.getGetairhotel().getAirNumandCo()+"");
                // The panel follows the item's flag, so a toggle must change the AirItem and
                // rebind the row before it shows.
                baseViewHolder.setVisible(R.id.air_visibility_mian,airItem.isAirVisibility());

                // Type "0" hides the backtracking view; any other value shows it.
                if (jijiajiutaocanarray.getGetairhotel().getType().equals("0")){
                    baseViewHolder.setVisible(R.id.air_aog_backtracking,false);
                }else {
                    baseViewHolder.setVisible(R.id.air_aog_backtracking,true);

                }

                // Uses the same null-or-empty check and Glide loading as the flight logo, here for
                // the hotel image.
                if (jijiajiutaocanarray.getGetairhotel().getHoteImg() != null&&!jijiajiutaocanarray.getGetairhotel().getHoteImg().isEmpty()){
                    Uri data = Uri.parse(jijiajiutaocanarray.getGetairhotel().getHoteImg());
                    Glide.with(mContext).load(data).diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(R.drawable.cs_negative).into((ImageView) baseViewHolder.getView(R.id.air_aog_hoteImg));
                }else {
                    baseViewHolder.setImageResource(R.id.air_aog_hoteImg,R.drawable.cs_negative);
                }
                break;
        }
    }
}
