/*
 * Supplies the fragment's presenter for dependency injection: the injector holds a Dagger provider
 * and, on each injectMembers call, asks it for a presenter and stores the result through the base
 * fragment's injector.
 */
package com.welvaria.app.ui.store;

import com.welvaria.app.presenter.StoreListPresenter;
import com.welvaria.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreListFragment_MembersInjector
    implements MembersInjector<StoreListFragment> {
  private final Provider<StoreListPresenter> mPresenterProvider;

  public StoreListFragment_MembersInjector(Provider<StoreListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreListFragment> create(
      Provider<StoreListPresenter> mPresenterProvider) {
    return new StoreListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
