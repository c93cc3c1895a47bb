/*
 * Supplies a PatFragment with its presenter: each injectMembers call takes a PatPresenter from the
 * provider given to the constructor or create and stores it through the base fragment's injector
 * as the fragment's mPresenter.
 */
package com.welvaria.app.ui.store;

import com.welvaria.app.presenter.PatPresenter;
import com.welvaria.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatFragment_MembersInjector implements MembersInjector<PatFragment> {
  private final Provider<PatPresenter> mPresenterProvider;

  public PatFragment_MembersInjector(Provider<PatPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PatFragment> create(Provider<PatPresenter> mPresenterProvider) {
    return new PatFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PatFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
