/*
 * Pairs a list of Delayinfo insurance entries with one title string, reusing the same entry type
 * that Delaylists holds.
 */
package com.tb.cx.mainshopping.reservation.bean.reservations;

import java.io.Serializable;
import java.util.List;

/**事故
 */

public class Accidentlists implements Serializable {

    /**
     * 事故保险等级
     */
    private List<Delayinfo> accidentinfo;
    /**
     * 订单信息标题
     */
    private String dingdanfenleibiaoti;

    public List<Delayinfo> getAccidentinfo() {
        return accidentinfo;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getAccidentinfo.
     */
    public void setAccidentinfo(List<Delayinfo> accidentinfo) {
        this.accidentinfo = accidentinfo;
    }

    public String getDingdanfenleibiaoti() {
        return dingdanfenleibiaoti;
    }

    public void setDingdanfenleibiaoti(String dingdanfenleibiaoti) {
        this.dingdanfenleibiaoti = dingdanfenleibiaoti;
    }
}
