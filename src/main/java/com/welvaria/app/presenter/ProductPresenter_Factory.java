/*
 * Produces ProductPresenter instances for Dagger. get() delegates to provideInstance, which takes
 * a HttpHelper from the provider and constructs a fresh presenter on each call. create builds the
 * factory from a provider, and newProductPresenter accepts a HttpHelper directly.
 */
package com.welvaria.app.presenter;

import com.welvaria.common.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductPresenter_Factory implements Factory<ProductPresenter> {
  private final Provider<HttpHelper> httpHelperProvider;

  public ProductPresenter_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public ProductPresenter get() {
    return provideInstance(httpHelperProvider);
  }

  public static ProductPresenter provideInstance(Provider<HttpHelper> httpHelperProvider) {
    return new ProductPresenter(httpHelperProvider.get());
  }

  public static ProductPresenter_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new ProductPresenter_Factory(httpHelperProvider);
  }

  public static ProductPresenter newProductPresenter(HttpHelper httpHelper) {
    return new ProductPresenter(httpHelper);
  }
}
