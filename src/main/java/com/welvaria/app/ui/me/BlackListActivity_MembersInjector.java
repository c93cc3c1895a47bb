/*
 * Puts a BlackListPresenter into a BlackListActivity by handing it to the base activity injector's
 * presenter setter. The provider is kept from the constructor or create, and it is asked for a
 * presenter on each injectMembers call.
 */
package com.welvaria.app.ui.me;

import com.welvaria.app.presenter.BlackListPresenter;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlackListActivity_MembersInjector implements MembersInjector<BlackListActivity> {
  private final Provider<BlackListPresenter> mPresenterProvider;

  public BlackListActivity_MembersInjector(Provider<BlackListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BlackListActivity> create(
      Provider<BlackListPresenter> mPresenterProvider) {
    return new BlackListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BlackListActivity instance) {
    // Whether every call yields the same presenter depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
