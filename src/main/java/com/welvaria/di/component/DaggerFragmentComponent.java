/*
 * Gives each screen its presenter. Every inject call builds a new presenter around the HTTP helper
 * that the parent AppComponent returns, then stores it in the screen's mPresenter through the
 * shared base-class member injectors. A Builder must be given both a FragmentModule and an
 * AppComponent before build() creates the component. Construction itself resolves nothing:
 * initialize only keeps the AppComponent and wraps the module's activity factory in a memoizing
 * DoubleCheck provider. Presenters are never cached, so each inject call gets its own instance.
 * getActivity, by contrast, hands back the same Activity for the whole life of one component.
 */
package com.welvaria.di.component;

import android.app.Activity;

import com.welvaria.app.presenter.AlbumPresenter;
import com.welvaria.app.presenter.AllNotePresenter;
import com.welvaria.app.presenter.CartPresenter;
import com.welvaria.app.presenter.CartPresenter2;
import com.welvaria.app.presenter.CategoryPagePresenter;
import com.welvaria.app.presenter.CategoryPresenter;
import com.welvaria.app.presenter.CollectPresenter;
import com.welvaria.app.presenter.CommUserListPresenter;
import com.welvaria.app.presenter.ConvPresenter;
import com.welvaria.app.presenter.DetPresenter;
import com.welvaria.app.presenter.DetailPresenter;
import com.welvaria.app.presenter.HomePresenter;
import com.welvaria.app.presenter.InfoPresenter;
import com.welvaria.app.presenter.MePresenter;
import com.welvaria.app.presenter.MomentFindPresenter;
import com.welvaria.app.presenter.MomentFollowPresenter;
import com.welvaria.app.presenter.MomentNearbyPresenter;
import com.welvaria.app.presenter.NotePresenter;
import com.welvaria.app.presenter.NoteSearchResultPresenter;
import com.welvaria.app.presenter.OrderPresenter;
import com.welvaria.app.presenter.PatPresenter;
import com.welvaria.app.presenter.PointOrderPresenter;
import com.welvaria.app.presenter.PointRecordPresenter;
import com.welvaria.app.presenter.PointToyPresenter;
import com.welvaria.app.presenter.ProductPresenter;
import com.welvaria.app.presenter.RentPresenter;
import com.welvaria.app.presenter.RentToysListPresenter;
import com.welvaria.app.presenter.SaleToyListPresenter;
import com.welvaria.app.presenter.SearchNoteResultPresenter;
import com.welvaria.app.presenter.StoreHomePresenter;
import com.welvaria.app.presenter.StoreListPresenter;
import com.welvaria.app.presenter.TopicHotPresenter;
import com.welvaria.app.presenter.TopicNewPresenter;
import com.welvaria.app.presenter.TopicSearchResultPresenter;
import com.welvaria.app.presenter.UserSearchResultPresenter;
import com.welvaria.app.presenter.VipPresenter;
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
import com.welvaria.base.BaseActivity_MembersInjector;
import com.welvaria.base.BaseFragment_MembersInjector;
import com.welvaria.di.module.FragmentModule;
import com.welvaria.di.module.FragmentModule_ProvideActivityFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds only two pieces of state, both set once in initialize: the parent component used for every
 * presenter, and the cached Activity provider. Instances are created only by Builder.build, so
 * both are already checked to be non-null when any method here runs.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Read again on every presenter construction, not only once. A helper that AppComponent swaps
   * out later is therefore seen by screens injected after the swap.
   */
  private AppComponent appComponent;

  /**
   * Wrapped in DoubleCheck, so the module's activity factory runs at most once per component.
   * Later get() calls return that first result.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Private so that the null checks in Builder.build cannot be bypassed. The constructor only
   * delegates to initialize and does no work of its own.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starting point for callers, for example
   * builder().appComponent(app).fragmentModule(module).build(). The two setters may be called in
   * either order; only build() checks that both were supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * This getter and every get*Presenter below it follow one pattern. Each call asks appComponent
   * for the HTTP helper again. If the helper is null, checkNotNull throws a NullPointerException
   * carrying the given message. Otherwise a brand-new presenter is returned, so two
   * CategoryFragment injections never share one.
   */
  @SuppressWarnings("unchecked")
  private CategoryPresenter getCategoryPresenter() {
    return new CategoryPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Gives CategoryPageFragment its own presenter type. It is a separate instance from the one
   * CategoryFragment gets, even when both screens are shown together.
   */
  @SuppressWarnings("unchecked")
  private CategoryPagePresenter getCategoryPagePresenter() {
    return new CategoryPagePresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private InfoPresenter getInfoPresenter() {
    return new InfoPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called by two inject paths, DetailFragment and DetailFragment2. Each call returns a separate
   * DetailPresenter, so state kept in one is not seen by the other.
   */
  @SuppressWarnings("unchecked")
  private DetailPresenter getDetailPresenter() {
    return new DetailPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds CartsActivity only. The CartFragment screen uses the distinct CartPresenter2 below, so a
   * change here does not reach that fragment.
   */
  @SuppressWarnings("unchecked")
  private CartPresenter getCartPresenter() {
    return new CartPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter for CartFragment, separate from the activity's CartPresenter.
   */
  @SuppressWarnings("unchecked")
  private CartPresenter2 getCartPresenter2() {
    return new CartPresenter2(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private OrderPresenter getOrderPresenter() {
    return new OrderPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private VipPresenter getVipPresenter() {
    return new VipPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private MePresenter getMePresenter() {
    return new MePresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private StoreListPresenter getStoreListPresenter() {
    return new StoreListPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The only user is DetFragment. Like its siblings, it depends on nothing but the HTTP helper.
   */
  @SuppressWarnings("unchecked")
  private DetPresenter getDetPresenter() {
    return new DetPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only for PatFragment. It is again a fresh instance on every call.
   */
  @SuppressWarnings("unchecked")
  private PatPresenter getPatPresenter() {
    return new PatPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private StoreHomePresenter getStoreHomePresenter() {
    return new StoreHomePresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private HomePresenter getHomePresenter() {
    return new HomePresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private PointOrderPresenter getPointOrderPresenter() {
    return new PointOrderPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private PointRecordPresenter getPointRecordPresenter() {
    return new PointRecordPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private PointToyPresenter getPointToyPresenter() {
    return new PointToyPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private NotePresenter getNotePresenter() {
    return new NotePresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The three Moment*Presenter getters serve FindFragment, FollowFragment and NearbyFragment. The
   * mapping appears only in the inject helpers below.
   */
  @SuppressWarnings("unchecked")
  private MomentFindPresenter getMomentFindPresenter() {
    return new MomentFindPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private MomentFollowPresenter getMomentFollowPresenter() {
    return new MomentFollowPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private MomentNearbyPresenter getMomentNearbyPresenter() {
    return new MomentNearbyPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private RentPresenter getRentPresenter() {
    return new RentPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private ProductPresenter getProductPresenter() {
    return new ProductPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private TopicHotPresenter getTopicHotPresenter() {
    return new TopicHotPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private TopicNewPresenter getTopicNewPresenter() {
    return new TopicNewPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private CommUserListPresenter getCommUserListPresenter() {
    return new CommUserListPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private AllNotePresenter getAllNotePresenter() {
    return new AllNotePresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private SearchNoteResultPresenter getSearchNoteResultPresenter() {
    return new SearchNoteResultPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private CollectPresenter getCollectPresenter() {
    return new CollectPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Consumed by MessageFragment, whose name differs from the presenter's. Search the inject
   * helpers, not the names, to find which screen uses it.
   */
  @SuppressWarnings("unchecked")
  private ConvPresenter getConvPresenter() {
    return new ConvPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private SaleToyListPresenter getSaleToyListPresenter() {
    return new SaleToyListPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Supplies RentToyListFragment; note the plural "Toys" in the presenter name against the
   * singular fragment name.
   */
  @SuppressWarnings("unchecked")
  private RentToysListPresenter getRentToysListPresenter() {
    return new RentToysListPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Supplies NoteSearchResultActivity. It is unrelated to SearchNoteResultPresenter, which serves
   * SearchNoteResultFragment.
   */
  @SuppressWarnings("unchecked")
  private NoteSearchResultPresenter getNoteSearchResultPresenter() {
    return new NoteSearchResultPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private UserSearchResultPresenter getUserSearchResultPresenter() {
    return new UserSearchResultPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private TopicSearchResultPresenter getTopicSearchResultPresenter() {
    return new TopicSearchResultPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Last of the presenter factories, serving AlbumFragment. Any new presenter needing only the
   * HTTP helper can follow the same three-line shape.
   */
  @SuppressWarnings("unchecked")
  private AlbumPresenter getAlbumPresenter() {
    return new AlbumPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Runs once from the constructor. The activity factory is only wrapped here and not invoked, so
   * FragmentModule's activity method first runs on the first getActivity call. The appComponent
   * reference is copied from the builder because the builder is not kept afterwards.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideActivityProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
    this.appComponent = builder.appComponent;
  }

  /**
   * The first call runs the module's provider method and caches its result; later calls return
   * that cached Activity. Two components built from the same FragmentModule each keep their own
   * cache, so the module's method may run once per component.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Each private inject* helper sets mPresenter through BaseFragment_MembersInjector and returns
   * the same instance. The public inject methods ignore that return value.
   */
  private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getCategoryPresenter());
    return instance;
  }

  /**
   * Must run before the fragment touches mPresenter; until then the field holds whatever value it
   * had before injection. Calling inject a second time replaces the presenter with a newly built
   * one.
   */
  @Override
  public void inject(CategoryFragment categoryFragment) {
    injectCategoryFragment(categoryFragment);
  }

  private CategoryPageFragment injectCategoryPageFragment(CategoryPageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getCategoryPagePresenter());
    return instance;
  }

  @Override
  public void inject(CategoryPageFragment categoryPageFragment) {
    injectCategoryPageFragment(categoryPageFragment);
  }

  private InfoFragment injectInfoFragment(InfoFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getInfoPresenter());
    return instance;
  }

  @Override
  public void inject(InfoFragment infoFragment) {
    injectInfoFragment(infoFragment);
  }

  /**
   * DetailFragment2 takes DetailPresenter, the same presenter type as DetailFragment, but a
   * separate instance.
   */
  private DetailFragment2 injectDetailFragment2(DetailFragment2 instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDetailPresenter());
    return instance;
  }

  @Override
  public void inject(DetailFragment2 detailFragment2) {
    injectDetailFragment2(detailFragment2);
  }

  private DetailFragment injectDetailFragment(DetailFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDetailPresenter());
    return instance;
  }

  @Override
  public void inject(DetailFragment detailFragment) {
    injectDetailFragment(detailFragment);
  }

  /**
   * Among the helpers shown, this is the only one that writes through
   * BaseActivity_MembersInjector. Changing CartsActivity's base class would affect this line, not
   * the fragment injector.
   */
  private CartsActivity injectCartsActivity(CartsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getCartPresenter());
    return instance;
  }

  @Override
  public void inject(CartsActivity cartsActivity) {
    injectCartsActivity(cartsActivity);
  }

  /**
   * CartFragment is given CartPresenter2, not CartPresenter.
   */
  private CartFragment injectCartFragment(CartFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getCartPresenter2());
    return instance;
  }

  @Override
  public void inject(CartFragment cartFragment) {
    injectCartFragment(cartFragment);
  }

  /**
   * OrderFragment gets a new OrderPresenter on each injection, so reopening the screen with a
   * fresh inject drops any presenter-held state.
   */
  private OrderFragment injectOrderFragment(OrderFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getOrderPresenter());
    return instance;
  }

  @Override
  public void inject(OrderFragment orderFragment) {
    injectOrderFragment(orderFragment);
  }

  private VipFragment injectVipFragment(VipFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getVipPresenter());
    return instance;
  }

  @Override
  public void inject(VipFragment vipFragment) {
    injectVipFragment(vipFragment);
  }

  private MeFragment injectMeFragment(MeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getMePresenter());
    return instance;
  }

  @Override
  public void inject(MeFragment meFragment) {
    injectMeFragment(meFragment);
  }

  private StoreListFragment injectStoreListFragment(StoreListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getStoreListPresenter());
    return instance;
  }

  @Override
  public void inject(StoreListFragment storeListFragment) {
    injectStoreListFragment(storeListFragment);
  }

  private DetFragment injectDetFragment(DetFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDetPresenter());
    return instance;
  }

  @Override
  public void inject(DetFragment detFragment) {
    injectDetFragment(detFragment);
  }

  private PatFragment injectPatFragment(PatFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getPatPresenter());
    return instance;
  }

  @Override
  public void inject(PatFragment patFragment) {
    injectPatFragment(patFragment);
  }

  private StoreHomeFragment injectStoreHomeFragment(StoreHomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getStoreHomePresenter());
    return instance;
  }

  @Override
  public void inject(StoreHomeFragment storeHomeFragment) {
    injectStoreHomeFragment(storeHomeFragment);
  }

  /**
   * HomeFragment is injected the same way as the store and category screens. It has no dependency
   * on getActivity or the module.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  private PointOrderFragment injectPointOrderFragment(PointOrderFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getPointOrderPresenter());
    return instance;
  }

  @Override
  public void inject(PointOrderFragment pointOrderFragment) {
    injectPointOrderFragment(pointOrderFragment);
  }

  private PointRecordFragment injectPointRecordFragment(PointRecordFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getPointRecordPresenter());
    return instance;
  }

  @Override
  public void inject(PointRecordFragment pointRecordFragment) {
    injectPointRecordFragment(pointRecordFragment);
  }

  private PointToyFragment injectPointToyFragment(PointToyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getPointToyPresenter());
    return instance;
  }

  @Override
  public void inject(PointToyFragment pointToyFragment) {
    injectPointToyFragment(pointToyFragment);
  }

  private NoteFragment injectNoteFragment(NoteFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getNotePresenter());
    return instance;
  }

  @Override
  public void inject(NoteFragment noteFragment) {
    injectNoteFragment(noteFragment);
  }

  /**
   * FindFragment receives MomentFindPresenter; the screen lives in the home package while its
   * presenter carries the Moment prefix.
   */
  private FindFragment injectFindFragment(FindFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getMomentFindPresenter());
    return instance;
  }

  @Override
  public void inject(FindFragment findFragment) {
    injectFindFragment(findFragment);
  }

  /**
   * FollowFragment pairs with MomentFollowPresenter.
   */
  private FollowFragment injectFollowFragment(FollowFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getMomentFollowPresenter());
    return instance;
  }

  @Override
  public void inject(FollowFragment followFragment) {
    injectFollowFragment(followFragment);
  }

  /**
   * NearbyFragment pairs with MomentNearbyPresenter.
   */
  private NearbyFragment injectNearbyFragment(NearbyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getMomentNearbyPresenter());
    return instance;
  }

  @Override
  public void inject(NearbyFragment nearbyFragment) {
    injectNearbyFragment(nearbyFragment);
  }

  private RentFragment injectRentFragment(RentFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getRentPresenter());
    return instance;
  }

  @Override
  public void inject(RentFragment rentFragment) {
    injectRentFragment(rentFragment);
  }

  private ProductFragment injectProductFragment(ProductFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getProductPresenter());
    return instance;
  }

  @Override
  public void inject(ProductFragment productFragment) {
    injectProductFragment(productFragment);
  }

  private TopicHotFragment injectTopicHotFragment(TopicHotFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getTopicHotPresenter());
    return instance;
  }

  @Override
  public void inject(TopicHotFragment topicHotFragment) {
    injectTopicHotFragment(topicHotFragment);
  }

  private TopicNewFragment injectTopicNewFragment(TopicNewFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getTopicNewPresenter());
    return instance;
  }

  @Override
  public void inject(TopicNewFragment topicNewFragment) {
    injectTopicNewFragment(topicNewFragment);
  }

  private CommUserListFragment injectCommUserListFragment(CommUserListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getCommUserListPresenter());
    return instance;
  }

  @Override
  public void inject(CommUserListFragment commUserListFragment) {
    injectCommUserListFragment(commUserListFragment);
  }

  private AllNoteFragment injectAllNoteFragment(AllNoteFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getAllNotePresenter());
    return instance;
  }

  @Override
  public void inject(AllNoteFragment allNoteFragment) {
    injectAllNoteFragment(allNoteFragment);
  }

  /**
   * SearchNoteResultFragment gets SearchNoteResultPresenter. Keep it apart from the
   * NoteSearchResultActivity path further down, which uses a different presenter.
   */
  private SearchNoteResultFragment injectSearchNoteResultFragment(SearchNoteResultFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getSearchNoteResultPresenter());
    return instance;
  }

  @Override
  public void inject(SearchNoteResultFragment searchNoteResultFragment) {
    injectSearchNoteResultFragment(searchNoteResultFragment);
  }

  private CollectFragment injectCollectFragment(CollectFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getCollectPresenter());
    return instance;
  }

  @Override
  public void inject(CollectFragment collectFragment) {
    injectCollectFragment(collectFragment);
  }

  /**
   * MessageFragment's mPresenter is filled with a ConvPresenter built from the same HTTP helper.
   */
  private MessageFragment injectMessageFragment(MessageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getConvPresenter());
    return instance;
  }

  @Override
  public void inject(MessageFragment messageFragment) {
    injectMessageFragment(messageFragment);
  }

  private SaleToyListFragment injectSaleToyListFragment(SaleToyListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getSaleToyListPresenter());
    return instance;
  }

  @Override
  public void inject(SaleToyListFragment saleToyListFragment) {
    injectSaleToyListFragment(saleToyListFragment);
  }

  /**
   * RentToyListFragment is matched with RentToysListPresenter.
   */
  private RentToyListFragment injectRentToyListFragment(RentToyListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getRentToysListPresenter());
    return instance;
  }

  @Override
  public void inject(RentToyListFragment rentToyListFragment) {
    injectRentToyListFragment(rentToyListFragment);
  }

  /**
   * NoteSearchResultActivity receives its NoteSearchResultPresenter through
   * BaseFragment_MembersInjector, the same setter the fragments use.
   */
  private NoteSearchResultActivity injectNoteSearchResultActivity(NoteSearchResultActivity instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getNoteSearchResultPresenter());
    return instance;
  }

  @Override
  public void inject(NoteSearchResultActivity noteSearchResultActivity) {
    injectNoteSearchResultActivity(noteSearchResultActivity);
  }

  /**
   * UserSearchResultFragment and TopicSearchResultFragment below each get their own result
   * presenter. No search state is shared between them through this component.
   */
  private UserSearchResultFragment injectUserSearchResultFragment(UserSearchResultFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getUserSearchResultPresenter());
    return instance;
  }

  @Override
  public void inject(UserSearchResultFragment userSearchResultFragment) {
    injectUserSearchResultFragment(userSearchResultFragment);
  }

  private TopicSearchResultFragment injectTopicSearchResultFragment(TopicSearchResultFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getTopicSearchResultPresenter());
    return instance;
  }

  @Override
  public void inject(TopicSearchResultFragment topicSearchResultFragment) {
    injectTopicSearchResultFragment(topicSearchResultFragment);
  }

  private AlbumFragment injectAlbumFragment(AlbumFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getAlbumPresenter());
    return instance;
  }

  @Override
  public void inject(AlbumFragment albumFragment) {
    injectAlbumFragment(albumFragment);
  }

  /**
   * Collects the two required inputs. build() does not clear them, so the same Builder can produce
   * several components that share the module and the parent component. Each such component still
   * has its own cached Activity provider.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks fragmentModule before appComponent. With both missing, the IllegalStateException
     * message therefore names FragmentModule; only after that is supplied does a missing
     * AppComponent get reported.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * A null argument fails here at once with a NullPointerException, so build() only ever sees a
     * missing value, never an explicit null. A second call overwrites the earlier module.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Same rule as the module setter: null is rejected immediately, and the last non-null value
     * passed wins.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
