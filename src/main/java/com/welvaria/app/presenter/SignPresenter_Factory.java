/*
 * Dagger factory for SignPresenter. get() and provideInstance() create a new presenter around a
 * fresh HttpHelper from the Provider on each call. create() wraps a Provider, and
 * newSignPresenter() builds a presenter directly.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SignPresenter_Factory implements Factory<SignPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public SignPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public SignPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static SignPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new SignPresenter(httpHelperProvider.get());
  }

  public static SignPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new SignPresenter_Factory(httpHelperProvider);
  }

  public static SignPresenter newSignPresenter(HttpHelper httpHelper) {
    return new SignPresenter(httpHelper);
  }
}
