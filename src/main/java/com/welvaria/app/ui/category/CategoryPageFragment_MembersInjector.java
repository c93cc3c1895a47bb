/*
 * Dagger members injector for CategoryPageFragment. It holds a presenter provider and, in
 * injectMembers, sets the fragment's mPresenter through BaseFragment_MembersInjector.
 */
package com.welvaria.app.ui.category;

import com.welvaria.app.presenter.CategoryPagePresenter;
import com.welvaria.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryPageFragment_MembersInjector implements MembersInjector<CategoryPageFragment>
{
    /**
     * Supplies the presenter; its scope decides whether fragments share one instance.
     */
    private final Provider<CategoryPagePresenter> mPresenterProvider;

    public CategoryPageFragment_MembersInjector(Provider<CategoryPagePresenter> mPresenterProvider)
    {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CategoryPageFragment> create(Provider<CategoryPagePresenter> mPresenterProvider)
    {
        return new CategoryPageFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CategoryPageFragment instance)
    {
        // get is called on every injection, so injecting the same fragment twice replaces
        // mPresenter with whatever the provider returns then.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
