/*
 * Dagger factory for UserSearchResultPresenter. get and provideInstance take an HttpHelper from
 * the provider and build a new presenter on every call. create wraps a provider, and
 * newUserSearchResultPresenter builds a presenter from an HttpHelper already in hand.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSearchResultPresenter_Factory implements Factory<UserSearchResultPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public UserSearchResultPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public UserSearchResultPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static UserSearchResultPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    // The HttpHelper is fetched from the provider each time, so each presenter receives whatever
    // the provider supplies at that moment.
    return new UserSearchResultPresenter(httpHelperProvider.get());
  }

  public static UserSearchResultPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new UserSearchResultPresenter_Factory(httpHelperProvider);
  }

  public static UserSearchResultPresenter newUserSearchResultPresenter(HttpHelper httpHelper) {
    return new UserSearchResultPresenter(httpHelper);
  }
}
