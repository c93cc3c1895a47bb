/*
 * Dagger factory for SearchPresenter. It builds a presenter from the HttpHelper its provider
 * supplies.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public SearchPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public SearchPresenter get() {
    // Delegates to provideInstance, so each call returns a new presenter.
    return provideInstance(httpHelperProvider);
  }

  public static SearchPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new SearchPresenter(httpHelperProvider.get());
  }

  public static SearchPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new SearchPresenter_Factory(httpHelperProvider);
  }

  /**
   * Builds the presenter directly from an HttpHelper the caller already holds.
   */
  public static SearchPresenter newSearchPresenter(HttpHelper httpHelper) {
    return new SearchPresenter(httpHelper);
  }
}
