/*
 * Dagger factory for PhotoDetailsPresenter: each get() pulls an HttpHelper from the provider and
 * returns a new presenter, so no instance is cached here; create wraps a provider, and
 * newPhotoDetailsPresenter builds directly from a given HttpHelper.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoDetailsPresenter_Factory implements Factory<PhotoDetailsPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public PhotoDetailsPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public PhotoDetailsPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static PhotoDetailsPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new PhotoDetailsPresenter(httpHelperProvider.get());
  }

  public static PhotoDetailsPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new PhotoDetailsPresenter_Factory(httpHelperProvider);
  }

  public static PhotoDetailsPresenter newPhotoDetailsPresenter(HttpHelper httpHelper) {
    return new PhotoDetailsPresenter(httpHelper);
  }
}
