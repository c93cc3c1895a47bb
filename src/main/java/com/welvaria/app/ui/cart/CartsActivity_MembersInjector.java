/*
 * Dagger members injector for CartsActivity. It keeps a Provider of CartPresenter, and each
 * injectMembers call takes one presenter from it and passes it to the base activity's presenter
 * setter. create is a static factory for the same object.
 */
package com.welvaria.app.ui.cart;

import com.welvaria.app.presenter.CartPresenter;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartsActivity_MembersInjector implements MembersInjector<CartsActivity> {
  private final Provider<CartPresenter> mPresenterProvider;

  public CartsActivity_MembersInjector(Provider<CartPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CartsActivity> create(Provider<CartPresenter> mPresenterProvider) {
    return new CartsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CartsActivity instance) {
    // Calls get() once per injection.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
