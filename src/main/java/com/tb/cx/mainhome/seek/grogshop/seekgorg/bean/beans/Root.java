/*
 * Top-level holder: a Results flag, a Reason string and the SearchItem payload, all through plain
 * accessors.
 */
package com.tb.cx.mainhome.seek.grogshop.seekgorg.bean.beans;

public class Root {
    /**
     * Named Allcalist but typed SearchItem, not the Allcalist class in the grogseek package;
     * Results reads false until set.
     */
    private SearchItem Allcalist;
    private boolean Results;
    private String Reason;

    public void setAllcalist(SearchItem Allcalist) {
        this.Allcalist = Allcalist;
    }

    public SearchItem getAllcalist() {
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
