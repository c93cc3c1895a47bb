/*
 * Dagger component for screen classes, scoped with FragmentScope, that builds on AppComponent and
 * installs FragmentModule. An instance is built from an AppComponent, whose provision methods
 * supply bindings, together with FragmentModule. A caller passes a screen object to the matching
 * inject method, which sets that object's @Inject members from those bindings. Objects bound with
 * @FragmentScope are shared only within one component instance, so two screens injected by
 * separate instances get separate copies. getActivity exposes the Activity binding to code holding
 * this component.
 */
package com.welvaria.di.component;

import android.app.Activity;

import com.welvaria.app.ui.cart.CartFragment;
import com.welvaria.app.ui.cart.CartsActivity;
import com.welvaria.app.ui.category.CategoryFragment;
import com.welvaria.app.ui.category.CategoryPageFragment;
import com.welvaria.app.ui.category.DetailFragment;
import com.welvaria.app.ui.category.DetailFragment2;
import com.welvaria.app.ui.category.InfoFragment;
import com.welvaria.app.ui.home.FindFragment;
import com.welvaria.app.ui.home.FollowFragment;
import com.welvaria.app.ui.home.HomeFragment;
import com.welvaria.app.ui.home.NearbyFragment;
import com.welvaria.app.ui.home.NoteFragment;
import com.welvaria.app.ui.home.NoteSearchResultActivity;
import com.welvaria.app.ui.home.TopicSearchResultFragment;
import com.welvaria.app.ui.home.UserSearchResultFragment;
import com.welvaria.app.ui.me.AlbumFragment;
import com.welvaria.app.ui.me.AllNoteFragment;
import com.welvaria.app.ui.me.CollectFragment;
import com.welvaria.app.ui.me.CommUserListFragment;
import com.welvaria.app.ui.me.MeFragment;
import com.welvaria.app.ui.me.OrderFragment;
import com.welvaria.app.ui.me.PointOrderFragment;
import com.welvaria.app.ui.me.PointRecordFragment;
import com.welvaria.app.ui.me.PointToyFragment;
import com.welvaria.app.ui.message.MessageFragment;
import com.welvaria.app.ui.moment.ProductFragment;
import com.welvaria.app.ui.moment.RentFragment;
import com.welvaria.app.ui.moment.SearchNoteResultFragment;
import com.welvaria.app.ui.moment.TopicHotFragment;
import com.welvaria.app.ui.moment.TopicNewFragment;
import com.welvaria.app.ui.store.DetFragment;
import com.welvaria.app.ui.store.PatFragment;
import com.welvaria.app.ui.store.RentToyListFragment;
import com.welvaria.app.ui.store.SaleToyListFragment;
import com.welvaria.app.ui.store.StoreHomeFragment;
import com.welvaria.app.ui.store.StoreListFragment;
import com.welvaria.app.ui.vip.VipFragment;
import com.welvaria.di.module.FragmentModule;
import com.welvaria.di.scope.FragmentScope;

import dagger.Component;

/**
 * 功能描述：Fragment组件
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    /**
     * The Activity must be bound by FragmentModule or exposed by AppComponent; otherwise Dagger
     * rejects the component when it is built.
     */
    Activity getActivity();

    /**
     * Dagger picks the injector by the declared parameter type, so a subclass passed through one
     * of these overloads gets only the members of the type named; every class needing injection
     * needs its own overload.
     */
    void inject(CartsActivity fragment);

    void inject(CartFragment fragment);

    void inject(CategoryFragment fragment);

    void inject(CategoryPageFragment fragment);

    void inject(DetailFragment2 fragment);

    void inject(DetailFragment fragment);

    void inject(InfoFragment fragment);

    void inject(FindFragment fragment);

    void inject(FollowFragment fragment);

    void inject(HomeFragment fragment);

    void inject(NearbyFragment fragment);

    void inject(NoteFragment fragment);

    void inject(NoteSearchResultActivity fragment);

    void inject(TopicSearchResultFragment fragment);

    void inject(UserSearchResultFragment fragment);

    void inject(AlbumFragment fragment);

    void inject(AllNoteFragment fragment);

    void inject(CollectFragment fragment);

    void inject(CommUserListFragment fragment);

    void inject(MeFragment fragment);

    void inject(OrderFragment fragment);

    void inject(PointOrderFragment fragment);

    void inject(PointRecordFragment fragment);

    void inject(PointToyFragment fragment);

    void inject(MessageFragment fragment);

    void inject(ProductFragment fragment);

    void inject(RentFragment fragment);

    void inject(SearchNoteResultFragment fragment);

    void inject(TopicHotFragment fragment);

    void inject(TopicNewFragment fragment);

    void inject(DetFragment fragment);

    void inject(PatFragment fragment);

    void inject(RentToyListFragment fragment);

    void inject(SaleToyListFragment fragment);

    void inject(StoreHomeFragment fragment);

    void inject(StoreListFragment fragment);

    /**
     * A new screen is wired in by adding another overload like this one, with no other change here
     * when its dependencies are already bound.
     */
    void inject(VipFragment fragment);

}
