/*
 * Supplies ExchangeVipPresenter instances to the Dagger graph. Each get() builds a new presenter
 * with an HttpHelper pulled from the provider at that moment. The static helpers create the
 * factory or a presenter directly.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangeVipPresenter_Factory implements Factory<ExchangeVipPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public ExchangeVipPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public ExchangeVipPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static ExchangeVipPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new ExchangeVipPresenter(httpHelperProvider.get());
  }

  public static ExchangeVipPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new ExchangeVipPresenter_Factory(httpHelperProvider);
  }

  /**
   * Skips the provider and uses the given helper as it is.
   */
  public static ExchangeVipPresenter newExchangeVipPresenter(HttpHelper httpHelper) {
    return new ExchangeVipPresenter(httpHelper);
  }
}
