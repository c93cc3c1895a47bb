/*
 * Dagger members injector that gives an AlbumHomeActivity its presenter. create wraps a Provider,
 * and each injectMembers call takes one presenter from it and stores it through the base
 * activity's injector method.
 */
package com.welvaria.app.ui.me;

import com.welvaria.app.presenter.AlbumHomePresenter;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumHomeActivity_MembersInjector implements MembersInjector<AlbumHomeActivity>{
    private final Provider<AlbumHomePresenter> mPresenterProvider;

    public AlbumHomeActivity_MembersInjector(Provider<AlbumHomePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AlbumHomeActivity> create(Provider<AlbumHomePresenter> mPresenterProvider) {
        return new AlbumHomeActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AlbumHomeActivity instance) {
        // A new get() on each injection, so every activity instance is injected separately.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }

}
