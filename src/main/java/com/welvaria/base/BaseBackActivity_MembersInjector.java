/*
 * Dagger members injector for BaseBackActivity: injectMembers takes one presenter from the
 * provider and stores it through BaseActivity's presenter setter. The back activity thus gets its
 * presenter the same way as its base class.
 */
package com.welvaria.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBackActivity_MembersInjector<T extends IBasePresenter> implements MembersInjector<BaseBackActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseBackActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends IBasePresenter> MembersInjector<BaseBackActivity<T>> create(Provider<T> mPresenterProvider) {
    return new BaseBackActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseBackActivity<T> instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
