/*
 * Holds two String fields for one entry of the linkarray list in Linksmsg; both are stored and
 * returned without checks.
 */
package com.tb.cx.mainmine.orderinformation.info;

public class Linkarray extends OrderItemBean {
    private String linkname;
    private String linktel;

    public void setLinktel(String linktel) {
        this.linktel = linktel;
    }
    public String getLinktel(){
        return this.linktel;
    }
    public void setLinkname(String linkname) {
        this.linkname = linkname;
    }
    public String getLinkname(){
        return this.linkname;
    }
}
