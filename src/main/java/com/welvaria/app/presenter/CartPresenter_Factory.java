/*
 * Supplies CartPresenter instances for Dagger from a Provider of HttpHelper. get() and the static
 * provideInstance request an HttpHelper from the provider on every call and construct the
 * presenter with it. create builds the factory around a provider, and newCartPresenter constructs
 * directly from a given HttpHelper.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartPresenter_Factory implements Factory<CartPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public CartPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public CartPresenter get() {  
    return provideInstance(httpHelperProvider);
  }

  public static CartPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {  
    return new CartPresenter(httpHelperProvider.get());
  }

  public static CartPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new CartPresenter_Factory(httpHelperProvider);
  }

  public static CartPresenter newCartPresenter(HttpHelper httpHelper) {
    return new CartPresenter(httpHelper);
  }
}
