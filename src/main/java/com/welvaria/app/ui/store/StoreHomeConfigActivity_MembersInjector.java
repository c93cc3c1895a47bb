/*
 * Injects the presenter into StoreHomeConfigActivity. On each injectMembers call it asks the
 * provider for a presenter and hands it to BaseActivity's injector, which sets mPresenter.
 */
package com.welvaria.app.ui.store;

import com.welvaria.app.presenter.StoreHomeConfigPresenter;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreHomeConfigActivity_MembersInjector implements MembersInjector<StoreHomeConfigActivity> {
  private final Provider<StoreHomeConfigPresenter> mPresenterProvider;

  public StoreHomeConfigActivity_MembersInjector(
      Provider<StoreHomeConfigPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreHomeConfigActivity> create(
      Provider<StoreHomeConfigPresenter> mPresenterProvider) {
    return new StoreHomeConfigActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreHomeConfigActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
