/*
 * Dagger factory for NewFansPresenter. get() calls provideInstance, which draws an HttpHelper from
 * the provider and returns a new presenter every time. create produces the factory from a
 * provider, and newNewFansPresenter builds a presenter from an HttpHelper the caller supplies.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewFansPresenter_Factory implements Factory<NewFansPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public NewFansPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public NewFansPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static NewFansPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new NewFansPresenter(httpHelperProvider.get());
  }

  public static NewFansPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new NewFansPresenter_Factory(httpHelperProvider);
  }

  public static NewFansPresenter newNewFansPresenter(HttpHelper mHttpHelper) {
    return new NewFansPresenter(mHttpHelper);
  }
}
