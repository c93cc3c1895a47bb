/*
 * Dagger members injector for PostMomentActivity: injectMembers takes a presenter from the
 * provider it was built with and passes it to BaseActivity_MembersInjector.injectMPresenter, which
 * sets the activity's mPresenter field.
 */
package com.welvaria.app.ui.moment;

import com.welvaria.app.presenter.PostMomentPresenter;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostMomentActivity_MembersInjector implements MembersInjector<PostMomentActivity> {
    private final Provider<PostMomentPresenter> mPresenterProvider;

    public PostMomentActivity_MembersInjector(Provider<PostMomentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PostMomentActivity> create(Provider<PostMomentPresenter> mPresenterProvider) {
        return new PostMomentActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PostMomentActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
