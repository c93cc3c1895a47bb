/*
 * Builds AllNotePresenter instances for dependency injection, taking an HttpHelper from the
 * provider on each get() call, so each call produces a new presenter.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllNotePresenter_Factory implements Factory<AllNotePresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public AllNotePresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public AllNotePresenter get() {
    return provideInstance(httpHelperProvider);
  }

  /**
   * Shared by get(); requests a fresh HttpHelper from the provider every time it runs.
   */
  public static AllNotePresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new AllNotePresenter(httpHelperProvider.get());
  }

  public static AllNotePresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new AllNotePresenter_Factory(httpHelperProvider);
  }

  /**
   * Builds a presenter from an HttpHelper that the caller already holds, with no provider
   * involved.
   */
  public static AllNotePresenter newAllNotePresenter(HttpHelper httpHelper) {
    return new AllNotePresenter(httpHelper);
  }
}
