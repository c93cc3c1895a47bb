/*
 * Dagger members injector for AppointmentDetailActivity; it keeps a provider of
 * AppointmentDetailPresenter, and create builds one around a given provider.
 */
package com.welvaria.app.ui.me;

import com.welvaria.app.presenter.AppointmentDetailPresenter;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentDetailActivity_MembersInjector implements MembersInjector<AppointmentDetailActivity> {
  private final Provider<AppointmentDetailPresenter> mPresenterProvider;

  public AppointmentDetailActivity_MembersInjector(Provider<AppointmentDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AppointmentDetailActivity> create(
      Provider<AppointmentDetailPresenter> mPresenterProvider) {
    return new AppointmentDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AppointmentDetailActivity instance) {
    // Each call takes a presenter from the provider and passes it to
    // BaseActivity_MembersInjector.injectMPresenter, which sets the activity's presenter field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
