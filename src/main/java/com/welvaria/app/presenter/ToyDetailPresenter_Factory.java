/*
 * Dagger factory for ToyDetailPresenter. get and provideInstance read an HttpHelper from the
 * provider and build a new presenter on each call. create wraps a provider, and
 * newToyDetailPresenter builds a presenter directly from an HttpHelper.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToyDetailPresenter_Factory implements Factory<ToyDetailPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public ToyDetailPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public ToyDetailPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static ToyDetailPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    // A new presenter is built on every call, so this factory does no caching.
    return new ToyDetailPresenter(httpHelperProvider.get());
  }

  public static ToyDetailPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new ToyDetailPresenter_Factory(httpHelperProvider);
  }

  public static ToyDetailPresenter newToyDetailPresenter(HttpHelper httpHelper) {
    return new ToyDetailPresenter(httpHelper);
  }
}
