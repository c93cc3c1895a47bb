/*
 * Dagger factory for TopicSearchResultPresenter. get and provideInstance take an HttpHelper from
 * the provider on each call and build a new presenter with it, so each call returns a fresh
 * instance. create wraps a provider, and newTopicSearchResultPresenter builds a presenter from an
 * HttpHelper already in hand.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicSearchResultPresenter_Factory implements Factory<TopicSearchResultPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public TopicSearchResultPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public TopicSearchResultPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static TopicSearchResultPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    // The provider is read at call time, not stored as a value, so it can supply a different
    // HttpHelper per presenter.
    return new TopicSearchResultPresenter(httpHelperProvider.get());
  }

  public static TopicSearchResultPresenter_Factory create(
      Provider<HttpHelper> httpHelperProvider) {
    return new TopicSearchResultPresenter_Factory(httpHelperProvider);
  }

  public static TopicSearchResultPresenter newTopicSearchResultPresenter(HttpHelper httpHelper) {
    return new TopicSearchResultPresenter(httpHelper);
  }
}
