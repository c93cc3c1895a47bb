/*
 * Dagger factory for DetPresenter. Each get() resolves an HttpHelper from the stored provider and
 * returns a new presenter, so no instance is cached here.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetPresenter_Factory implements Factory<DetPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public DetPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public DetPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static DetPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new DetPresenter(httpHelperProvider.get());
  }

  public static DetPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new DetPresenter_Factory(httpHelperProvider);
  }

  /**
   * Builds the presenter directly from a given HttpHelper, without going through the provider.
   */
  public static DetPresenter newDetPresenter(HttpHelper httpHelper) {
    return new DetPresenter(httpHelper);
  }
}
