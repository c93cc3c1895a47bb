/*
 * Dagger factory for OrderBuyVerifyPresenter: get and provideInstance build a new presenter from
 * the HttpHelper the provider returns at that moment, so each get call yields a fresh instance.
 * create wraps a provider in the factory, and newOrderBuyVerifyPresenter builds one directly from
 * an HttpHelper already in hand.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderBuyVerifyPresenter_Factory implements Factory<OrderBuyVerifyPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public OrderBuyVerifyPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public OrderBuyVerifyPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static OrderBuyVerifyPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new OrderBuyVerifyPresenter(httpHelperProvider.get());
  }

  public static OrderBuyVerifyPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new OrderBuyVerifyPresenter_Factory(httpHelperProvider);
  }

  public static OrderBuyVerifyPresenter newOrderBuyVerifyPresenter(HttpHelper httpHelper) {
    return new OrderBuyVerifyPresenter(httpHelper);
  }
}
