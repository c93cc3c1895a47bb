/*
 * Dagger factory for SearchNotePresenter. Each call to get builds a new instance using the
 * HttpHelper supplied by the provider.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchNotePresenter_Factory implements Factory<SearchNotePresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public SearchNotePresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public SearchNotePresenter get() {
    // Delegates to provideInstance, so a new presenter comes back on every call.
    return provideInstance(httpHelperProvider);
  }

  public static SearchNotePresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new SearchNotePresenter(httpHelperProvider.get());
  }

  public static SearchNotePresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new SearchNotePresenter_Factory(httpHelperProvider);
  }

  /**
   * Builds the presenter directly from an HttpHelper the caller supplies, without a provider.
   */
  public static SearchNotePresenter newSearchNotePresenter(HttpHelper httpHelper) {
    return new SearchNotePresenter(httpHelper);
  }
}
