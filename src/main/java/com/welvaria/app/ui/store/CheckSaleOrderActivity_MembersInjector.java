/*
 * Dagger members injector for CheckSaleOrderActivity: on each injectMembers call it takes a
 * presenter from the provider and stores it in the activity through the base activity's injector,
 * so mPresenter is set before initEventAndData runs.
 */
package com.welvaria.app.ui.store;

import com.welvaria.app.presenter.CheckSaleOrderPresenter;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckSaleOrderActivity_MembersInjector implements MembersInjector<CheckSaleOrderActivity> {
  private final Provider<CheckSaleOrderPresenter> mPresenterProvider;

  public CheckSaleOrderActivity_MembersInjector(Provider<CheckSaleOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CheckSaleOrderActivity> create(Provider<CheckSaleOrderPresenter> mPresenterProvider) {
    return new CheckSaleOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CheckSaleOrderActivity instance) {
    // Whether get() returns a new or a shared presenter depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
