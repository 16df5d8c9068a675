/*
 * Pairs flight header rows with their list of priced fare options.
 */
package com.tb.cx.mainhome.seeks.airs.airlist.airdetails.bean;

import java.util.List;

public class AirDetailsData {

    public List<AirDetailsHead> More;//更多信息
    public List<AirDetailsList> All;//价格列表
}
