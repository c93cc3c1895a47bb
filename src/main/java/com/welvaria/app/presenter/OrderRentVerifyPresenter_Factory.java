/*
 * Supplies OrderRentVerifyPresenter instances through Dagger's Factory interface. get() and
 * provideInstance draw an HttpHelper from the provider on each call and build a new presenter, so
 * nothing is cached. create wraps a provider in a factory, and newOrderRentVerifyPresenter builds
 * a presenter from an HttpHelper already in hand.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRentVerifyPresenter_Factory implements Factory<OrderRentVerifyPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public OrderRentVerifyPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public OrderRentVerifyPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static OrderRentVerifyPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new OrderRentVerifyPresenter(httpHelperProvider.get());
  }

  public static OrderRentVerifyPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new OrderRentVerifyPresenter_Factory(httpHelperProvider);
  }

  public static OrderRentVerifyPresenter newOrderRentVerifyPresenter(HttpHelper httpHelper) {
    return new OrderRentVerifyPresenter(httpHelper);
  }
}
