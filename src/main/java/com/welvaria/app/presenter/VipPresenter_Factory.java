/*
 * Dagger factory that builds VipPresenter objects from a Provider of HttpHelper; get() and
 * provideInstance ask the provider on each call, while newVipPresenter takes an HttpHelper that is
 * already built.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipPresenter_Factory implements Factory<VipPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public VipPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public VipPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static VipPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    // A new presenter is made on every call, with no caching, and it gets whatever HttpHelper the
    // provider returns at that moment.
    return new VipPresenter(httpHelperProvider.get());
  }

  public static VipPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new VipPresenter_Factory(httpHelperProvider);
  }

  public static VipPresenter newVipPresenter(HttpHelper httpHelper) {
    return new VipPresenter(httpHelper);
  }
}
