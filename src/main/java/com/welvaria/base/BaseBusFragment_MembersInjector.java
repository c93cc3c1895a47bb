/*
 * Dagger members injector for BaseBusFragment: injectMembers takes one presenter from the provider
 * and hands it to BaseFragment's presenter setter, so the bus fragment is injected like its base
 * class.
 */
package com.welvaria.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBusFragment_MembersInjector<T extends IBasePresenter> implements MembersInjector<BaseBusFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseBusFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends IBasePresenter> MembersInjector<BaseBusFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseBusFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseBusFragment<T> instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
