/*
 * Builds AlbumHomePresenter instances for dependency injection, taking the HttpHelper from a
 * provider on each get() call, so every call returns a new presenter.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumHomePresenter_Factory implements Factory<AlbumHomePresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public AlbumHomePresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public AlbumHomePresenter get() {
    return provideInstance(httpHelperProvider);
  }

  /**
   * Shared by get(); asks the provider for a fresh HttpHelper every time.
   */
  public static AlbumHomePresenter provideInstance(
      Provider<HttpHelper> httpHelperProvider) {
    return new AlbumHomePresenter(httpHelperProvider.get());
  }

  public static AlbumHomePresenter_Factory create(
      Provider<HttpHelper> httpHelperProvider) {
    return new AlbumHomePresenter_Factory(httpHelperProvider);
  }

  /**
   * Builds a presenter directly from an HttpHelper that is already available, without going
   * through a provider.
   */
  public static AlbumHomePresenter newAlbumHomePresenter(HttpHelper httpHelper) {
    return new AlbumHomePresenter(httpHelper);
  }
}
