/*
 * Stores one entry of the list AirItem keeps in jijiajiutaocanarray: eighteen String fields and
 * one nested Getairhotel, each behind a getter and setter with no logic between them. It extends
 * AirItemBean, so an entry can also fill AirItem's airItemBean slot. All fields start null,
 * callers fill an entry setter by setter, and no constructor or method requires any field to be
 * present.
 */
package com.tb.cx.mainhome.seek.air.seekair.bean.airitem;

public class Jijiajiutaocanarray extends AirItemBean{

    private  String jijiajiuID;
    private  String jijiajiujiudianxiaobiaoti;
    private  String jijiajiujiudiandabiaoti;
    private  String jijiajiuyishengjia;
    /**
     * jijiajiuzongjia, jijiajiuyishengjia and jijiajiujiaqian are plain Strings; nothing here
     * derives one from another, so each must be set explicitly.
     */
    private  String jijiajiuzongjia;
    private  String jijiajiujiaqian;
    private  String jijiajiujipiaojiajiudian;
    private  String jijiajiumudidi;
    /**
     * hidsvewtype is free text; the class attaches no meaning to its values and does not restrict
     * them.
     */
    private  String hidsvewtype;
    private  String jijiajiuchufadi;
    private  String imageurl;
    private  String jijiajiuwangfandadaoshijian;
    private  String jijiajiuwangfanchufashijian;
    private  String jijiajiujipiaodaodashijian;
    private  String jiujiajiujipiaowangfanhkgs;
    private  String jijiajiujipiaochufashijian;
    private  String jijiajiujipiaochufahkgs;
    private  String jijiajiujiudianmingcheng;
    /**
     * Null until setGetairhotel runs, so a chained call such as getGetairhotel().getPrice() throws
     * NullPointerException on an entry that never received one.
     */
    private Getairhotel getairhotel;

    public void setHidsvewtype(String hidsvewtype) {
        this.hidsvewtype = hidsvewtype;
    }
    public String getHidsvewtype() {return hidsvewtype;}

    /**
     * jijiajiuID is not checked for uniqueness here; two entries may carry the same value.
     */
    public void setJijiajiuID(String jijiajiuID) {
        this.jijiajiuID = jijiajiuID;
    }
    public String getJijiajiuID() {return jijiajiuID;}

    /**
     * This field and its accessors start with jiujia rather than jijia, so a search on the shared
     * prefix misses them; use the exact name.
     */
    public void setJiujiajiujipiaowangfanhkgs(String jiujiajiujipiaowangfanhkgs) {
        this.jiujiajiujipiaowangfanhkgs = jiujiajiujipiaowangfanhkgs;
    }
    public String getJiujiajiujipiaowangfanhkgs() {return jiujiajiujipiaowangfanhkgs;}

    public void setJijiajiujipiaochufahkgs(String jijiajiujipiaochufahkgs) {
        this.jijiajiujipiaochufahkgs = jijiajiujipiaochufahkgs;
    }
    public String getJijiajiujipiaochufahkgs() {return jijiajiujipiaochufahkgs;}

    public void setJijiajiuwangfandadaoshijian(String jijiajiuwangfandadaoshijian) {
        this.jijiajiuwangfandadaoshijian = jijiajiuwangfandadaoshijian;
    }
    public String getJijiajiuwangfandadaoshijian() {return jijiajiuwangfandadaoshijian;}

    public void setJijiajiuwangfanchufashijian(String jijiajiuwangfanchufashijian) {
        this.jijiajiuwangfanchufashijian = jijiajiuwangfanchufashijian;
    }
    public String getJijiajiuwangfanchufashijian() {return jijiajiuwangfanchufashijian;}

    public void setJijiajiujipiaodaodashijian(String jijiajiujipiaodaodashijian) {
        this.jijiajiujipiaodaodashijian = jijiajiujipiaodaodashijian;
    }
    public String getJijiajiujipiaodaodashijian() {return jijiajiujipiaodaodashijian;}

    public void setJijiajiujipiaochufashijian(String jijiajiujipiaochufashijian) {
        this.jijiajiujipiaochufashijian = jijiajiujipiaochufashijian;
    }
    public String getJijiajiujipiaochufashijian() {return jijiajiujipiaochufashijian;}

    public void setJijiajiujiudianxiaobiaoti(String jijiajiujiudianxiaobiaoti) {
        this.jijiajiujiudianxiaobiaoti = jijiajiujiudianxiaobiaoti;
    }
    public String getJijiajiujiudianxiaobiaoti() {return jijiajiujiudianxiaobiaoti;}

    public void setJijiajiujiudiandabiaoti(String jijiajiujiudiandabiaoti) {
        this.jijiajiujiudiandabiaoti = jijiajiujiudiandabiaoti;
    }
    public String getJijiajiujiudiandabiaoti() {return jijiajiujiudiandabiaoti;}

    public void setJijiajiujiudianmingcheng(String jijiajiujiudianmingcheng) {
        this.jijiajiujiudianmingcheng = jijiajiujiudianmingcheng;
    }
    public String getJijiajiujiudianmingcheng() {return jijiajiujiudianmingcheng;}

    public void setJijiajiuyishengjia(String jijiajiuyishengjia) {
        this.jijiajiuyishengjia = jijiajiuyishengjia;
    }
    public String getJijiajiuyishengjia() {return jijiajiuyishengjia;}

    public void setJijiajiuzongjia(String jijiajiuzongjia) {
        this.jijiajiuzongjia = jijiajiuzongjia;
    }
    public String getJijiajiuzongjia() {return jijiajiuzongjia;}

    public void setJijiajiujiaqian(String jijiajiujiaqian) {
        this.jijiajiujiaqian = jijiajiujiaqian;
    }
    public String getJijiajiujiaqian() {return jijiajiujiaqian;}

    public void setJijiajiujipiaojiajiudian(String jijiajiujipiaojiajiudian) {
        this.jijiajiujipiaojiajiudian = jijiajiujipiaojiajiudian;
    }
    public String getJijiajiujipiaojiajiudian() {return jijiajiujipiaojiajiudian;}

    public void setJijiajiumudidi(String jijiajiumudidi) {
        this.jijiajiumudidi = jijiajiumudidi;
    }
    public String getJijiajiumudidi() {return jijiajiumudidi;}

    public void setJijiajiuchufadi(String jijiajiuchufadi) {
        this.jijiajiuchufadi = jijiajiuchufadi;
    }
    public String getJijiajiuchufadi() {return jijiajiuchufadi;}

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }
    /**
     * Returns the text stored by setImageurl; it is not checked to be a well-formed address.
     */
    public String getImageurl() {return imageurl;}


    /**
     * Stores the caller's Getairhotel instance, not a copy, so later setter calls on that instance
     * show through this entry and through any other holder of it.
     */
    public void setGetairhotel(Getairhotel getairhotel) {
        this.getairhotel = getairhotel;
    }
    public Getairhotel getGetairhotel() {return getairhotel;}



}
