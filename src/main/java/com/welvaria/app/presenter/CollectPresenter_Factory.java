/*
 * Supplies CollectPresenter instances through Dagger's Factory interface, backed by a Provider of
 * HttpHelper. get() builds a new presenter from the provider's current HttpHelper each time.
 * newCollectPresenter builds one directly from a given HttpHelper.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectPresenter_Factory implements Factory<CollectPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public CollectPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public CollectPresenter get() {
    // No instance is kept between calls; each get() returns a new CollectPresenter.
    return provideInstance(httpHelperProvider);
  }

  public static CollectPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new CollectPresenter(httpHelperProvider.get());
  }

  public static CollectPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new CollectPresenter_Factory(httpHelperProvider);
  }

  public static CollectPresenter newCollectPresenter(HttpHelper httpHelper) {
    return new CollectPresenter(httpHelper);
  }
}
