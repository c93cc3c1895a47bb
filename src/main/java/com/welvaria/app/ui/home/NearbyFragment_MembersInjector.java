/*
 * Places a MomentNearbyPresenter into a NearbyFragment. create wraps the given Provider, and
 * injectMembers takes one presenter from it per call and stores it through the base fragment's
 * injector helper, which sets the presenter field the fragment then uses.
 */
package com.welvaria.app.ui.home;

import com.welvaria.app.presenter.MomentNearbyPresenter;
import com.welvaria.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearbyFragment_MembersInjector implements MembersInjector<NearbyFragment> {
  private final Provider<MomentNearbyPresenter> mPresenterProvider;

  public NearbyFragment_MembersInjector(Provider<MomentNearbyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NearbyFragment> create(
      Provider<MomentNearbyPresenter> mPresenterProvider) {
    return new NearbyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NearbyFragment instance) {
    // Calls get() once for each fragment instance injected.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
