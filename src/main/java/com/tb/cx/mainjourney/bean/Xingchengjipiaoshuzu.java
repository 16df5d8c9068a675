/*
 * Xingchengjipiaoshuzu is a flat holder of 26 string fields, each with a setter that stores the
 * argument as given and a getter that returns it, with no checks, defaults or conversion. It has
 * no declared constructor, so an instance starts with every field null and is filled one setter at
 * a time in any order. Allcalists keeps a list of these, and XingChengItem declares the same 26
 * field names in the same order, so values can be paired between the two by name.
 */
package com.tb.cx.mainjourney.bean;

/**
 * No field depends on another: setting any one leaves the other 25 unchanged, and nothing here
 * compares, trims or parses the stored strings.
 */
public class Xingchengjipiaoshuzu {

    /**
     * jipiaoid and orderid are separate values; no code here fills one from the other or requires
     * both to be set.
     */
    private String jipiaoid;
    private String orderid;
    private String jiantouimage;
    private String jipiaobaisi;
    private String xingchengchufadidi;
    private String xingchengchufajichang;
    /**
     * The strings from here through xingchengchufatime are stored separately; setting
     * xingchengchufariqi, for instance, does not fill xingchengchufayue or xingchengchufari.
     */
    private String xingchengchufariqi;
    private String xingchengchufayue;
    /**
     * Distinct from xingchengchufanri below, as xingchengchufayue is from xingchengchufanyue; the
     * paired names differ by one letter and each field has its own accessors.
     */
    private String xingchengchufari;
    private String xingchengchufanxingqi;
    private String xingchengchufatime;
    /**
     * Named with dadao while xingchengdaodajichang, xingchengdaodariqi and xingchengdaodatime use
     * daoda; the accessors keep this spelling, so name-based matching must follow it exactly.
     */
    private String xingchengdadaodidi;
    private String xingchengdaodajichang;
    private String xingchengdaodariqi;
    private String xingchengdaodatime;
    private String xingchenghangkonggongsi;
    private String xingchengbiaoshi;
    private String xingchengchufanri;
    private String xingchengchufanyue;
    /**
     * jiudianid and the five xingchengjiudian strings below sit in the same object as the jipiao
     * fields; nothing here requires either group to be empty when the other is set.
     */
    private String jiudianid;
    private String xingchengjiudiandizhi;
    private String xingchengjiudianmingcheng;
    private String xingchengjiudiankaishi;
    private String xingchengjiudianjiesu;
    private String xingchengjiudiankaitime;
    private String xingchengjiudianjiesutime;

    /**
     * Returns null until setOrderid has been called, otherwise whatever was last passed to it,
     * null included.
     */
    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setJipiaoid(String jipiaoid) {
        this.jipiaoid = jipiaoid;
    }
    public String getJipiaoid() {
        return jipiaoid;
    }

    public void setJiantouimage(String jiantouimage) {
        this.jiantouimage = jiantouimage;
    }
    public String getJiantouimage() {
        return jiantouimage;
    }

    public void setJipiaobaisi(String jipiaobaisi) {
        this.jipiaobaisi = jipiaobaisi;
    }
    public String getJipiaobaisi() {
        return jipiaobaisi;
    }

    public void setXingchengbiaoshi(String xingchengbiaoshi) {
        this.xingchengbiaoshi = xingchengbiaoshi;
    }
    public String getXingchengbiaoshi() {
        return xingchengbiaoshi;
    }

    public void setXingchengchufanxingqi(String xingchengchufanxingqi) {
        this.xingchengchufanxingqi = xingchengchufanxingqi;
    }
    public String getXingchengchufanxingqi() {
        return xingchengchufanxingqi;
    }

    public void setXingchengchufanyue(String xingchengchufanyue) {
        this.xingchengchufanyue = xingchengchufanyue;
    }
    public String getXingchengchufanyue() {
        return xingchengchufanyue;
    }

    public void setXingchengdaodajichang(String xingchengdaodajichang) {
        this.xingchengdaodajichang = xingchengdaodajichang;
    }
    public String getXingchengdaodajichang() {
        return xingchengdaodajichang;
    }

    public void setXingchengchufajichang(String xingchengchufajichang) {
        this.xingchengchufajichang = xingchengchufajichang;
    }
    public String getXingchengchufajichang() {
        return xingchengchufajichang;
    }

    public void setXingchengdadaodidi(String xingchengdadaodidi) {
        this.xingchengdadaodidi = xingchengdadaodidi;
    }
    public String getXingchengdadaodidi() {
        return xingchengdadaodidi;
    }

    public void setXingchengchufadidi(String xingchengchufadidi) {
        this.xingchengchufadidi = xingchengchufadidi;
    }
    public String getXingchengchufadidi() {
        return xingchengchufadidi;
    }

    public void setXingchengdaodatime(String xingchengdaodatime) {
        this.xingchengdaodatime = xingchengdaodatime;
    }
    public String getXingchengdaodatime() {
        return xingchengdaodatime;
    }

    /**
     * Unlike the XingChengItem copy of this pair, these are not overrides: this class extends
     * nothing but Object, so the name carries no link to XingChengTou.
     */
    public void setXingchengchufatime(String xingchengchufatime) {
        this.xingchengchufatime = xingchengchufatime;
    }
    public String getXingchengchufatime() {
        return xingchengchufatime;
    }

    public void setXingchengdaodariqi(String xingchengdaodariqi) {
        this.xingchengdaodariqi = xingchengdaodariqi;
    }
    public String getXingchengdaodariqi() {
        return xingchengdaodariqi;
    }

    public void setXingchengchufariqi(String xingchengchufariqi) {
        this.xingchengchufariqi = xingchengchufariqi;
    }
    public String getXingchengchufariqi() {
        return xingchengchufariqi;
    }

    public void setXingchengchufari(String xingchengchufari) {
        this.xingchengchufari = xingchengchufari;
    }
    public String getXingchengchufari() {
        return xingchengchufari;
    }

    public void setXingchenghangkonggongsi(String xingchenghangkonggongsi) {
        this.xingchenghangkonggongsi = xingchenghangkonggongsi;
    }
    public String getXingchenghangkonggongsi() {
        return xingchenghangkonggongsi;
    }

    public void setJiudianid(String jiudianid) {
        this.jiudianid = jiudianid;
    }
    public String getJiudianid() {
        return jiudianid;
    }

    public void setXingchengchufanri(String xingchengchufanri) {
        this.xingchengchufanri = xingchengchufanri;
    }
    public String getXingchengchufanri() {
        return xingchengchufanri;
    }

    public void setXingchengchufayue(String xingchengchufayue) {
        this.xingchengchufayue = xingchengchufayue;
    }
    public String getXingchengchufayue() {
        return xingchengchufayue;
    }

    public void setXingchengjiudianjiesutime(String xingchengjiudianjiesutime) {
        this.xingchengjiudianjiesutime = xingchengjiudianjiesutime;
    }
    public String getXingchengjiudianjiesutime() {
        return xingchengjiudianjiesutime;
    }

    public void setXingchengjiudiankaitime(String xingchengjiudiankaitime) {
        this.xingchengjiudiankaitime = xingchengjiudiankaitime;
    }
    public String getXingchengjiudiankaitime() {
        return xingchengjiudiankaitime;
    }

    public void setXingchengjiudianjiesu(String xingchengjiudianjiesu) {
        this.xingchengjiudianjiesu = xingchengjiudianjiesu;
    }
    public String getXingchengjiudianjiesu() {
        return xingchengjiudianjiesu;
    }

    public void setXingchengjiudiankaishi(String xingchengjiudiankaishi) {
        this.xingchengjiudiankaishi = xingchengjiudiankaishi;
    }
    public String getXingchengjiudiankaishi() {
        return xingchengjiudiankaishi;
    }

    public void setXingchengjiudianmingcheng(String xingchengjiudianmingcheng) {
        this.xingchengjiudianmingcheng = xingchengjiudianmingcheng;
    }
    public String getXingchengjiudianmingcheng() {
        return xingchengjiudianmingcheng;
    }

    /**
     * The last pair; like every setter here it overwrites the previous value, so calling it twice
     * keeps only the second argument.
     */
    public void setXingchengjiudiandizhi(String xingchengjiudiandizhi) {
        this.xingchengjiudiandizhi = xingchengjiudiandizhi;
    }
    public String getXingchengjiudiandizhi() {
        return xingchengjiudiandizhi;
    }

}
