/*
 * Dagger factory for AppointmentDetailPresenter: get() asks the HttpHelper provider for an
 * instance on each call and constructs a new presenter with it.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentDetailPresenter_Factory implements Factory<AppointmentDetailPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public AppointmentDetailPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public AppointmentDetailPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static AppointmentDetailPresenter provideInstance(
      Provider<HttpHelper> httpHelperProvider) {
    return new AppointmentDetailPresenter(httpHelperProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get() is called.
   */
  public static AppointmentDetailPresenter_Factory create(
      Provider<HttpHelper> httpHelperProvider) {
    return new AppointmentDetailPresenter_Factory(httpHelperProvider);
  }

  /**
   * Builds the presenter straight from an HttpHelper the caller already holds, with no provider
   * involved.
   */
  public static AppointmentDetailPresenter newAppointmentDetailPresenter(HttpHelper httpHelper) {
    return new AppointmentDetailPresenter(httpHelper);
  }
}
