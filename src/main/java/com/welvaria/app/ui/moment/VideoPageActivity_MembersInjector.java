/*
 * Dagger member injector for VideoPageActivity. create wraps a VideoDetailsPresenter provider.
 * Each injectMembers call takes a presenter from that provider and assigns it to the activity
 * through the BaseActivity injection helper.
 */
package com.welvaria.app.ui.moment;

import com.welvaria.app.presenter.VideoDetailsPresenter;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPageActivity_MembersInjector implements MembersInjector<VideoPageActivity> {
  private final Provider<VideoDetailsPresenter> mPresenterProvider;

  public VideoPageActivity_MembersInjector(Provider<VideoDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoPageActivity> create(
      Provider<VideoDetailsPresenter> mPresenterProvider) {
    return new VideoPageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoPageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
