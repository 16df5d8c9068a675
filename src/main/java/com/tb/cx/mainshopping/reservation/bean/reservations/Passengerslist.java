/*
 * Holds one passenger entry as eight independent string fields with plain getters and setters.
 * Nothing is validated, trimmed or formatted, so values such as the ID card number or birthday
 * come back exactly as stored, and any field that was never set reads as null.
 */
package com.tb.cx.mainshopping.reservation.bean.reservations;

/**
 * describe：乘客列表实体类
 *
 */

public class Passengerslist {

    private String lvkeshenfenzhanghao;
    private String lvkexingmeng;
    /**
     * Kept separate from useridcardnum; the two have distinct accessors, and nothing here keeps
     * them in step.
     */
    private String useridnum;
    private String useridcardnum;//身份证号码
    private String userphonenum;//手机号码
    private String zhengjianleixing;//证件类型
    /**
     * The birthday is a free-form string, so any date format or parsing is left to callers; the
     * same holds for gender below.
     */
    private String shengri;//生日
    private String xingbie;//性别

    public void setUseridnum(String useridnum) {
        this.useridnum = useridnum;
    }

    public String getXingbie() {
        return xingbie;
    }

    public void setXingbie(String xingbie) {
        this.xingbie = xingbie;
    }

    public String getShengri() {
        return shengri;
    }

    public void setShengri(String shengri) {
        this.shengri = shengri;
    }

    public String getZhengjianleixing() {
        return zhengjianleixing;
    }

    public void setZhengjianleixing(String zhengjianleixing) {
        this.zhengjianleixing = zhengjianleixing;
    }

    public String getUseridcardnum() {
        return useridcardnum;
    }

    public void setUseridcardnum(String useridcardnum) {
        this.useridcardnum = useridcardnum;
    }

    public String getUserphonenum() {
        return userphonenum;
    }

    public void setUserphonenum(String userphonenum) {
        this.userphonenum = userphonenum;
    }

    public String getUseridnum() {
        return useridnum;
    }

    public void setLvkeshenfenzhanghao(String lvkeshenfenzhanghao) {
        this.lvkeshenfenzhanghao = lvkeshenfenzhanghao;
    }

    public String getLvkeshenfenzhanghao() {
        return lvkeshenfenzhanghao;
    }

    public void setLvkexingmeng(String lvkexingmeng) {
        this.lvkexingmeng = lvkexingmeng;
    }

    public String getLvkexingmeng() {
        return lvkexingmeng;
    }


}
