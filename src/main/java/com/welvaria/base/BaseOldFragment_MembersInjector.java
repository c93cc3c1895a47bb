/*
 * Dagger member injector for BaseOldFragment that takes one presenter from its provider on each
 * injectMembers call and writes it into the fragment's mPresenter field.
 */
package com.welvaria.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseOldFragment_MembersInjector<T extends IBasePresenter> implements MembersInjector<BaseOldFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseOldFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends IBasePresenter> MembersInjector<BaseOldFragment<T>> create(Provider<T> mPresenterProvider) {
    return new BaseOldFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseOldFragment<T> instance) {
    BaseOldFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends IBasePresenter> void injectMPresenter(BaseOldFragment<T> instance,
      T mPresenter) {
    // Writes the protected field directly, which works because this class is in the same package;
    // injectMembers calls it with a fresh provider result.
    instance.mPresenter = mPresenter;
  }
}
