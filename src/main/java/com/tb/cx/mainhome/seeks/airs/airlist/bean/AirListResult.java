/*
 * Carries one flight-list response: several display strings, the filter option groups in
 * selectinfo, and the AirListBean flights in jipiaoarray.
 */
package com.tb.cx.mainhome.seeks.airs.airlist.bean;

import java.util.List;

public class AirListResult {

    public String nengbunengtiaozhuan;
    public String jijiajiutaocanarray;

    public AirFillteData selectinfo;

    public String dajipiaochufadabiaoti;
    public String dajipiaochufariqi;
    public String dajipiaohouyitianbiaoti;
    public String dajipiaomudibiaoti;
    public String dajipiaoqianyitianbiaoti;

    public List<AirListBean> jipiaoarray;
}
