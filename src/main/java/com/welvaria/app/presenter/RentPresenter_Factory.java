/*
 * Dagger factory that builds RentPresenter from a Provider of HttpHelper. Each get() goes through
 * provideInstance, which pulls an HttpHelper from the provider and constructs a new presenter.
 * create wraps a provider in a factory, and newRentPresenter builds a presenter straight from an
 * HttpHelper the caller already has.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RentPresenter_Factory implements Factory<RentPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public RentPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public RentPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static RentPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new RentPresenter(httpHelperProvider.get());
  }

  public static RentPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new RentPresenter_Factory(httpHelperProvider);
  }

  public static RentPresenter newRentPresenter(HttpHelper httpHelper) {
    return new RentPresenter(httpHelper);
  }
}
