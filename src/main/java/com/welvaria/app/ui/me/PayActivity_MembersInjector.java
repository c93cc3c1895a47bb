/*
 * Dagger members injector for PayActivity. It gets a PayPresenter from its provider on each
 * injectMembers call and passes it to BaseActivity_MembersInjector.injectMPresenter, which fills
 * the activity's presenter field.
 */
package com.welvaria.app.ui.me;

import com.welvaria.app.presenter.PayPresenter;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayActivity_MembersInjector implements MembersInjector<PayActivity> {
    private final Provider<PayPresenter> mPresenterProvider;

    public PayActivity_MembersInjector(Provider<PayPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PayActivity> create(Provider<PayPresenter> mPresenterProvider) {
        return new PayActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PayActivity instance) {
        // One provider call per injection, so presenter sharing follows the provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
