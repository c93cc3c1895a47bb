/*
 * Dagger factory for ApiService: get() takes a Retrofit from its provider and hands it to
 * HttpModule.provideApiService, so this binding needs a Retrofit binding first. A null result from
 * the module stops with a NullPointerException.
 */
package com.welvaria.di.module;

import com.welvaria.common.http.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideApiServiceFactory(HttpModule module,
      Provider<Retrofit> retrofitProvider
      ) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // This factory holds no instance, so each get() asks for a Retrofit again and calls
    // provideApiService again.
    return provideInstance(module, retrofitProvider);
  }

  public static ApiService provideInstance(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideApiService(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideApiServiceFactory create(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  public static ApiService proxyProvideApiService(HttpModule instance, Retrofit retrofit) {
    // The static form lets callers that already hold a Retrofit skip the provider; the message is
    // the text of the NullPointerException.
    return Preconditions.checkNotNull(instance.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
