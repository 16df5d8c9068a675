/*
 * Generic reply wrapper used as the callback type for HTTP requests. The payload of type T sits
 * under Allcalist, next to a success flag and a reason text. It implements Serializable, so T must
 * also be serializable for the whole object to serialize.
 */
package com.tb.cx.callback;

import java.io.Serializable;

public class UserAppResponse<T> implements Serializable {

    private T Allcalist;

    private boolean Results;
    private String Reason;

    public T getAllcalist() {
        return Allcalist;
    }

    public void setAllcalist(T allcalist) {
        Allcalist = allcalist;
    }

    public boolean isResults() {
        return Results;
    }

    public void setResults(boolean results) {
        Results = results;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }
}
