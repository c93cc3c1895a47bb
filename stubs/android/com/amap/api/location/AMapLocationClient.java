// Stand-in for AMap location (needs AMap's server, an API key and a device fix): only the members this app calls.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Answers startLocation with one fix, on the main thread, read from the system properties
 * welvaria.lat, welvaria.lng and welvaria.city (by default central Shanghai).
 */
public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.post(() -> {
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(
                        Double.parseDouble(System.getProperty("welvaria.lat", "31.2304")),
                        Double.parseDouble(System.getProperty("welvaria.lng", "121.4737")),
                        System.getProperty("welvaria.city", "Shanghai")));
            }
        });
    }

    /**
     * A fix not delivered yet is dropped.
     */
    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
