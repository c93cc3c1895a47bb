/*
 * Dagger factory for PointManagerPresenter: each get() pulls an HttpHelper from the provider and
 * returns a new presenter, so no instance is cached here; create wraps a provider, and
 * newPointManagerPresenter builds directly from a given HttpHelper.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointManagerPresenter_Factory implements Factory<PointManagerPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public PointManagerPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public PointManagerPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static PointManagerPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new PointManagerPresenter(httpHelperProvider.get());
  }

  public static PointManagerPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new PointManagerPresenter_Factory(httpHelperProvider);
  }

  public static PointManagerPresenter newPointManagerPresenter(HttpHelper httpHelper) {
    return new PointManagerPresenter(httpHelper);
  }
}
