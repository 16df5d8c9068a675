/*
 * Holds five strings for one hotel row of the list in HotelCostInfoLists, with no parsing or
 * checks; each getter returns what its setter stored, or null.
 */
package com.tb.cx.mainmine.orderinformation.cost.bean.costdetail;

public class HotelcostInfoList extends CostdetailBean{

    private String Title;


    /**
     * AllPrice is stored as given and is not computed from jiudianprice or any other field.
     */
    private String AllPrice;
    //房间价格
    private String jiudianprice;
    //每间房
    private String jiudianchuangBT;
    //酒店名称
    private String jiudianname;

    public String getTitle() {
        return Title;
    }

    /**
     * Title differs from the parameter only in case, so the bare assignment writes the field.
     */
    public void setTitle(String title) {
        Title = title;
    }

    public String getAllPrice() {
        return AllPrice;
    }

    public void setAllPrice(String allPrice) {
        AllPrice = allPrice;
    }

    public void setJiudianprice(String jiudianprice) {
        this.jiudianprice = jiudianprice;
    }

    public String getJiudianprice() {
        return jiudianprice;
    }

    public void setJiudianchuangBT(String jiudianchuangBT) {
        this.jiudianchuangBT = jiudianchuangBT;
    }

    public String getJiudianchuangBT() {
        return jiudianchuangBT;
    }

    public void setJiudianname(String jiudianname) {
        this.jiudianname = jiudianname;
    }

    public String getJiudianname() {
        return jiudianname;
    }
}
