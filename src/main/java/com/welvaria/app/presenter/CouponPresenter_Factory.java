/*
 * Dagger factory for CouponPresenter. Each get() call constructs a new presenter from the
 * HttpHelper the provider supplies.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponPresenter_Factory implements Factory<CouponPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public CouponPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public CouponPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static CouponPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new CouponPresenter(httpHelperProvider.get());
  }

  public static CouponPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new CouponPresenter_Factory(httpHelperProvider);
  }

  public static CouponPresenter newCouponPresenter(HttpHelper httpHelper) {
    return new CouponPresenter(httpHelper);
  }
}
