/*
 * Dagger factory for SharePresenter. get() and provideInstance() build a new presenter from a
 * fresh Provider.get() on every call. create() wraps a Provider, and newSharePresenter()
 * constructs a presenter from a given HttpHelper.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SharePresenter_Factory implements Factory<SharePresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public SharePresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public SharePresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static SharePresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new SharePresenter(httpHelperProvider.get());
  }

  public static SharePresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new SharePresenter_Factory(httpHelperProvider);
  }

  public static SharePresenter newSharePresenter(HttpHelper httpHelper) {
    return new SharePresenter(httpHelper);
  }
}
