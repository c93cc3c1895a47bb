/*
 * Dagger member injector for TopicNewFragment. create wraps a presenter provider. Each
 * injectMembers call takes a presenter from that provider and assigns it to the fragment through
 * the BaseFragment injection helper.
 */
package com.welvaria.app.ui.moment;

import com.welvaria.app.presenter.TopicNewPresenter;
import com.welvaria.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicNewFragment_MembersInjector implements MembersInjector<TopicNewFragment> {
  private final Provider<TopicNewPresenter> mPresenterProvider;

  public TopicNewFragment_MembersInjector(Provider<TopicNewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TopicNewFragment> create(
      Provider<TopicNewPresenter> mPresenterProvider) {
    return new TopicNewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TopicNewFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
