/*
 * Dagger factory for DraftPresenter. Each get() resolves an HttpHelper and constructs a new
 * presenter, which also opens its own Realm instance.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftPresenter_Factory implements Factory<DraftPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public DraftPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public DraftPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static DraftPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new DraftPresenter(httpHelperProvider.get());
  }

  public static DraftPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new DraftPresenter_Factory(httpHelperProvider);
  }

  /**
   * Builds the presenter directly from a ready HttpHelper, without the provider.
   */
  public static DraftPresenter newDraftPresenter(HttpHelper httpHelper) {
    return new DraftPresenter(httpHelper);
  }
}
