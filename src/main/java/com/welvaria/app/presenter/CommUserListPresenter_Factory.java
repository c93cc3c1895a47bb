/*
 * Dagger factory for CommUserListPresenter. get() asks the provider for an HttpHelper on every
 * call and returns a new presenter, so nothing is cached here.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommUserListPresenter_Factory implements Factory<CommUserListPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public CommUserListPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public CommUserListPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static CommUserListPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new CommUserListPresenter(httpHelperProvider.get());
  }

  public static CommUserListPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new CommUserListPresenter_Factory(httpHelperProvider);
  }

  /**
   * Builds a presenter directly from an HttpHelper that is already available, with no provider
   * involved.
   */
  public static CommUserListPresenter newCommUserListPresenter(HttpHelper httpHelper) {
    return new CommUserListPresenter(httpHelper);
  }
}
