/*
 * One row of a multi-type list: the constructor fixes an item type and a column span, and the
 * adapter library reads the type through getItemType from MultiItemEntity to pick a layout. The
 * row also carries a title string, a price string, an optional ReservationsBean, a
 * Feiyongmingxiarray and a youhuijia string, all null until set.
 */
package com.tb.cx.mainshopping.reservation.bean.popup;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ReservationsItems  implements MultiItemEntity {

//标题
    public static final int Titles = 0;
    /**
     * Type codes run from 0 to 6, one per row kind, and each ...SZ companion is 1. AirArray here
     * is the int code, not the bean class of the same name; its value 1 equals TitlesSZ, so keep
     * type codes and span sizes apart.
     */
    public static final int TitlesSZ = 1;

    //机票明细
    public static final int AirArray = 1;
    public static final int AirArraySZ = 1;

    //酒店信息
    public static final int HotelArray = 2;
    public static final int HotelArraySZ = 1;

    //优惠明细
    public static final int PreferentialArray = 3;
    public static final int PreferentialArraySZ = 1;

    //费用小标题
    public static final int BIAOTI = 4;
    public static final int BIAOTISZ = 1;

    //费用明细
    public static final int ITEMTI = 5;
    public static final int ITEMSZ = 1;

    //保险明细
    public static final int BAOXIAN = 6;
    public static final int BAOXIANSZ = 1;

    private int itemType;
    private ReservationsBean Bean;

    public void setFeiyongmingxiarray(Feiyongmingxiarray feiyongmingxiarray) {
        this.feiyongmingxiarray = feiyongmingxiarray;
    }
    public Feiyongmingxiarray getFeiyongmingxiarray() {
        return feiyongmingxiarray;
    }

    private Feiyongmingxiarray feiyongmingxiarray;
    public void setYouhuijia(String youhuijia) {
        this.youhuijia = youhuijia;
    }
    public String getYouhuijia() {
        return youhuijia;
    }

    private String youhuijia;

    //    占几列
    private int spanSize;

    //金额
    private String TitlePrice;
    //标题
    private String TitleText;


    public String getTitleText() {
        return TitleText;
    }

    public void setTitleText(String titleText) {
        TitleText = titleText;
    }

    public String getTitlePrice() {
        return TitlePrice;
    }

    public void setTitlePrice(String titlePrice) {
        TitlePrice = titlePrice;
    }

    /**
     * Once this runs, getItemType returns the new value instead of the one given to the
     * constructor.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public ReservationsBean getBean() {
        return Bean;
    }

    public void setBean(ReservationsBean bean) {
        Bean = bean;
    }


    /**
     * Bean, feiyongmingxiarray, youhuijia, TitleText and TitlePrice are not set here, so callers
     * must fill them through setters after construction.
     */
    public ReservationsItems(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
