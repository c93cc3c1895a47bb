/*
 * Injects a ProductFragment by taking one ProductPresenter from the provider and passing it to the
 * base-fragment injector that sets mPresenter; create does the same as the constructor. Each
 * injectMembers call asks the provider again, so the provider decides whether instances share a
 * presenter.
 */
package com.welvaria.app.ui.moment;

import com.welvaria.app.presenter.ProductPresenter;
import com.welvaria.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductFragment_MembersInjector implements MembersInjector<ProductFragment> {
  private final Provider<ProductPresenter> mPresenterProvider;

  public ProductFragment_MembersInjector(Provider<ProductPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductFragment> create(Provider<ProductPresenter> mPresenterProvider) {
    return new ProductFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
