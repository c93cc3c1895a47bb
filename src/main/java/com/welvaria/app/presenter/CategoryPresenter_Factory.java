/*
 * Supplies CategoryPresenter instances for Dagger from a Provider of HttpHelper. get() and the
 * static provideInstance request an HttpHelper from the provider on every call and construct the
 * presenter with it. create builds the factory around a provider, and newCategoryPresenter
 * constructs directly from a given HttpHelper.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryPresenter_Factory implements Factory<CategoryPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public CategoryPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public CategoryPresenter get() {  
    return provideInstance(httpHelperProvider);
  }

  public static CategoryPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {  
    return new CategoryPresenter(httpHelperProvider.get());
  }

  public static CategoryPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new CategoryPresenter_Factory(httpHelperProvider);
  }

  public static CategoryPresenter newCategoryPresenter(HttpHelper httpHelper) {
    return new CategoryPresenter(httpHelper);
  }
}
