/*
 * Dagger factory for CommentListPresenter. Each get() takes an HttpHelper from the provider and
 * builds a new presenter; the static methods offer the same construction without a factory
 * instance.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentListPresenter_Factory implements Factory<CommentListPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public CommentListPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public CommentListPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static CommentListPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new CommentListPresenter(httpHelperProvider.get());
  }

  public static CommentListPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new CommentListPresenter_Factory(httpHelperProvider);
  }

  public static CommentListPresenter newCommentListPresenter(HttpHelper httpHelper) {
    return new CommentListPresenter(httpHelper);
  }
}
