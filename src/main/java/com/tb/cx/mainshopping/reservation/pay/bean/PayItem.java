/*
 * Serializable data holder made of one int counter and seven string fields, each reached through a
 * plain getter and setter that stores or returns the value unchanged, with no validation or
 * conversion. Nothing is computed from the fields, so any formatting of the string values is up to
 * whoever fills and reads them.
 */
package com.tb.cx.mainshopping.reservation.pay.bean;

import java.io.Serializable;

public class PayItem implements Serializable {
    /**
     * A primitive int, so it reads 0 until set, while each unset string field reads null.
     */
    private int remaining;
    private String renshu;
    private String jine;
    private String lvkexinxi;
    private String xiadantime;
    private String dingdanbianhao;
    private String dabiaoti;
    private String tip;

    public int getRemaining() {
        return remaining;
    }

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }

    public String getRenshu() {
        return renshu;
    }

    public void setRenshu(String renshu) {
        this.renshu = renshu;
    }

    public String getJine() {
        return jine;
    }

    public void setJine(String jine) {
        this.jine = jine;
    }

    public String getLvkexinxi() {
        return lvkexinxi;
    }

    public void setLvkexinxi(String lvkexinxi) {
        this.lvkexinxi = lvkexinxi;
    }

    public String getXiadantime() {
        return xiadantime;
    }

    public void setXiadantime(String xiadantime) {
        this.xiadantime = xiadantime;
    }

    public String getDingdanbianhao() {
        return dingdanbianhao;
    }

    public void setDingdanbianhao(String dingdanbianhao) {
        this.dingdanbianhao = dingdanbianhao;
    }

    public String getDabiaoti() {
        return dabiaoti;
    }

    public void setDabiaoti(String dabiaoti) {
        this.dabiaoti = dabiaoti;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
