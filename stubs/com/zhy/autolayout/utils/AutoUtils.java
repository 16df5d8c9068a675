/*
 * Stand-in for AutoLayout's AutoUtils: the layouts here give their sizes in dp already, so
 * autoSize leaves the view's sizes as they are.
 */
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    private AutoUtils() {
    }

    /** Scales a view's sizes to the screen; dp sizes need no scaling, so this keeps them. */
    public static void autoSize(View view) {
    }
}
