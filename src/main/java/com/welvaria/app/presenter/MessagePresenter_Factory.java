/*
 * Dagger factory for MessagePresenter. get() builds a new presenter from the provider's current
 * HttpHelper. The static create and newMessagePresenter methods let generated component code
 * either wrap a provider or construct directly from an HttpHelper it already holds.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public MessagePresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public MessagePresenter get() {
    // No instance is cached, so each get() call returns a new presenter.
    return provideInstance(httpHelperProvider);
  }

  public static MessagePresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new MessagePresenter(httpHelperProvider.get());
  }

  public static MessagePresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new MessagePresenter_Factory(httpHelperProvider);
  }

  public static MessagePresenter newMessagePresenter(HttpHelper httpHelper) {
    return new MessagePresenter(httpHelper);
  }
}
