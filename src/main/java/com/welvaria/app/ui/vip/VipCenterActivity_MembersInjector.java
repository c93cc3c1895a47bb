/*
 * Supplies the activity's presenter: each injectMembers call takes a fresh instance from the
 * Provider and hands it, together with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.welvaria.app.ui.vip;

import com.welvaria.app.presenter.VipCenterPresenter;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipCenterActivity_MembersInjector implements MembersInjector<VipCenterActivity> {
  private final Provider<VipCenterPresenter> mPresenterProvider;

  public VipCenterActivity_MembersInjector(Provider<VipCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<VipCenterActivity> create(
      Provider<VipCenterPresenter> mPresenterProvider) {
    return new VipCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VipCenterActivity instance) {
    // Calling get() here means the Provider, not this class, decides whether instances are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
