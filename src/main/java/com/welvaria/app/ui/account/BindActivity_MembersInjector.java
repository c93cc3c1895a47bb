/*
 * Dagger injector for BindActivity that takes a BindPresenter from the provider on each
 * injectMembers call and hands it to the base activity's injector to store in the presenter field.
 */
package com.welvaria.app.ui.account;

import com.welvaria.app.presenter.BindPresenter;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindActivity_MembersInjector implements MembersInjector<BindActivity> {
    private final Provider<BindPresenter> mPresenterProvider;

    public BindActivity_MembersInjector(Provider<BindPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BindActivity> create(Provider<BindPresenter> mPresenterProvider) {
        return new BindActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(BindActivity instance) {
        // Whether this is a fresh presenter depends on the provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
