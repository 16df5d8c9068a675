package com.tb.cx.tool.soorre;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager for the lists in the booking popups: a wrap_content list is
 * measured to the full height of its rows, up to what its parent allows, and scrolls beyond that.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
        setAutoMeasureEnabled(true);
    }
}
