/*
 * Dagger factory for SaleToyListPresenter. It builds the presenter by taking an HttpHelper from a
 * provider.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaleToyListPresenter_Factory implements Factory<SaleToyListPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public SaleToyListPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public SaleToyListPresenter get() {
    // Builds a new presenter on every call, because provideInstance asks the provider afresh each
    // time.
    return provideInstance(httpHelperProvider);
  }

  public static SaleToyListPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new SaleToyListPresenter(httpHelperProvider.get());
  }

  public static SaleToyListPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new SaleToyListPresenter_Factory(httpHelperProvider);
  }

  /**
   * Builds the presenter from an HttpHelper that is already available, without going through a
   * provider.
   */
  public static SaleToyListPresenter newSaleToyListPresenter(HttpHelper httpHelper) {
    return new SaleToyListPresenter(httpHelper);
  }
}
