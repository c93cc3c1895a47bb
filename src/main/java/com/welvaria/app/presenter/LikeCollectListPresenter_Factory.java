/*
 * Creates LikeCollectListPresenter instances for Dagger from a stored HttpHelper provider. get()
 * delegates to provideInstance, which pulls an HttpHelper and constructs a new presenter on every
 * call. create wraps a provider in a factory, and newLikeCollectListPresenter builds one from a
 * given HttpHelper.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeCollectListPresenter_Factory implements Factory<LikeCollectListPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public LikeCollectListPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public LikeCollectListPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static LikeCollectListPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new LikeCollectListPresenter(httpHelperProvider.get());
  }

  public static LikeCollectListPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new LikeCollectListPresenter_Factory(httpHelperProvider);
  }

  public static LikeCollectListPresenter newLikeCollectListPresenter(HttpHelper httpHelper) {
    return new LikeCollectListPresenter(httpHelper);
  }
}
