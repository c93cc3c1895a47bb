/*
 * Supplies PatPresenter instances through Dagger's Factory interface. get() and provideInstance
 * take a fresh HttpHelper from the provider and build a new presenter on every call. create wraps
 * a provider in a factory, and newPatPresenter builds a presenter directly from a given
 * HttpHelper.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatPresenter_Factory implements Factory<PatPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public PatPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public PatPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static PatPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new PatPresenter(httpHelperProvider.get());
  }

  public static PatPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new PatPresenter_Factory(httpHelperProvider);
  }

  public static PatPresenter newPatPresenter(HttpHelper httpHelper) {
    return new PatPresenter(httpHelper);
  }
}
