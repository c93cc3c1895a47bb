/*
 * Supplies CartActivity's presenter. injectMembers takes a CartPresenter2 from the provider and
 * hands it to the base activity's injector, which sets the inherited mPresenter field.
 */
package com.welvaria.app.ui.cart;

import com.welvaria.app.presenter.CartPresenter2;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartActivity_MembersInjector implements MembersInjector<CartActivity> {
  private final Provider<CartPresenter2> mPresenterProvider;

  public CartActivity_MembersInjector(Provider<CartPresenter2> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CartActivity> create(
      Provider<CartPresenter2> mPresenterProvider) {
    return new CartActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CartActivity instance) {
    // get runs on every injection, so whether each call returns a fresh presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
