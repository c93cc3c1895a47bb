/*
 * Gives a SelectProductActivity its presenter. Each injectMembers call takes one presenter from
 * the provider and passes it to the base activity's injector, which stores it on the activity.
 * create is a static factory that wraps the provider.
 */
package com.welvaria.app.ui.moment;

import com.welvaria.app.presenter.SelectProductPresenter;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectProductActivity_MembersInjector implements MembersInjector<SelectProductActivity> {
  private final Provider<SelectProductPresenter> mPresenterProvider;

  public SelectProductActivity_MembersInjector(Provider<SelectProductPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectProductActivity> create(
      Provider<SelectProductPresenter> mPresenterProvider) {
    return new SelectProductActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectProductActivity instance) {
    // The presenter must be in place before initEventAndData or any other code uses mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
