/*
 * Dagger member injection for the presenter field of BaseActivity: injectMembers asks the Provider
 * for a presenter and stores it in mPresenter.
 */
package com.welvaria.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injector for BaseActivity. Its static injectMPresenter is reused by the subclass injectors.
 */
public final class BaseActivity_MembersInjector<T extends IBasePresenter> implements MembersInjector<BaseActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends IBasePresenter> MembersInjector<BaseActivity<T>> create(Provider<T> mPresenterProvider) {
    return new BaseActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    // Provider.get runs on every injection, so whether each screen gets a new presenter depends on
    // the provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends IBasePresenter> void injectMPresenter(BaseActivity<T> instance,
      T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
