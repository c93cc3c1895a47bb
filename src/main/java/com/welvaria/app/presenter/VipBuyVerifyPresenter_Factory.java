/*
 * A Dagger Factory for VipBuyVerifyPresenter. Each get() call takes an HttpHelper from the
 * Provider and builds a new presenter. create wraps a Provider in a factory, and
 * newVipBuyVerifyPresenter builds a presenter from an HttpHelper directly.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipBuyVerifyPresenter_Factory implements Factory<VipBuyVerifyPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public VipBuyVerifyPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public VipBuyVerifyPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static VipBuyVerifyPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new VipBuyVerifyPresenter(httpHelperProvider.get());
  }

  public static VipBuyVerifyPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new VipBuyVerifyPresenter_Factory(httpHelperProvider);
  }

  public static VipBuyVerifyPresenter newVipBuyVerifyPresenter(HttpHelper httpHelper) {
    return new VipBuyVerifyPresenter(httpHelper);
  }
}
