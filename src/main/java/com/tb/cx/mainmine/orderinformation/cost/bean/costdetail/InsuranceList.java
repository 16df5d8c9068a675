/*
 * Holds six strings: Title, AllPrice and four hangkong fields, none of them parsed, checked or
 * derived from another. It does not extend CostdetailBean, so it cannot stand where that type is
 * expected. Its four hangkong fields repeat those of AircostInfoList without shared code, and
 * CostdetailItem holds at most one instance.
 */
package com.tb.cx.mainmine.orderinformation.cost.bean.costdetail;

public class InsuranceList {

    //保险
    private String Title;
    /**
     * AllPrice is its own field; nothing here sums the four hangkong values into it.
     */
    private String AllPrice;

    private String hangkongyiwaixian;
    //航空晚点险
    private String hangkonghanyanxian;
    //民航意外保险
    private String hangkongyiweixianBT;
    //民航意外保险
    private String hangkongyiweixianBY;



    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getAllPrice() {
        return AllPrice;
    }

    public void setAllPrice(String allPrice) {
        AllPrice = allPrice;
    }

    public void setHangkongyiwaixian(String hangkongyiwaixian) {
        this.hangkongyiwaixian = hangkongyiwaixian;
    }

    public String getHangkongyiwaixian() {
        return hangkongyiwaixian;
    }


    public void setHangkonghanyanxian(String hangkonghanyanxian) {
        this.hangkonghanyanxian = hangkonghanyanxian;
    }

    public String getHangkonghanyanxian() {
        return hangkonghanyanxian;
    }


    public void setHangkongyiweixianBT(String hangkongyiweixianBT) {
        this.hangkongyiweixianBT = hangkongyiweixianBT;
    }

    public String getHangkongyiweixianBT() {
        return hangkongyiweixianBT;
    }

    /**
     * The BY field is separate from the BT one; each setter touches only its own field.
     */
    public void setHangkongyiweixianBY(String hangkongyiweixianBY) {
        this.hangkongyiweixianBY = hangkongyiweixianBY;
    }

    public String getHangkongyiweixianBY() {
        return hangkongyiweixianBY;
    }


}
