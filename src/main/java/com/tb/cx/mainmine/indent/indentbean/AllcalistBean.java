/*
 * Holds a list of order rows in a public field with getter and setter; toString prints the whole
 * list for logging.
 */
package com.tb.cx.mainmine.indent.indentbean;

import java.util.List;

public class AllcalistBean  {
    public List<MydingdanarrayBean> mydingdanarray;

    public List<MydingdanarrayBean> getMydingdanarray() {
        return mydingdanarray;
    }

    public void setMydingdanarray(List<MydingdanarrayBean> mydingdanarray) {
        this.mydingdanarray = mydingdanarray;
    }

    @Override
    public String toString() {
        return "AllcalistBean{" +
                "mydingdanarray=" + mydingdanarray +
                '}';
    }
}
