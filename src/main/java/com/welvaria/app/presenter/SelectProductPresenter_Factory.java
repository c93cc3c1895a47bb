/*
 * Dagger factory that builds SelectProductPresenter instances. get() and provideInstance() pull an
 * HttpHelper from the held Provider on every call and construct a new presenter, so nothing is
 * cached here. create() wraps a Provider in a factory, and newSelectProductPresenter() builds a
 * presenter straight from an HttpHelper that is already in hand.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SelectProductPresenter_Factory
    implements Factory<SelectProductPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public SelectProductPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public SelectProductPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static SelectProductPresenter provideInstance(
      Provider<HttpHelper> httpHelperProvider) {
    return new SelectProductPresenter(httpHelperProvider.get());
  }

  public static SelectProductPresenter_Factory create(
      Provider<HttpHelper> httpHelperProvider) {
    return new SelectProductPresenter_Factory(httpHelperProvider);
  }

  public static SelectProductPresenter newSelectProductPresenter(HttpHelper httpHelper) {
    return new SelectProductPresenter(httpHelper);
  }
}
