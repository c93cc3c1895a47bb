/*
 * Supplies PointToyPresenter instances to Dagger. get() routes through provideInstance, which
 * takes a fresh HttpHelper from the stored provider and builds a new presenter each time. create
 * wraps a provider in a factory, and newPointToyPresenter builds a presenter straight from a given
 * HttpHelper.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointToyPresenter_Factory implements Factory<PointToyPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public PointToyPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public PointToyPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static PointToyPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new PointToyPresenter(httpHelperProvider.get());
  }

  public static PointToyPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new PointToyPresenter_Factory(httpHelperProvider);
  }

  public static PointToyPresenter newPointToyPresenter(HttpHelper httpHelper) {
    return new PointToyPresenter(httpHelper);
  }
}
