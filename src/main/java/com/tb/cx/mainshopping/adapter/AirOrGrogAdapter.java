/*
 * Binds a mixed shopping-cart list in which each AirOrGrogItem is drawn as a flight card (type 0),
 * a hotel card (type 1) or a section title (type 2). convert switches on the holder's view type,
 * casts item.getShopBase() to Air or Hote to fill the texts, and registers child views for click
 * callbacks. The private Air and Grog helpers then set the selection image from item.getCheck().
 * Flight cards branch on getAirType() between a one-leg and a two-leg layout. Both show the
 * discounted price, with the full price struck through, when a discount exists.
 */
package com.tb.cx.mainshopping.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainshopping.info.Air;
import com.tb.cx.mainshopping.info.AirOrGrogItem;
import com.tb.cx.mainshopping.info.Hote;
import com.tb.cx.tool.StringFormatUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AirOrGrogAdapter extends BaseMultiItemQuickAdapter<AirOrGrogItem,BaseViewHolder> {

    /**
     * Maps each view-type number to its layout; helper.getItemViewType() returns the same numbers
     * in convert, so a new type needs both an addItemType call here and a case below.
     */
    public AirOrGrogAdapter(List<AirOrGrogItem> data) {
        super(data);
        addItemType(0, R.layout.item_shopcart_product_two);
        addItemType(1,R.layout.item_shopcart_grogshop);
        addItemType(2,R.layout.item_shopcart_group);
    }

    /**
     * 屏幕适配
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // Runs after the base class has bound the row and applies AutoUtils screen scaling to the
        // whole item view on every bind, not only when a holder is created.
        AutoUtils.autoSize(holder.convertView);

    }

    @Override
    protected void convert(BaseViewHolder helper, AirOrGrogItem item) {
        // Only 0, 1 and 2 are handled; any other type binds nothing.
        switch (helper.getItemViewType()) {

            case 0:     //飞机的布局

                // Registering these ids lets taps on the checkbox, edit, delete and change-ticket
                // views reach the adapter's item-child click listener, which tells them apart by
                // view id.
                helper.addOnClickListener(R.id.item_aircraft_cb_check_two);     //商品的单选框
                helper.addOnClickListener(R.id.item_airChange_ticket);          //商品的编辑
                helper.addOnClickListener(R.id.item_aircraft_remove);           //商品的删除
                helper.addOnClickListener(R.id.item_aircraft_genghuanjipiao);   //更换机票

                // Type 0 rows are expected to carry an Air; if the item holds any other type, this
                // cast throws ClassCastException.
                final Air air = (Air) item.getShopBase();

                // Any airType other than the string "0" is drawn as a round trip, and only that
                // branch fills the second-leg fields.
                if(item.getAirType().equals("0")){    //0单程1往返

                    LogUtils.e("单程");

                    // The second-leg layout is hidden explicitly because a recycled holder may
                    // have shown it for an earlier round-trip item.
                    helper.setVisible(R.id.item_aircraft_layout,false);
                    // Concatenating with "" turns each getter value, whatever its type, into a
                    // String for setText; a null value would appear as the text null.
                    helper.setText(R.id.item_aircraft_cabin,""+air.getCabin());
                    helper.setText(R.id.item_aircraft_name_two,""+air.getAirCode());
                    helper.setText(R.id.item_aircraft_quantity,""+air.getOldpeople());

                    helper.setText(R.id.item_shop_product_arrairport,""+air.getArrAirport());
                    helper.setText(R.id.item_shop_product_depairport,""+air.getDepAirport());
                    helper.setText(R.id.item_shop_product_date,""+air.getAirDate());
                    helper.setText(R.id.item_shop_product_start,""+air.getAirDepTime());
                    helper.setText(R.id.item_shop_product_end,""+air.getAirArrTime());
                    helper.setText(R.id.item_shop_product_price,""+air.getAirpirce());


                    // An invalid flight ("1") swaps the tappable checkbox for the alternate view
                    // item_aircraft_cb_check_twos. Both branches set both views so a recycled row
                    // never keeps the other state.
                    if(air.getInvalid().equals("1")){
                        helper.setVisible(R.id.item_aircraft_cb_check_two,false);
                        helper.setVisible(R.id.item_aircraft_cb_check_twos,true);
                    }else{
                        helper.setVisible(R.id.item_aircraft_cb_check_two,true);
                        helper.setVisible(R.id.item_aircraft_cb_check_twos,false);
                    }

                    // Code-share flights (isCarrier 1) show the operating carrier number after the
                    // label; any other value hides the whole label row.
                    if(air.getIsCarrier() == 1){
                        helper.setVisible(R.id.item_air_shareLayoutOne,true);
                        helper.setText(R.id.item_air_shareOne,"实际承运 "+air.getCarrierNo());
                    }else{
                        helper.setVisible(R.id.item_air_shareLayoutOne,false);
                    }

                    // A stop status of 0 hides the stop marker and city; any other value shows
                    // both and sets the city name.
                    if(air.getStopStatus() == 0 ){
                        helper.setVisible(R.id.item_air_stopOne,false);
                        helper.setVisible(R.id.item_air_stopOneCity,false);
                    }else{
                        helper.setVisible(R.id.item_air_stopOne,true);
                        helper.setVisible(R.id.item_air_stopOneCity,true);
                        helper.setText(R.id.item_air_stopOneCity,air.getStopCityName());
                    }

                    // Worked case: with getAirpirce() 1200 and getAirpirceDiscout() 980, the price
                    // view shows "¥ " plus the 980 value plus " /人", with "/人" passed to
                    // StringFormatUtil with colour C4. item_shop_product_priceTwo then shows the
                    // 1200 value struck through. With equal prices the else branch shows only the
                    // full price.
                    if(air.getAirpirce() > air.getAirpirceDiscout()){
                        //有优惠
                        //显示折线的layout
                        helper.setVisible(R.id.item_shop_product_priceTwo,true);

                        TextView textView = helper.getView(R.id.item_shop_product_price);
                        String wholeStr = "¥ "+air.getAirpirceDiscout()+" /人";
                        StringFormatUtil spanStr = new StringFormatUtil(mContext,wholeStr,"/人",R.color.C4).fillColor();
                        textView.setText(spanStr.getResult());

                        TextView tv = helper.getView(R.id.item_shop_product_priceTwo);
                        tv.setText("¥ "+air.getAirpirce()+" /人");
                        // The strike-through flag is OR-ed into the existing paint flags, so other
                        // flags already on the view stay set.
                        tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                    }else{
                        helper.setVisible(R.id.item_shop_product_priceTwo,false);
                        TextView textView = helper.getView(R.id.item_shop_product_price);
                        String wholeStr = "¥ "+air.getAirpirce()+" /人";
                        StringFormatUtil spanStr = new StringFormatUtil(mContext,wholeStr,"/人",R.color.C4).fillColor();
                        textView.setText(spanStr.getResult());
                    }

                }else{
                    LogUtils.e("执行往返");
                    //单独做一个布局当是往返的时候显示出来，单程隐藏第二条线
                    helper.setVisible(R.id.item_aircraft_layout,true);

                    helper.setText(R.id.item_aircraft_cabin,""+air.getCabin());
                    helper.setText(R.id.item_aircraft_name_two,""+air.getAirCode());
                    helper.setText(R.id.item_aircraft_quantity,""+air.getOldpeople());

                    helper.setText(R.id.item_shop_product_arrairport,""+air.getArrAirport());
                    helper.setText(R.id.item_shop_product_depairport,""+air.getDepAirport());
                    helper.setText(R.id.item_shop_product_date,""+air.getAirDate());
                    helper.setText(R.id.item_shop_product_start,""+air.getAirDepTime());
                    helper.setText(R.id.item_shop_product_end,""+air.getAirArrTime());

                    helper.setText(R.id.item_shop_product_price,""+(air.getAirpirce() + air.getAirpirceTwo()));

                    //第二条线的数据
                    helper.setText(R.id.item_aircraft_cabin2,""+air.getCabinTwo());
                    helper.setText(R.id.item_aircraft_name_two2,""+air.getAirCodeTwo());

                    helper.setText(R.id.item_shop_product_arrairport2,""+air.getArrAirportTwo());
                    helper.setText(R.id.item_shop_product_depairport2,""+air.getDepAirportTwo());
                    helper.setText(R.id.item_shop_product_date2,""+air.getAirDateTwo());
                    helper.setText(R.id.item_shop_product_start2,""+air.getAirDepTimeTwo());
                    helper.setText(R.id.item_shop_product_end2,""+air.getAirArrTimeTwo());

                    // The pair counts as invalid if either leg is marked "1", so one invalid leg
                    // hides the checkbox for the whole item.
                    if(air.getInvalid().equals("1") || air.getInvalidTwo().equals("1")){
                        helper.setVisible(R.id.item_aircraft_cb_check_two,false);
                        helper.setVisible(R.id.item_aircraft_cb_check_twos,true);
                    }else{
                        helper.setVisible(R.id.item_aircraft_cb_check_two,true);
                        helper.setVisible(R.id.item_aircraft_cb_check_twos,false);
                    }

                    if(air.getIsCarrier() == 1){
                        helper.setVisible(R.id.item_air_shareLayoutOne,true);
                        helper.setText(R.id.item_air_shareOne,"实际承运 "+air.getCarrierNo());
                    }else{
                        helper.setVisible(R.id.item_air_shareLayoutOne,false);
                    }
                    // Each leg has its own code-share row, so the second leg is checked
                    // independently of the first.
                    if(air.getIsCarrierTwo() == 1){
                        helper.setVisible(R.id.item_air_shareLayoutTwo,true);
                        helper.setText(R.id.item_air_shareTwo,"实际承运 "+air.getCarrierNoTwo());
                    }else{
                        helper.setVisible(R.id.item_air_shareLayoutTwo,false);
                    }

                    if(air.getStopStatus() == 0 ){
                        helper.setVisible(R.id.item_air_stopOne,false);
                        helper.setVisible(R.id.item_air_stopOneCity,false);
                    }else{
                        helper.setVisible(R.id.item_air_stopOne,true);
                        helper.setVisible(R.id.item_air_stopOneCity,true);
                        helper.setText(R.id.item_air_stopOneCity,air.getStopCityName());
                    }

                    // The second leg's stop marker and city follow the same 0-hides rule, read
                    // from getStopStatusTwo.
                    if(air.getStopStatusTwo() == 0){
                        helper.setVisible(R.id.item_air_stopTwo,false);
                        helper.setVisible(R.id.item_air_stopTwoCity,false);
                    }else{
                        helper.setVisible(R.id.item_air_stopTwo,true);
                        helper.setVisible(R.id.item_air_stopTwoCity,true);
                        helper.setText(R.id.item_air_stopTwoCity,air.getStopCityNameTwo());
                    }

                    //判断是否优惠
                    if(air.getTotalAllPrice() > air.getTotalAllPriceDis()){
                        //显示折线的layout
                        helper.setVisible(R.id.item_shop_product_priceTwo,true);

                        TextView textView = helper.getView(R.id.item_shop_product_price);
                        String wholeStr = "¥ "+air.getTotalAllPriceDis()+" /人";
                        StringFormatUtil spanStr = new StringFormatUtil(mContext,wholeStr,"/人",R.color.C4).fillColor();
                        textView.setText(spanStr.getResult());

                        TextView tv = helper.getView(R.id.item_shop_product_priceTwo);
                        tv.setText("¥ "+air.getTotalAllPrice()+" /人");
                        tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                    }else{
                        helper.setVisible(R.id.item_shop_product_priceTwo,false);
                        TextView textView = helper.getView(R.id.item_shop_product_price);
                        String wholeStr = "¥ "+air.getTotalAllPrice()+" /人";
                        StringFormatUtil spanStr = new StringFormatUtil(mContext,wholeStr,"/人",R.color.C4).fillColor();
                        textView.setText(spanStr.getResult());
                    }

                }

                // Runs after all texts are set and picks the checkbox image from item.getCheck().
                Air(helper, item);

                break;
            // Title rows show only a name and an image resource id taken from the item itself; no
            // shop base object is read.
            case 2:     //标题

                helper.setText(R.id.item_shop_title_text, item.getTitleName());
                helper.setImageResource(R.id.item_shop_title_image,item.getTiTleImage());

                break;
            case 1: //酒店

                // Hotel rows also register the add and subtract quantity buttons, along with the
                // select, delete, edit and change-hotel views.
                helper.addOnClickListener(R.id.item_grogshop_cb_check);   //商品的单选框
                helper.addOnClickListener(R.id.item_grogshop_remove);     //商品的删除
                helper.addOnClickListener(R.id.item_grogshop_change);     //商品的编辑
                helper.addOnClickListener(R.id.item_grogshop_genghuanjiudian);     //修改酒店
                helper.addOnClickListener(R.id.item_grogshop_add);        //增加数量
                helper.addOnClickListener(R.id.item_grogshop_subtract);   //减少数量

                // Type 1 rows are expected to carry a Hote; any other type makes this cast throw
                // ClassCastException.
                Hote hote = (Hote) item.getShopBase();
                helper.setText(R.id.item_grogshop_quantity,""+hote.getRoom());      //房间数目
                // A room type name equal to the literal string "null" is shown as empty text.
                if(hote.getRoomTypeName().equals("null")){
                    helper.setText(R.id.item_grogshop_roomyypename, "");
                }else{
                    helper.setText(R.id.item_grogshop_roomyypename, ""+hote.getRoomTypeName());
                }
                helper.setText(R.id.item_grogshop_productname,""+hote.getProductname());
                helper.setText(R.id.item_grogshop_checkout,""+hote.getCheckOut());
                helper.setText(R.id.item_grogshop_checkin,""+hote.getCheckIn());
                helper.setText(R.id.item_grogshop_name,""+hote.getHotelName());
                helper.setText(R.id.item_grogshop_price,""+hote.getHotepirce());

                // Grog sets the checkbox image and the invalid-state swap after the texts are
                // filled.
                Grog(helper, item);
                break;
            default:
                break;
        }
    }


    /**
     * 飞机的单选框
     */
    private void Air(BaseViewHolder helper, AirOrGrogItem item){
        Air shopBase = (Air) item.getShopBase();
        // Only the exact string "1" counts as checked and shows x_shopadd; every other value, "0"
        // included, shows x_shopremve.
        if (item.getCheck().equals("1")) {
            helper.setImageResource(R.id.item_aircraft_cb_check_two,R.drawable.x_shopadd);
        } else {
            helper.setImageResource(R.id.item_aircraft_cb_check_two,R.drawable.x_shopremve);
        }
    }

    /**
     * 酒店的单选框
     */
    private void Grog(BaseViewHolder helper, AirOrGrogItem item){
        Hote hote = (Hote) item.getShopBase();
        // Hotels use the same rule: only "1" shows x_shopadd, and every other value shows
        // x_shopremve.
        if (item.getCheck().equals("1")) {
            helper.setImageResource(R.id.item_grogshop_cb_check,R.drawable.x_shopadd);
        } else {
            helper.setImageResource(R.id.item_grogshop_cb_check,R.drawable.x_shopremve);
        }

        // As with flights, an invalid hotel ("1") hides the tappable checkbox and shows
        // item_grogshop_cb_checks in its place. Both views are set in each branch for recycled
        // rows.
        if(hote.getInvalid().equals("1")){
            helper.setVisible(R.id.item_grogshop_cb_check,false);
            helper.setVisible(R.id.item_grogshop_cb_checks,true);
        }else{
            helper.setVisible(R.id.item_grogshop_cb_check,true);
            helper.setVisible(R.id.item_grogshop_cb_checks,false);
        }
    }

}
