/*
 * Sets the presenter on a FindFriendByContactActivity. The provider is stored at construction, and
 * each injectMembers call takes a presenter from it and passes it to the shared base-activity
 * injector, which assigns the field.
 */
package com.welvaria.app.ui.me;

import com.welvaria.app.presenter.FindFriendByContactPresenter;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindFriendByContactActivity_MembersInjector implements MembersInjector<FindFriendByContactActivity> {
  private final Provider<FindFriendByContactPresenter> mPresenterProvider;

  public FindFriendByContactActivity_MembersInjector(
      Provider<FindFriendByContactPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindFriendByContactActivity> create(
      Provider<FindFriendByContactPresenter> mPresenterProvider) {
    return new FindFriendByContactActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindFriendByContactActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
