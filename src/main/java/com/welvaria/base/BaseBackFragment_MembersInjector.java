/*
 * Dagger members injector for BaseBackFragment: each injectMembers call takes a presenter from the
 * provider and stores it through BaseFragment_MembersInjector.injectMPresenter. The back fragment
 * thus gets its presenter exactly as its base fragment does.
 */
package com.welvaria.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBackFragment_MembersInjector<T extends IBasePresenter> implements MembersInjector<BaseBackFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseBackFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends IBasePresenter> MembersInjector<BaseBackFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseBackFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseBackFragment<T> instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
