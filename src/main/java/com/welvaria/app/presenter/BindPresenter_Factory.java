/*
 * Dagger factory for BindPresenter: each get() fetches an HttpHelper from the provider and returns
 * a newly constructed presenter, while the static create and newBindPresenter methods build the
 * factory or the presenter directly.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindPresenter_Factory implements Factory<BindPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public BindPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public BindPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static BindPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new BindPresenter(httpHelperProvider.get());
  }

  public static BindPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new BindPresenter_Factory(httpHelperProvider);
  }

  /**
   * No provider is involved; the given helper goes straight to the constructor.
   */
  public static BindPresenter newBindPresenter(HttpHelper httpHelper) {
    return new BindPresenter(httpHelper);
  }
}
