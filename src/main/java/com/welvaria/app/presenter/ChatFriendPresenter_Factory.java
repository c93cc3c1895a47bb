/*
 * Supplies ChatFriendPresenter instances through Dagger's Factory interface, backed by a Provider
 * of HttpHelper. get() reads the provider and builds a new presenter on each call, with no
 * caching. newChatFriendPresenter skips the provider and takes an HttpHelper directly.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatFriendPresenter_Factory implements Factory<ChatFriendPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public ChatFriendPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public ChatFriendPresenter get() {
    // Each call returns a new instance, so callers that need to share one presenter must hold on
    // to it themselves.
    return provideInstance(httpHelperProvider);
  }

  public static ChatFriendPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new ChatFriendPresenter(httpHelperProvider.get());
  }

  public static ChatFriendPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new ChatFriendPresenter_Factory(httpHelperProvider);
  }

  public static ChatFriendPresenter newChatFriendPresenter(HttpHelper httpHelper) {
    return new ChatFriendPresenter(httpHelper);
  }
}
