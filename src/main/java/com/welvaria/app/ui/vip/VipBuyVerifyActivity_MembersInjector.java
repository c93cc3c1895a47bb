/*
 * Sets the presenter on a VipBuyVerifyActivity. create wraps a Provider of the presenter.
 * injectMembers gets a presenter from that Provider and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.welvaria.app.ui.vip;

import com.welvaria.app.presenter.VipBuyVerifyPresenter;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipBuyVerifyActivity_MembersInjector
    implements MembersInjector<VipBuyVerifyActivity> {
  private final Provider<VipBuyVerifyPresenter> mPresenterProvider;

  public VipBuyVerifyActivity_MembersInjector(Provider<VipBuyVerifyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VipBuyVerifyActivity> create(
      Provider<VipBuyVerifyPresenter> mPresenterProvider) {
    return new VipBuyVerifyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VipBuyVerifyActivity instance) {
    // The Provider is asked on every injectMembers call, not once at construction.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
