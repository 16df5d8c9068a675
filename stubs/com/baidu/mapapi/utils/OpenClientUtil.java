// Stand-in for the Baidu map SDK: the helper that sends the user to get the map app. No map app
// can be had here, so it does nothing.
package com.baidu.mapapi.utils;

import android.content.Context;

public class OpenClientUtil {
    public static void getLatestBaiduMapApp(Context context) {
    }
}
