/*
 * XingChengTou extends SectionEntity from com.chad.library, typed on XingChengItem, and adds five
 * strings and a list of XingChengItem with plain setters and getters. Of its two constructors, one
 * wraps a XingChengItem and the other takes isHeader and header, and each forwards straight to the
 * matching SectionEntity constructor. XingChengItem subclasses this type, so every item also
 * carries these fields and a list of its own.
 */
package com.tb.cx.mainjourney.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class XingChengTou extends SectionEntity<XingChengItem> {
    private List<XingChengItem> xingchengjipiaoshuzu;
    private String xingchengchufadi;

    private String xingchengcityname;
    private String xingchengweidu;
    /**
     * XingChengItem overrides this field's setter and getter, so on an item this field is never
     * written and reads go to the subclass's copy.
     */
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

    public void setXingchengjipiaoshuzu(List<XingChengItem> xingchengjipiaoshuzu) {
        this.xingchengjipiaoshuzu = xingchengjipiaoshuzu;
    }
    public List<XingChengItem> getXingchengjipiaoshuzu() {
        return xingchengjipiaoshuzu;
    }

    public XingChengTou(XingChengItem xingChengItem){
        super(xingChengItem);

    }


    public XingChengTou(boolean isHeader, String header) {
        super(isHeader, header);
    }
}
