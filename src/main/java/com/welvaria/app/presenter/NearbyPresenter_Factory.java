/*
 * Dagger factory for NearbyPresenter. get() forwards to provideInstance, which takes an HttpHelper
 * from the provider and constructs a new presenter each call. The static create builds the factory
 * around a provider, and newNearbyPresenter constructs a presenter from an HttpHelper passed in
 * directly.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NearbyPresenter_Factory implements Factory<NearbyPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public NearbyPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public NearbyPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static NearbyPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new NearbyPresenter(httpHelperProvider.get());
  }

  public static NearbyPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new NearbyPresenter_Factory(httpHelperProvider);
  }

  public static NearbyPresenter newNearbyPresenter(HttpHelper mHttpHelper) {
    return new NearbyPresenter(mHttpHelper);
  }
}
