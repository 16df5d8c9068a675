/*
 * Wraps one package-private String, texttwo, which same-package code can also reach directly,
 * bypassing the getter and setter.
 */
package com.tb.cx.mainhome.seek.air.seekair.bean.airitem;

public class AirItemTwo {
    public String getTexttwo() {
        return texttwo;
    }

    public void setTexttwo(String texttwo) {
        this.texttwo = texttwo;
    }

    String texttwo;
}
