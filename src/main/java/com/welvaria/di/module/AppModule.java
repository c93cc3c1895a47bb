/*
 * Supplies the Application given to the constructor as a singleton binding qualified with
 * ContextLife.
 */
package com.welvaria.di.module;

import android.app.Application;

import com.welvaria.di.scope.ContextLife;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * 功能描述：App模块
 */
@Module
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        // The provider returns this stored instance unchanged, so the module must be built with
        // the running Application.
        this.application = application;
    }

    /**
     * @Singleton: 保证该对象只有一个
     */
    @ContextLife
    @Singleton
    @Provides
    Application provideApplicationContext() {
        return application;
    }

}
