/*
 * Fills in the presenter of a PointToyFragment. Each injectMembers call takes a presenter from the
 * held provider and hands it to the base-fragment injector, which sets the base class's field.
 */
package com.welvaria.app.ui.me;

import com.welvaria.app.presenter.PointToyPresenter;
import com.welvaria.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PointToyFragment_MembersInjector implements MembersInjector<PointToyFragment> {
  private final Provider<PointToyPresenter> mPresenterProvider;

  public PointToyFragment_MembersInjector(Provider<PointToyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PointToyFragment> create(
      Provider<PointToyPresenter> mPresenterProvider) {
    return new PointToyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PointToyFragment instance) {
    // The provider is asked once per injection. Its binding decides whether that presenter is
    // shared.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
