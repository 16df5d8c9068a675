/*
 * Holds a numeric code and the list of version entries; UpdateConfig reads the first of these
 * entries.
 */
package com.tb.cx.basis.newapp.bean;

import java.util.List;

public class Allcalist {

    private int code;
    private List<ListS> list;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public List<ListS> getList() {
        return list;
    }

    public void setList(List<ListS> list) {
        this.list = list;
    }

}
