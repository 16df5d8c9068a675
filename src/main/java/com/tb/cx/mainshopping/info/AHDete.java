/*
 * Holds seven values, each with a getter that returns it and a setter that stores the argument
 * unchanged. Five are Strings, among them Pingjieid, TotalPirce and DiscountPirce, and two are the
 * int counters CheckCount and AllCheck. No method links one field to another.
 */
package com.tb.cx.mainshopping.info;

public class AHDete{
    private String Pingjieid,TotalPirce,DiscountPirce,Airyanjia,yanjia;
    /**
     * Both counters start at 0, and nothing ties one to the other, so CheckCount can exceed
     * AllCheck if a caller sets it that way.
     */
    private int CheckCount,AllCheck;

    public String getAiryanjia() {
        return Airyanjia;
    }

    public void setAiryanjia(String airyanjia) {
        Airyanjia = airyanjia;
    }

    public String getYanjia() {
        return yanjia;
    }

    public void setYanjia(String yanjia) {
        this.yanjia = yanjia;
    }

    public String getPingjieid() {
        return Pingjieid;
    }

    public void setPingjieid(String pingjieid) {
        Pingjieid = pingjieid;
    }

    public String getTotalPirce() {
        return TotalPirce;
    }

    public void setTotalPirce(String totalPirce) {
        TotalPirce = totalPirce;
    }

    public String getDiscountPirce() {
        return DiscountPirce;
    }

    public void setDiscountPirce(String discountPirce) {
        DiscountPirce = discountPirce;
    }

    public void setCheckCount(int CheckCount) {
        this.CheckCount = CheckCount;
    }

    public int getCheckCount() {
        return CheckCount;
    }

    public void setAllCheck(int AllCheck) {
        this.AllCheck = AllCheck;
    }

    public int getAllCheck() {
        return AllCheck;
    }
}
