/*
 * Dagger factory for MomentPresenter. get() goes through provideInstance, which asks the provider
 * for an HttpHelper and returns a new presenter on every call. create builds the factory from a
 * provider, and newMomentPresenter builds a presenter from a ready HttpHelper without any
 * provider.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MomentPresenter_Factory implements Factory<MomentPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public MomentPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public MomentPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static MomentPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new MomentPresenter(httpHelperProvider.get());
  }

  public static MomentPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new MomentPresenter_Factory(httpHelperProvider);
  }

  public static MomentPresenter newMomentPresenter(HttpHelper mHttpHelper) {
    return new MomentPresenter(mHttpHelper);
  }
}
