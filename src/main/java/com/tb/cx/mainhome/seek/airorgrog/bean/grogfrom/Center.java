/*
 * Holds hotel-level summary data (rating, review count, star level and image) together with the
 * Centter entries for each stay, and is itself wrapped by FromItem.
 */
package com.tb.cx.mainhome.seek.airorgrog.bean.grogfrom;

import java.util.List;

public class Center {

    /**
     * The rating, count and star fields are all text, so numeric sorting or arithmetic needs
     * parsing first. Without parsing, "10" sorts before "9".
     */
    private String pingF;//评分
    private String pingCount;//点评条数
    private String StarLevel;//几星
    private String Img;//酒店图片
    private List<Centter> Centter;

    public void setPingF(String pingF) {
        this.pingF = pingF;
    }
    public String getPingF() {
        return pingF;
    }

    public void setPingCount(String pingCount) {
        this.pingCount = pingCount;
    }
    public String getPingCount() {
        return pingCount;
    }

    public void setStarLevel(String StarLevel) {
        this.StarLevel = StarLevel;
    }
    public String getStarLevel() {
        return StarLevel;
    }

    public void setImg(String Img) {
        this.Img = Img;
    }
    public String getImg() {
        return Img;
    }

    public void setCentter(List<Centter> Centter) {
        this.Centter = Centter;
    }
    /**
     * Returns the stored list reference directly, or null if setCentter was never called.
     */
    public List<Centter> getCentter() {
        return Centter;
    }

}
