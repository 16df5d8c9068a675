/*
 * Wraps one list of More entries, kept and returned as the same reference.
 */
package com.tb.cx.mainhome.seek.grogshop.bean.groglist;

import java.util.List;

public class GrogItem {
    private List<More> More;

    public void setMore(List<More> More) {
        this.More = More;
    }

    public List<More> getMore() {
        return More;
    }
}
