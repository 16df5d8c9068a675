/*
 * Holds a list of hotel image entries; the setter stores the given reference and the getter
 * returns it, null until it is set.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.image.bean;

import java.util.List;

public class ImageListItem {
    private List<HotelinfoImgList> hotelinfoImgList;

    public void setHotelinfoImgList(List<HotelinfoImgList> hotelinfoImgList){
        this.hotelinfoImgList = hotelinfoImgList;
    }
    public List<HotelinfoImgList> getHotelinfoImgList(){
        return this.hotelinfoImgList;
    }

}
