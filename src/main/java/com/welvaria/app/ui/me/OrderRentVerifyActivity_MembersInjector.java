/*
 * Dagger members injector for OrderRentVerifyActivity. On each injectMembers call it gets an
 * OrderRentVerifyPresenter from its provider and hands it to
 * BaseActivity_MembersInjector.injectMPresenter, which fills the activity's presenter field.
 */
package com.welvaria.app.ui.me;

import com.welvaria.app.presenter.OrderRentVerifyPresenter;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderRentVerifyActivity_MembersInjector implements MembersInjector<OrderRentVerifyActivity> {
    private final Provider<OrderRentVerifyPresenter> mPresenterProvider;

    public OrderRentVerifyActivity_MembersInjector(Provider<OrderRentVerifyPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<OrderRentVerifyActivity> create(Provider<OrderRentVerifyPresenter> mPresenterProvider) {
        return new OrderRentVerifyActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(OrderRentVerifyActivity instance) {
        // The provider is queried on every injection, so whether activities share a presenter
        // depends on how that provider is scoped.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
