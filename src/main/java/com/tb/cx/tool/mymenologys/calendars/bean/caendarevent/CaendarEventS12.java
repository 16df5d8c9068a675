/*
 * Carries one or two time strings as an event; the one-argument constructor leaves timeTwo null
 * and the empty one leaves both null.
 */
package com.tb.cx.tool.mymenologys.calendars.bean.caendarevent;

public class CaendarEventS12 {
    public String timeOne;
    public String timeTwo;

    public CaendarEventS12(String timeOne, String timeTwo) {
        this.timeOne = timeOne;
        this.timeTwo = timeTwo;
    }

    public CaendarEventS12() {
    }

    public CaendarEventS12(String timeOne) {
        this.timeOne = timeOne;
    }
}
