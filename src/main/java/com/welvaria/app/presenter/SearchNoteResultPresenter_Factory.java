/*
 * Dagger factory for SearchNoteResultPresenter. It builds a new presenter on each get call, taking
 * the HttpHelper from the provider it holds.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchNoteResultPresenter_Factory implements Factory<SearchNoteResultPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public SearchNoteResultPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public SearchNoteResultPresenter get() {
    // Delegates to provideInstance, which asks the provider for an HttpHelper every time it is
    // called.
    return provideInstance(httpHelperProvider);
  }

  public static SearchNoteResultPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new SearchNoteResultPresenter(httpHelperProvider.get());
  }

  public static SearchNoteResultPresenter_Factory create(
      Provider<HttpHelper> httpHelperProvider) {
    return new SearchNoteResultPresenter_Factory(httpHelperProvider);
  }

  /**
   * Builds the presenter directly from an HttpHelper the caller supplies, without a provider.
   */
  public static SearchNoteResultPresenter newSearchNoteResultPresenter(HttpHelper httpHelper) {
    return new SearchNoteResultPresenter(httpHelper);
  }
}
