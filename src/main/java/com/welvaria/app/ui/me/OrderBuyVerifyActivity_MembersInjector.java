/*
 * Supplies OrderBuyVerifyActivity with its presenter. Each injectMembers call obtains a presenter
 * from the provider and passes it to BaseActivity_MembersInjector.injectMPresenter, which sets it
 * on the given activity.
 */
package com.welvaria.app.ui.me;

import com.welvaria.app.presenter.OrderBuyVerifyPresenter;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderBuyVerifyActivity_MembersInjector implements MembersInjector<OrderBuyVerifyActivity> {
  private final Provider<OrderBuyVerifyPresenter> mPresenterProvider;

  public OrderBuyVerifyActivity_MembersInjector(Provider<OrderBuyVerifyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<OrderBuyVerifyActivity> create(
      Provider<OrderBuyVerifyPresenter> mPresenterProvider) {
    return new OrderBuyVerifyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderBuyVerifyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
