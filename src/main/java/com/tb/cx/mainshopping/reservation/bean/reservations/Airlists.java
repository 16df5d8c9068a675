/*
 * Wraps a list of Airlist flight entries with one title string; the setter stores the list
 * reference as given, and both fields are null until set.
 */
package com.tb.cx.mainshopping.reservation.bean.reservations;

import java.util.List;

/**
 * 机票
 */

public class Airlists {

    /**
     * 机票信息
     */
    private List<Airlist> airlist;
    /**
     * 订单信息标题
     */
    private String dingdanfenleibiaoti;

    public void setAirlist(List<Airlist> airlist){
        this.airlist = airlist;
    }
    public List<Airlist> getAirlist(){
        return this.airlist;
    }
    public void setDingdanfenleibiaoti(String dingdanfenleibiaoti){
        this.dingdanfenleibiaoti = dingdanfenleibiaoti;
    }
    public String getDingdanfenleibiaoti(){
        return this.dingdanfenleibiaoti;
    }

}
