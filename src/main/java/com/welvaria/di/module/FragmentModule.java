package com.welvaria.di.module;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.welvaria.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * 功能描述：Fragment模块, 提供Fragment所在的Activity
 */
@Module
public class FragmentModule {

    private final Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        this.mFragment = fragment;
    }

    /**
     * The fragment's host at the time of the first request; the component caches it.
     */
    @FragmentScope
    @Provides
    public Activity provideActivity() {
        return mFragment.getActivity();
    }
}
