// Stand-in for AMap location (needs AMap's server, an API key and a device fix): only the members this app calls.
package com.amap.api.location;

/**
 * How the client locates. The stand-in answers one fix per startLocation whatever the options
 * ask, so they hold nothing.
 */
public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        return this;
    }
}
