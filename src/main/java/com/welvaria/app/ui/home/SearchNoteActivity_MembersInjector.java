/*
 * Fills a SearchNoteActivity's presenter from a provider, using the shared base activity setter.
 */
package com.welvaria.app.ui.home;

import com.welvaria.app.presenter.SearchNotePresenter;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchNoteActivity_MembersInjector implements MembersInjector<SearchNoteActivity> {
  /**
   * Asked for a presenter on each injection.
   */
  private final Provider<SearchNotePresenter> mPresenterProvider;

  public SearchNoteActivity_MembersInjector(Provider<SearchNotePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchNoteActivity> create(
      Provider<SearchNotePresenter> mPresenterProvider) {
    return new SearchNoteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchNoteActivity instance) {
    // Each call takes a new value from the provider and hands it to the base activity's presenter
    // field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
