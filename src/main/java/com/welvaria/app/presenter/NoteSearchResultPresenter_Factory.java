/*
 * Dagger factory for NoteSearchResultPresenter: get and provideInstance build a new presenter from
 * the HttpHelper the provider returns at that moment, so each get call yields a fresh instance.
 * create wraps a provider in the factory, and newNoteSearchResultPresenter builds one directly
 * from an HttpHelper already in hand.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteSearchResultPresenter_Factory implements Factory<NoteSearchResultPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public NoteSearchResultPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public NoteSearchResultPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static NoteSearchResultPresenter provideInstance(
      Provider<HttpHelper> httpHelperProvider) {
    return new NoteSearchResultPresenter(httpHelperProvider.get());
  }

  public static NoteSearchResultPresenter_Factory create(
      Provider<HttpHelper> httpHelperProvider) {
    return new NoteSearchResultPresenter_Factory(httpHelperProvider);
  }

  public static NoteSearchResultPresenter newNoteSearchResultPresenter(HttpHelper httpHelper) {
    return new NoteSearchResultPresenter(httpHelper);
  }
}
