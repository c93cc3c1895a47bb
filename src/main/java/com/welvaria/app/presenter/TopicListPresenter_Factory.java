/*
 * Dagger factory for TopicListPresenter. get and provideInstance ask the HttpHelper provider for a
 * value and construct a new presenter each time, create wraps a provider in a factory, and
 * newTopicListPresenter builds a presenter directly from a given HttpHelper. Nothing is cached, so
 * every get yields a separate instance.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicListPresenter_Factory implements Factory<TopicListPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public TopicListPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public TopicListPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static TopicListPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new TopicListPresenter(httpHelperProvider.get());
  }

  public static TopicListPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new TopicListPresenter_Factory(httpHelperProvider);
  }

  public static TopicListPresenter newTopicListPresenter(HttpHelper httpHelper) {
    return new TopicListPresenter(httpHelper);
  }
}
