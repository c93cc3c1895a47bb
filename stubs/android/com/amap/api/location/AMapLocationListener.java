// Stand-in for AMap location (needs AMap's server, an API key and a device fix): only the members this app calls.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
