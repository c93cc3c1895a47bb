/*
 * Dagger members injector for StoreDetailsActivity: it holds a StoreDetailsPresenter provider and,
 * on each injectMembers call, gets a presenter from it and sets it as mPresenter through the base
 * activity's injector.
 */
package com.welvaria.app.ui.store;

import com.welvaria.app.presenter.StoreDetailsPresenter;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreDetailsActivity_MembersInjector implements MembersInjector<StoreDetailsActivity> {
  private final Provider<StoreDetailsPresenter> mPresenterProvider;

  public StoreDetailsActivity_MembersInjector(Provider<StoreDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreDetailsActivity> create(
      Provider<StoreDetailsPresenter> mPresenterProvider) {
    return new StoreDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreDetailsActivity instance) {
    // Calls get each time; whether this returns a new presenter depends on the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
