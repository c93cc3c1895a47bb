/*
 * Dagger factory for TopicHomePresenter. get and provideInstance call the HttpHelper provider and
 * construct a new presenter on every call, create wraps a provider in a factory, and
 * newTopicHomePresenter builds a presenter straight from a given HttpHelper. Nothing is cached
 * here, so each get returns a distinct instance.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicHomePresenter_Factory implements Factory<TopicHomePresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public TopicHomePresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public TopicHomePresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static TopicHomePresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new TopicHomePresenter(httpHelperProvider.get());
  }

  public static TopicHomePresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new TopicHomePresenter_Factory(httpHelperProvider);
  }

  public static TopicHomePresenter newTopicHomePresenter(HttpHelper httpHelper) {
    return new TopicHomePresenter(httpHelper);
  }
}
