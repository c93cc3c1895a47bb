/*
 * Dagger factory for EditAlbumPresenter. Each get() takes an HttpHelper from the stored provider
 * and returns a newly constructed presenter, with no caching.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditAlbumPresenter_Factory implements Factory<EditAlbumPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public EditAlbumPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public EditAlbumPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static EditAlbumPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new EditAlbumPresenter(httpHelperProvider.get());
  }

  public static EditAlbumPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new EditAlbumPresenter_Factory(httpHelperProvider);
  }

  /**
   * Builds the presenter directly from a given HttpHelper, without any provider lookup.
   */
  public static EditAlbumPresenter newEditAlbumPresenter(HttpHelper httpHelper) {
    return new EditAlbumPresenter(httpHelper);
  }
}
