/*
 * Dagger factory for NotePresenter. get() relies on provideInstance, which pulls an HttpHelper
 * from the provider and creates a new presenter on each call. create wraps a provider in this
 * factory, and newNotePresenter creates a presenter straight from an HttpHelper.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotePresenter_Factory implements Factory<NotePresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public NotePresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public NotePresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static NotePresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new NotePresenter(httpHelperProvider.get());
  }

  public static NotePresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new NotePresenter_Factory(httpHelperProvider);
  }

  public static NotePresenter newNotePresenter(HttpHelper mHttpHelper) {
    return new NotePresenter(mHttpHelper);
  }
}
