/*
 * Plain data holder extending ShopBase. It groups seven string fields (Pirce, Airyanjia,
 * DiscountPirce, Pingjieid, yanjia, Concessional, AllCheck) with a list of Air objects and a list
 * of Hote objects. Each setter stores its argument as given and each getter returns it, with no
 * parsing or checks, so amounts stay text and any arithmetic happens in callers.
 */
package com.tb.cx.mainshopping.info;

import java.util.List;

public class Allcalist extends ShopBase{
    private String Pirce ;
    private String Airyanjia;
    private String DiscountPirce;//折扣价格
    private String Pingjieid;
    private String yanjia;
    private String Concessional;//优惠金额
    private String AllCheck;//全部选择

    public String getAiryanjia() {
        return Airyanjia;
    }

    public void setAiryanjia(String airyanjia) {
        Airyanjia = airyanjia;
    }

    public String getDiscountPirce() {
        return DiscountPirce;
    }

    public void setDiscountPirce(String discountPirce) {
        DiscountPirce = discountPirce;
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

    public String getConcessional() {
        return Concessional;
    }

    public void setConcessional(String concessional) {
        Concessional = concessional;
    }

    public String getAllCheck() {
        return AllCheck;
    }

    public void setAllCheck(String allCheck) {
        AllCheck = allCheck;
    }

    public void setPirce(String Pirce){
        this.Pirce = Pirce;
    }
    public String getPirce(){
        return this.Pirce;
    }
    /**
     * The setters keep the caller's list object itself, not a copy, so later changes to that list
     * show through the getter; the field is null until set.
     */
    private List<Air> air;
    public void setAir(List<Air> Air){
        this.air=Air;
    }
    public List<Air> getAir(){
        return this.air;
    }
    private List<Hote> hote;
    public void setHote(List<Hote> Hote){
        this.hote=Hote;
    }
    public List<Hote> getHote(){
        return this.hote;
    }
}
