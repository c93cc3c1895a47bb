/*
 * Builds AlbumPresenter instances for dependency injection, asking the provider for an HttpHelper
 * each time so that every get() call yields a new presenter.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumPresenter_Factory implements Factory<AlbumPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public AlbumPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public AlbumPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  /**
   * Shared by get(); each call fetches a new HttpHelper from the provider.
   */
  public static AlbumPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new AlbumPresenter(httpHelperProvider.get());
  }

  public static AlbumPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new AlbumPresenter_Factory(httpHelperProvider);
  }

  /**
   * Builds a presenter from an HttpHelper already in hand, without using a provider.
   */
  public static AlbumPresenter newAlbumPresenter(HttpHelper httpHelper) {
    return new AlbumPresenter(httpHelper);
  }
}
