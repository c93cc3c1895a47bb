/*
 * Supplies TopicHomeActivity with its presenter: injectMembers takes a value from the provider and
 * passes it to BaseActivity_MembersInjector.injectMPresenter for the given instance.
 */
package com.welvaria.app.ui.moment;

import com.welvaria.app.presenter.TopicHomePresenter;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicHomeActivity_MembersInjector implements MembersInjector<TopicHomeActivity> {
  private final Provider<TopicHomePresenter> mPresenterProvider;

  public TopicHomeActivity_MembersInjector(Provider<TopicHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TopicHomeActivity> create(
      Provider<TopicHomePresenter> mPresenterProvider) {
    return new TopicHomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TopicHomeActivity instance) {
    // Takes a value from the provider on every injection, so whether activities share a presenter
    // depends on that provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
