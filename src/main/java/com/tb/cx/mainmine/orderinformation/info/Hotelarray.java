/*
 * Holds one entry of a hotel list as five String fields. Each field has a getter and setter that
 * pass the value through unchanged, and there is no other behaviour.
 */
package com.tb.cx.mainmine.orderinformation.info;

public class Hotelarray extends OrderItemBean {
    private String jiudianmingcheng;
    private String jiudianquerenzhuangtai;
    private String jiudiandingdanzhuangtai;
    private String jiudianchuangpuleixing;
    private String jiudianrulishijian;

    /**
     * No field is parsed or checked, so the format of any date or status text is decided entirely
     * by the code that sets it; unset fields read back as null.
     */
    public void setJiudianrulishijian(String jiudianrulishijian) {
        this.jiudianrulishijian = jiudianrulishijian;
    }
    public String getJiudianrulishijian(){
        return this.jiudianrulishijian;
    }
    public void setJiudianchuangpuleixing(String jiudianchuangpuleixing) {
        this.jiudianchuangpuleixing = jiudianchuangpuleixing;
    }
    public String getJiudianchuangpuleixing(){
        return this.jiudianchuangpuleixing;
    }
    public void setJiudiandingdanzhuangtai(String jiudiandingdanzhuangtai) {
        this.jiudiandingdanzhuangtai = jiudiandingdanzhuangtai;
    }
    public String getJiudiandingdanzhuangtai(){
        return this.jiudiandingdanzhuangtai;
    }
    public void setJiudianquerenzhuangtai(String jiudianquerenzhuangtai) {
        this.jiudianquerenzhuangtai = jiudianquerenzhuangtai;
    }
    public String getJiudianquerenzhuangtai(){
        return this.jiudianquerenzhuangtai;
    }
    public void setJiudianmingcheng(String jiudianmingcheng) {
        this.jiudianmingcheng = jiudianmingcheng;
    }
    public String getJiudianmingcheng(){
        return this.jiudianmingcheng;
    }
}
