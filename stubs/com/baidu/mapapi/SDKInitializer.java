// Stand-in for the Baidu map SDK: start-up of the map library. There is no map service to set up
// here, so it does nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
