/*
 * Dagger member injector for NoteSearchResultActivity: the constructor or create stores a
 * presenter provider, and each injectMembers call takes one presenter from it and passes it to
 * BaseFragment_MembersInjector.injectMPresenter, which does the field assignment.
 */
package com.welvaria.app.ui.home;

import com.welvaria.app.presenter.NoteSearchResultPresenter;
import com.welvaria.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoteSearchResultActivity_MembersInjector implements MembersInjector<NoteSearchResultActivity> {
  private final Provider<NoteSearchResultPresenter> mPresenterProvider;

  public NoteSearchResultActivity_MembersInjector(
      Provider<NoteSearchResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoteSearchResultActivity> create(
      Provider<NoteSearchResultPresenter> mPresenterProvider) {
    return new NoteSearchResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoteSearchResultActivity instance) {
    // The provider is asked again on every call, so whether instances are shared depends on how
    // that provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
