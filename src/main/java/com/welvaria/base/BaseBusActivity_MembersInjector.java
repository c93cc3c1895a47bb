/*
 * Dagger members injector for BaseBusActivity: injectMembers takes one presenter from the provider
 * and hands it to BaseActivity's presenter setter, so the bus activity is injected like its base
 * class.
 */
package com.welvaria.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBusActivity_MembersInjector<T extends IBasePresenter> implements MembersInjector<BaseBusActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseBusActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends IBasePresenter> MembersInjector<BaseBusActivity<T>> create(Provider<T> mPresenterProvider) {
    return new BaseBusActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseBusActivity<T> instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
