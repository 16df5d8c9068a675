/*
 * Builds an order list from ReservationItem rows of nine types, each registered with its own
 * layout in the constructor. convert fills each row's texts from the item and registers its
 * clickable child views with addOnClickListener, so those taps reach the adapter's item-child
 * click listener in the host instead of being handled here. Three flags, isAir, isHotel and
 * isFaPiao, are set from outside and read only when a type 9 row is bound. A flag change therefore
 * shows only after that row is bound again.
 */
package com.tb.cx.mainshopping.reservation.adapter;

import ch.ielse.view.SwitchView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainshopping.reservation.bean.reservations.ReservationItem;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 预定订单适配器2
 * ReservationAdapter2
 */

public class ReservationAdapter2 extends BaseMultiItemQuickAdapter<ReservationItem,BaseViewHolder> {
    /**
     * Caller-set flags, false by default, that pick the type 9 title and decide whether
     * reservation_Invoice_layout is visible; isHotel is declared further down.
     */
    private boolean isAir;
    private boolean isFaPiao;
    public boolean isHotel() {
        return isHotel;
    }

    public boolean isAir() {
        return isAir;
    }

    public void setAir(boolean air) {
        isAir = air;
    }

    public boolean isFaPiao() {
        return isFaPiao;
    }

    public void setFaPiao(boolean faPiao) {
        isFaPiao = faPiao;
    }

    public void setHotel(boolean hotel) {
        isHotel = hotel;
    }

    private boolean isHotel;
    public ReservationAdapter2(List<ReservationItem> data) {
        super(data);

        // Types 1 and 4 share one layout; convert only swaps the icon drawable between them.
        addItemType(1, R.layout.item_reservation_titleicon);
        addItemType(2, R.layout.item_reservation_air_one);
        addItemType(3, R.layout.item_reservation_air_two);
        addItemType(4, R.layout.item_reservation_titleicon);
        addItemType(5, R.layout.item_reservation_hotel);
        addItemType(6, R.layout.item_reservation_chuxing_title);
        addItemType(7, R.layout.item_reservation_traveller);
        addItemType(8, R.layout.item_reservation_baoxian);
        addItemType(9, R.layout.item_reservation_fapiao);

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder,positions);
        // Rescales the bound row's dimensions through AutoUtils on every bind.
        AutoUtils.autoSize(holder.convertView);
    }
    @Override
    protected void convert(BaseViewHolder holder, ReservationItem reservationItem) {
                switch (holder.getItemViewType()) {
            case 1:
                holder.setImageResource(R.id.reservation_title_Icon, R.drawable.dingdan_plane);
                holder.setText(R.id.reservation_title_Msg, reservationItem.getDingdanfenleibiaoti());
                break;
            case 2:
                holder.addOnClickListener(R.id.item_reservation_tuiGaiOne);
                holder.addOnClickListener(R.id.reservation_air_popupOne);
                // The route line is the time text followed by both names with every occurrence of
                // the substring 国际 removed, joined by " - ".
                holder.setText(R.id.reservation_air_one_describe, reservationItem.getJipiaoshijian() + reservationItem.getChufajichang().replace("国际", "") + " - " + reservationItem.getDaodajichang().replace("国际", ""));
                holder.setText(R.id.reservation_air_one_price, "¥" +reservationItem.getJipiaomeirenjiage() );
                // Both fee strings must parse as whole numbers for their sum to show, e.g. "50"
                // and "60" display ¥110; a failure such as "50.5", an empty string or null jumps
                // to the catch before any sum is set.
                try {
                    int JJ = Integer.parseInt(reservationItem.getJJ());
                    int RY = Integer.parseInt(reservationItem.getRY());
                    holder.setText(R.id.reservation_air_one_fuel, "¥" + (JJ + RY));
                }catch (Exception e){
                    // non-numeric fees: clear the fuel price
                    holder.setText(R.id.reservation_air_one_fuel, "");
                }
                break;
            case 3:
                holder.addOnClickListener(R.id.item_reservation_tuiGaiTwo);
                holder.addOnClickListener(R.id.reservation_air_popupTwo);
                holder.setText(R.id.reservation_air_two_describeGo, reservationItem.getJipiaoshijian() + reservationItem.getChufajichang().replace("国际","") + " - " + reservationItem.getDaodajichang().replace("国际",""));
                holder.setText(R.id.reservation_air_two_describeTo, reservationItem.getJipiaoshijiantwo() + reservationItem.getChufajichangtwo().replace("国际","") + " - " + reservationItem.getDaodajichangtwo().replace("国际",""));
                // The two per-person prices are shown side by side, e.g. ¥800+¥650, and are not
                // added together.
                holder.setText(R.id.reservation_air_two_price,"¥"+ reservationItem.getJipiaomeirenjiage()+"+"+"¥"+reservationItem.getJipiaomeirenjiagetwo());
                // All four strings must parse; if any one fails, the whole field is blanked, so a
                // bad value for the second leg also hides the first leg's sum.
                try {
                    int JJ = Integer.parseInt(reservationItem.getJJ());
                    int RY = Integer.parseInt(reservationItem.getRY());
                    int JJtwo = Integer.parseInt(reservationItem.getJJtwo());
                    int RYtwo = Integer.parseInt(reservationItem.getRYtwo());
                   holder.setText(R.id.reservation_air_two_fuel, "¥" + (JJ + RY+JJtwo+RYtwo));
                }catch (Exception e){
                    // non-numeric fees: clear the fuel price
                    holder.setText(R.id.reservation_air_two_fuel, "");
                }

                break;
            case 4:
                holder.setImageResource(R.id.reservation_title_Icon, R.drawable.dingdan_hotel);
                holder.setText(R.id.reservation_title_Msg, reservationItem.getDingdanfenleibiaoti());
                break;
            case 5:
                holder.setText(R.id.reservation_hotel_name, reservationItem.getJiudianmingcheng());
                holder.setText(R.id.reservation_hotel_type, reservationItem.getJiudianzibiaoti());
                // The values are concatenated as given, with no formatting, between fixed labels,
                // e.g. a count of 2 shows as 共2晚 and 2间.
                holder.setText(R.id.reservation_hotel_price, "¥"+ reservationItem.getHotelPrice());
                holder.setText(R.id.reservation_hotel_time, reservationItem.getJiudianruzhujieshijian());
                holder.setText(R.id.reservation_hotel_day, "共" + reservationItem.getGongjiwan() +"晚");
                holder.setText(R.id.reservation_hotel_people, reservationItem.getYudingjianshu() +"间");
                holder.setText(R.id.reservation_hotel_peopleNumber, "(每间最多可住" + reservationItem.getPerson() +"人)");
                holder.setText(R.id.reservation_hotel_tuiDing, "退订规则: " + reservationItem.getUnsubscribeRule() );

                // Both child ids are forwarded separately, so the host can tell a popup tap from a
                // chooser tap by view id.
                holder.addOnClickListener(R.id.reservation_hotel_pop);
                holder.addOnClickListener(R.id.reservation_hotel_peopleChose);

                break;
            case 6:
                // This row binds no data; it only forwards taps on its button.
                holder.addOnClickListener(R.id.reservation_title_button_three);
                break;
            case 7:
                // Delete and change taps are forwarded; the host tells which traveller was tapped
                // by the clicked position.
                holder.addOnClickListener(R.id.traveller_delete);
                holder.setText(R.id.traveller_name, reservationItem.getLvkexingmeng());
                holder.setText(R.id.traveller_card, reservationItem.getLvkeshenfenzhanghao());
                holder.addOnClickListener(R.id.traveller_change);
                break;
            case 8:
                holder.addOnClickListener(R.id.relativeLayout_Insurance);
                // Two flags, each compared with "1", choose one of four texts: both set shows both
                // items at 2份/人, either alone shows that item at 1份/人, and neither shows a
                // purchase prompt; any value other than "1" counts as unset.
                if (reservationItem.getIsInsurance().equals("1")){
                    if (reservationItem.getIsInsurance2().equals("1")){
                        holder.setText(R.id.relativeLayout_Insurance_tv, "已选择 " +"  航班意外险/航班延误险 "+"     2份/人");
                    }else {
                        holder.setText(R.id.relativeLayout_Insurance_tv, "已选择 "+"  航班意外险 "+"     1份/人");
                    }
                }else {
                    if (reservationItem.getIsInsurance2().equals("1")){
                        holder.setText(R.id.relativeLayout_Insurance_tv, "已选择 "+"  航班延误险 "+"    1份/人");
                    }else {
                        holder.setText(R.id.relativeLayout_Insurance_tv, "购买百万保险，为您和亲友投一份保障");
                    }
                }

                break;
            case 9:
                // The title adds parts by flag: isHotel appends 酒店发票 and isFaPiao inserts 保险发票
                // before it. For example, isAir true, isHotel false and isFaPiao true gives
                // 机票行程单+保险发票. When isAir is false, the other two flags are ignored and the title
                // is just 酒店发票.
                if (isAir){
                    if (isHotel()){
                        if (isFaPiao){
                            holder.setText(R.id.reservation_Invoice_title,"机票行程单+保险发票+酒店发票");
                        }else {
                            holder.setText(R.id.reservation_Invoice_title,"机票行程单+酒店发票");
                        }
                    }else {
                        if (isFaPiao){
                            holder.setText(R.id.reservation_Invoice_title,"机票行程单+保险发票");
                        }else {
                            holder.setText(R.id.reservation_Invoice_title,"机票行程单");
                        }
                    }
                    // reservation_Invoice_layout is hidden whenever isAir is true and shown only
                    // with the hotel-only title.
                    holder.setVisible(R.id.reservation_Invoice_layout, false);
                }else {
                    holder.setText(R.id.reservation_Invoice_title,"酒店发票");
                    holder.setVisible(R.id.reservation_Invoice_layout, true);
                }

                // An id of 0 means nothing has been chosen yet, so a prompt replaces the stored
                // text; any other id shows the saved address.
                if (reservationItem.getAddressId() == 0){
                    holder.setText(R.id.reservation_Invoice_address, "请选择配送地址");
                }else {
                    holder.setText(R.id.reservation_Invoice_address,reservationItem.getBaoxiaodizhi());
                }

                // The same rule applies to the title: id 0 shows the prompt, and any other id
                // shows the stored title.
                if (reservationItem.getFapiaoID() == 0){
                    holder.setText(R.id.reservation_Invoice_Name, "请选择发票抬头");
                }else {
                    holder.setText(R.id.reservation_Invoice_Name,reservationItem.getFapiaotaitou());
                }
                // Toggling the switch reaches the host as a child click; this code only mirrors
                // the stored value, so the shown state follows getSwitchs on each bind.
                holder.addOnClickListener(R.id.reservation_switch);
                holder.addOnClickListener(R.id.reservation_Invoice_Name);
                holder.addOnClickListener(R.id.reservation_Invoice_address);
                SwitchView switchView = holder.getView(R.id.reservation_switch);
                // Only the exact string "0" closes the switch and hides the child section; any
                // other value opens it and shows the section.
                if (reservationItem.getSwitchs().equals("0")){
                    switchView.setOpened(false);
                    holder.setVisible(R.id.reservation_title_switch_child, false);
                }else {
                    switchView.setOpened(true);
                    holder.setVisible(R.id.reservation_title_switch_child, true);
                }
                break;
        }

        }
    }
