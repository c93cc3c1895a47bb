/*
 * Dagger factory for MomentNearbyPresenter. get() delegates to provideInstance, which takes an
 * HttpHelper from the provider and builds a new presenter each time, so this factory caches
 * nothing. create wraps a provider in a factory, and newMomentNearbyPresenter builds a presenter
 * directly from an HttpHelper the caller already has.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MomentNearbyPresenter_Factory implements Factory<MomentNearbyPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public MomentNearbyPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public MomentNearbyPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static MomentNearbyPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new MomentNearbyPresenter(httpHelperProvider.get());
  }

  public static MomentNearbyPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new MomentNearbyPresenter_Factory(httpHelperProvider);
  }

  public static MomentNearbyPresenter newMomentNearbyPresenter(HttpHelper mHttpHelper) {
    return new MomentNearbyPresenter(mHttpHelper);
  }
}
