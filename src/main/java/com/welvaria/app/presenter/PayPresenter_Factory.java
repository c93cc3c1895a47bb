/*
 * Supplies PayPresenter instances through Dagger's Factory interface. get() and provideInstance
 * take a fresh HttpHelper from the provider and build a new presenter on every call. create wraps
 * a provider in a factory, and newPayPresenter builds a presenter directly from a given
 * HttpHelper.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPresenter_Factory implements Factory<PayPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public PayPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public PayPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static PayPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new PayPresenter(httpHelperProvider.get());
  }

  public static PayPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new PayPresenter_Factory(httpHelperProvider);
  }

  public static PayPresenter newPayPresenter(HttpHelper httpHelper) {
    return new PayPresenter(httpHelper);
  }
}
