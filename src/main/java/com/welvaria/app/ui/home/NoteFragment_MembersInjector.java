/*
 * Dagger members injector that fills a NoteFragment's presenter: create wraps a Provider, and each
 * injectMembers call takes one presenter from it and hands it to the base fragment's injector.
 */
package com.welvaria.app.ui.home;

import com.welvaria.app.presenter.NotePresenter;
import com.welvaria.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteFragment_MembersInjector implements MembersInjector<NoteFragment> {
  private final Provider<NotePresenter> mPresenterProvider;

  public NoteFragment_MembersInjector(Provider<NotePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoteFragment> create(Provider<NotePresenter> mPresenterProvider) {
    return new NoteFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoteFragment instance) {
    // Calls get() on every injection, so whether fragments share a presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
