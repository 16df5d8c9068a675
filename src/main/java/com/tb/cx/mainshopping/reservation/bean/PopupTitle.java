/*
 * Row entry for a sectioned list from BaseRecyclerViewAdapterHelper: the boolean/String
 * constructor makes a header carrying its text, while the PopupItem constructor makes a content
 * row wrapping that item.
 */
package com.tb.cx.mainshopping.reservation.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class PopupTitle extends SectionEntity<PopupItem> {

    private String secbiati;
    private String zj;
    public String getZj() {
        return zj;
    }

    public void setZj(String zj) {
        this.zj = zj;
    }
    public String getSecbiati() {
        return secbiati;
    }

    public void setSecbiati(String secbiati) {
        this.secbiati = secbiati;
    }

    public PopupTitle(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public PopupTitle(PopupItem popupItem) {
        super(popupItem);
    }

}
