/*
 * Wraps a list of Personallist entries behind a getter and setter, with no other state or checks.
 */
package com.tb.cx.mainmine.register.info;

import java.util.List;

public class MyDateList{


    private List<Personallist> Personallist;


    public void setPersonallist(List<Personallist> Personallist) {
        this.Personallist = Personallist;
    }

    public List<Personallist> getPersonallist() {
        return Personallist;
    }

}
