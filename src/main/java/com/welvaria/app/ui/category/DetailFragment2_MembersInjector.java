/*
 * Supplies a DetailFragment2 with its DetailPresenter. The injector holds a Provider, and each
 * injectMembers call fetches one presenter from it and hands it to
 * BaseFragment_MembersInjector.injectMPresenter for that instance.
 */
package com.welvaria.app.ui.category;

import com.welvaria.app.presenter.DetailPresenter;
import com.welvaria.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailFragment2_MembersInjector implements MembersInjector<DetailFragment2> {
  private final Provider<DetailPresenter> mPresenterProvider;

  public DetailFragment2_MembersInjector(Provider<DetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DetailFragment2> create(
      Provider<DetailPresenter> mPresenterProvider) {
    return new DetailFragment2_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DetailFragment2 instance) {
    // get() runs once per injection, so two instances share a presenter only if the provider
    // returns the same one.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
