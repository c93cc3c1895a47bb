/*
 * Supplies CategoryPagePresenter instances for Dagger from a Provider of HttpHelper. get() and the
 * static provideInstance request an HttpHelper from the provider on every call and construct the
 * presenter with it. create builds the factory around a provider, and newCategoryPagePresenter
 * constructs directly from a given HttpHelper.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryPagePresenter_Factory implements Factory<CategoryPagePresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public CategoryPagePresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public CategoryPagePresenter get() {  
    return provideInstance(httpHelperProvider);
  }

  public static CategoryPagePresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {  
    return new CategoryPagePresenter(httpHelperProvider.get());
  }

  public static CategoryPagePresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new CategoryPagePresenter_Factory(httpHelperProvider);
  }

  public static CategoryPagePresenter newCategoryPagePresenter(HttpHelper httpHelper) {
    return new CategoryPagePresenter(httpHelper);
  }
}
