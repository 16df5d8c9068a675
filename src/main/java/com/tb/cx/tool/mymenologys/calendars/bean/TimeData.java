/*
 * Holds a result flag, reason text and an Allcalist payload.
 */
package com.tb.cx.tool.mymenologys.calendars.bean;

public class TimeData {

    public boolean Results;
    public String Reason;
    public Data Allcalist;

}
