/*
 * Carries one text value as an event object.
 */
package com.tb.cx.mainmine.indent.indentbean.sort;

public class IndentSortEvent  {
    public String values;
    public IndentSortEvent(String values) {
        this.values = values;
    }
}
