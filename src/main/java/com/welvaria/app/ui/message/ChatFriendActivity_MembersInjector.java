/*
 * Supplies a ChatFriendActivity with its presenter. injectMembers takes a ChatFriendPresenter from
 * the provider and passes it to the base-activity injector, which sets mPresenter; create is a
 * static factory that builds the same injector as the constructor.
 */
package com.welvaria.app.ui.message;

import com.welvaria.app.presenter.ChatFriendPresenter;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFriendActivity_MembersInjector implements MembersInjector<ChatFriendActivity> {
  private final Provider<ChatFriendPresenter> mPresenterProvider;

  public ChatFriendActivity_MembersInjector(Provider<ChatFriendPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatFriendActivity> create(
      Provider<ChatFriendPresenter> mPresenterProvider) {
    return new ChatFriendActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatFriendActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
