/*
 * Dagger factory for CommentPresenter. get() builds a new presenter around whatever HttpHelper the
 * provider returns at that moment.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentPresenter_Factory implements Factory<CommentPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public CommentPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public CommentPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static CommentPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new CommentPresenter(httpHelperProvider.get());
  }

  public static CommentPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new CommentPresenter_Factory(httpHelperProvider);
  }

  public static CommentPresenter newCommentPresenter(HttpHelper httpHelper) {
    return new CommentPresenter(httpHelper);
  }
}
