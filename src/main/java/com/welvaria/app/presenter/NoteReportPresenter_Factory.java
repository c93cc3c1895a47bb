/*
 * Dagger factory for NoteReportPresenter: get and provideInstance build a new presenter from the
 * HttpHelper the provider returns at that moment, so each get call yields a fresh instance. create
 * wraps a provider in the factory, and newNoteReportPresenter builds one directly from an
 * HttpHelper already in hand.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteReportPresenter_Factory implements Factory<NoteReportPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public NoteReportPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public NoteReportPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static NoteReportPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new NoteReportPresenter(httpHelperProvider.get());
  }

  public static NoteReportPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new NoteReportPresenter_Factory(httpHelperProvider);
  }

  public static NoteReportPresenter newNoteReportPresenter(HttpHelper httpHelper) {
    return new NoteReportPresenter(httpHelper);
  }
}
