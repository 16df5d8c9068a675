/*
 * Pairs a boolean flag with a message text. The only constructor sets both together, so the class
 * has no no-argument constructor.
 */
package com.tb.cx.callback.dialigbean;

public class DiaLogBean {

    private boolean Msg;
    private String Text;

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public boolean isMsg() {
        return Msg;
    }

    public void setMsg(boolean msg) {
        Msg = msg;
    }

    public DiaLogBean(boolean msg, String text) {
        Msg = msg;
        Text = text;
    }
}
