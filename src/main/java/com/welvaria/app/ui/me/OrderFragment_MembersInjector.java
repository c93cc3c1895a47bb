/*
 * Dagger members injector for OrderFragment. It keeps a provider of OrderPresenter, and on each
 * injectMembers call it gets a presenter and passes it to
 * BaseFragment_MembersInjector.injectMPresenter to fill the fragment's presenter field.
 */
package com.welvaria.app.ui.me;

import com.welvaria.app.presenter.OrderPresenter;
import com.welvaria.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
    private final Provider<OrderPresenter> mPresenterProvider;

    public OrderFragment_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<OrderFragment> create(Provider<OrderPresenter> mPresenterProvider) {
        return new OrderFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(OrderFragment instance) {
        // Provider.get runs once per injection, so the provider's scope decides whether fragments
        // share one presenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
