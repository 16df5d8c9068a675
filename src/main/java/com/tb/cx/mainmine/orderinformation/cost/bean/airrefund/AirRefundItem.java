/*
 * Pairs one string, biaotistr, with a list of Tgsmarray rows, storing both by reference with no
 * checks; each stays null until its setter runs.
 */
package com.tb.cx.mainmine.orderinformation.cost.bean.airrefund;

import java.util.List;

public class AirRefundItem {

    private String biaotistr;
    private List<Tgsmarray> tgsmarray;

    public void setBiaotistr(String biaotistr) {
        this.biaotistr = biaotistr;
    }

    public String getBiaotistr() {
        return biaotistr;
    }

    public void setTgsmarray(List<Tgsmarray> tgsmarray) {
        this.tgsmarray = tgsmarray;
    }

    public List<Tgsmarray> getTgsmarray() {
        return tgsmarray;
    }
}
