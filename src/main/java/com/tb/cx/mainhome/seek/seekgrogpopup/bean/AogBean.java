/*
 * Groups five lists whose element types run from Sclim to Sclim5, each element holding one
 * Airlines string. The bean only stores and returns the lists it is given, so any of them may be
 * null.
 */
package com.tb.cx.mainhome.seek.seekgrogpopup.bean;

import java.util.List;

public class AogBean {

    /**
     * Each field has the same name as its element type, so inside a setter the parameter shadows
     * the field and this. is needed to reach the field.
     */
    private List<Sclim> Sclim;

    private List<Sclim2> Sclim2;

    private List<Sclim3> Sclim3;

    private List<Sclim4> Sclim4;

    private List<Sclim5> Sclim5;

    public void setSclim(List<Sclim> Sclim) {
        this.Sclim = Sclim;
    }

    public List<Sclim> getSclim() {
        return Sclim;
    }

    public void setSclim2(List<Sclim2> Sclim2) {
        this.Sclim2 = Sclim2;
    }

    public List<Sclim2> getSclim2() {
        return Sclim2;
    }

    public void setSclim3(List<Sclim3> Sclim3) {
        this.Sclim3 = Sclim3;
    }

    public List<Sclim3> getSclim3() {
        return Sclim3;
    }

    public void setSclim4(List<Sclim4> Sclim4) {
        this.Sclim4 = Sclim4;
    }

    public List<Sclim4> getSclim4() {
        return Sclim4;
    }

    public void setSclim5(List<Sclim5> Sclim5) {
        this.Sclim5 = Sclim5;
    }

    public List<Sclim5> getSclim5() {
        return Sclim5;
    }


}
