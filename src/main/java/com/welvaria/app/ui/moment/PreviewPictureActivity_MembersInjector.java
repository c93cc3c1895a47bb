/*
 * Dagger members injector that fills PreviewPictureActivity's presenter from a provider, handing
 * the field assignment to the base activity's injector.
 */
package com.welvaria.app.ui.moment;

import com.welvaria.app.presenter.PrePicPresenter;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewPictureActivity_MembersInjector implements MembersInjector<PreviewPictureActivity> {
  private final Provider<PrePicPresenter> mPresenterProvider;

  public PreviewPictureActivity_MembersInjector(Provider<PrePicPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PreviewPictureActivity> create(
      Provider<PrePicPresenter> mPresenterProvider) {
    return new PreviewPictureActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PreviewPictureActivity instance) {
    // Calls get on each injection, so whether activities share a presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
