/*
 * Dagger factory for ConvPresenter. get() takes a fresh HttpHelper from the provider and wraps it
 * in a new presenter each time.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConvPresenter_Factory implements Factory<ConvPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public ConvPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public ConvPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static ConvPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new ConvPresenter(httpHelperProvider.get());
  }

  public static ConvPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new ConvPresenter_Factory(httpHelperProvider);
  }

  public static ConvPresenter newConvPresenter(HttpHelper httpHelper) {
    return new ConvPresenter(httpHelper);
  }
}
