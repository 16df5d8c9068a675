/*
 * Wraps one list of FaPiaoLists entries; the field shares its type's name, and the setter stores
 * the given list by reference, so it is null until set.
 */
package com.tb.cx.mainmine.orderinformation.cost.bean.costdetail;

import java.util.List;

//所有发票信息
public class ALLFaPiaoList {

    private List<FaPiaoLists> FaPiaoLists;



    public void setFaPiaoLists(List<FaPiaoLists> faPiaoLists) {
        FaPiaoLists = faPiaoLists;
    }

    public List<FaPiaoLists> getFaPiaoLists() {
        return FaPiaoLists;
    }
}
