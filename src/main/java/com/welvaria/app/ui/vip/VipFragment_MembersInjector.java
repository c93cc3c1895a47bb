/*
 * Supplies the fragment's presenter: each injectMembers call takes an instance from the Provider
 * and passes it, with the fragment, to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.welvaria.app.ui.vip;

import com.welvaria.app.presenter.VipPresenter;
import com.welvaria.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipFragment_MembersInjector implements MembersInjector<VipFragment> {
  private final Provider<VipPresenter> mPresenterProvider;

  public VipFragment_MembersInjector(Provider<VipPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<VipFragment> create(Provider<VipPresenter> mPresenterProvider) {
    return new VipFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VipFragment instance) {
    // Whether the presenter is shared or new each time depends on the Provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
