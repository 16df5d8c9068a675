/*
 * One row of the list in AirRefundItem: four independent strings with no checks, each null until
 * its setter runs.
 */
package com.tb.cx.mainmine.orderinformation.cost.bean.airrefund;

public class Tgsmarray {

    private String CStextstr;
    private String GengGaitextstr;
    private String TuiGaitextstr;
    private String XingLitextstr;

    /**
     * In each setter here the parameter has the field's exact name, so this. is needed; dropping
     * it would assign the parameter to itself and leave the field null.
     */
    public void setCStextstr(String CStextstr) {
        this.CStextstr = CStextstr;
    }

    public String getCStextstr() {
        return CStextstr;
    }

    public void setXingLitextstr(String XingLitextstr) {
        this.XingLitextstr = XingLitextstr;
    }

    public String getXingLitextstr() {
        return XingLitextstr;
    }

    public void setGengGaitextstr(String GengGaitextstr) {
        this.GengGaitextstr = GengGaitextstr;
    }

    public String getGengGaitextstr() {
        return GengGaitextstr;
    }

    public void setTuiGaitextstr(String TuiGaitextstr) {
        this.TuiGaitextstr = TuiGaitextstr;
    }

    public String getTuiGaitextstr() {
        return TuiGaitextstr;
    }
}
