package com.welvaria.common.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.welvaria.common.util.AppContext;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * AMap location as an Observable.
 */
public class AMapRxHelper {

    /**
     * Locates once per subscription: a new client is set up by options (location mode, once
     * ...), started, and emits its first fix on the main thread, then completes. A fix with an
     * error code ends in onError. Disposing stops and destroys the client.
     */
    public static Observable<AMapLocation> createAMapLocation(Consumer<AMapLocationClient> options) {
        return Observable.create(emitter -> {
            AMapLocationClient client = new AMapLocationClient(AppContext.get());
            options.accept(client);
            client.setLocationListener(location -> {
                if (location.getErrorCode() == 0) {
                    emitter.onNext(location);
                    emitter.onComplete();
                } else {
                    emitter.onError(new IllegalStateException("AMap location error "
                            + location.getErrorCode() + ": " + location.getErrorInfo()));
                }
            });
            emitter.setCancellable(() -> {
                client.stopLocation();
                client.onDestroy();
            });
            client.startLocation();
        });
    }
}
