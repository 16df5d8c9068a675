/*
 * Top-level result pairing grouped price data with flight header rows.
 */
package com.tb.cx.mainhome.seeks.airs.airlist.airdetails.bean;

import java.util.List;

public class AirbackResult {

    public List<AirBackDetailsData> AirBtw;//价格列表
    public List<AirBackDetailsHead> More;//更多信息

}
