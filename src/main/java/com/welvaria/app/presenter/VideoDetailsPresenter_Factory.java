/*
 * A Dagger Factory for VideoDetailsPresenter. Each get() call takes an HttpHelper from the stored
 * Provider and returns a new presenter. The static create and newVideoDetailsPresenter methods
 * build the factory, or a presenter, directly.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoDetailsPresenter_Factory implements Factory<VideoDetailsPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public VideoDetailsPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public VideoDetailsPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static VideoDetailsPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new VideoDetailsPresenter(httpHelperProvider.get());
  }

  public static VideoDetailsPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new VideoDetailsPresenter_Factory(httpHelperProvider);
  }

  public static VideoDetailsPresenter newVideoDetailsPresenter(HttpHelper httpHelper) {
    return new VideoDetailsPresenter(httpHelper);
  }
}
