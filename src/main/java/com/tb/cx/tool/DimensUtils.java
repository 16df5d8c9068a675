package com.tb.cx.tool;

import android.content.Context;

/**
 * dp to pixel conversion for the popup slide animations.
 */
public class DimensUtils {

    public static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }
}
