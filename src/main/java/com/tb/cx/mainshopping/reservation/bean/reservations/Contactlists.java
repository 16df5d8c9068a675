/*
 * Groups a list of Contactlist entries under one title string; getContactlist returns the very
 * list passed to setContactlist, so edits through either reference are shared.
 */
package com.tb.cx.mainshopping.reservation.bean.reservations;

import java.util.List;

/**
 * 联系人
 */

public class Contactlists {

    /**
     * 联系人标题
     */
    private String dingdanfenleibiaoti;

    /**
     * 联系人基础信息
     */
    private List<Contactlist> contactlist;

    public void setContactlist(List<Contactlist> contactlist){
        this.contactlist = contactlist;
    }
    public List<Contactlist> getContactlist(){
        return this.contactlist;
    }

    public void setDingdanfenleibiaoti(String dingdanfenleibiaoti){
        this.dingdanfenleibiaoti = dingdanfenleibiaoti;
    }
    public String getDingdanfenleibiaoti(){
        return this.dingdanfenleibiaoti;
    }
}
