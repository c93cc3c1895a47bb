/*
 * Supplies a DetailFragment with the DetailPresenter it later calls in initEventAndData. Each
 * injectMembers call calls get() on the held Provider and passes the result to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.welvaria.app.ui.category;

import com.welvaria.app.presenter.DetailPresenter;
import com.welvaria.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailFragment_MembersInjector implements MembersInjector<DetailFragment> {
  private final Provider<DetailPresenter> mPresenterProvider;

  public DetailFragment_MembersInjector(Provider<DetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Does the same as the constructor and returns a new injector on every call.
   */
  public static MembersInjector<DetailFragment> create(Provider<DetailPresenter> mPresenterProvider) {
    return new DetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DetailFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
