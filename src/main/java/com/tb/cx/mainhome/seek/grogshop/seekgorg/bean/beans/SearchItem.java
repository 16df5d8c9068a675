/*
 * Wraps the list of InfoHotelfaFilitiesTwo groups that Root holds, stored and returned as the same
 * reference, possibly null.
 */
package com.tb.cx.mainhome.seek.grogshop.seekgorg.bean.beans;

import java.util.List;

public class SearchItem {
    private List<InfoHotelfaFilitiesTwo> infoHotelfaFilitiesTwo;

    public void setInfoHotelfaFilitiesTwo(List<InfoHotelfaFilitiesTwo> InfoHotelfaFilitiesTwo) {
        this.infoHotelfaFilitiesTwo = InfoHotelfaFilitiesTwo;
    }

    public List<InfoHotelfaFilitiesTwo> getInfoHotelfaFilitiesTwo() {
        return infoHotelfaFilitiesTwo;
    }
}
