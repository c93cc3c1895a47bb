/*
 * Builds a new StoreHomePresenter on every get() call, taking an HttpHelper from the held provider
 * each time; no instance is cached.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreHomePresenter_Factory implements Factory<StoreHomePresenter> {
  /**
   * Read once per get() call, not at construction.
   */
  private final javax.inject.Provider<HttpHelper> httpHelperProvider;

  public StoreHomePresenter_Factory(javax.inject.Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public StoreHomePresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static StoreHomePresenter provideInstance(
      javax.inject.Provider<HttpHelper> httpHelperProvider) {
    return new StoreHomePresenter(httpHelperProvider.get());
  }

  public static StoreHomePresenter_Factory create(
      javax.inject.Provider<HttpHelper> httpHelperProvider) {
    return new StoreHomePresenter_Factory(httpHelperProvider);
  }

  /**
   * Builds the presenter directly from an HttpHelper for callers that already hold one. create, in
   * contrast, wraps a provider for injection.
   */
  public static StoreHomePresenter newStoreHomePresenter(HttpHelper httpHelper) {
    return new StoreHomePresenter(httpHelper);
  }
}
