/*
 * Supplies InfoPresenter objects to Dagger. Each get() call goes through provideInstance, which
 * fetches an HttpHelper from the stored provider and constructs a new presenter. create builds the
 * factory around a provider, and newInfoPresenter accepts an HttpHelper directly.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoPresenter_Factory implements Factory<InfoPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public InfoPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public InfoPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static InfoPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new InfoPresenter(httpHelperProvider.get());
  }

  public static InfoPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new InfoPresenter_Factory(httpHelperProvider);
  }

  public static InfoPresenter newInfoPresenter(HttpHelper httpHelper) {
    return new InfoPresenter(httpHelper);
  }
}
