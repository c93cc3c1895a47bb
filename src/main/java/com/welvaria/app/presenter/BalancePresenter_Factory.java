/*
 * Dagger factory for BalancePresenter: get() obtains an HttpHelper from the provider each time and
 * returns a new presenter built with it, while create and newBalancePresenter are static entry
 * points.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BalancePresenter_Factory implements Factory<BalancePresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public BalancePresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public BalancePresenter get() {
    return provideInstance(httpHelperProvider);
  }

  /**
   * Resolves the provider once for each presenter built.
   */
  public static BalancePresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new BalancePresenter(httpHelperProvider.get());
  }

  public static BalancePresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new BalancePresenter_Factory(httpHelperProvider);
  }

  public static BalancePresenter newBalancePresenter(HttpHelper httpHelper) {
    return new BalancePresenter(httpHelper);
  }
}
