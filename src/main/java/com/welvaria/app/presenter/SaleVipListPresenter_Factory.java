/*
 * Dagger factory for SaleVipListPresenter. Each call to get builds a new instance from the
 * HttpHelper supplied by the provider.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaleVipListPresenter_Factory implements Factory<SaleVipListPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public SaleVipListPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public SaleVipListPresenter get() {
    // Delegates to provideInstance, which asks the provider for a fresh HttpHelper every time.
    return provideInstance(httpHelperProvider);
  }

  public static SaleVipListPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new SaleVipListPresenter(httpHelperProvider.get());
  }

  public static SaleVipListPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new SaleVipListPresenter_Factory(httpHelperProvider);
  }

  /**
   * Builds the presenter from an HttpHelper the caller already holds, without a provider.
   */
  public static SaleVipListPresenter newSaleVipListPresenter(HttpHelper httpHelper) {
    return new SaleVipListPresenter(httpHelper);
  }
}
