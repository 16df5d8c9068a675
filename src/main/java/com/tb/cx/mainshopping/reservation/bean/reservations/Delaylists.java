/*
 * Pairs a list of Delayinfo entries with one title string, the same shape as Accidentlists; both
 * classes are Serializable and hold the list by reference.
 */
package com.tb.cx.mainshopping.reservation.bean.reservations;

import java.io.Serializable;
import java.util.List;

/**延误
 */

public class Delaylists implements Serializable{

    /**
     * 航班延误保险
     */
    private List<Delayinfo> delayinfo;
    /**
     * 订单信息标题
     */
    private String dingdanfenleibiaoti;

    public List<Delayinfo> getDelayinfo() {
        return delayinfo;
    }

    /**
     * The given list is stored as it is, not copied.
     */
    public void setDelayinfo(List<Delayinfo> delayinfo) {
        this.delayinfo = delayinfo;
    }

    public String getDingdanfenleibiaoti() {
        return dingdanfenleibiaoti;
    }

    public void setDingdanfenleibiaoti(String dingdanfenleibiaoti) {
        this.dingdanfenleibiaoti = dingdanfenleibiaoti;
    }
}
