/*
 * Supplies TopicHotFragment with its presenter: injectMembers takes a value from the provider and
 * passes it to BaseFragment_MembersInjector.injectMPresenter for the given fragment instance.
 */
package com.welvaria.app.ui.moment;

import com.welvaria.app.presenter.TopicHotPresenter;
import com.welvaria.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicHotFragment_MembersInjector implements MembersInjector<TopicHotFragment> {
  private final Provider<TopicHotPresenter> mPresenterProvider;

  public TopicHotFragment_MembersInjector(Provider<TopicHotPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TopicHotFragment> create(
      Provider<TopicHotPresenter> mPresenterProvider) {
    return new TopicHotFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TopicHotFragment instance) {
    // Takes a new value from the provider on each injection, so sharing depends on the provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
