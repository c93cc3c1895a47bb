/*
 * Dagger factory for DetailPresenter. Every get() pulls an HttpHelper from the provider and builds
 * a fresh presenter, so two calls never share an instance.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailPresenter_Factory implements Factory<DetailPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public DetailPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public DetailPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static DetailPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new DetailPresenter(httpHelperProvider.get());
  }

  public static DetailPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new DetailPresenter_Factory(httpHelperProvider);
  }

  /**
   * Builds the presenter directly from a ready HttpHelper, without the provider lookup.
   */
  public static DetailPresenter newDetailPresenter(HttpHelper httpHelper) {
    return new DetailPresenter(httpHelper);
  }
}
