/*
 * Gives a SonCommitListActivity its presenter. Each injectMembers call takes one presenter from
 * the provider and hands it to the base activity's injector, which assigns it. create is a static
 * factory that wraps the provider in a new injector.
 */
package com.welvaria.app.ui.moment;

import com.welvaria.app.presenter.SonCommitListPresenter;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SonCommitListActivity_MembersInjector implements MembersInjector<SonCommitListActivity> {
  private final Provider<SonCommitListPresenter> mPresenterProvider;

  public SonCommitListActivity_MembersInjector(
      Provider<SonCommitListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SonCommitListActivity> create(
      Provider<SonCommitListPresenter> mPresenterProvider) {
    return new SonCommitListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SonCommitListActivity instance) {
    // mPresenter is used in initEventAndData, so this must run first.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
