/*
 * Supplies CommentActivity with its presenter. injectMembers takes a value from the provider on
 * each call and stores it through BaseActivity's presenter setter. create is a static factory
 * wrapping the given provider.
 */
package com.welvaria.app.ui.me;

import com.welvaria.app.presenter.CommentPresenter;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentActivity_MembersInjector implements MembersInjector<CommentActivity> {
  private final Provider<CommentPresenter> mPresenterProvider;

  public CommentActivity_MembersInjector(Provider<CommentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommentActivity> create(
      Provider<CommentPresenter> mPresenterProvider) {
    return new CommentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommentActivity instance) {
    // Whether each get returns a new presenter depends on the provider passed in.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
