/*
 * Dagger factory for HttpHelper: get() pulls an ApiService from its provider and passes it to
 * HttpModule.provideHttpHelper. The chain runs builder, client, Retrofit, ApiService, HttpHelper,
 * each step taking the one before from its provider. A null helper stops with a
 * NullPointerException.
 */
package com.welvaria.di.module;

import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.http.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpModule_ProvideHttpHelperFactory implements Factory<HttpHelper> {
  private final HttpModule module;

  private final Provider<ApiService> serviceProvider;

  public HttpModule_ProvideHttpHelperFactory(HttpModule module,
      Provider<ApiService> serviceProvider
      ) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public HttpHelper get() {
    return provideInstance(module, serviceProvider);
  }

  public static HttpHelper provideInstance(HttpModule module,
      Provider<ApiService> serviceProvider) {
    // Every get() asks for an ApiService and builds a helper again, since this factory keeps no
    // instance.
    return proxyProvideHttpHelper(module, serviceProvider.get());
  }

  public static HttpModule_ProvideHttpHelperFactory create(HttpModule module,
      Provider<ApiService> serviceProvider) {
    return new HttpModule_ProvideHttpHelperFactory(module, serviceProvider);
  }

  public static HttpHelper proxyProvideHttpHelper(HttpModule instance, ApiService service) {
    // Callers already holding an ApiService can use this static form directly.
    return Preconditions.checkNotNull(instance.provideHttpHelper(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
