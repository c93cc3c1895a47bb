/*
 * Supplies EditAlbumActivity with its presenter by taking one from the held Provider and storing
 * it through the shared base-activity injector.
 */
package com.welvaria.app.ui.me;

import com.welvaria.app.presenter.EditAlbumPresenter;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAlbumActivity_MembersInjector implements MembersInjector<EditAlbumActivity> {
  private final Provider<EditAlbumPresenter> mPresenterProvider;

  public EditAlbumActivity_MembersInjector(Provider<EditAlbumPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditAlbumActivity> create(
      Provider<EditAlbumPresenter> mPresenterProvider) {
    return new EditAlbumActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditAlbumActivity instance) {
    // The provider is asked on every call, so repeated injection fetches again.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
