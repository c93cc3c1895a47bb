/*
 * Dagger members injector for ToyDetailsActivity: on each injectMembers call it asks the provider
 * for a ToyDetailPresenter and hands it to the BaseActivity injection helper, which fills the
 * presenter field declared in the base class.
 */
package com.welvaria.app.ui.store;

import com.welvaria.app.presenter.ToyDetailPresenter;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToyDetailsActivity_MembersInjector implements MembersInjector<ToyDetailsActivity> {
  private final Provider<ToyDetailPresenter> mPresenterProvider;

  public ToyDetailsActivity_MembersInjector(Provider<ToyDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ToyDetailsActivity> create(
      Provider<ToyDetailPresenter> mPresenterProvider) {
    return new ToyDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ToyDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
