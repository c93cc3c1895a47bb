/*
 * Dagger factory for OrderDetailPresenter: get and provideInstance build a new presenter from the
 * HttpHelper the provider returns at that moment, so each get call yields a fresh instance. create
 * wraps a provider in the factory, and newOrderDetailPresenter builds one directly from an
 * HttpHelper already in hand.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public OrderDetailPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static OrderDetailPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new OrderDetailPresenter(httpHelperProvider.get());
  }

  public static OrderDetailPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new OrderDetailPresenter_Factory(httpHelperProvider);
  }

  public static OrderDetailPresenter newOrderDetailPresenter(HttpHelper httpHelper) {
    return new OrderDetailPresenter(httpHelper);
  }
}
