/*
 * Holds one boolean flag, SeekEnd, which is false until set and has a plain getter and setter.
 */
package com.tb.cx.mainhome.seek.air.seekair.bean;

public class SeekAirJourneyItem {

    boolean SeekEnd;

    public boolean isSeekEnd() {
        return SeekEnd;
    }

    public void setSeekEnd(boolean seekEnd) {
        SeekEnd = seekEnd;
    }


}
