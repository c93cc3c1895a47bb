/*
 * Lets Dagger obtain FindFriendPresenter objects. Every get() goes through provideInstance and
 * constructs a new presenter around the HttpHelper the provider returns. create and
 * newFindFriendPresenter are static shortcuts for building the factory or the presenter directly.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindFriendPresenter_Factory implements Factory<FindFriendPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public FindFriendPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public FindFriendPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static FindFriendPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new FindFriendPresenter(httpHelperProvider.get());
  }

  public static FindFriendPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new FindFriendPresenter_Factory(httpHelperProvider);
  }

  public static FindFriendPresenter newFindFriendPresenter(HttpHelper httpHelper) {
    return new FindFriendPresenter(httpHelper);
  }
}
