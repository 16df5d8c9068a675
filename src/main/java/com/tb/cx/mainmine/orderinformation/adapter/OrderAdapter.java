/*
 * Renders the order-detail screen as one mixed list of OrderItem rows, where each row's item type
 * picks both its layout and the branch of convert that binds it. The constructor registers eight
 * numeric types, and onBindViewHolder lets the base class bind and then rescales the row. Most
 * branches cast the item's attached bean to the class that type carries (OrderItem, Linkarray,
 * Passengersarray, Hotelarray or Airarray), so a type number and its bean must match. Clicks on
 * the more-details, pay, ticket-number and status views are registered as child clicks for the
 * adapter's owner to handle.
 */
package com.tb.cx.mainmine.orderinformation.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainmine.orderinformation.info.Airarray;
import com.tb.cx.mainmine.orderinformation.info.Hotelarray;
import com.tb.cx.mainmine.orderinformation.info.Linkarray;
import com.tb.cx.mainmine.orderinformation.info.OrderItem;
import com.tb.cx.mainmine.orderinformation.info.Passengersarray;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 描述：订单详情所有类型
 */
public class OrderAdapter extends BaseMultiItemQuickAdapter<OrderItem,BaseViewHolder>
{

    /**
     * These numbers are the ones convert switches on, so a new row kind needs both a registration
     * here and a case there.
     */
    public OrderAdapter(List<OrderItem> data)
    {
        super(data);
        //所有标题
        addItemType(8,R.layout.item_order_title_all);
        //机票标题
        addItemType(2,R.layout.item_order_title_air);
        //机票
        addItemType(1,R.layout.item_order_air2);
        //目的地酒店
        addItemType(0,R.layout.item_order_gosg);
        //订单信息
        addItemType(4,R.layout.item_order_hander);
        //联系人信息
        addItemType(6,R.layout.item_order_contacts);
        //出行意外险
        addItemType(5,R.layout.item_order_insurance);
        //实际出行人信息
        addItemType(7,R.layout.item_order_passenger);

    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // Runs on every bind, after the base class has bound the row, so recycled rows are also
        // scaled by the AutoLayout screen ratio.
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderItem orderItem)
    {
        // Switches on the holder's view type rather than on the item; type 5 has no binding and
        // shows its layout as inflated.
        switch (baseViewHolder.getItemViewType())
        {
            //所有标题
            case 8:
                baseViewHolder.setText(R.id.item_order_titleall_name,orderItem.getItemTiTle());
                break;
            //机票标题
            case 2:
                baseViewHolder.setText(R.id.item_order_titleair_name,orderItem.getItemTiTle());
                break;
            //订单信息
            case 4:
                // For the header row the attached bean is itself an OrderItem. The pay button
                // shows only when the status text is exactly "等待支付"; any other status hides it.
                // The discount gets a fixed prefix, so a discount of 20 shows "已优惠 : ¥20". Both
                // child clicks reach the adapter's child-click listener, which tells them apart by
                // view id.
                OrderItem mOrderiem= (com.tb.cx.mainmine.orderinformation.info.OrderItem) orderItem.getOrderItemBean();

                //判断订单状态支付来进入
                if(mOrderiem.getDingdanxinxi().equals("等待支付"))
                {
                    //显示需要支付
                    baseViewHolder.setVisible(R.id.item_order_hander_button, true);
                }else
                {
                    //不显示
                    baseViewHolder.setVisible(R.id.item_order_hander_button, false);
                }
                //处理订单状态
                baseViewHolder.setText(R.id.item_order_hander_name,mOrderiem.getDingdanxinxi());
                //订单编号
                baseViewHolder.setText(R.id.dingdanbianhao,mOrderiem.getFeiyongmingxi());
                //已优惠
                baseViewHolder.setText(R.id.item_order_hander_text,"已优惠 : ¥" + mOrderiem.getPriceDiscount());
               //价钱
                baseViewHolder.setText(R.id.jiaqian,mOrderiem.getJiaqian());
                //点击查看更多
                baseViewHolder.addOnClickListener(R.id.vostdetail);
                //点击需求支付
                baseViewHolder.addOnClickListener(R.id.item_order_hander_button);

                break;
            //联系人信息
            case 6:

                // Contact rows take name and phone from a Linkarray; passenger rows below do the
                // same from a Passengersarray.
                Linkarray mOrderContacts= (com.tb.cx.mainmine.orderinformation.info.Linkarray) orderItem.getOrderItemBean();
                baseViewHolder.setText(R.id.linkname,mOrderContacts.getLinkname());
                baseViewHolder.setText(R.id.linktel,mOrderContacts.getLinktel());
                break;
           //出行意外险
            case 5:

                // The insurance row reads no bean data.
                break;
            //实际出行人信息
            case 7:

                Passengersarray mOrderItemPassenger = (com.tb.cx.mainmine.orderinformation.info.Passengersarray) orderItem.getOrderItemBean();

                baseViewHolder.setText(R.id.sjrxingming,mOrderItemPassenger.getUsername());
                baseViewHolder.setText(R.id.sjrtel,mOrderItemPassenger.getUsertel());

                break;

            //目的地酒店
            case 0:
                // Hotel name, check-in time and bed type strings go straight into their text
                // views.
                Hotelarray mOrederHotel= (Hotelarray) orderItem.getOrderItemBean();

                baseViewHolder.setText(R.id.jiudianmingcheng,mOrederHotel.getJiudianmingcheng());
                baseViewHolder.setText(R.id.jiudianrulishijian,mOrederHotel.getJiudianrulishijian());
                baseViewHolder.setText(R.id.jiudianchuangpuleixing,mOrederHotel.getJiudianchuangpuleixing());

                break;
            case 1:

                // One Airarray holds the outbound leg and, when present, the return leg under its
                // "two"-suffixed getters.
                Airarray mOrderAir= (Airarray) orderItem.getOrderItemBean();

                //点击事件

                baseViewHolder.addOnClickListener(R.id.airnumber);
                // Registered on every bind of a flight row so the owner's child-click listener
                // receives taps on the ticket-number and status views.
                baseViewHolder.addOnClickListener(R.id.item_order_titleair_status);



                // A stopStatus of 1 shows the first stop layout with the stop city; any other
                // value shows the second layout. Both branches clear their stop-time text to "".
                if(mOrderAir.getStopStatus()==1)//去程是否经停
                {
                    baseViewHolder.setVisible(R.id.order_air_Strop_layoutOne1,true);
                    baseViewHolder.setVisible(R.id.order_air_Strop_layoutOne2,false);
                    baseViewHolder.setText(R.id.order_air_GoStopName_One,mOrderAir.getStopCityName());
                    baseViewHolder.setText(R.id.order_air_Time_One1,"");
                }else
                {
                    baseViewHolder.setVisible(R.id.order_air_Strop_layoutOne1,false);
                    baseViewHolder.setVisible(R.id.order_air_Strop_layoutOne2,true);
                    baseViewHolder.setText(R.id.order_air_Time_One2,"");
                }

                // isCarrier must be the string "1" to show the operating-carrier line, e.g. "实际承运
                // " followed by the carrier number.
                if(mOrderAir.getIsCarrier().equals("1"))//实际承运航班
                {
                    baseViewHolder.setVisible(R.id.air_order_shareLayoutOne,true);
                    baseViewHolder.setText(R.id.air_order_shareOne,"实际承运 "+mOrderAir.getCarrierNo()); //承运航空公司
                }else
                {
                    baseViewHolder.setVisible(R.id.air_order_shareLayoutOne,false);
                }

                // When isReturn is "1" the return section is hidden and only the outbound fields
                // below are set; any other value shows and fills the return section.
                if(mOrderAir.getIsReturn().equals("1"))
                {
                    baseViewHolder.setVisible(R.id.item_aircraft_wangfan,false);
                    //单程
                }else
                {
                    //回程
                    baseViewHolder.setVisible(R.id.item_aircraft_wangfan,true);
                    baseViewHolder.setText(R.id.chufariqi_two,mOrderAir.getChufariqitwo());//出发日期
                    // Airport names lose every "国际", so a name "XX国际机场" displays as "XX机场".
                    baseViewHolder.setText(R.id.order_air_GoPort_Two,mOrderAir.getChufajichangtwo().replace("国际",""));//出发航站楼
                    baseViewHolder.setText(R.id.order_air_ToPort_Two,mOrderAir.getDadaojichangtwo().replace("国际",""));//到达航站楼
                    baseViewHolder.setText(R.id.order_air_GoTime_Two,mOrderAir.getChufashijiantwo());//回程起飞时间

                    baseViewHolder.setText(R.id.order_air_ToTime_Two,mOrderAir.getDandashijiantwo());//回程到达时间

                    // Unlike the outbound leg, the return leg's stop layout shows the stop time
                    // rather than a stop city.
                    if(mOrderAir.getStopStatustwo()==1)//回程是否经停
                    {
                        baseViewHolder.setVisible(R.id.order_air_Strop_layoutTwo1,true);
                        baseViewHolder.setVisible(R.id.order_air_Strop_layoutTwo2,false);
                        baseViewHolder.setText(R.id.order_air_Time_Two1,mOrderAir.getStopTimetwo());
                    }else
                    {
                        baseViewHolder.setVisible(R.id.order_air_Strop_layoutTwo1,false);
                        baseViewHolder.setVisible(R.id.order_air_Strop_layoutTwo2,true);
                        baseViewHolder.setText(R.id.order_air_Time_Two2,"");
                    }

                    if(mOrderAir.getIsCarriertwo().equals("1"))//实际承运航班
                    {
                        baseViewHolder.setVisible(R.id.order_shareLayoutTwo,true);
                        baseViewHolder.setText(R.id.order_shareTwo_two,"实际承运 "+mOrderAir.getCarrierNotwo()); //承运航空公司

                    }else
                    {
                        baseViewHolder.setVisible(R.id.order_shareLayoutTwo,false);
                    }

                }

                // The leg title line joins the leg heading and the ticketing status with two
                // spaces.
                baseViewHolder.setText(R.id.dijichengbiaoti,mOrderAir.getDijichengbiaoti()+"  "+mOrderAir.getChupiaozuangtai());//第几程航空公司

                baseViewHolder.setText(R.id.chufariqi,mOrderAir.getChufariqi());//出发日期

                // Outbound fields are filled for every flight row, whatever isReturn says.
                baseViewHolder.setText(R.id.order_air_GoPort_One,  mOrderAir.getChufajichang().replace("国际",""));//出发航站楼
                baseViewHolder.setText(R.id.order_air_ToPort_One,  mOrderAir.getDadaojichang().replace("国际",""));//到达航站楼
                baseViewHolder.setText(R.id.order_air_GoTime_One,  mOrderAir.getChufashijian());//出发时间
                baseViewHolder.setText(R.id.order_air_ToTime_One,  mOrderAir.getDandashijian());//到达时间




                break;
        }

    }


}
