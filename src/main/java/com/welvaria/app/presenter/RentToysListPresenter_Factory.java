/*
 * Dagger factory for RentToysListPresenter that takes a Provider of HttpHelper. get() delegates to
 * provideInstance, which fetches an HttpHelper from the provider and constructs a new presenter on
 * every call. create wraps a provider in a new factory, and newRentToysListPresenter builds a
 * presenter directly from a given HttpHelper.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RentToysListPresenter_Factory implements Factory<RentToysListPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public RentToysListPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public RentToysListPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static RentToysListPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new RentToysListPresenter(httpHelperProvider.get());
  }

  public static RentToysListPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new RentToysListPresenter_Factory(httpHelperProvider);
  }

  public static RentToysListPresenter newRentToysListPresenter(HttpHelper httpHelper) {
    return new RentToysListPresenter(httpHelper);
  }
}
