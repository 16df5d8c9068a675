/*
 * Serializable index-and-text pair, so it can be placed in an Intent or Bundle as an extra.
 */
package com.tb.cx.mainmine.indent.indentbean.sort;

import java.io.Serializable;

public class IndentSort implements Serializable {
    public int index;
    public String values;
    public IndentSort(){ }
    public IndentSort(int index, String values) {
        this.index = index;
        this.values = values;
    }
}
