/*
 * Supplies CheckSaleOrderPresenter instances through Dagger's Factory interface. A Provider of
 * HttpHelper is held, and get() reads it and builds a new presenter on every call.
 * newCheckSaleOrderPresenter builds one from an HttpHelper passed in directly, without the
 * provider.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckSaleOrderPresenter_Factory implements Factory<CheckSaleOrderPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public CheckSaleOrderPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public CheckSaleOrderPresenter get() {
    // There is no caching here: every get() creates a new presenter with its own adapters.
    return provideInstance(httpHelperProvider);
  }

  public static CheckSaleOrderPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new CheckSaleOrderPresenter(httpHelperProvider.get());
  }

  public static CheckSaleOrderPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new CheckSaleOrderPresenter_Factory(httpHelperProvider);
  }

  public static CheckSaleOrderPresenter newCheckSaleOrderPresenter(HttpHelper httpHelper) {
    return new CheckSaleOrderPresenter(httpHelper);
  }
}
