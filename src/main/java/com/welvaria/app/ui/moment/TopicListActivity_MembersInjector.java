/*
 * Dagger member injector for TopicListActivity. create wraps a presenter provider. Each
 * injectMembers call takes a presenter from that provider and assigns it to the activity through
 * the BaseActivity injection helper.
 */
package com.welvaria.app.ui.moment;

import com.welvaria.app.presenter.TopicListPresenter;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicListActivity_MembersInjector implements MembersInjector<TopicListActivity> {
  private final Provider<TopicListPresenter> mPresenterProvider;

  public TopicListActivity_MembersInjector(Provider<TopicListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TopicListActivity> create(
      Provider<TopicListPresenter> mPresenterProvider) {
    return new TopicListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TopicListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
