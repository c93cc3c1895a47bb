/*
 * Dagger factory for OrderPresenter: get and provideInstance build a new presenter from the
 * HttpHelper the provider returns at that moment, so each get call yields a fresh instance. create
 * wraps a provider, and newOrderPresenter builds one directly from an HttpHelper.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public OrderPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public OrderPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static OrderPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new OrderPresenter(httpHelperProvider.get());
  }

  public static OrderPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new OrderPresenter_Factory(httpHelperProvider);
  }

  public static OrderPresenter newOrderPresenter(HttpHelper httpHelper) {
    return new OrderPresenter(httpHelper);
  }
}
