/*
 * Matches AirListResult field for field and adds a second AirListBean list, jipiaoarrayBack, so
 * one response carries two flight lists with one set of filter groups.
 */
package com.tb.cx.mainhome.seeks.airs.airlist.bean;

import java.util.List;

public class AirListResult2 {

    public String nengbunengtiaozhuan;
    public String jijiajiutaocanarray;
    public String dajipiaochufadabiaoti;
    public String dajipiaochufariqi;
    public String dajipiaohouyitianbiaoti;
    public String dajipiaomudibiaoti;
    public String dajipiaoqianyitianbiaoti;
    public AirFillteData selectinfo;
    public List<AirListBean> jipiaoarray;
    public List<AirListBean> jipiaoarrayBack;
}
