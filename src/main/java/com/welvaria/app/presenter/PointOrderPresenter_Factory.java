/*
 * Dagger factory for PointOrderPresenter: each get() pulls an HttpHelper from the provider and
 * returns a new presenter, so no instance is cached here; create wraps a provider, and
 * newPointOrderPresenter builds directly from a given HttpHelper.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointOrderPresenter_Factory implements Factory<PointOrderPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public PointOrderPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public PointOrderPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static PointOrderPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new PointOrderPresenter(httpHelperProvider.get());
  }

  public static PointOrderPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new PointOrderPresenter_Factory(httpHelperProvider);
  }

  public static PointOrderPresenter newPointOrderPresenter(HttpHelper httpHelper) {
    return new PointOrderPresenter(httpHelper);
  }
}
