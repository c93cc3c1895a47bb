/*
 * Produces LoginPresenter objects for Dagger. get() routes through provideInstance, which takes an
 * HttpHelper from the provider and constructs a new presenter each time. create wraps a provider,
 * and newLoginPresenter uses an HttpHelper passed in.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public LoginPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public LoginPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static LoginPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new LoginPresenter(httpHelperProvider.get());
  }

  public static LoginPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new LoginPresenter_Factory(httpHelperProvider);
  }

  public static LoginPresenter newLoginPresenter(HttpHelper httpHelper) {
    return new LoginPresenter(httpHelper);
  }
}
