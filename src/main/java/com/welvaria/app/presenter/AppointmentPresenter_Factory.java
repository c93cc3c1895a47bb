/*
 * Dagger factory for AppointmentPresenter: each get() takes an HttpHelper from the provider and
 * returns a new presenter built with it, while the static helpers build the factory or the
 * presenter directly.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentPresenter_Factory implements Factory<AppointmentPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public AppointmentPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public AppointmentPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static AppointmentPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new AppointmentPresenter(httpHelperProvider.get());
  }

  public static AppointmentPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new AppointmentPresenter_Factory(httpHelperProvider);
  }

  /**
   * Skips the provider entirely and passes the given helper to the constructor.
   */
  public static AppointmentPresenter newAppointmentPresenter(HttpHelper httpHelper) {
    return new AppointmentPresenter(httpHelper);
  }
}
