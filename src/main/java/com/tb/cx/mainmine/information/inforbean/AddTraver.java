/*
 * Holds a list of AddTravelist entries in one field, Li, with a plain getter and setter.
 */
package com.tb.cx.mainmine.information.inforbean;

import java.util.List;

public class AddTraver {
    private List<AddTravelist> Li;


    public void setLi(List<AddTravelist> Li) {
        this.Li = Li;
    }

    public List<AddTravelist> getLi() {
        return Li;
    }
}
