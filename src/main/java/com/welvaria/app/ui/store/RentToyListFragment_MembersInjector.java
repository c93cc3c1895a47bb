/*
 * Supplies a RentToyListFragment with its presenter: injectMembers takes a RentToysListPresenter
 * from the provider passed to the constructor or create and stores it through the base fragment's
 * injector as the fragment's mPresenter, which must happen before any presenter call.
 */
package com.welvaria.app.ui.store;

import com.welvaria.app.presenter.RentToysListPresenter;
import com.welvaria.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentToyListFragment_MembersInjector implements MembersInjector<RentToyListFragment> {
  private final Provider<RentToysListPresenter> mPresenterProvider;

  public RentToyListFragment_MembersInjector(Provider<RentToysListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RentToyListFragment> create(
      Provider<RentToysListPresenter> mPresenterProvider) {
    return new RentToyListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RentToyListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
