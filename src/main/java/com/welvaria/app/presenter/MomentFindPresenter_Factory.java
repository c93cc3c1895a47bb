/*
 * Dagger factory for MomentFindPresenter. get() and provideInstance build a new presenter from the
 * provider's current HttpHelper, create wraps a provider for component wiring, and
 * newMomentFindPresenter constructs directly from an HttpHelper the caller already has.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MomentFindPresenter_Factory implements Factory<MomentFindPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public MomentFindPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public MomentFindPresenter get() {
    // No presenter is cached, so each call to get() queries the provider and constructs a new
    // instance.
    return provideInstance(httpHelperProvider);
  }

  public static MomentFindPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new MomentFindPresenter(httpHelperProvider.get());
  }

  public static MomentFindPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new MomentFindPresenter_Factory(httpHelperProvider);
  }

  public static MomentFindPresenter newMomentFindPresenter(HttpHelper httpHelper) {
    return new MomentFindPresenter(httpHelper);
  }
}
