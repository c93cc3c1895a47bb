package com.welvaria.di.module;

import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.http.api.ApiService;
import com.welvaria.common.http.interceptor.CacheInterceptor;
import com.welvaria.common.util.AppContext;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.StrUtil;

import dagger.Module;
import dagger.Provides;

import java.io.File;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 功能描述：网络模块. The API base URL is the system property {@code welvaria.api}, by default
 * {@link ApiService#HOST} (see apiHostInterceptor).
 */
@Module
public class HttpModule {

    /** Host and port of the two absolute note-upload URLs in ApiService. */
    private static final String NOTE_HOST = "203.0.113.10";
    private static final int NOTE_PORT = 9529;
    private static final long CACHE_SIZE = 50 * 1024 * 1024;

    @Singleton
    @Provides
    public Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Singleton
    @Provides
    public OkHttpClient.Builder provideOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    /**
     * Every request carries the logged-in user's token (saved by the login code in Prefs "token")
     * in the header "token".
     */
    @Singleton
    @Provides
    public OkHttpClient provideClient(OkHttpClient.Builder builder) {
        CacheInterceptor cacheInterceptor = new CacheInterceptor();
        builder.cache(new Cache(new File(AppContext.get().getCacheDir(), "http"), CACHE_SIZE))
                .addInterceptor(cacheInterceptor)
                .addNetworkInterceptor(cacheInterceptor)
                .addInterceptor(chain -> {
                    String token = Prefs.with(AppContext.get()).read("token");
                    Request request = chain.request();
                    if (StrUtil.isNotEmpty(token)) {
                        request = request.newBuilder().header("token", token).build();
                    }
                    return chain.proceed(request);
                })
                .addInterceptor(apiHostInterceptor());
        return builder.build();
    }

    /**
     * The base URL is the setting {@code welvaria.api}, read on every request so that a setting made
     * after start-up applies too: requests to ApiService's host and to the note-upload host go to the
     * setting's scheme, host, port and path.
     */
    private static Interceptor apiHostInterceptor() {
        HttpUrl host = HttpUrl.get(ApiService.HOST);
        return chain -> {
            Request request = chain.request();
            String api = System.getProperty("welvaria.api");
            HttpUrl url = request.url();
            if (api != null && (host.host().equals(url.host()) || NOTE_HOST.equals(url.host()) && url.port() == NOTE_PORT)) {
                HttpUrl base = HttpUrl.get(api);
                String path = url.encodedPath();
                if (path.startsWith(host.encodedPath())) {
                    path = base.encodedPath() + path.substring(host.encodedPath().length());
                }
                url = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).encodedPath(path).build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        };
    }

    @Singleton
    @Provides
    public Retrofit provideRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return builder.baseUrl(ApiService.HOST)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Singleton
    @Provides
    public ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    @Singleton
    @Provides
    public HttpHelper provideHttpHelper(ApiService service) {
        return new HttpHelper(service);
    }
}
