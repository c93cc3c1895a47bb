/*
 * Fills in the presenter of a PointRecordFragment. Each injectMembers call takes a presenter from
 * the held provider and passes it to the base-fragment injector, which sets the base class's
 * field.
 */
package com.welvaria.app.ui.me;

import com.welvaria.app.presenter.PointRecordPresenter;
import com.welvaria.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PointRecordFragment_MembersInjector implements MembersInjector<PointRecordFragment> {
  private final Provider<PointRecordPresenter> mPresenterProvider;

  public PointRecordFragment_MembersInjector(Provider<PointRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PointRecordFragment> create(
      Provider<PointRecordPresenter> mPresenterProvider) {
    return new PointRecordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PointRecordFragment instance) {
    // One get per injection. Sharing across injections depends on the provider's binding.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
