/*
 * Pairs a jipiaoxinxi string with a list of Linkarray entries, keeping the list reference as
 * given. The same String field name also appears in Airmsg and Passengersmsg.
 */
package com.tb.cx.mainmine.orderinformation.info;

import java.util.List;

public class Linksmsg extends OrderItemBean {
    private String jipiaoxinxi;
    private List<Linkarray> linkarray;


    public void setJipiaoxinxi(String jipiaoxinxi) {
        this.jipiaoxinxi = jipiaoxinxi;
    }
    public String getJipiaoxinxi(){
        return this.jipiaoxinxi;
    }
    public void setLinkarray(List<Linkarray> linkarray) {
        this.linkarray = linkarray;
    }
    public List<Linkarray> getLinkarray(){
        return this.linkarray;
    }
}
