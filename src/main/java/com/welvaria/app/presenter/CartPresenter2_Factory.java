/*
 * Supplies CartPresenter2 instances for Dagger from a Provider of HttpHelper. get() and the static
 * provideInstance request an HttpHelper from the provider on every call and construct the
 * presenter with it. create builds the factory around a provider, and newCartPresenter2 constructs
 * directly from a given HttpHelper.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartPresenter2_Factory implements Factory<CartPresenter2> {
  private final Provider<HttpHelper> httpHelperProvider;

  public CartPresenter2_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public CartPresenter2 get() {  
    return provideInstance(httpHelperProvider);
  }

  public static CartPresenter2 provideInstance(Provider<HttpHelper> httpHelperProvider) {  
    return new CartPresenter2(httpHelperProvider.get());
  }

  public static CartPresenter2_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new CartPresenter2_Factory(httpHelperProvider);
  }

  public static CartPresenter2 newCartPresenter2(HttpHelper httpHelper) {
    return new CartPresenter2(httpHelper);
  }
}
