/*
 * Supplies a UserSearchResultFragment with its presenter. The injector keeps a Provider, and each
 * injectMembers call asks it for a presenter and passes that to the BaseFragment injection helper,
 * which sets the fragment's mPresenter field.
 */
package com.welvaria.app.ui.home;

import com.welvaria.app.presenter.UserSearchResultPresenter;
import com.welvaria.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSearchResultFragment_MembersInjector implements MembersInjector<UserSearchResultFragment> {
  private final Provider<UserSearchResultPresenter> mPresenterProvider;

  public UserSearchResultFragment_MembersInjector(
      Provider<UserSearchResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserSearchResultFragment> create(
      Provider<UserSearchResultPresenter> mPresenterProvider) {
    return new UserSearchResultFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserSearchResultFragment instance) {
    // get() runs on every injection, so the provider's scoping decides whether two fragments end
    // up sharing one presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
