/*
 * Builds a new StoreHomeConfigPresenter on every get() call from an HttpHelper pulled from the
 * held provider; nothing is cached between calls.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreHomeConfigPresenter_Factory implements Factory<StoreHomeConfigPresenter> {
  /**
   * Read on each get() call rather than at construction.
   */
  private final javax.inject.Provider<HttpHelper> httpHelperProvider;

  public StoreHomeConfigPresenter_Factory(javax.inject.Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public StoreHomeConfigPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static StoreHomeConfigPresenter provideInstance(
      javax.inject.Provider<HttpHelper> httpHelperProvider) {
    return new StoreHomeConfigPresenter(httpHelperProvider.get());
  }

  public static StoreHomeConfigPresenter_Factory create(
      javax.inject.Provider<HttpHelper> httpHelperProvider) {
    return new StoreHomeConfigPresenter_Factory(httpHelperProvider);
  }

  /**
   * Builds the presenter straight from an HttpHelper with no provider, for callers that already
   * hold one. create, in contrast, wraps a provider for injection.
   */
  public static StoreHomeConfigPresenter newStoreHomeConfigPresenter(HttpHelper httpHelper) {
    return new StoreHomeConfigPresenter(httpHelper);
  }
}
