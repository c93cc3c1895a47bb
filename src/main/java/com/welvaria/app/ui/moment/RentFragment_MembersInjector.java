/*
 * Supplies a RentFragment with its presenter: each injectMembers call takes a fresh get() from the
 * provider and hands it to the base-fragment injector that sets mPresenter. create is a static
 * factory equal to the constructor.
 */
package com.welvaria.app.ui.moment;

import com.welvaria.app.presenter.RentPresenter;
import com.welvaria.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentFragment_MembersInjector implements MembersInjector<RentFragment> {
  private final Provider<RentPresenter> mPresenterProvider;

  public RentFragment_MembersInjector(Provider<RentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RentFragment> create(Provider<RentPresenter> mPresenterProvider) {
    return new RentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RentFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
