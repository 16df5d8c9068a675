/*
 * Holds the More list whose first entry the binding screen reads.
 */
package com.tb.cx.wxapi.bean;

import java.util.List;

public class UsersItem {
    private List<More> More;

    public void setMore(List<More> More) {
        this.More = More;
    }

    public List<More> getMore() {
        return More;
    }
}
