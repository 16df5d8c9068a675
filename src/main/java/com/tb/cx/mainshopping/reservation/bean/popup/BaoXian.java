/*
 * Two name/value string pairs, hangyixiang with hangyixiangValue and yiwaixiang with
 * yiwaixiangValue, stored as given and null until set; because it is a ReservationsBean, it can be
 * placed in a ReservationsItems row.
 */
package com.tb.cx.mainshopping.reservation.bean.popup;

public class BaoXian extends ReservationsBean {

    private String hangyixiang;
    private String hangyixiangValue;
    private String yiwaixiang;
    private String yiwaixiangValue;
    public void setHangyixiang(String hangyixiang) {
        this.hangyixiang = hangyixiang;
    }
    public String getHangyixiang() {
        return hangyixiang;
    }
    /**
     * Nothing ties a value to its name field: setting one leaves the other as it was.
     */
    public void setHangyixiangValue(String hangyixiangValue) {
        this.hangyixiangValue = hangyixiangValue;
    }
    public String getHangyixiangValue() {
        return hangyixiangValue;
    }
    public void setYiwaixiang(String yiwaixiang) {
        this.yiwaixiang = yiwaixiang;
    }
    public String getYiwaixiang() {
        return yiwaixiang;
    }
    public void setYiwaixiangValue(String yiwaixiangValue) {
        this.yiwaixiangValue = yiwaixiangValue;
    }
    public String getYiwaixiangValue() {
        return yiwaixiangValue;
    }
}
