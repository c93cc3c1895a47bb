/*
 * Supplies a ChooseStorePresenter to a ChooseStoreActivity through the base activity injector's
 * presenter setter. The provider passed to the constructor or to create is stored, and it is
 * queried once per injectMembers call.
 */
package com.welvaria.app.ui.me;

import com.welvaria.app.presenter.ChooseStorePresenter;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseStoreActivity_MembersInjector implements MembersInjector<ChooseStoreActivity> {
  private final Provider<ChooseStorePresenter> mPresenterProvider;

  public ChooseStoreActivity_MembersInjector(Provider<ChooseStorePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChooseStoreActivity> create(
      Provider<ChooseStorePresenter> mPresenterProvider) {
    return new ChooseStoreActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseStoreActivity instance) {
    // Whether this is a new presenter on each call or a shared one depends on the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
