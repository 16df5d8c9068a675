/*
 * Holds the outcome of a reply as a boolean result flag plus a reason string, and is Serializable
 * so it can be passed where serialization is required.
 */
package com.tb.cx.mainmine.register.info;

import java.io.Serializable;

public class CodeInfo implements Serializable{


    /**
     * Results : false
     * Reason : 输入有误，没有此用户
     */

    private boolean Results;
    private String Reason;

    public void setResults(boolean Results) {
        this.Results = Results;
    }

    public boolean getResults() {
        return Results;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }

    public String getReason() {
        return Reason;
    }
}
