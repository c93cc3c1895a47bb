// Stand-in for AMap location (needs AMap's server, an API key and a device fix): only the members this app calls.
package com.amap.api.location;

import android.location.Location;

/**
 * A location fix with the city it lies in; error code 0 means the fix is good.
 */
public class AMapLocation extends Location {

    private final String city;

    AMapLocation(double latitude, double longitude, String city) {
        super("lbs");
        setLatitude(latitude);
        setLongitude(longitude);
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    /**
     * The stand-in always has a fix.
     */
    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }
}
