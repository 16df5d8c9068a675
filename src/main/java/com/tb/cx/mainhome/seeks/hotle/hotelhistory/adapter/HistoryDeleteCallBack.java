/*
 * Lets the history adapter pass a tapped hotel row's position to the screen that deletes it.
 */
package com.tb.cx.mainhome.seeks.hotle.hotelhistory.adapter;

public interface HistoryDeleteCallBack {
    void delete(int position);
}
