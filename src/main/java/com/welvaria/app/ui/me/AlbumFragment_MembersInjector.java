/*
 * Dagger injector for AlbumFragment. injectMembers obtains an AlbumPresenter from the provider and
 * assigns it as the fragment's presenter through the base fragment's injector.
 */
package com.welvaria.app.ui.me;

import com.welvaria.app.presenter.AlbumPresenter;
import com.welvaria.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumFragment_MembersInjector implements MembersInjector<AlbumFragment> {
  private final Provider<AlbumPresenter> mPresenterProvider;

  public AlbumFragment_MembersInjector(Provider<AlbumPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AlbumFragment> create(Provider<AlbumPresenter> mPresenterProvider) {
    return new AlbumFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AlbumFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
