/*
 * Supplies an ExchangeVipActivity with its presenter. Each injectMembers call asks the provider
 * for a presenter and hands it to the base activity's injector, which sets mPresenter.
 */
package com.welvaria.app.ui.vip;

import com.welvaria.app.presenter.ExchangeVipPresenter;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeVipActivity_MembersInjector implements MembersInjector<ExchangeVipActivity> {
  private final Provider<ExchangeVipPresenter> mPresenterProvider;

  public ExchangeVipActivity_MembersInjector(Provider<ExchangeVipPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * A static factory that does the same as the constructor.
   */
  public static MembersInjector<ExchangeVipActivity> create(
      Provider<ExchangeVipPresenter> mPresenterProvider) {
    return new ExchangeVipActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExchangeVipActivity instance) {
    // Whether each call gets a fresh presenter depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
