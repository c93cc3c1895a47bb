/*
 * Builds presenters for the app's screens and hands them to activities and fragments, using a
 * parent AppComponent for the HTTP helper and an ActivityModule for the Activity. A caller gets a
 * Builder, supplies both inputs, and calls build, which runs initialize once. Each public inject
 * overload then forwards to a private injectX helper, which calls the matching getXPresenter and
 * passes the new presenter to a base-class member injector. Presenters are never cached, so every
 * inject call yields a fresh presenter, while getActivity returns one shared Activity for the
 * component's life.
 */
package com.welvaria.di.component;

import android.app.Activity;

import com.welvaria.app.presenter.AddressEditPresenter;
import com.welvaria.app.presenter.AddressPresenter;
import com.welvaria.app.presenter.AlbumHomePresenter;
import com.welvaria.app.presenter.AppointmentDetailPresenter;
import com.welvaria.app.presenter.AppointmentPresenter;
import com.welvaria.app.presenter.AtMePresenter;
import com.welvaria.app.presenter.BalancePresenter;
import com.welvaria.app.presenter.BindPresenter;
import com.welvaria.app.presenter.BlackListPresenter;
import com.welvaria.app.presenter.CartPresenter;
import com.welvaria.app.presenter.CartPresenter2;
import com.welvaria.app.presenter.ChatFriendPresenter;
import com.welvaria.app.presenter.ChatPresenter;
import com.welvaria.app.presenter.CheckSaleOrderPresenter;
import com.welvaria.app.presenter.ChooseStorePresenter;
import com.welvaria.app.presenter.CollectPresenter;
import com.welvaria.app.presenter.CommentListPresenter;
import com.welvaria.app.presenter.CommentPresenter;
import com.welvaria.app.presenter.CouponPresenter;
import com.welvaria.app.presenter.DepositPresenter;
import com.welvaria.app.presenter.DetailPresenter;
import com.welvaria.app.presenter.DraftPresenter;
import com.welvaria.app.presenter.EditAlbumPresenter;
import com.welvaria.app.presenter.EtBabyInfoPresenter;
import com.welvaria.app.presenter.ExchangeVipPresenter;
import com.welvaria.app.presenter.FindFriendByContactPresenter;
import com.welvaria.app.presenter.FindFriendPresenter;
import com.welvaria.app.presenter.LikeCollectListPresenter;
import com.welvaria.app.presenter.LoginPresenter;
import com.welvaria.app.presenter.MainPresenter;
import com.welvaria.app.presenter.MessagePresenter;
import com.welvaria.app.presenter.MomentPresenter;
import com.welvaria.app.presenter.NearbyPresenter;
import com.welvaria.app.presenter.NewFansPresenter;
import com.welvaria.app.presenter.NoteReportPresenter;
import com.welvaria.app.presenter.NoteSearchResultPresenter;
import com.welvaria.app.presenter.OrderBuyVerifyPresenter;
import com.welvaria.app.presenter.OrderDetailPresenter;
import com.welvaria.app.presenter.OrderRentVerifyPresenter;
import com.welvaria.app.presenter.PayPresenter;
import com.welvaria.app.presenter.PhotoDetailsPresenter;
import com.welvaria.app.presenter.PointManagerPresenter;
import com.welvaria.app.presenter.PostMomentPresenter;
import com.welvaria.app.presenter.PrePicPresenter;
import com.welvaria.app.presenter.ProfilePresenter;
import com.welvaria.app.presenter.SaleOrderListPresenter;
import com.welvaria.app.presenter.SaleShoppingCarPresenter;
import com.welvaria.app.presenter.SaleToyListPresenter;
import com.welvaria.app.presenter.SaleVipListPresenter;
import com.welvaria.app.presenter.SearchNotePresenter;
import com.welvaria.app.presenter.SearchPresenter;
import com.welvaria.app.presenter.SelectProductPresenter;
import com.welvaria.app.presenter.SharePresenter;
import com.welvaria.app.presenter.SignPresenter;
import com.welvaria.app.presenter.SonCommitListPresenter;
import com.welvaria.app.presenter.SplashPresenter;
import com.welvaria.app.presenter.StoreDetailsPresenter;
import com.welvaria.app.presenter.StoreHomeConfigPresenter;
import com.welvaria.app.presenter.TopicHomePresenter;
import com.welvaria.app.presenter.TopicListPresenter;
import com.welvaria.app.presenter.ToyDetailPresenter;
import com.welvaria.app.presenter.VideoDetailsPresenter;
import com.welvaria.app.presenter.VipBuyVerifyPresenter;
import com.welvaria.app.presenter.VipCenterPresenter;
import com.welvaria.app.ui.MainActivity;
import com.welvaria.app.ui.SplashActivity;
import com.welvaria.app.ui.account.BindActivity;
import com.welvaria.app.ui.account.LoginActivity;
import com.welvaria.app.ui.cart.CartActivity;
import com.welvaria.app.ui.cart.CartsActivity;
import com.welvaria.app.ui.category.CommentListActivity;
import com.welvaria.app.ui.category.DetailActivity;
import com.welvaria.app.ui.home.MessageActivity;
import com.welvaria.app.ui.home.NoteSearchResultActivity;
import com.welvaria.app.ui.home.SearchActivity;
import com.welvaria.app.ui.home.SearchNoteActivity;
import com.welvaria.app.ui.me.AddressActivity;
import com.welvaria.app.ui.me.AddressEditActivity;
import com.welvaria.app.ui.me.AlbumHomeActivity;
import com.welvaria.app.ui.me.AppointmentActivity;
import com.welvaria.app.ui.me.AppointmentDetailActivity;
import com.welvaria.app.ui.me.BalanceActivity;
import com.welvaria.app.ui.me.BlackListActivity;
import com.welvaria.app.ui.me.ChooseStoreActivity;
import com.welvaria.app.ui.me.CollectActivity;
import com.welvaria.app.ui.me.CollectFragment;
import com.welvaria.app.ui.me.CommentActivity;
import com.welvaria.app.ui.me.CouponActivity;
import com.welvaria.app.ui.me.DepositActivity;
import com.welvaria.app.ui.me.DraftActivity;
import com.welvaria.app.ui.me.EditAlbumActivity;
import com.welvaria.app.ui.me.EtBabyInfoActivity;
import com.welvaria.app.ui.me.FindFriendActivity;
import com.welvaria.app.ui.me.FindFriendByContactActivity;
import com.welvaria.app.ui.me.OrderBuyVerifyActivity;
import com.welvaria.app.ui.me.OrderDetailActivity;
import com.welvaria.app.ui.me.OrderRentVerifyActivity;
import com.welvaria.app.ui.me.PayActivity;
import com.welvaria.app.ui.me.PointManagerActivity;
import com.welvaria.app.ui.me.ProfileActivity;
import com.welvaria.app.ui.me.SaleOrderListActivity;
import com.welvaria.app.ui.me.SaleVipListActivity;
import com.welvaria.app.ui.me.ShareActivity;
import com.welvaria.app.ui.me.SignActivity;
import com.welvaria.app.ui.message.AtMeActivity;
import com.welvaria.app.ui.message.ChatActivity;
import com.welvaria.app.ui.message.ChatFriendActivity;
import com.welvaria.app.ui.message.LikeCollectListActivity;
import com.welvaria.app.ui.message.NewFansActivity;
import com.welvaria.app.ui.moment.MomentActivity;
import com.welvaria.app.ui.moment.NearbyActivity;
import com.welvaria.app.ui.moment.NoteReportActivity;
import com.welvaria.app.ui.moment.PhotoDetailsActivity;
import com.welvaria.app.ui.moment.PostMomentActivity;
import com.welvaria.app.ui.moment.PreviewPictureActivity;
import com.welvaria.app.ui.moment.SelectProductActivity;
import com.welvaria.app.ui.moment.SonCommitListActivity;
import com.welvaria.app.ui.moment.TopicHomeActivity;
import com.welvaria.app.ui.moment.TopicListActivity;
import com.welvaria.app.ui.moment.VideoPageActivity;
import com.welvaria.app.ui.store.CheckSaleOrderActivity;
import com.welvaria.app.ui.store.SaleShoppingCarActivity;
import com.welvaria.app.ui.store.SaleToyListFragment;
import com.welvaria.app.ui.store.StoreDetailsActivity;
import com.welvaria.app.ui.store.StoreHomeConfigActivity;
import com.welvaria.app.ui.store.ToyDetailsActivity;
import com.welvaria.app.ui.vip.ExchangeVipActivity;
import com.welvaria.app.ui.vip.VipBuyVerifyActivity;
import com.welvaria.app.ui.vip.VipCenterActivity;
import com.welvaria.base.BaseActivity_MembersInjector;
import com.welvaria.base.BaseFragment_MembersInjector;
import com.welvaria.di.module.ActivityModule;
import com.welvaria.di.module.ActivityModule_ProvideActivityFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ActivityComponent. The constructor is private, so instances come only from
 * Builder.build, and both inputs are present before initialize runs.
 */
public final class DaggerActivityComponent implements ActivityComponent {

  /**
   * Wraps the module's Activity factory in DoubleCheck. The first get asks ActivityModule for the
   * Activity and later calls return that same object. Only getActivity reads this field; no
   * presenter factory uses it.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Parent component that supplies getHttpHelper to every presenter factory below. It is set once
   * in initialize and is non-null, because the builder setter rejects null and build rejects a
   * missing value.
   */
  private AppComponent appComponent;

  /**
   * Private, so the only way in is Builder.build, which has already checked both inputs. All setup
   * is left to initialize.
   */
  private DaggerActivityComponent(Builder builder) {

    initialize(builder);
  }

  /**
   * Starting point for creating a component. The returned Builder has both inputs unset, so build
   * throws until activityModule and appComponent have each been supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on every call instead of reusing one, passing it the parent's HTTP
   * helper. If getHttpHelper returns null, checkNotNull throws a NullPointerException with the
   * given message, so a presenter is never built with a null helper.
   */
  private SplashPresenter getSplashPresenter() {
    return new SplashPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same shape as the splash factory. It is private and only injectMainActivity calls it, so a new
   * MainPresenter is built each time MainActivity is injected.
   */
  private MainPresenter getMainPresenter() {
    return new MainPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only injectLoginActivity calls this. Because nothing is stored, two LoginActivity instances
   * each get their own LoginPresenter.
   */
  private LoginPresenter getLoginPresenter() {
    return new LoginPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds injectBindActivity alone. The null check runs before the constructor, so a missing HTTP
   * helper stops injection before any presenter exists.
   */
  private BindPresenter getBindPresenter() {
    return new BindPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves SearchActivity only. The note search screens use getSearchNotePresenter and
   * getNoteSearchResultPresenter further down.
   */
  private SearchPresenter getSearchPresenter() {
    return new SearchPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectDetailActivity for DetailActivity in the category package. It depends only on
   * the HTTP helper.
   */
  private DetailPresenter getDetailPresenter() {
    return new DetailPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Backs CommentListActivity. It is separate from getCommentPresenter, which serves
   * CommentActivity in the me package.
   */
  private CommentListPresenter getCommentListPresenter() {
    return new CommentListPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Watch the pairing: CartActivity receives CartPresenter2 through this factory, while
   * CartsActivity receives CartPresenter from getCartPresenter further down.
   */
  private CartPresenter2 getCartPresenter2() {
    return new CartPresenter2(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by ExchangeVipActivity in the vip package. Like every factory here, it takes nothing from
   * the Activity provider.
   */
  private ExchangeVipPresenter getExchangeVipPresenter() {
    return new ExchangeVipPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Single caller is injectCouponActivity. A new CouponPresenter is built each time that activity
   * is injected.
   */
  private CouponPresenter getCouponPresenter() {
    return new CouponPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Buy and rent verification use separate presenter classes and separate factories.
   * OrderBuyVerifyActivity gets this one.
   */
  private OrderBuyVerifyPresenter getOrderBuyVerifyPresenter() {
    return new OrderBuyVerifyPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Rent-side counterpart of the buy factory above, wired to OrderRentVerifyActivity.
   */
  private OrderRentVerifyPresenter getOrderRentVerifyPresenter() {
    return new OrderRentVerifyPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds PayActivity through injectPayActivity. If the parent's HTTP helper is null, the
   * checkNotNull message surfaces here.
   */
  private PayPresenter getPayPresenter() {
    return new PayPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only caller is injectOrderDetailActivity, for OrderDetailActivity in the me package.
   */
  private OrderDetailPresenter getOrderDetailPresenter() {
    return new OrderDetailPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves CommentActivity in the me package, not the category CommentListActivity.
   */
  private CommentPresenter getCommentPresenter() {
    return new CommentPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Address listing and address editing have separate presenters. This one goes to
   * AddressActivity.
   */
  private AddressPresenter getAddressPresenter() {
    return new AddressPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Editing counterpart, used only by injectAddressEditActivity.
   */
  private AddressEditPresenter getAddressEditPresenter() {
    return new AddressEditPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds BalanceActivity. No state is kept between calls, so each injection starts from a freshly
   * built presenter.
   */
  private BalancePresenter getBalancePresenter() {
    return new BalancePresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only for DepositActivity via injectDepositActivity.
   */
  private DepositPresenter getDepositPresenter() {
    return new DepositPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Has two callers: injectCollectActivity and injectCollectFragment each call it. The activity
   * and the fragment therefore get separate CollectPresenter objects, not a shared one.
   */
  private CollectPresenter getCollectPresenter() {
    return new CollectPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Appointment listing and appointment detail each have their own presenter. This factory serves
   * AppointmentActivity.
   */
  private AppointmentPresenter getAppointmentPresenter() {
    return new AppointmentPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Detail counterpart, wired to AppointmentDetailActivity.
   */
  private AppointmentDetailPresenter getAppointmentDetailPresenter() {
    return new AppointmentDetailPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sole caller is injectShareActivity.
   */
  private SharePresenter getSharePresenter() {
    return new SharePresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds MessageActivity in the home package. Message-related screens in the message package use
   * their own factories further down.
   */
  private MessagePresenter getMessagePresenter() {
    return new MessagePresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by ChooseStoreActivity.
   */
  private ChooseStorePresenter getChooseStorePresenter() {
    return new ChooseStorePresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves VipBuyVerifyActivity in the vip package. It is separate from the order buy verification
   * factory.
   */
  private VipBuyVerifyPresenter getVipBuyVerifyPresenter() {
    return new VipBuyVerifyPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wired to StoreDetailsActivity in the store package.
   */
  private StoreDetailsPresenter getStoreDetailsPresenter() {
    return new StoreDetailsPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only caller is injectEtBabyInfoActivity. The Et prefix is kept as it appears on both classes.
   */
  private EtBabyInfoPresenter getEtBabyInfoPresenter() {
    return new EtBabyInfoPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Its only caller injects a fragment, SaleToyListFragment, through the fragment-side member
   * injector instead of the activity one.
   */
  private SaleToyListPresenter getSaleToyListPresenter() {
    return new SaleToyListPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds CheckSaleOrderActivity in the store package.
   */
  private CheckSaleOrderPresenter getCheckSaleOrderPresenter() {
    return new CheckSaleOrderPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves SaleOrderListActivity in the me package.
   */
  private SaleOrderListPresenter getSaleOrderListPresenter() {
    return new SaleOrderListPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves SaleVipListActivity in the me package.
   */
  private SaleVipListPresenter getSaleVipListPresenter() {
    return new SaleVipListPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The names differ here: ToyDetailPresenter goes to ToyDetailsActivity. Search for this method
   * when tracing that screen.
   */
  private ToyDetailPresenter getToyDetailPresenter() {
    return new ToyDetailPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectMomentActivity.
   */
  private MomentPresenter getMomentPresenter() {
    return new MomentPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds PostMomentActivity. Each injection gets a fresh PostMomentPresenter.
   */
  private PostMomentPresenter getPostMomentPresenter() {
    return new PostMomentPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wired to NearbyActivity in the moment package.
   */
  private NearbyPresenter getNearbyPresenter() {
    return new NearbyPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves TopicListActivity. TopicHomeActivity uses getTopicHomePresenter instead.
   */
  private TopicListPresenter getTopicListPresenter() {
    return new TopicListPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sole caller is injectSelectProductActivity.
   */
  private SelectProductPresenter getSelectProductPresenter() {
    return new SelectProductPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves PhotoDetailsActivity. Video pages use getVideoDetailsPresenter.
   */
  private PhotoDetailsPresenter getPhotoDetailsPresenter() {
    return new PhotoDetailsPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wired to TopicHomeActivity.
   */
  private TopicHomePresenter getTopicHomePresenter() {
    return new TopicHomePresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * PrePicPresenter goes to PreviewPictureActivity. Because the names differ, search by this
   * method when tracing that screen.
   */
  private PrePicPresenter getPrePicPresenter() {
    return new PrePicPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves SearchNoteActivity in the home package.
   */
  private SearchNotePresenter getSearchNotePresenter() {
    return new SearchNotePresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Goes to VideoPageActivity, not to a class named after video details.
   */
  private VideoDetailsPresenter getVideoDetailsPresenter() {
    return new VideoDetailsPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only caller is injectNoteSearchResultActivity.
   */
  private NoteSearchResultPresenter getNoteSearchResultPresenter() {
    return new NoteSearchResultPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Finding friends in general and finding them by contact have separate presenters. This one
   * serves FindFriendActivity.
   */
  private FindFriendPresenter getFindFriendPresenter() {
    return new FindFriendPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Contact-based counterpart, wired to FindFriendByContactActivity.
   */
  private FindFriendByContactPresenter getFindFriendByContactPresenter() {
    return new FindFriendByContactPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds VipCenterActivity in the vip package.
   */
  private VipCenterPresenter getVipCenterPresenter() {
    return new VipCenterPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sole caller is injectDraftActivity.
   */
  private DraftPresenter getDraftPresenter() {
    return new DraftPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves SonCommitListActivity in the moment package.
   */
  private SonCommitListPresenter getSonCommitListPresenter() {
    return new SonCommitListPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by ChatActivity. ChatFriendActivity has its own presenter further down.
   */
  private ChatPresenter getChatPresenter() {
    return new ChatPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wired to LikeCollectListActivity in the message package.
   */
  private LikeCollectListPresenter getLikeCollectListPresenter() {
    return new LikeCollectListPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sole caller is injectNewFansActivity.
   */
  private NewFansPresenter getNewFansPresenter() {
    return new NewFansPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves AtMeActivity in the message package.
   */
  private AtMePresenter getAtMePresenter() {
    return new AtMePresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by ChatFriendActivity.
   */
  private ChatFriendPresenter getChatFriendPresenter() {
    return new ChatFriendPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves CartsActivity. See getCartPresenter2 for CartActivity.
   */
  private CartPresenter getCartPresenter() {
    return new CartPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only caller is injectSignActivity.
   */
  private SignPresenter getSignPresenter() {
    return new SignPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds NoteReportActivity in the moment package.
   */
  private NoteReportPresenter getNoteReportPresenter() {
    return new NoteReportPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wired to ProfileActivity.
   */
  private ProfilePresenter getProfilePresenter() {
    return new ProfilePresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sole caller is injectBlackListActivity.
   */
  private BlackListPresenter getBlackListPresenter() {
    return new BlackListPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves StoreHomeConfigActivity in the store package.
   */
  private StoreHomeConfigPresenter getStoreHomeConfigPresenter() {
    return new StoreHomeConfigPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Album editing and the album home screen have separate presenters. This one goes to
   * EditAlbumActivity.
   */
  private EditAlbumPresenter getEditAlbumPresenter() {
    return new EditAlbumPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Album home counterpart, used by AlbumHomeActivity.
   */
  private AlbumHomePresenter getAlbumHomePresenter() {
    return new AlbumHomePresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only caller is injectPointManagerActivity.
   */
  private PointManagerPresenter getPointManagerPresenter() {
    return new PointManagerPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Last presenter factory. It serves SaleShoppingCarActivity in the store package and follows the
   * same checked-helper pattern as the rest.
   */
  private SaleShoppingCarPresenter getSaleShoppingCarPresenter() {
    return new SaleShoppingCarPresenter(
        Preconditions.checkNotNull(
            appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Runs once, from the constructor. Both builder values were already checked for null by build
   * and the setters, so no further checks are made here.
   */
  private void initialize(final Builder builder) {
    // ActivityModule_ProvideActivityFactory.create only captures the module. DoubleCheck.provider
    // then memoizes it, so the module is not asked for the Activity until getActivity is first
    // called.
    this.provideActivityProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Stored as a plain field, not as a provider. Each presenter factory therefore calls
    // appComponent.getHttpHelper again whenever it builds a presenter.
    this.appComponent = builder.appComponent;
  }

  /**
   * Returns the memoized Activity. DoubleCheck locks on the first get, so concurrent callers still
   * see one instance, and later calls skip the module entirely.
   */
  @Override
  public Activity getActivity() {
    return this.provideActivityProvider.get();
  }

  /**
   * Each public inject overload only forwards to its private injectX helper and ignores the
   * returned instance. Java picks the overload from the argument's static type.
   */
  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  /**
   * Run this before MainActivity uses its presenter. Until it runs, this component has supplied
   * nothing to that activity.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(BindActivity activity) {
    injectBindActivity(activity);
  }

  @Override
  public void inject(SearchActivity activity) {
    injectSearchActivity(activity);
  }

  @Override
  public void inject(DetailActivity activity) {
    injectDetailActivity(activity);
  }

  @Override
  public void inject(CommentListActivity activity) {
    injectCommentListActivity(activity);
  }

  /**
   * Goes through injectCartActivity, which supplies CartPresenter2, not CartPresenter.
   */
  @Override
  public void inject(CartActivity activity) {
    injectCartActivity(activity);
  }

  @Override
  public void inject(ExchangeVipActivity activity) {
    injectExchangeVipActivity(activity);
  }

  @Override
  public void inject(CouponActivity activity) {
    injectCouponActivity(activity);
  }

  @Override
  public void inject(OrderBuyVerifyActivity activity) {
    injectOrderBuyVerifyActivity(activity);
  }

  @Override
  public void inject(OrderRentVerifyActivity activity) {
    injectOrderRentVerifyActivity(activity);
  }

  @Override
  public void inject(PayActivity activity) {
    injectPayActivity(activity);
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    injectOrderDetailActivity(activity);
  }

  @Override
  public void inject(CommentActivity activity) {
    injectCommentActivity(activity);
  }

  @Override
  public void inject(AddressActivity activity) {
    injectAddressActivity(activity);
  }

  @Override
  public void inject(AddressEditActivity activity) {
    injectAddressEditActivity(activity);
  }

  @Override
  public void inject(BalanceActivity activity) {
    injectBalanceActivity(activity);
  }

  @Override
  public void inject(DepositActivity activity) {
    injectDepositActivity(activity);
  }

  /**
   * Fragment overload. Its helper uses BaseFragment_MembersInjector instead of the activity
   * injector, but gets its presenter from the same getCollectPresenter factory as CollectActivity.
   */
  @Override
  public void inject(CollectFragment fragment) {
    injectCollectFragment(fragment);
  }

  /**
   * Gets its own CollectPresenter, separate from the one a CollectFragment receives.
   */
  @Override
  public void inject(CollectActivity activity) {
    injectCollectActivity(activity);
  }

  @Override
  public void inject(AppointmentActivity activity) {
    injectAppointmentActivity(activity);
  }

  @Override
  public void inject(AppointmentDetailActivity activity) {
    injectAppointmentDetailActivity(activity);
  }

  @Override
  public void inject(ShareActivity activity) {
    injectShareActivity(activity);
  }

  @Override
  public void inject(MessageActivity activity) {
    injectMessageActivity(activity);
  }

  @Override
  public void inject(ChooseStoreActivity activity) {
    injectChooseStoreActivity(activity);
  }

  @Override
  public void inject(VipBuyVerifyActivity activity) {
    injectVipBuyVerifyActivity(activity);
  }

  @Override
  public void inject(StoreDetailsActivity activity) {
    injectStoreDetailsActivity(activity);
  }

  @Override
  public void inject(EtBabyInfoActivity activity) {
    injectEtBabyInfoActivity(activity);
  }

  /**
   * Second fragment overload. Its helper uses BaseFragment_MembersInjector with a
   * SaleToyListPresenter.
   */
  @Override
  public void inject(SaleToyListFragment fragment) {
    injectSaleToyListFragment(fragment);
  }

  @Override
  public void inject(CheckSaleOrderActivity activity) {
    injectCheckSaleOrderActivity(activity);
  }

  @Override
  public void inject(SaleOrderListActivity activity) {
    injectSaleOrderListActivity(activity);
  }

  @Override
  public void inject(SaleVipListActivity activity) {
    injectSaleVipListActivity(activity);
  }

  /**
   * Resolves to ToyDetailPresenter through injectToyDetailsActivity.
   */
  @Override
  public void inject(ToyDetailsActivity activity) {
    injectToyDetailsActivity(activity);
  }

  @Override
  public void inject(MomentActivity activity) {
    injectMomentActivity(activity);
  }

  @Override
  public void inject(PostMomentActivity activity) {
    injectPostMomentActivity(activity);
  }

  @Override
  public void inject(NearbyActivity activity) {
    injectNearbyActivity(activity);
  }

  @Override
  public void inject(TopicListActivity activity) {
    injectTopicListActivity(activity);
  }

  @Override
  public void inject(SelectProductActivity activity) {
    injectSelectProductActivity(activity);
  }

  @Override
  public void inject(PhotoDetailsActivity activity) {
    injectPhotoDetailsActivity(activity);
  }

  @Override
  public void inject(TopicHomeActivity activity) {
    injectTopicHomeActivity(activity);
  }

  /**
   * Resolves to PrePicPresenter through injectPreviewPictureActivity.
   */
  @Override
  public void inject(PreviewPictureActivity activity) {
    injectPreviewPictureActivity(activity);
  }

  @Override
  public void inject(SearchNoteActivity activity) {
    injectSearchNoteActivity(activity);
  }

  /**
   * Resolves to VideoDetailsPresenter through injectVideoPageActivity.
   */
  @Override
  public void inject(VideoPageActivity activity) {
    injectVideoPageActivity(activity);
  }

  @Override
  public void inject(NoteSearchResultActivity activity) {
    injectNoteSearchResultActivity(activity);
  }

  @Override
  public void inject(FindFriendActivity activity) {
    injectFindFriendActivity(activity);
  }

  @Override
  public void inject(FindFriendByContactActivity activity) {
    injectFindFriendByContactActivity(activity);
  }

  @Override
  public void inject(VipCenterActivity activity) {
    injectVipCenterActivity(activity);
  }

  @Override
  public void inject(DraftActivity activity) {
    injectDraftActivity(activity);
  }

  @Override
  public void inject(SonCommitListActivity activity) {
    injectSonCommitListActivity(activity);
  }

  @Override
  public void inject(ChatActivity activity) {
    injectChatActivity(activity);
  }

  @Override
  public void inject(LikeCollectListActivity activity) {
    injectLikeCollectListActivity(activity);
  }

  @Override
  public void inject(NewFansActivity activity) {
    injectNewFansActivity(activity);
  }

  @Override
  public void inject(AtMeActivity activity) {
    injectAtMeActivity(activity);
  }

  @Override
  public void inject(ChatFriendActivity activity) {
    injectChatFriendActivity(activity);
  }

  /**
   * Resolves to the plain CartPresenter. The CartActivity overload above supplies CartPresenter2.
   */
  @Override
  public void inject(CartsActivity activity) {
    injectCartsActivity(activity);
  }

  @Override
  public void inject(SignActivity activity) {
    injectSignActivity(activity);
  }

  @Override
  public void inject(NoteReportActivity activity) {
    injectNoteReportActivity(activity);
  }

  @Override
  public void inject(ProfileActivity activity) {
    injectProfileActivity(activity);
  }

  @Override
  public void inject(BlackListActivity activity) {
    injectBlackListActivity(activity);
  }

  @Override
  public void inject(StoreHomeConfigActivity activity) {
    injectStoreHomeConfigActivity(activity);
  }

  @Override
  public void inject(EditAlbumActivity activity) {
    injectEditAlbumActivity(activity);
  }

  @Override
  public void inject(AlbumHomeActivity activity) {
    injectAlbumHomeActivity(activity);
  }

  @Override
  public void inject(PointManagerActivity activity) {
    injectPointManagerActivity(activity);
  }

  /**
   * Final overload. It forwards to injectSaleShoppingCarActivity like the rest.
   */
  @Override
  public void inject(SaleShoppingCarActivity activity) {
    injectSaleShoppingCarActivity(activity);
  }

  /**
   * Builds a fresh presenter and passes it, with the activity, to
   * BaseActivity_MembersInjector.injectMPresenter. Calling inject twice on one activity passes a
   * second, distinct presenter.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSplashPresenter());
    // Returns the same instance it received. The public inject overload ignores this return value.
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  private BindActivity injectBindActivity(BindActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getBindPresenter());
    return instance;
  }

  private SearchActivity injectSearchActivity(SearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSearchPresenter());
    return instance;
  }

  private DetailActivity injectDetailActivity(DetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getDetailPresenter());
    return instance;
  }

  private CommentListActivity injectCommentListActivity(CommentListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getCommentListPresenter());
    return instance;
  }

  /**
   * Hands CartActivity the CartPresenter2 built by getCartPresenter2.
   */
  private CartActivity injectCartActivity(CartActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getCartPresenter2());
    return instance;
  }

  private ExchangeVipActivity injectExchangeVipActivity(ExchangeVipActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getExchangeVipPresenter());
    return instance;
  }

  private CouponActivity injectCouponActivity(CouponActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getCouponPresenter());
    return instance;
  }

  private OrderBuyVerifyActivity injectOrderBuyVerifyActivity(OrderBuyVerifyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getOrderBuyVerifyPresenter());
    return instance;
  }

  private OrderRentVerifyActivity injectOrderRentVerifyActivity(OrderRentVerifyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getOrderRentVerifyPresenter());
    return instance;
  }

  private PayActivity injectPayActivity(PayActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getPayPresenter());
    return instance;
  }

  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getOrderDetailPresenter());
    return instance;
  }

  private CommentActivity injectCommentActivity(CommentActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getCommentPresenter());
    return instance;
  }

  private AddressActivity injectAddressActivity(AddressActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAddressPresenter());
    return instance;
  }

  private AddressEditActivity injectAddressEditActivity(AddressEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAddressEditPresenter());
    return instance;
  }

  private BalanceActivity injectBalanceActivity(BalanceActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getBalancePresenter());
    return instance;
  }

  private DepositActivity injectDepositActivity(DepositActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getDepositPresenter());
    return instance;
  }

  /**
   * Uses the shared getCollectPresenter factory, but the call still builds a new object.
   */
  private CollectActivity injectCollectActivity(CollectActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getCollectPresenter());
    return instance;
  }

  /**
   * Fragment path: the presenter goes through BaseFragment_MembersInjector, not the activity
   * injector.
   */
  private CollectFragment injectCollectFragment(CollectFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getCollectPresenter());
    return instance;
  }

  private AppointmentActivity injectAppointmentActivity(AppointmentActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAppointmentPresenter());
    return instance;
  }

  private AppointmentDetailActivity injectAppointmentDetailActivity(AppointmentDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAppointmentDetailPresenter());
    return instance;
  }

  private ShareActivity injectShareActivity(ShareActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSharePresenter());
    return instance;
  }

  private MessageActivity injectMessageActivity(MessageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMessagePresenter());
    return instance;
  }

  private ChooseStoreActivity injectChooseStoreActivity(ChooseStoreActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getChooseStorePresenter());
    return instance;
  }

  private VipBuyVerifyActivity injectVipBuyVerifyActivity(VipBuyVerifyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getVipBuyVerifyPresenter());
    return instance;
  }

  private StoreDetailsActivity injectStoreDetailsActivity(StoreDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getStoreDetailsPresenter());
    return instance;
  }

  private EtBabyInfoActivity injectEtBabyInfoActivity(EtBabyInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getEtBabyInfoPresenter());
    return instance;
  }

  /**
   * Passes the new SaleToyListPresenter through BaseFragment_MembersInjector, matching the
   * fragment base type.
   */
  private SaleToyListFragment injectSaleToyListFragment(SaleToyListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getSaleToyListPresenter());
    return instance;
  }

  private CheckSaleOrderActivity injectCheckSaleOrderActivity(CheckSaleOrderActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getCheckSaleOrderPresenter());
    return instance;
  }

  private SaleOrderListActivity injectSaleOrderListActivity(SaleOrderListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSaleOrderListPresenter());
    return instance;
  }

  private SaleVipListActivity injectSaleVipListActivity(SaleVipListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSaleVipListPresenter());
    return instance;
  }

  /**
   * Pairs ToyDetailsActivity with ToyDetailPresenter, despite the singular name.
   */
  private ToyDetailsActivity injectToyDetailsActivity(ToyDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getToyDetailPresenter());
    return instance;
  }

  private MomentActivity injectMomentActivity(MomentActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMomentPresenter());
    return instance;
  }

  private PostMomentActivity injectPostMomentActivity(PostMomentActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getPostMomentPresenter());
    return instance;
  }

  private NearbyActivity injectNearbyActivity(NearbyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getNearbyPresenter());
    return instance;
  }

  private TopicListActivity injectTopicListActivity(TopicListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getTopicListPresenter());
    return instance;
  }

  private SelectProductActivity injectSelectProductActivity(SelectProductActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSelectProductPresenter());
    return instance;
  }

  private PhotoDetailsActivity injectPhotoDetailsActivity(PhotoDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getPhotoDetailsPresenter());
    return instance;
  }

  private TopicHomeActivity injectTopicHomeActivity(TopicHomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getTopicHomePresenter());
    return instance;
  }

  /**
   * Pairs PreviewPictureActivity with PrePicPresenter.
   */
  private PreviewPictureActivity injectPreviewPictureActivity(PreviewPictureActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getPrePicPresenter());
    return instance;
  }

  private SearchNoteActivity injectSearchNoteActivity(SearchNoteActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSearchNotePresenter());
    return instance;
  }

  /**
   * Pairs VideoPageActivity with VideoDetailsPresenter.
   */
  private VideoPageActivity injectVideoPageActivity(VideoPageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getVideoDetailsPresenter());
    return instance;
  }

  private NoteSearchResultActivity injectNoteSearchResultActivity(NoteSearchResultActivity instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getNoteSearchResultPresenter());
    return instance;
  }

  private FindFriendActivity injectFindFriendActivity(FindFriendActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getFindFriendPresenter());
    return instance;
  }

  private FindFriendByContactActivity injectFindFriendByContactActivity(FindFriendByContactActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getFindFriendByContactPresenter());
    return instance;
  }

  private VipCenterActivity injectVipCenterActivity(VipCenterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getVipCenterPresenter());
    return instance;
  }

  private DraftActivity injectDraftActivity(DraftActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getDraftPresenter());
    return instance;
  }

  private SonCommitListActivity injectSonCommitListActivity(SonCommitListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSonCommitListPresenter());
    return instance;
  }

  private ChatActivity injectChatActivity(ChatActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getChatPresenter());
    return instance;
  }

  private LikeCollectListActivity injectLikeCollectListActivity(LikeCollectListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLikeCollectListPresenter());
    return instance;
  }

  private NewFansActivity injectNewFansActivity(NewFansActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getNewFansPresenter());
    return instance;
  }

  private AtMeActivity injectAtMeActivity(AtMeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAtMePresenter());
    return instance;
  }

  private ChatFriendActivity injectChatFriendActivity(ChatFriendActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getChatFriendPresenter());
    return instance;
  }

  /**
   * Pairs CartsActivity with the plain CartPresenter.
   */
  private CartsActivity injectCartsActivity(CartsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getCartPresenter());
    return instance;
  }

  private SignActivity injectSignActivity(SignActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSignPresenter());
    return instance;
  }

  private NoteReportActivity injectNoteReportActivity(NoteReportActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getNoteReportPresenter());
    return instance;
  }

  private ProfileActivity injectProfileActivity(ProfileActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getProfilePresenter());
    return instance;
  }

  private BlackListActivity injectBlackListActivity(BlackListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getBlackListPresenter());
    return instance;
  }

  private StoreHomeConfigActivity injectStoreHomeConfigActivity(StoreHomeConfigActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getStoreHomeConfigPresenter());
    return instance;
  }

  private EditAlbumActivity injectEditAlbumActivity(EditAlbumActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getEditAlbumPresenter());
    return instance;
  }

  private AlbumHomeActivity injectAlbumHomeActivity(AlbumHomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAlbumHomePresenter());
    return instance;
  }

  private PointManagerActivity injectPointManagerActivity(PointManagerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getPointManagerPresenter());
    return instance;
  }

  /**
   * Last helper. It builds a SaleShoppingCarPresenter and hands it to the activity member
   * injector.
   */
  private SaleShoppingCarActivity injectSaleShoppingCarActivity(SaleShoppingCarActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSaleShoppingCarPresenter());
    return instance;
  }

  /**
   * Collects the two required inputs. The setters return this for chaining and can be called in
   * any order; a later call to the same setter replaces the earlier value.
   */
  public static final class Builder {
    /**
     * Source of the Activity. It is required, and build checks it first.
     */
    private ActivityModule activityModule;

    /**
     * Parent component from which every presenter gets its HTTP helper. It is required.
     */
    private AppComponent appComponent;

    /**
     * Private, so instances come only from DaggerActivityComponent.builder.
     */
    private Builder() {
    }

    /**
     * Checks the inputs, then constructs. For example, builder().appComponent(app).build() with no
     * module throws IllegalStateException with ActivityModule's canonical name followed by " must
     * be set". If both inputs are missing, only the ActivityModule error is reported, because that
     * check runs first.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Passes itself to the constructor, which reads what it needs in initialize. Calling build
      // again makes another independent component with its own DoubleCheck provider and therefore
      // its own cached Activity.
      return new DaggerActivityComponent(this);
    }

    /**
     * checkNotNull throws a NullPointerException on a null argument, so a null module fails at
     * this call instead of later in build.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same null rejection as the module setter. A non-null AppComponent here is what guarantees
     * the appComponent field is non-null in every presenter factory.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
