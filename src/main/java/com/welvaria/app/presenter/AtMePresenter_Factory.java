/*
 * Dagger factory for AtMePresenter: each get() pulls an HttpHelper from the provider and
 * constructs a new presenter, so presenters built here do not share adapter or page state.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AtMePresenter_Factory implements Factory<AtMePresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public AtMePresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public AtMePresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static AtMePresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new AtMePresenter(httpHelperProvider.get());
  }

  public static AtMePresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new AtMePresenter_Factory(httpHelperProvider);
  }

  /**
   * Builds a presenter from a helper already in hand, with no provider involved.
   */
  public static AtMePresenter newAtMePresenter(HttpHelper httpHelper) {
    return new AtMePresenter(httpHelper);
  }
}
