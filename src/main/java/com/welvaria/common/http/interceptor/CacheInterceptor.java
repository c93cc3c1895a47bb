/*
 * OkHttp interceptor that chooses between network and cache by connectivity: offline requests are
 * forced to the cache, and each response's Cache-Control header is rewritten before it returns up
 * the chain.
 */
package com.welvaria.common.http.interceptor;

import com.welvaria.common.util.AppContext;
import com.welvaria.common.util.Network;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <p>默认有缓存处理类</p>
 */

public class CacheInterceptor  implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Offline, FORCE_CACHE makes OkHttp answer only from the cache, and it fails with a 504
        // when nothing is stored.
        if (!Network.isConnected(AppContext.get())) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }

        Response response = chain.proceed(request);

        if (Network.isConnected(AppContext.get())) {
            // 有网络时, 不缓存
            int maxAge = 0 * 10;
            response = response.newBuilder()
                    .header("Cache-Control", "public, max-age=" + maxAge)
                    .removeHeader("Pragma")
                    .build();
        } else {
            // 无网络时，缓存4周
            int maxStale = 60 * 60 * 24 * 28;
            response = response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .removeHeader("Pragma")
                    .build();
        }
        return response;
    }
}
