/*
 * Dagger factory for EtBabyInfoPresenter. Each get() obtains an HttpHelper from the provider at
 * call time and constructs a new presenter with it, so no instance is kept.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EtBabyInfoPresenter_Factory implements Factory<EtBabyInfoPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public EtBabyInfoPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public EtBabyInfoPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static EtBabyInfoPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new EtBabyInfoPresenter(httpHelperProvider.get());
  }

  public static EtBabyInfoPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new EtBabyInfoPresenter_Factory(httpHelperProvider);
  }

  /**
   * Builds the presenter directly from an HttpHelper the caller already has, without the provider.
   */
  public static EtBabyInfoPresenter newEtBabyInfoPresenter(HttpHelper httpHelper) {
    return new EtBabyInfoPresenter(httpHelper);
  }
}
