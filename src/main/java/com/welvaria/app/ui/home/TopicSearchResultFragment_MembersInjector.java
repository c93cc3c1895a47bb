/*
 * Supplies a TopicSearchResultFragment with its presenter. The injector keeps a Provider, and each
 * injectMembers call asks it for a presenter and passes that to the BaseFragment injection helper,
 * which sets the fragment's mPresenter field.
 */
package com.welvaria.app.ui.home;

import com.welvaria.app.presenter.TopicSearchResultPresenter;
import com.welvaria.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicSearchResultFragment_MembersInjector implements MembersInjector<TopicSearchResultFragment> {
  private final Provider<TopicSearchResultPresenter> mPresenterProvider;

  public TopicSearchResultFragment_MembersInjector(
      Provider<TopicSearchResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TopicSearchResultFragment> create(
      Provider<TopicSearchResultPresenter> mPresenterProvider) {
    return new TopicSearchResultFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TopicSearchResultFragment instance) {
    // get() runs on every injection, so the provider's scoping decides whether two fragments end
    // up sharing one presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
