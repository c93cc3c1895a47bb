/*
 * Hands ProfilePresenter instances to Dagger. get() calls provideInstance, which resolves a
 * HttpHelper from the stored provider and builds a new presenter every time. create wraps a
 * provider, and newProfilePresenter builds a presenter from a given HttpHelper.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public ProfilePresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public ProfilePresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static ProfilePresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new ProfilePresenter(httpHelperProvider.get());
  }

  public static ProfilePresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new ProfilePresenter_Factory(httpHelperProvider);
  }

  public static ProfilePresenter newProfilePresenter(HttpHelper httpHelper) {
    return new ProfilePresenter(httpHelper);
  }
}
