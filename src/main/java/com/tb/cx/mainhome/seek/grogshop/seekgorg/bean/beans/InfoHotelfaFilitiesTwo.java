/*
 * Groups a list of InfoHotelfaFilitiesOne items under a Title and a TitleImg string, one level
 * down in the Root to SearchItem to item chain.
 */
package com.tb.cx.mainhome.seek.grogshop.seekgorg.bean.beans;

import java.util.List;

public class InfoHotelfaFilitiesTwo {
    /**
     * The list is kept by reference and may be null; nothing here copies it.
     */
    private List<InfoHotelfaFilitiesOne> infoHotelfaFilitiesOne;
    private String TitleImg;
    private String Title;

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

    public void setInfoHotelfaFilitiesOne(List<InfoHotelfaFilitiesOne> InfoHotelfaFilitiesOne) {
        this.infoHotelfaFilitiesOne = InfoHotelfaFilitiesOne;
    }

    public List<InfoHotelfaFilitiesOne> getInfoHotelfaFilitiesOne() {
        return infoHotelfaFilitiesOne;
    }
}
