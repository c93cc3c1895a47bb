/*
 * Dagger factory for TopicHotPresenter. get and provideInstance take an HttpHelper from the
 * provider and construct a new presenter on every call, create wraps a provider in a factory, and
 * newTopicHotPresenter builds one directly from a supplied HttpHelper. No instance is kept, so
 * each get returns a fresh presenter.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicHotPresenter_Factory implements Factory<TopicHotPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public TopicHotPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public TopicHotPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static TopicHotPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new TopicHotPresenter(httpHelperProvider.get());
  }

  public static TopicHotPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new TopicHotPresenter_Factory(httpHelperProvider);
  }

  public static TopicHotPresenter newTopicHotPresenter(HttpHelper httpHelper) {
    return new TopicHotPresenter(httpHelper);
  }
}
