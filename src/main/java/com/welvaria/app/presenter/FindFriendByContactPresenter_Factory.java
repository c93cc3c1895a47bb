/*
 * Provides FindFriendByContactPresenter to Dagger. get() calls provideInstance, which asks the
 * provider for an HttpHelper and constructs a fresh presenter, so no instance is cached here.
 * create wraps a provider in a new factory, and newFindFriendByContactPresenter builds a presenter
 * from a helper given directly.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindFriendByContactPresenter_Factory implements Factory<FindFriendByContactPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public FindFriendByContactPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public FindFriendByContactPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static FindFriendByContactPresenter provideInstance(
      Provider<HttpHelper> httpHelperProvider) {
    return new FindFriendByContactPresenter(httpHelperProvider.get());
  }

  public static FindFriendByContactPresenter_Factory create(
      Provider<HttpHelper> httpHelperProvider) {
    return new FindFriendByContactPresenter_Factory(httpHelperProvider);
  }

  public static FindFriendByContactPresenter newFindFriendByContactPresenter(HttpHelper httpHelper) {
    return new FindFriendByContactPresenter(httpHelper);
  }
}
