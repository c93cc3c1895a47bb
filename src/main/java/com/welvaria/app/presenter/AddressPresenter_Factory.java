/*
 * Dagger factory for AddressPresenter. get() and provideInstance take an HttpHelper from the
 * provider each time they build one, and create wraps a provider in a new factory.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressPresenter_Factory implements Factory<AddressPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public AddressPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public AddressPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static AddressPresenter provideInstance(
      Provider<HttpHelper> httpHelperProvider) {
    return new AddressPresenter(httpHelperProvider.get());
  }

  public static AddressPresenter_Factory create(
      Provider<HttpHelper> httpHelperProvider) {
    return new AddressPresenter_Factory(httpHelperProvider);
  }

  /**
   * Builds a presenter from a ready HttpHelper with no provider involved.
   */
  public static AddressPresenter newAddressPresenter(HttpHelper httpHelper) {
    return new AddressPresenter(httpHelper);
  }
}
