/*
 * Holds one traveller's ticket data: a name, a heading string and a list of Piaohaorenarray rows.
 * It uses plain getters and setters with no checks.
 */
package com.tb.cx.mainmine.orderinformation.cost.bean.airnumber;

import java.util.List;

public class AirNumberItem {


    private String chuxingren;//出行人姓名
    private String dabiaoti;
    /**
     * Null until set; the getter hands back the same list reference the setter stored.
     */
    private List<Piaohaorenarray> piaohaorenarray;

    public void setChuxingren(String chuxingren) {
        this.chuxingren = chuxingren;
    }

    public String getChuxingren() {
        return chuxingren;
    }

    public void setDabiaoti(String dabiaoti) {
        this.dabiaoti = dabiaoti;
    }

    public String getDabiaoti() {
        return dabiaoti;
    }

    public void setPiaohaorenarray(List<Piaohaorenarray> piaohaorenarray) {
        this.piaohaorenarray = piaohaorenarray;
    }

    public List<Piaohaorenarray> getPiaohaorenarray() {
        return piaohaorenarray;
    }


}
