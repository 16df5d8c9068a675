/*
 * Middle level of the update reply. It wraps the Allcalist block with a result flag and a reason
 * text.
 */
package com.tb.cx.basis.newapp.bean;

public class Content {

    /**
     * The field names are capitalized, and Gson matches them to the JSON keys as written.
     */
    private Allcalist Allcalist;
    private boolean Results;
    private String Reason;

    public void setAllcalist(Allcalist Allcalist) {
        this.Allcalist = Allcalist;
    }

    public Allcalist getAllcalist() {
        return Allcalist;
    }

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
