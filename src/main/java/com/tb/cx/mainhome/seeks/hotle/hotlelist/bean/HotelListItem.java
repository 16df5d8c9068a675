/*
 * Holds one result page: the More list of ListMore rows plus an Allcount total.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.bean;

import java.util.List;

public class HotelListItem {

    private int Allcount;               //总页面数
    private List<ListMore> More;

    public void setMore(List<ListMore> More) {
        this.More = More;
    }

    public List<ListMore> getMore() {
        return More;
    }
}
