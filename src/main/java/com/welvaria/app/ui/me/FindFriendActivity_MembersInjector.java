/*
 * Sets the presenter on a FindFriendActivity. The provider is kept from construction, and each
 * injectMembers call asks it for a presenter and hands it to the shared base-activity injector,
 * which assigns the field.
 */
package com.welvaria.app.ui.me;

import com.welvaria.app.presenter.FindFriendPresenter;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindFriendActivity_MembersInjector implements MembersInjector<FindFriendActivity> {
  private final Provider<FindFriendPresenter> mPresenterProvider;

  public FindFriendActivity_MembersInjector(Provider<FindFriendPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindFriendActivity> create(
      Provider<FindFriendPresenter> mPresenterProvider) {
    return new FindFriendActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindFriendActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
