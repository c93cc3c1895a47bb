/*
 * Dagger factory for TopicNewPresenter. get and provideInstance take an HttpHelper from the
 * provider and construct a new presenter on each call, create wraps a provider in a factory, and
 * newTopicNewPresenter builds one from a supplied HttpHelper. No instance is kept, so each get
 * returns its own presenter.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicNewPresenter_Factory implements Factory<TopicNewPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public TopicNewPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public TopicNewPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static TopicNewPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new TopicNewPresenter(httpHelperProvider.get());
  }

  public static TopicNewPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new TopicNewPresenter_Factory(httpHelperProvider);
  }

  public static TopicNewPresenter newTopicNewPresenter(HttpHelper httpHelper) {
    return new TopicNewPresenter(httpHelper);
  }
}
