/*
 * Supplies the presenter to a FindFragment: create wraps a Provider of MomentFindPresenter, and
 * each injectMembers call asks that provider for a value and passes it to
 * BaseFragment_MembersInjector to set on the given instance.
 */
package com.welvaria.app.ui.home;

import com.welvaria.app.presenter.MomentFindPresenter;
import com.welvaria.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindFragment_MembersInjector implements MembersInjector<FindFragment> {
  private final Provider<MomentFindPresenter> mPresenterProvider;

  public FindFragment_MembersInjector(Provider<MomentFindPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindFragment> create(
      Provider<MomentFindPresenter> mPresenterProvider) {
    return new FindFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
