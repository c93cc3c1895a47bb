/*
 * Dagger factory that builds SaleShoppingCarPresenter from a Provider of HttpHelper. get() goes
 * through provideInstance, which asks the provider for an HttpHelper and constructs a new
 * presenter on each call. create wraps a provider in a new factory, and
 * newSaleShoppingCarPresenter builds a presenter from an HttpHelper that is already available.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaleShoppingCarPresenter_Factory implements Factory<SaleShoppingCarPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public SaleShoppingCarPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public SaleShoppingCarPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static SaleShoppingCarPresenter provideInstance(
      Provider<HttpHelper> httpHelperProvider) {
    return new SaleShoppingCarPresenter(httpHelperProvider.get());
  }

  public static SaleShoppingCarPresenter_Factory create(
      Provider<HttpHelper> httpHelperProvider) {
    return new SaleShoppingCarPresenter_Factory(httpHelperProvider);
  }

  public static SaleShoppingCarPresenter newSaleShoppingCarPresenter(HttpHelper httpHelper) {
    return new SaleShoppingCarPresenter(httpHelper);
  }
}
