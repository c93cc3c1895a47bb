/*
 * Supplies StoreHomeFragment's presenter. injectMembers takes a StoreHomePresenter from the
 * provider and stores it in the base fragment's mPresenter through BaseFragment_MembersInjector;
 * create and the constructor only keep the provider.
 */
package com.welvaria.app.ui.store;

import com.welvaria.app.presenter.StoreHomePresenter;
import com.welvaria.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreHomeFragment_MembersInjector implements MembersInjector<StoreHomeFragment> {
  private final Provider<StoreHomePresenter> mPresenterProvider;

  public StoreHomeFragment_MembersInjector(Provider<StoreHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreHomeFragment> create(
      Provider<StoreHomePresenter> mPresenterProvider) {
    return new StoreHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreHomeFragment instance) {
    // provider.get() is called on every injection, so which instance comes back depends on the
    // provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
