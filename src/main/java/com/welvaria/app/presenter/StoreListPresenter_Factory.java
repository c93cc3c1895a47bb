/*
 * Builds a new StoreListPresenter on every get() call from an HttpHelper pulled from the held
 * provider; nothing is cached.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreListPresenter_Factory implements Factory<StoreListPresenter> {
  /**
   * Read on each get() call rather than at construction.
   */
  private final javax.inject.Provider<HttpHelper> httpHelperProvider;

  public StoreListPresenter_Factory(javax.inject.Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public StoreListPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static StoreListPresenter provideInstance(
      javax.inject.Provider<HttpHelper> httpHelperProvider) {
    return new StoreListPresenter(httpHelperProvider.get());
  }

  public static StoreListPresenter_Factory create(
      javax.inject.Provider<HttpHelper> httpHelperProvider) {
    return new StoreListPresenter_Factory(httpHelperProvider);
  }

  /**
   * Builds the presenter straight from an HttpHelper, without a provider, for callers that already
   * hold one.
   */
  public static StoreListPresenter newStoreListPresenter(HttpHelper httpHelper) {
    return new StoreListPresenter(httpHelper);
  }
}
