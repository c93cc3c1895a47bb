/*
 * Dagger factory for AddressEditPresenter that asks the HttpHelper provider for an instance each
 * time get() or provideInstance runs.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressEditPresenter_Factory implements Factory<AddressEditPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public AddressEditPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public AddressEditPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static AddressEditPresenter provideInstance(
      Provider<HttpHelper> httpHelperProvider) {
    return new AddressEditPresenter(httpHelperProvider.get());
  }

  public static AddressEditPresenter_Factory create(
      Provider<HttpHelper> httpHelperProvider) {
    return new AddressEditPresenter_Factory(httpHelperProvider);
  }

  /**
   * Builds a presenter from a ready HttpHelper with no provider involved.
   */
  public static AddressEditPresenter newAddressEditPresenter(HttpHelper httpHelper) {
    return new AddressEditPresenter(httpHelper);
  }
}
