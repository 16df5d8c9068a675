/*
 * Carries one flight row of a ticket search result. It adds string fields such as AirCo, AirNo,
 * aircoimg, jipiaoshuliang and shifoukuatian, plus the labelled search fields below, to whatever
 * AirItemBean supplies. Every member is a plain field with a getter and setter, and nothing is
 * computed, checked or parsed. Values come back exactly as set, and stay null, or 0 for the int
 * field, until their setter runs.
 */
package com.tb.cx.mainhome.seek.air.seekair.bean.airitem;

public class Jipiaoarray extends AirItemBean{
    private String AirCo;
    private String AirNo;
    private String aircoimg;

    /**
     * shifoukuatian is declared further down; Java fields are visible throughout the class body,
     * so the accessor may sit above the declaration.
     */
    public void setShifoukuatian(String shifoukuatian) {
        this.shifoukuatian = shifoukuatian;
    }

    public String getShifoukuatian() {
        return shifoukuatian;
    }

    /**
     * Held as a String, so any count arithmetic needs parsing by the caller, and an unset value
     * reads as null rather than zero.
     */
    private String jipiaoshuliang;
    private String shifoukuatian;

    public String getJipiaoshuliang() {
        return jipiaoshuliang;
    }

    public void setJipiaoshuliang(String jipiaoshuliang) {
        this.jipiaoshuliang = jipiaoshuliang;
    }

    private String jipiaochaxunzibiaoti;//描述
    private String jipiaochaxunhangkonggongsimingcheng;//公司名称
    private String jipiaochaxundaodajichang;//到达机场
    private String jipiaochaxunchufajichang;//出发机场
    private String jipiaochaxundaodashijian;//到达时间
    private String jipiaochaxunchufashijian;//出发时间
    /**
     * The only numeric field in this class: as an int it reads 0 before setJipiaochaxunjiaqian is
     * called, which cannot be told apart from a real zero amount.
     */
    private int jipiaochaxunjiaqian;//机票加钱
    /**
     * Stored as text, unlike the int beside it, so the value is kept in whatever form it arrives.
     */
    private String jipiaochaxundazhe;//打折

    public void setJipiaochaxunjiaqian(int jipiaochaxunjiaqian){
    this.jipiaochaxunjiaqian=jipiaochaxunjiaqian;
    }

    public int getJipiaochaxunjiaqian() {
        return jipiaochaxunjiaqian;
    }
 public void setJipiaochaxundazhe(String jipiaochaxundazhe){
    this.jipiaochaxundazhe=jipiaochaxundazhe;
 }
 public String getJipiaochaxundazhe(){
     return jipiaochaxundazhe;
 }


 public void setJipiaochaxunzibiaoti(String jipiaochaxunzibiaoti){
     this.jipiaochaxunzibiaoti=jipiaochaxunzibiaoti;
 }
 public String getJipiaochaxunzibiaoti(){
     return jipiaochaxunzibiaoti;
 }

    public void setJipiaochaxunhangkonggongsimingcheng(String jipiaochaxunhangkonggongsimingcheng){
        this.jipiaochaxunhangkonggongsimingcheng=jipiaochaxunhangkonggongsimingcheng;
    }
    public String getJipiaochaxunhangkonggongsimingcheng(){
        return jipiaochaxunhangkonggongsimingcheng;
    }
    public void setJipiaochaxundaodajichang(String jipiaochaxundaodajichang){
        this.jipiaochaxundaodajichang=jipiaochaxundaodajichang;
    }
    public String getJipiaochaxundaodajichang(){
        return jipiaochaxundaodajichang;
    }

    public void setJipiaochaxunchufajichang(String jipiaochaxunchufajichang){
        this.jipiaochaxunchufajichang=jipiaochaxunchufajichang;
    }
    public String getJipiaochaxunchufajichang(){
        return jipiaochaxunchufajichang;
    }
    public void setJipiaochaxundaodashijian(String jipiaochaxundaodashijian){
        this.jipiaochaxundaodashijian=jipiaochaxundaodashijian;
    }
    public String getJipiaochaxundaodashijian(){
        return jipiaochaxundaodashijian;
    }
    public void setJipiaochaxunchufashijian(String jipiaochaxunchufashijian){
        this.jipiaochaxunchufashijian=jipiaochaxunchufashijian;
    }
    public String getJipiaochaxunchufashijian(){
        return jipiaochaxunchufashijian;
    }



	/**
	 * The parameter shares the field's name, so this.AirCo is needed to reach the field; without
	 * it the assignment would only write back to the parameter.
	 */
	public void setAirCo(String AirCo) {
		this.AirCo = AirCo;
	}
	public String getAirCo() {
		return AirCo;
	}

	public void setAirNo(String AirNo) {
		this.AirNo = AirNo;
	}
	public String getAirNo() {
		return AirNo;
	}

	public void setAircoimg(String aircoimg) {
		this.aircoimg = aircoimg;
	}
	public String getAircoimg() {
		return aircoimg;
	}



}
