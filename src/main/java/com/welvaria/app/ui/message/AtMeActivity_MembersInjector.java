/*
 * Supplies AtMeActivity with its presenter. Each injectMembers call takes one AtMePresenter from
 * the provider and hands it to the base activity injector, which stores it as the activity's
 * presenter.
 */
package com.welvaria.app.ui.message;

import com.welvaria.app.presenter.AtMePresenter;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AtMeActivity_MembersInjector implements MembersInjector<AtMeActivity> {
  private final Provider<AtMePresenter> mPresenterProvider;

  public AtMeActivity_MembersInjector(Provider<AtMePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AtMeActivity> create(Provider<AtMePresenter> mPresenterProvider) {
    return new AtMeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AtMeActivity instance) {
    // get() is called on every injection, so whether the same instance comes back depends on how
    // the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
