/*
 * Dagger members injector for DetailActivity. It stores a presenter provider and, in
 * injectMembers, sets mPresenter on the activity through BaseActivity_MembersInjector.
 */
package com.welvaria.app.ui.category;

import com.welvaria.app.presenter.DetailPresenter;
import com.welvaria.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailActivity_MembersInjector implements MembersInjector<DetailActivity>
{
    private final Provider<DetailPresenter> mPresenterProvider;

    public DetailActivity_MembersInjector(Provider<DetailPresenter> mPresenterProvider)
    {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DetailActivity> create(Provider<DetailPresenter> mPresenterProvider)
    {
        return new DetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DetailActivity instance)
    {
        // Takes a presenter from the provider on each call; whether it is shared depends on the
        // provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
