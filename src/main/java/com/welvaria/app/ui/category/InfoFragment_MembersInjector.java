/*
 * Supplies an InfoFragment with the InfoPresenter it calls in initEventAndData. injectMembers
 * takes one presenter from the held Provider per call and passes it, with that instance, to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.welvaria.app.ui.category;

import com.welvaria.app.presenter.InfoPresenter;
import com.welvaria.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoFragment_MembersInjector implements MembersInjector<InfoFragment> {
  private final Provider<InfoPresenter> mPresenterProvider;

  public InfoFragment_MembersInjector(Provider<InfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Returns a new injector on each call.
   */
  public static MembersInjector<InfoFragment> create(Provider<InfoPresenter> mPresenterProvider) {
    return new InfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InfoFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
