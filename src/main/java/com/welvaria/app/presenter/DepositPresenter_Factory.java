/*
 * Builds DepositPresenter instances for Dagger. Each get() call asks the stored provider for an
 * HttpHelper and constructs a new presenter with it, so this factory caches nothing.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepositPresenter_Factory implements Factory<DepositPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public DepositPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public DepositPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  /**
   * get() uses this too, so the provider is resolved at call time and not when the factory is
   * created.
   */
  public static DepositPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new DepositPresenter(httpHelperProvider.get());
  }

  public static DepositPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new DepositPresenter_Factory(httpHelperProvider);
  }

  /**
   * Builds the presenter from an HttpHelper that is already available, without the provider
   * lookup.
   */
  public static DepositPresenter newDepositPresenter(HttpHelper httpHelper) {
    return new DepositPresenter(httpHelper);
  }
}
