/*
 * Supplies ChatPresenter instances through Dagger's Factory interface, backed by a Provider of
 * HttpHelper. get() calls provideInstance, which reads the provider and builds a new presenter
 * each time. newChatPresenter builds one directly from a given HttpHelper.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public ChatPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public ChatPresenter get() {
    // Does no caching; each call returns a separate ChatPresenter.
    return provideInstance(httpHelperProvider);
  }

  public static ChatPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new ChatPresenter(httpHelperProvider.get());
  }

  public static ChatPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new ChatPresenter_Factory(httpHelperProvider);
  }

  public static ChatPresenter newChatPresenter(HttpHelper httpHelper) {
    return new ChatPresenter(httpHelper);
  }
}
