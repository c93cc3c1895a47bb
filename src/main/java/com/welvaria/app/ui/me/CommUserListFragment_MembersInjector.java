/*
 * Supplies CommUserListFragment with its presenter. injectMembers takes a value from the provider
 * on each call and stores it through BaseFragment's presenter setter. create is a static factory
 * wrapping the given provider.
 */
package com.welvaria.app.ui.me;

import com.welvaria.app.presenter.CommUserListPresenter;
import com.welvaria.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommUserListFragment_MembersInjector implements MembersInjector<CommUserListFragment> {
  private final Provider<CommUserListPresenter> mPresenterProvider;

  public CommUserListFragment_MembersInjector(Provider<CommUserListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommUserListFragment> create(
      Provider<CommUserListPresenter> mPresenterProvider) {
    return new CommUserListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommUserListFragment instance) {
    // Whether each get returns a new presenter depends on the provider passed in.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
