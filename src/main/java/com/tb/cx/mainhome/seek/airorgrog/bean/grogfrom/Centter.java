/*
 * Describes one stay inside Center: the travel cities, the dates and the room count, plus the
 * Allcallist room rows offered for it, which hold Disanceng details one level further down.
 */
package com.tb.cx.mainhome.seek.airorgrog.bean.grogfrom;

import java.util.List;

public class Centter {

    /**
     * OutTime, late and checkTime are kept as unparsed strings with no format check, so comparing
     * dates needs parsing on the caller's side.
     */
    private String OutTime;
    private String late;//离店几号
    /**
     * This is a primitive int, so it reads 0 rather than null when never set.
     */
    private int Room;//间数
    private String GoCity;//出发城市
    private String ToCity;//到达城市
    private List<Allcallist> Allcallist;
    private String checkTime;

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setOutTime(String outTime) {
        OutTime = outTime;
    }

    public String getOutTime() {
        return OutTime;
    }

    public void setLate(String late) {
        this.late = late;
    }

    public String getLate() {
        return late;
    }

    public void setRoom(int Room) {
        this.Room = Room;
    }
    public int getRoom() {
        return Room;
    }
    public void setGoCity(String GoCity) {
        this.GoCity = GoCity;
    }
    public String getGoCity() {
        return GoCity;
    }
    public void setToCity(String ToCity) {
        this.ToCity = ToCity;
    }
    public String getToCity() {
        return ToCity;
    }
    /**
     * Stores the caller's list without copying, so rows added to that list later also appear
     * through getAllcallist.
     */
    public void setAllcallist(List<Allcallist> Allcallist) {
        this.Allcallist = Allcallist;
    }
    public List<Allcallist> getAllcallist() {
        return Allcallist;
    }

}
