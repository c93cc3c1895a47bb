/*
 * Declares the per-screen Dagger graph, an activity-scoped component that combines ActivityModule
 * bindings with the Application and HttpHelper exposed by AppComponent, and fills the @Inject
 * members of each listed screen. A caller must build it with an AppComponent instance and an
 * ActivityModule, then call the matching inject overload before any injected field is read, since
 * those fields stay null until then. Objects bound with @ActivityScope live as long as one
 * component instance, so each built component holds its own set of them.
 */
package com.welvaria.di.component;

import android.app.Activity;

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
import com.welvaria.di.module.ActivityModule;
import com.welvaria.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class) //声明当前Component的module是ActivityModule类，App Component的Context可用
public interface ActivityComponent {

    /**
     * AppComponent exposes only Application and HttpHelper, so the Activity returned here has to
     * be bound in ActivityModule; declaring it also lets any component that depends on this one
     * inject that Activity.
     */
    Activity getActivity(); //提供Activity

    void inject(MainActivity activity);

    void inject(SplashActivity activity);

    void inject(BindActivity activity);

    void inject(LoginActivity activity);

    void inject(CartActivity activity);

    void inject(CartsActivity activity);

    void inject(CommentListActivity activity);

    void inject(DetailActivity activity);

    void inject(MessageActivity activity);

    void inject(NoteSearchResultActivity activity);

    void inject(SearchActivity activity);

    void inject(SearchNoteActivity activity);

    void inject(AddressActivity activity);

    void inject(AddressEditActivity activity);

    void inject(AlbumHomeActivity activity);

    void inject(AppointmentActivity activity);

    void inject(AppointmentDetailActivity activity);

    void inject(BalanceActivity activity);

    void inject(BlackListActivity activity);

    void inject(ChooseStoreActivity activity);

    void inject(CollectActivity activity);

    /**
     * Fragments go through the same component type as activities, so a fragment injected with its
     * host's component gets the same activity-scoped instances and the same Activity binding as
     * that host.
     */
    void inject(CollectFragment fragment);

    void inject(CommentActivity activity);

    void inject(CouponActivity activity);

    void inject(DepositActivity activity);

    void inject(DraftActivity activity);

    void inject(EditAlbumActivity activity);

    void inject(EtBabyInfoActivity activity);

    void inject(FindFriendActivity activity);

    void inject(FindFriendByContactActivity activity);

    void inject(OrderBuyVerifyActivity activity);

    void inject(OrderDetailActivity activity);

    void inject(OrderRentVerifyActivity activity);

    void inject(PayActivity activity);

    void inject(PointManagerActivity activity);

    void inject(ProfileActivity activity);

    void inject(SaleOrderListActivity activity);

    void inject(SaleVipListActivity activity);

    void inject(ShareActivity activity);

    void inject(SignActivity activity);

    void inject(AtMeActivity activity);

    void inject(ChatActivity activity);

    void inject(ChatFriendActivity activity);

    void inject(LikeCollectListActivity activity);

    void inject(NewFansActivity activity);

    void inject(MomentActivity activity);

    void inject(NearbyActivity activity);

    void inject(NoteReportActivity activity);

    void inject(PhotoDetailsActivity activity);

    void inject(PostMomentActivity activity);

    void inject(PreviewPictureActivity activity);

    void inject(SelectProductActivity activity);

    void inject(SonCommitListActivity activity);

    void inject(TopicHomeActivity activity);

    void inject(TopicListActivity activity);

    void inject(VideoPageActivity activity);

    void inject(CheckSaleOrderActivity activity);

    void inject(SaleShoppingCarActivity activity);

    /**
     * Like CollectFragment, this fragment receives whichever Activity the component's
     * ActivityModule supplies, not necessarily a reference to itself.
     */
    void inject(SaleToyListFragment fragment);

    void inject(StoreDetailsActivity activity);

    void inject(StoreHomeConfigActivity activity);

    void inject(ToyDetailsActivity activity);

    void inject(ExchangeVipActivity activity);

    void inject(VipBuyVerifyActivity activity);

    /**
     * The order of these overloads has no effect; only their parameter types matter, so two
     * screens with the same simple name from different packages would need fully qualified types
     * rather than new method names.
     */
    void inject(VipCenterActivity activity);
}
