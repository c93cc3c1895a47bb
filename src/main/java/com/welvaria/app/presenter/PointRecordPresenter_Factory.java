/*
 * Builds PointRecordPresenter instances for Dagger from a Provider of HttpHelper. get() delegates
 * to provideInstance, which pulls a HttpHelper from the provider on every call and constructs a
 * new presenter, so each get() returns a distinct presenter. create wraps a provider, while
 * newPointRecordPresenter takes an already-resolved HttpHelper.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointRecordPresenter_Factory implements Factory<PointRecordPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public PointRecordPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public PointRecordPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static PointRecordPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new PointRecordPresenter(httpHelperProvider.get());
  }

  public static PointRecordPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new PointRecordPresenter_Factory(httpHelperProvider);
  }

  public static PointRecordPresenter newPointRecordPresenter(HttpHelper httpHelper) {
    return new PointRecordPresenter(httpHelper);
  }
}
