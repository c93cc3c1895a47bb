/*
 * Constructs MainPresenter instances for Dagger injection. get() calls provideInstance, which
 * reads an HttpHelper from the stored provider and builds a new presenter on every call. create
 * wraps a provider, and newMainPresenter builds directly from an HttpHelper.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public MainPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public MainPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static MainPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new MainPresenter(httpHelperProvider.get());
  }

  public static MainPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new MainPresenter_Factory(httpHelperProvider);
  }

  public static MainPresenter newMainPresenter(HttpHelper httpHelper) {
    return new MainPresenter(httpHelper);
  }
}
