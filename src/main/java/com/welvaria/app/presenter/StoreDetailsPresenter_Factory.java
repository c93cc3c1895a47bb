/*
 * Builds a new StoreDetailsPresenter on every get() call, taking an HttpHelper from the held
 * provider each time; no instance is cached.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreDetailsPresenter_Factory implements Factory<StoreDetailsPresenter> {
  /**
   * Read once per get() call, not at construction.
   */
  private final javax.inject.Provider<HttpHelper> httpHelperProvider;

  public StoreDetailsPresenter_Factory(javax.inject.Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public StoreDetailsPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static StoreDetailsPresenter provideInstance(
      javax.inject.Provider<HttpHelper> httpHelperProvider) {
    return new StoreDetailsPresenter(httpHelperProvider.get());
  }

  public static StoreDetailsPresenter_Factory create(
      javax.inject.Provider<HttpHelper> httpHelperProvider) {
    return new StoreDetailsPresenter_Factory(httpHelperProvider);
  }

  /**
   * Builds the presenter directly for callers that already hold an HttpHelper, with no provider
   * involved. create, in contrast, wraps a provider for injection.
   */
  public static StoreDetailsPresenter newStoreDetailsPresenter(HttpHelper httpHelper) {
    return new StoreDetailsPresenter(httpHelper);
  }
}
