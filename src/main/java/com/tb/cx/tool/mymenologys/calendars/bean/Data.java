package com.tb.cx.tool.mymenologys.calendars.bean;

import java.util.List;

/**
 * The calendar answer's Allcalist: the months, each with its days and their lowest prices.
 */
public class Data {
    private List<Moondata> moondata;

    public List<Moondata> getMoondata() {
        return moondata;
    }
}
