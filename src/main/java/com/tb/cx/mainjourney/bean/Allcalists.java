/*
 * Plain holder for one Allcalists entry: five strings plus a list of Xingchengjipiaoshuzu, each
 * written and read through a matching setter and getter that do no checking or conversion. There
 * is no declared constructor, so every field starts null until its setter runs.
 */
package com.tb.cx.mainjourney.bean;

import java.util.List;

public class Allcalists {
    /**
     * 行程表票列表
     */
    private List<Xingchengjipiaoshuzu> xingchengjipiaoshuzu;
    private String xingchengcityname;

    private String xingchengweidu;
    private String xingchengchufadi;
    private String xingchengchufatime;
    private String image;

    public String getXingchengcityname() {
        return xingchengcityname;
    }

    public void setXingchengcityname(String xingchengcityname) {
        this.xingchengcityname = xingchengcityname;
    }

    public void setXingchengweidu(String xingchengweidu) {
        this.xingchengweidu = xingchengweidu;
    }
    public String getXingchengweidu() {
        return xingchengweidu;
    }

    public void setXingchengchufadi(String xingchengchufadi) {
        this.xingchengchufadi = xingchengchufadi;
    }
    public String getXingchengchufadi() {
        return xingchengchufadi;
    }

    public void setXingchengchufatime(String xingchengchufatime) {
        this.xingchengchufatime = xingchengchufatime;
    }
    public String getXingchengchufatime() {
        return xingchengchufatime;
    }

    public void setImage(String image) {
        this.image = image;
    }
    public String getImage() {
        return image;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes to that list show
     * through getXingchengjipiaoshuzu, and passing null makes the getter return null.
     */
    public void setXingchengjipiaoshuzu(List<Xingchengjipiaoshuzu> xingchengjipiaoshuzu) {
        this.xingchengjipiaoshuzu = xingchengjipiaoshuzu;
    }
    public List<Xingchengjipiaoshuzu> getXingchengjipiaoshuzu() {
        return xingchengjipiaoshuzu;
    }

}
