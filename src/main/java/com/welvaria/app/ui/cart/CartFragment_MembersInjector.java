/*
 * Sets the fragment's presenter by asking the Provider for a value and passing it to the base
 * fragment's injector. The create factory and the constructor only store the provider.
 */
package com.welvaria.app.ui.cart;

import com.welvaria.app.presenter.CartPresenter2;
import com.welvaria.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartFragment_MembersInjector implements MembersInjector<CartFragment> {
  private final Provider<CartPresenter2> mPresenterProvider;

  public CartFragment_MembersInjector(Provider<CartPresenter2> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CartFragment> create(Provider<CartPresenter2> mPresenterProvider) {
    return new CartFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CartFragment instance) {
    // Calls get on the provider each time, so which instance is supplied depends on how the
    // provider is set up.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
