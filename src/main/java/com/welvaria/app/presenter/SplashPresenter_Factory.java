/*
 * Dagger factory for SplashPresenter. get() and provideInstance() build a new presenter from a
 * fresh Provider.get() each time. create() wraps a Provider, and newSplashPresenter() constructs a
 * presenter from a given HttpHelper.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public SplashPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public SplashPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static SplashPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new SplashPresenter(httpHelperProvider.get());
  }

  public static SplashPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new SplashPresenter_Factory(httpHelperProvider);
  }

  public static SplashPresenter newSplashPresenter(HttpHelper httpHelper) {
    return new SplashPresenter(httpHelper);
  }
}
