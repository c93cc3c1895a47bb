/*
 * Builds BlackListPresenter instances for Dagger from a Provider of HttpHelper. get() defers to
 * the static provideInstance, which asks the held provider for an HttpHelper on each call and
 * passes it to the constructor. create wraps a provider in a new factory, and
 * newBlackListPresenter skips the provider and takes an HttpHelper directly.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlackListPresenter_Factory implements Factory<BlackListPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public BlackListPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public BlackListPresenter get() {  
    return provideInstance(httpHelperProvider);
  }

  public static BlackListPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {  
    return new BlackListPresenter(httpHelperProvider.get());
  }

  public static BlackListPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new BlackListPresenter_Factory(httpHelperProvider);
  }

  public static BlackListPresenter newBlackListPresenter(HttpHelper httpHelper) {
    return new BlackListPresenter(httpHelper);
  }
}
