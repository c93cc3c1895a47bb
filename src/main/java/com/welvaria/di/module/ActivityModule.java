/*
 * Dagger module that hands out the activity given to its constructor; the activity scope keeps one
 * result per component.
 */
package com.welvaria.di.module;

import android.app.Activity;

import com.welvaria.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 功能描述：Activity模块, 提供当前Activity
 */
@Module
public class ActivityModule {

    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @ActivityScope
    @Provides
    public Activity provideActivity() {
        return mActivity;
    }
}
