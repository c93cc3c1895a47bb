/*
 * Dagger factory that supplies SaleOrderListPresenter from a Provider of HttpHelper. get() calls
 * provideInstance, which reads an HttpHelper from the provider and constructs a new presenter
 * every time. create wraps a provider in a factory, and newSaleOrderListPresenter builds a
 * presenter from an HttpHelper the caller already holds.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaleOrderListPresenter_Factory implements Factory<SaleOrderListPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public SaleOrderListPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public SaleOrderListPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static SaleOrderListPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new SaleOrderListPresenter(httpHelperProvider.get());
  }

  public static SaleOrderListPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new SaleOrderListPresenter_Factory(httpHelperProvider);
  }

  public static SaleOrderListPresenter newSaleOrderListPresenter(HttpHelper httpHelper) {
    return new SaleOrderListPresenter(httpHelper);
  }
}
