/*
 * Builds HomePresenter instances for Dagger injection from a provider of HttpHelper. get() goes
 * through provideInstance, which asks the provider for an HttpHelper and constructs a new
 * presenter on every call. create wraps a provider, while newHomePresenter takes an HttpHelper
 * directly and skips the provider.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public HomePresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public HomePresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static HomePresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new HomePresenter(httpHelperProvider.get());
  }

  public static HomePresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new HomePresenter_Factory(httpHelperProvider);
  }

  public static HomePresenter newHomePresenter(HttpHelper httpHelper) {
    return new HomePresenter(httpHelper);
  }
}
