// Stand-in for the Baidu location SDK: there is no location service here, so start() and
// requestLocation() report, on the main thread, the fix set by the system properties
// cx.location.lat / cx.location.lng / cx.location.province / cx.location.city /
// cx.location.district (default 30.657, 104.066, 四川省, 成都市, 青羊区).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final double DEFAULT_LAT = 30.657;
    private static final double DEFAULT_LNG = 104.066;
    private static final String DEFAULT_PROVINCE = "四川省";
    private static final String DEFAULT_CITY = "成都市";
    private static final String DEFAULT_DISTRICT = "青羊区";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        report();
    }

    public void stop() {
        started = false;
    }

    /**
     * Always answers 0 and starts the client itself, whereas the SDK returns an error code and
     * locates nothing when the client was never started.
     */
    public int requestLocation() {
        started = true;
        report();
        return 0;
    }

    private void report() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = new BDLocation(
                        readDouble("cx.location.lat", DEFAULT_LAT),
                        readDouble("cx.location.lng", DEFAULT_LNG),
                        System.getProperty("cx.location.province", DEFAULT_PROVINCE),
                        System.getProperty("cx.location.city", DEFAULT_CITY),
                        System.getProperty("cx.location.district", DEFAULT_DISTRICT));
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    private static double readDouble(String key, double fallback) {
        String value = System.getProperty(key);
        if (value == null) {
            return fallback;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
