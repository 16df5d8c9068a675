/*
 * Describes one entry holding a Number and a Type string, a click flag and a list of Metro items.
 * It completes the BrandItem to BrandandFacility to PositionListFour to Metro chain.
 */
package com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.searchs;

import java.util.List;

public class PositionListFour {
    private String Number;
    private String Type;
    private boolean isClick;


    /**
     * Null until setMetro is called. The setter keeps the caller's list reference, so later edits
     * to that list show here.
     */
    private List<Metro> metro;




    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setMetro(List<Metro> metro) {
        this.metro = metro;
    }

    public List<Metro> getMetro() {
        return metro;
    }

    public void setNumber(String Number) {
        this.Number = Number;
    }

    public String getNumber() {
        return Number;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getType() {
        return Type;
    }




}
