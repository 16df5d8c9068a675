// Stand-in for the Baidu map SDK: opens a route in the map app. That app is never installed
// here, so it always throws, as the real call does when the app is missing.
package com.baidu.mapapi.utils.route;

import android.content.Context;

public class BaiduMapRoutePlan {
    public static void openBaiduMapTransitRoute(RouteParaOption option, Context context) {
        throw new IllegalStateException("map app not installed");
    }
}
