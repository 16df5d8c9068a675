/*
 * Groups a title and a title image with a list of InfoHotelfaFilitiesOne entries, forming a titled
 * section of facilities. Like its entries, it extends SearchGrogBean.
 */
package com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean;

import java.util.List;

public class InfoHotelfaFilitiesTwo  extends SearchGrogBean{

    private String Title;
    private String TitleImg;
    private List<InfoHotelfaFilitiesOne> infoHotelfaFilitiesOne;

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitleImg(String TitleImg) {
        this.TitleImg = TitleImg;
    }

    public String getTitleImg() {
        return TitleImg;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through the
     * getter. The field stays null until this setter is called.
     */
    public void setInfoHotelfaFilitiesOne(List<InfoHotelfaFilitiesOne> infoHotelfaFilitiesOne) {
        this.infoHotelfaFilitiesOne = infoHotelfaFilitiesOne;
    }

    public List<InfoHotelfaFilitiesOne> getInfoHotelfaFilitiesOne() {
        return infoHotelfaFilitiesOne;
    }

}
