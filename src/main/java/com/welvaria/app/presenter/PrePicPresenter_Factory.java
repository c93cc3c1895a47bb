/*
 * Creates PrePicPresenter instances for Dagger. get() calls provideInstance, which draws a
 * HttpHelper from the provider and returns a new presenter on every call. create wraps a provider
 * in a factory, and newPrePicPresenter builds a presenter from an already obtained HttpHelper.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrePicPresenter_Factory implements Factory<PrePicPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public PrePicPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public PrePicPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static PrePicPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new PrePicPresenter(httpHelperProvider.get());
  }

  public static PrePicPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new PrePicPresenter_Factory(httpHelperProvider);
  }

  public static PrePicPresenter newPrePicPresenter(HttpHelper httpHelper) {
    return new PrePicPresenter(httpHelper);
  }
}
