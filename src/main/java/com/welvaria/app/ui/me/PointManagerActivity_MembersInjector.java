/*
 * Fills in the presenter of a PointManagerActivity. Each injectMembers call asks the held provider
 * for a presenter and hands it to the base-activity injector, which sets the presenter field
 * declared on the activity's base class.
 */
package com.welvaria.app.ui.me;

import com.welvaria.app.presenter.PointManagerPresenter;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PointManagerActivity_MembersInjector implements MembersInjector<PointManagerActivity> {
  private final Provider<PointManagerPresenter> mPresenterProvider;

  public PointManagerActivity_MembersInjector(Provider<PointManagerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PointManagerActivity> create(
      Provider<PointManagerPresenter> mPresenterProvider) {
    return new PointManagerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PointManagerActivity instance) {
    // The provider is asked again on every call. Whether repeated calls share one presenter
    // depends on how the provider is bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
