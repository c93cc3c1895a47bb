/*
 * Fills in the presenter of a PointOrderFragment. Each injectMembers call takes one presenter from
 * the held provider and passes it to the base-fragment injector, which sets the field declared on
 * the fragment's base class.
 */
package com.welvaria.app.ui.me;

import com.welvaria.app.presenter.PointOrderPresenter;
import com.welvaria.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PointOrderFragment_MembersInjector implements MembersInjector<PointOrderFragment> {
  private final Provider<PointOrderPresenter> mPresenterProvider;

  public PointOrderFragment_MembersInjector(Provider<PointOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PointOrderFragment> create(
      Provider<PointOrderPresenter> mPresenterProvider) {
    return new PointOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PointOrderFragment instance) {
    // The provider is asked once per injection. The binding decides whether that yields a new or a
    // shared presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
