/*
 * Dagger factory for MePresenter. get() builds a new presenter from the HttpHelper that the
 * provider returns at that moment. create wraps a provider for graph wiring, and newMePresenter
 * builds one directly from a ready HttpHelper.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MePresenter_Factory implements Factory<MePresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public MePresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public MePresenter get() {
    // Delegates to the static path so that instance and static creation share one constructor call
    // and do not cache a presenter.
    return provideInstance(httpHelperProvider);
  }

  public static MePresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    // The provider is queried on every call, so each call gets whatever HttpHelper the provider
    // supplies then.
    return new MePresenter(httpHelperProvider.get());
  }

  public static MePresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new MePresenter_Factory(httpHelperProvider);
  }

  public static MePresenter newMePresenter(HttpHelper httpHelper) {
    return new MePresenter(httpHelper);
  }
}
