/*
 * Gives a SearchNoteResultFragment its presenter. Each injectMembers call takes one presenter from
 * the provider and passes it to the base fragment's injector, which assigns it to the fragment.
 * create only wraps the provider, so every fragment injected through one instance draws from the
 * same provider.
 */
package com.welvaria.app.ui.moment;

import com.welvaria.app.presenter.SearchNoteResultPresenter;
import com.welvaria.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchNoteResultFragment_MembersInjector implements MembersInjector<SearchNoteResultFragment> {
  private final Provider<SearchNoteResultPresenter> mPresenterProvider;

  public SearchNoteResultFragment_MembersInjector(
      Provider<SearchNoteResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchNoteResultFragment> create(
      Provider<SearchNoteResultPresenter> mPresenterProvider) {
    return new SearchNoteResultFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchNoteResultFragment instance) {
    // Injection has to run before initEventAndData uses mPresenter, or that call would see null.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
