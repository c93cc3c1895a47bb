/*
 * Supplies the presenter to a FollowFragment: create wraps a Provider of MomentFollowPresenter,
 * and each injectMembers call asks that provider for a value and passes it to
 * BaseFragment_MembersInjector to set on the given instance.
 */
package com.welvaria.app.ui.home;

import com.welvaria.app.presenter.MomentFollowPresenter;
import com.welvaria.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowFragment_MembersInjector implements MembersInjector<FollowFragment> {
  private final Provider<MomentFollowPresenter> mPresenterProvider;

  public FollowFragment_MembersInjector(Provider<MomentFollowPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FollowFragment> create(
      Provider<MomentFollowPresenter> mPresenterProvider) {
    return new FollowFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FollowFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
