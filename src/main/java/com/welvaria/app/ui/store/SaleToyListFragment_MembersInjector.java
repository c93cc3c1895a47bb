/*
 * Supplies a SaleToyListFragment's presenter from a Provider: injectMembers takes one presenter
 * from it and hands it to the BaseFragment injection helper, which sets the fragment's presenter
 * field.
 */
package com.welvaria.app.ui.store;

import com.welvaria.app.presenter.SaleToyListPresenter;
import com.welvaria.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleToyListFragment_MembersInjector implements MembersInjector<SaleToyListFragment> {
  private final Provider<SaleToyListPresenter> mPresenterProvider;

  public SaleToyListFragment_MembersInjector(Provider<SaleToyListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SaleToyListFragment> create(
      Provider<SaleToyListPresenter> mPresenterProvider) {
    return new SaleToyListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SaleToyListFragment instance) {
    // get() is called on every injection, so whether fragments share a presenter depends on the
    // provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
