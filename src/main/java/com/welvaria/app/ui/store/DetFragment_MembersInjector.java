/*
 * Dagger members injector for DetFragment: each injectMembers call takes a DetPresenter from the
 * provider and sets it through the base fragment's injector, so mPresenter is ready before
 * getToyDesc is called.
 */
package com.welvaria.app.ui.store;

import com.welvaria.app.presenter.DetPresenter;
import com.welvaria.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetFragment_MembersInjector implements MembersInjector<DetFragment> {
  private final Provider<DetPresenter> mPresenterProvider;

  public DetFragment_MembersInjector(Provider<DetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DetFragment> create(Provider<DetPresenter> mPresenterProvider) {
    return new DetFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DetFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
