/*
 * Event object carrying a message and an int named chose; both can be given at construction or set
 * later.
 */
package com.tb.cx.tool.mymenologys.calendar.bean.caendarevent;

public class CalendarEvent {
    private String Msg;
    private int chose;

    public int getChose() {
        return chose;
    }

    public void setChose(int chose) {
        this.chose = chose;
    }

    public CalendarEvent(String msg,int chose) {
        Msg = msg;
        this.chose=chose;
    }


    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    /**
     * Leaves chose at Java's default of 0, so a receiver cannot tell it apart from an explicit 0.
     */
    public CalendarEvent(String msg) {
        Msg = msg;
    }


}
