/*
 * Implements AppComponent by wiring AppModule and HttpModule factories into one chain:
 * OkHttpClient.Builder feeds OkHttpClient, which with Retrofit.Builder feeds Retrofit, then
 * ApiService, then HttpHelper. Every provider is wrapped in DoubleCheck, so each object is created
 * on its first get and then reused for the component's lifetime. Callers start from builder(),
 * must supply an AppModule, and may omit HttpModule.
 */
package com.welvaria.di.component;

import android.app.Application;

import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.http.api.ApiService;
import com.welvaria.di.module.AppModule;
import com.welvaria.di.module.AppModule_ProvideApplicationContextFactory;
import com.welvaria.di.module.HttpModule;
import com.welvaria.di.module.HttpModule_ProvideApiServiceFactory;
import com.welvaria.di.module.HttpModule_ProvideClientFactory;
import com.welvaria.di.module.HttpModule_ProvideHttpHelperFactory;
import com.welvaria.di.module.HttpModule_ProvideOkHttpBuilderFactory;
import com.welvaria.di.module.HttpModule_ProvideRetrofitBuilderFactory;
import com.welvaria.di.module.HttpModule_ProvideRetrofitFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> provideApplicationContextProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private Provider<HttpHelper> provideHttpHelperProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each factory captures the provider fields
   * already set; creating the client factory before provideOkHttpBuilderProvider would hand it
   * null.
   */
  private void initialize(final Builder builder) {

    // Nothing is built yet; AppModule is asked for the Application only when getContext first
    // calls get.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            AppModule_ProvideApplicationContextFactory.create(builder.appModule));

    this.provideRetrofitBuilderProvider =
        DoubleCheck.provider(HttpModule_ProvideRetrofitBuilderFactory.create(builder.httpModule));

    this.provideOkHttpBuilderProvider =
        DoubleCheck.provider(HttpModule_ProvideOkHttpBuilderFactory.create(builder.httpModule));

    // The client factory receives the cached builder provider, so repeated gets never rebuild the
    // OkHttpClient.Builder.
    this.provideClientProvider =
        DoubleCheck.provider(
            HttpModule_ProvideClientFactory.create(
                builder.httpModule, provideOkHttpBuilderProvider));

    this.provideRetrofitProvider =
        DoubleCheck.provider(
            HttpModule_ProvideRetrofitFactory.create(
                builder.httpModule, provideRetrofitBuilderProvider, provideClientProvider));

    this.provideApiServiceProvider =
        DoubleCheck.provider(
            HttpModule_ProvideApiServiceFactory.create(builder.httpModule, provideRetrofitProvider));

    // The first getHttpHelper call walks the whole chain down to OkHttpClient.Builder; later calls
    // return the cached HttpHelper.
    this.provideHttpHelperProvider =
        DoubleCheck.provider(
            HttpModule_ProvideHttpHelperFactory.create(
                builder.httpModule, provideApiServiceProvider));
  }

  @Override
  public Application getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public HttpHelper getHttpHelper() {
    return provideHttpHelperProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private Builder() {}

    /**
     * appModule has no default, so build fails with IllegalStateException when it was never set,
     * while a missing HttpModule is created with its no-argument constructor.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Preconditions.checkNotNull throws NullPointerException, so a null module is rejected here
      // rather than later in build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }
  }
}
