/*
 * Supplies DraftActivity with its presenter by taking one from the held Provider and storing it
 * through the shared base-activity injector.
 */
package com.welvaria.app.ui.me;

import com.welvaria.app.presenter.DraftPresenter;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DraftActivity_MembersInjector implements MembersInjector<DraftActivity> {
  private final Provider<DraftPresenter> mPresenterProvider;

  public DraftActivity_MembersInjector(Provider<DraftPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DraftActivity> create(Provider<DraftPresenter> mPresenterProvider) {
    return new DraftActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DraftActivity instance) {
    // The provider is asked again on every injectMembers call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
