/*
 * Wraps a single Center, the root of the nesting from Center through Centter and Allcallist down
 * to Disanceng.
 */
package com.tb.cx.mainhome.seek.airorgrog.bean.grogfrom;

public class FromItem {

    private Center Center;

    public void setCenter(Center Center) {
        this.Center = Center;
    }
    public Center getCenter() {
        return Center;
    }

}
