/*
 * A Dagger Factory for VipCenterPresenter. Each get() call takes an HttpHelper from the Provider
 * and returns a new presenter. The static create and newVipCenterPresenter methods build the
 * factory, or a presenter, directly.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipCenterPresenter_Factory implements Factory<VipCenterPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public VipCenterPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public VipCenterPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static VipCenterPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new VipCenterPresenter(httpHelperProvider.get());
  }

  public static VipCenterPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new VipCenterPresenter_Factory(httpHelperProvider);
  }

  public static VipCenterPresenter newVipCenterPresenter(HttpHelper httpHelper) {
    return new VipCenterPresenter(httpHelper);
  }
}
