/*
 * Supplies ChooseStorePresenter instances through Dagger's Factory interface, backed by a Provider
 * of HttpHelper. get() reads the provider and constructs a new presenter each time.
 * newChooseStorePresenter constructs one from an HttpHelper passed in directly.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseStorePresenter_Factory implements Factory<ChooseStorePresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public ChooseStorePresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public ChooseStorePresenter get() {
    // Returns a new presenter on each call; nothing is cached between calls.
    return provideInstance(httpHelperProvider);
  }

  public static ChooseStorePresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new ChooseStorePresenter(httpHelperProvider.get());
  }

  public static ChooseStorePresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new ChooseStorePresenter_Factory(httpHelperProvider);
  }

  public static ChooseStorePresenter newChooseStorePresenter(HttpHelper httpHelper) {
    return new ChooseStorePresenter(httpHelper);
  }
}
