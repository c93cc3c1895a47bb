/*
 * Dagger members injector that gives an AllNoteFragment its presenter. create wraps a Provider,
 * and injectMembers takes one presenter from it on each call and stores it through the base
 * fragment's injector method.
 */
package com.welvaria.app.ui.me;

import com.welvaria.app.presenter.AllNotePresenter;
import com.welvaria.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllNoteFragment_MembersInjector implements MembersInjector<AllNoteFragment>{
    private final Provider<AllNotePresenter> mPresenterProvider;

    public AllNoteFragment_MembersInjector(Provider<AllNotePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AllNoteFragment> create(Provider<AllNotePresenter> mPresenterProvider) {
        return new AllNoteFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AllNoteFragment instance) {
        // A new get() on each injection, so every fragment instance gets its own lookup.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }

}
