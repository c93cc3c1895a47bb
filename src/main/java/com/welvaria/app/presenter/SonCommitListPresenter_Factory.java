/*
 * Dagger factory for SonCommitListPresenter. get() and provideInstance() build a new presenter
 * from a fresh HttpHelper on each call, so the adapter and paging state are never shared between
 * instances. create() wraps a Provider, and newSonCommitListPresenter() constructs a presenter
 * directly.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SonCommitListPresenter_Factory
    implements Factory<SonCommitListPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public SonCommitListPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public SonCommitListPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static SonCommitListPresenter provideInstance(
      Provider<HttpHelper> httpHelperProvider) {
    return new SonCommitListPresenter(httpHelperProvider.get());
  }

  public static SonCommitListPresenter_Factory create(
      Provider<HttpHelper> httpHelperProvider) {
    return new SonCommitListPresenter_Factory(httpHelperProvider);
  }

  public static SonCommitListPresenter newSonCommitListPresenter(HttpHelper httpHelper) {
    return new SonCommitListPresenter(httpHelper);
  }
}
