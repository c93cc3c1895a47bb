/*
 * Provides PostMomentPresenter instances to Dagger. Each get() goes through provideInstance, which
 * asks the stored provider for a HttpHelper and constructs a new presenter, so no instance is
 * reused. create builds the factory around a provider, and newPostMomentPresenter takes a
 * HttpHelper directly.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostMomentPresenter_Factory implements Factory<PostMomentPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public PostMomentPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public PostMomentPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static PostMomentPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new PostMomentPresenter(httpHelperProvider.get());
  }

  public static PostMomentPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new PostMomentPresenter_Factory(httpHelperProvider);
  }

  public static PostMomentPresenter newPostMomentPresenter(HttpHelper httpHelper) {
    return new PostMomentPresenter(httpHelper);
  }
}
