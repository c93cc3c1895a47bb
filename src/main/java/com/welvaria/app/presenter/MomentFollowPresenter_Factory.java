/*
 * Dagger factory for MomentFollowPresenter. get() delegates to provideInstance, which builds a new
 * presenter from the provider's current HttpHelper. create wraps a provider for component wiring,
 * and newMomentFollowPresenter builds one directly from an HttpHelper without a provider.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MomentFollowPresenter_Factory implements Factory<MomentFollowPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public MomentFollowPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public MomentFollowPresenter get() {
    // No instance is kept between calls, so each get() call asks the provider for an HttpHelper
    // and returns a new presenter.
    return provideInstance(httpHelperProvider);
  }

  public static MomentFollowPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new MomentFollowPresenter(httpHelperProvider.get());
  }

  public static MomentFollowPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new MomentFollowPresenter_Factory(httpHelperProvider);
  }

  public static MomentFollowPresenter newMomentFollowPresenter(HttpHelper httpHelper) {
    return new MomentFollowPresenter(httpHelper);
  }
}
