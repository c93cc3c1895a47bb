/*
 * Shows one product's detail screen. initEventAndData reads the skuId and storeId extras, loads a
 * saved location and links the tab strip to the scroll view, then asks the presenter for the
 * product and its favorite status. Results reach the screen through public methods such as
 * initData, updateDetail, updateFavorStatus, initNearStore and addCartSuc. Tabs and scroll
 * position stay in step through anchorList and the isScroll flag: a tab click scrolls to an
 * anchor, and a user drag highlights the tab of the anchor it has passed. The bottom button
 * toggles a favorite or an appointment depending on stock, and a bottom sheet shares the product
 * with a fetched thumbnail.
 */
package com.welvaria.app.ui.store;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.Detail;
import com.welvaria.app.model.LocFile;
import com.welvaria.app.model.StoreListData;
import com.welvaria.app.model.Toy;
import com.welvaria.app.model.User;
import com.welvaria.app.presenter.StoreDetailsPresenter;
import com.welvaria.app.ui.account.LoginActivity;
import com.welvaria.app.ui.store.adapter.TagAdapter;
import com.welvaria.base.BaseActivity;
import com.welvaria.common.event.TabSelectedEvent;
import com.welvaria.common.thirdlib.divider.VerticalDividerItemDecoration;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.thirdlib.social.Platform;
import com.welvaria.common.thirdlib.social.SocialApi;
import com.welvaria.common.thirdlib.social.listener.ShareListener;
import com.welvaria.common.thirdlib.social.share_media.IShareMedia;
import com.welvaria.common.thirdlib.social.share_media.ShareWebMedia;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.DialogUtil;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.ImageUtil;
import com.welvaria.common.util.NumberUtil;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.widget.CustomScrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The generic parameter ties the screen to StoreDetailsPresenter; mPresenter is set by
 * StoreDetailsActivity_MembersInjector when initInject runs.
 */
public class StoreDetailsActivity extends BaseActivity<StoreDetailsPresenter> {

    @BindView(R.id.iv_story_img)
    ImageView ivStoryImg;
    @BindView(R.id.tv_store_title)
    TextView tvStoreTitle;
    @BindView(R.id.tv_store_tag)
    TextView tvStoreTag;
    @BindView(R.id.tv_rent_price)
    TextView tvRentPrice;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.layout_appbar)
    AppBarLayout layoutAppbar;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.scroll_view)
    CustomScrollView scrollView;

    /**
     * Product SKU from the launch extras, kept as a string; cart and appointment calls parse it
     * with Integer.valueOf, so it must hold digits by the time those buttons are pressed.
     */
    private String skuId;
    /**
     * Share sheet built on the first showShare call and reused by later calls.
     */
    private Dialog mShareDialog;
    /**
     * Product set by initData; the add-cart check and sharing read it.
     */
    private Toy mToy;
    /**
     * Favorite status last given to updateFavorStatus; the fav button sends the opposite value, 1
     * when this is 0 and 0 for anything else.
     */
    private int favor = 0;
    /**
     * Appointment status last given to updateAppointStatus; 0 makes the fav button book an
     * appointment, any other value makes it cancel one.
     */
    private int appointment = 0;

    // true while the user drags the scroll view, false while a tab click scrolls it
    private boolean isScroll;
    /**
     * Tab last highlighted by setScrollPos, so repeated scroll events over the same anchor don't
     * move the indicator again.
     */
    private int lastPos;
    /**
     * Two tab labels, one for each anchor that updateDetail adds, in the same order.
     */
    private String[] tabTxt = {"详情", "配件"};
    /**
     * Scroll targets indexed like the tabs: index 0 is the detail anchor and index 1 the parts
     * anchor.
     */
    private List<AnchorView> anchorList = new ArrayList<>();

    @BindView(R.id.ctb)
    CollapsingToolbarLayout ctb;

    @BindView(R.id.iv_store_img2)
    ImageView ivStoryImg2;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_store_manage)
    TextView tvStoreManage;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.frame_bar)
    FrameLayout frameTopBar;
    @BindView(R.id.tv_fav)
    TextView tvFav;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.layout_add_cart)
    TextView layoutAddCart;
    @BindView(R.id.layout_store_item)
    LinearLayout layoutStoreItem;


    /**
     * Chooses what the bottom button does: favorite when true, appointment when false. initData
     * sets it from the stock count.
     */
    private boolean isFav = true;
    /**
     * Parts image URL stored by initData and given to the parts anchor in updateDetail, so that
     * anchor only gets the URL if initData has already run.
     */
    private String partImgUrl;

    /**
     * Divisor that turns the store distance from meters into km in initNearStore; 2345 becomes 2.3
     * at one decimal.
     */
    private double meterPerKm = 1000.00;

    /**
     * Held in a field so the lambda can unregister itself after its first run.
     */
    private ViewTreeObserver.OnGlobalLayoutListener listener;
    /**
     * Coordinates from the saved location file; they stay empty strings when no file was read and
     * are passed unchanged to nearStore.
     */
    private String lat = "";
    private String lng = "";

    /**
     * Store from the launch extras; getInt returns 0 when the extra is missing.
     */
    private int storeId;

    private TagAdapter tagAdapter;

    @NonNull
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_store_details;
    }

    @Override
    protected boolean topIsImage() {
        return true;
    }

    @Override
    protected void initInject() {
        // Fills mPresenter before the presenter calls in initEventAndData.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // When there are no extras, skuId stays null and storeId stays 0, and both still go to the
        // presenter.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            skuId = bundle.getString("skuId");
            storeId = bundle.getInt("storeId");
        }

        // Runs before any click so lat and lng are ready for a nearStore request from the add-cart
        // button.
        initLoc();
        initTab();

        mPresenter.getToyInfo(skuId);

        mPresenter.getFavorStatus(skuId);
    }

    /**
     * Reads a LocFile stored under the key loc_data; when readObject returns null, lat and lng
     * keep their empty defaults.
     */
    private void initLoc() {
        LocFile locFile = (LocFile) FileUtil.readObject(this, "loc_data");
        if (locFile != null) {
            lat = locFile.getLat();
            lng = locFile.getLng();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initTab() {
        // Moves the top bar down by the status bar height so it sits below the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(frameTopBar);
        // Shows the tab strip once the app bar has collapsed by half its scroll range and hides it
        // near full expansion. With a total range of 800 px, toolbarHeight is 400: the strip hides
        // for offsets 0 to 300 and shows for 400 to 800, and between 301 and 399 it keeps its last
        // state.
        layoutAppbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {

            int toolbarHeight = appBarLayout.getTotalScrollRange() / 2;
            // verticalOffset goes from 0 down to minus the total range as the bar collapses, so
            // abs gives the distance collapsed.
            int offset = Math.abs(verticalOffset);

            if (offset >= 0 && offset <= toolbarHeight - 100) {
                tab.setVisibility(View.GONE);
            }

            if (offset >= toolbarHeight && offset <= appBarLayout.getTotalScrollRange()) {
                tab.setVisibility(View.VISIBLE);
                // Gives the shown strip a top margin the height of the status bar and switches the
                // status bar to light mode.
                BarUtils.addMarginTopEqualStatusBarHeight(tab);
                BarUtils.setStatusBarLightMode(this, true);
            }
        });

        // One tab per label; each tab index matches the anchorList index used by both listeners.
        for (int i = 0; i < tabTxt.length; i++) {
            tab.addTab(tab.newTab().setText(tabTxt[i]));
        }
        tab.setClickable(false);
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clearing the flag stops onScrollChanged from moving the indicator while this
                // programmatic scroll runs.
                isScroll = false;
                int position = tab.getPosition();
                // Anchors exist only after updateDetail, so a click before then does nothing.
                if (position >= anchorList.size()) return;
                int top = anchorList.get(position).getTop();
                scrollView.smoothScrollTo(0, top);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A finger press marks a user scroll; returning false leaves the event for the
                // scroll view to handle.
                if (event.getAction() == MotionEvent.ACTION_DOWN) isScroll = true;
                return false;
            }
        });
        scrollView.setOnScrollChangeListener(new CustomScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (isScroll) {
                    // Searches from the last anchor backward for the deepest one the scroll has
                    // passed, with a 10 px lead. With anchors at 0 and 1200, scrollY 1195 passes
                    // 1190 and picks tab 1, while scrollY 1185 falls back to tab 0.
                    for (int i = anchorList.size() - 1; i >= 0; i--) {
                        if (scrollY > anchorList.get(i).getTop() - 10) {
                            setScrollPos(i);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onScrollToEnd() {

            }

            @Override
            public void onScrollToStart() {

            }
        });

    }

    /**
     * Adds the two anchors in tab order, detail first and parts second, but only when the list has
     * entries; a null or empty list adds none. Each call appends two more anchors.
     */
    public void updateDetail(List<Detail> list) {
        if (list != null && list.size() > 0) {
            AnchorView anchorView = new AnchorView(this, "det");
            anchorView.setData(list);
            anchorList.add(anchorView);

            container.addView(anchorView);

            AnchorView anchorViewPart = new AnchorView(this, "pat");
            anchorViewPart.setUrl(getPartImgUrl());
            anchorList.add(anchorViewPart);
            container.addView(anchorViewPart);

            // stretch the last anchor to at least a screen height so its tab can be scrolled to the top
            listener = () -> {
                // With a 1920 px screen, a 60 px status bar and a 120 px tab strip, the target is
                // 1740, so a 900 px parts anchor is raised to 1740.
                int treeNodeH = ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight() - tab.getHeight();
                AnchorView anchor = anchorList.get(anchorList.size() - 1);
                int h = anchor.getHeight();
                if (h < treeNodeH) {
                    LinearLayout.LayoutParams rParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    rParams.height = treeNodeH;
                    anchor.setLayoutParams(rParams);
                }
                // Removed after the first layout pass so the height is set once, and the layout
                // that setLayoutParams triggers does not run it again.
                container.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            };
            // Deferred to a global layout callback because the anchor and tab heights are 0 until
            // they are measured.
            container.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }
    }

    /**
     * setScrollPosition moves only the indicator and does not fire onTabSelected, so a user drag
     * is not turned into a programmatic scroll.
     */
    private void setScrollPos(int position) {
        if (lastPos != position) {
            tab.setScrollPosition(position, 0, true);
        }
        lastPos = position;
    }

    public void setCurrent(int current) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and click handlers to the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.layout_add_cart, R.id.layout_fav, R.id.layout_go_cart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_add_cart:
                User user = (User) FileUtil.readObject(this, User.class.getSimpleName());
                // Sends nearStore instead of addCart when no user is saved or the member level is
                // 0, unless the product's store id is 1. nearStore gets the saved coordinates,
                // longitude first; this check reads mToy only when the first condition holds.
                if ((user == null || user.getMemberLevel() == 0) && mToy.getStoreId() != 1)
                    mPresenter.nearStore(Integer.valueOf(skuId), lng, lat);
                else
                    mPresenter.addCart(Integer.valueOf(skuId), storeId);
                break;
            case R.id.layout_go_cart:
                // Posts TabSelectedEvent(2) to any subscribers, then closes this screen.
                EventBus.getDefault().post(new TabSelectedEvent(2));
                finish();
                break;
            case R.id.layout_fav:

                // In stock, toggles the favorite with the opposite of favor. Out of stock, books
                // an appointment or cancels one depending on the current appointment value.
                if (isFav) {
                    mPresenter.doFavor(skuId, favor == 1 ? 0 : 1, storeId);
                } else {
                    if (appointment == 0) {
                        mPresenter.appointment(Integer.valueOf(skuId), storeId);
                    } else {
                        mPresenter.cancelProductAppointment(Integer.valueOf(skuId), storeId);
                    }
                }

                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void backShare(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                showShare();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_choice})
    public void toStartVip() {
        // Same pattern as the cart shortcut, but with tab index 1.
        EventBus.getDefault().post(new TabSelectedEvent(1));
        finish();
    }

    @OnClick({R.id.iv_store_close})
    public void storeClose() {
        // Only hides the store card; the next initNearStore call shows it again.
        layoutStoreItem.setVisibility(View.GONE);
    }

    /**
     * Fills the header, tag list and buttons from a loaded product and keeps it in mToy for later
     * clicks and sharing.
     */
    public void initData(Toy toy) {
        mToy = toy;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTag.setLayoutManager(layoutManager);
        tagAdapter = new TagAdapter(toy.getProductTags());
        rvTag.setAdapter(tagAdapter);
        // Transparent 5 dp dividers space out the horizontal tags.
        rvTag.addItemDecoration(new VerticalDividerItemDecoration.Builder(this).
                colorResId(android.R.color.transparent).
                size(DensityUtil.dip2px(this, 5)).
                build());

        String titleStr = "               " + toy.getProductName();
        tvStoreTitle.setText(titleStr);
        // Prices are shown through doubleValue, so a price of 12 appears as 12.0.
        tvRentPrice.setText(toy.getRentPrice().doubleValue() + "元/天");
        tvMarketPrice.setText("￥" + toy.getMarketPrice().doubleValue());

        // Expects at least one SKU image and loads the first, showing the placeholder while it
        // loads and on error.
        GlideApp.with(this)
                .load(toy.getSkuImgVos().get(0).getImgUrl())
                .placeholder(R.drawable.ic_no_image)
                .error(R.drawable.ic_no_image)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivStoryImg);

        setPartImgUrl(toy.getPartImg());

        // Add-to-cart is disabled when stock is 0 or the item is already in the cart (getCart is
        // 1).
        if (toy.getStockNum() == 0 || toy.getCart() == 1) addCartSuc();

        // Stock sets the fav button's mode, appointment when none is left and favorite otherwise,
        // and isFav tells onClick which request to send.
        if (toy.getStockNum() == 0) {
            isFav = false;
            updateAppointStatus(toy.getAppointment());
        } else {
            isFav = true;
            updateFavorStatus(toy.getIsFav());
        }

        tvStoreTag.setText(toy.getSizeName());
    }

    public void getToyFail() {
        // A failed product load also greys out and disables add-to-cart.
        addCartSuc();
    }

    /**
     * Shows the nearby-store card and fills it; the manager name becomes an empty string when no
     * backend user is attached.
     */
    public void initNearStore(StoreListData.ListBean storeListBean) {
        layoutStoreItem.setVisibility(View.VISIBLE);

        GlideApp.with(this)
                .load(storeListBean.getStoreImg())
                .placeholder(R.drawable.ic_no_image)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(ivStoryImg2);

        // Divides the distance by 1000 to one decimal, so 1500 shows as 1.5km.
        tvDistance.setText(NumberUtil.div(storeListBean.getLngLat().floatValue(), meterPerKm, 1) + "km");
        tvStoreManage.setText(storeListBean.getBackendUserVo() == null ? "" : storeListBean.getBackendUserVo().getCnName());
        tvStoreName.setText(storeListBean.getStoreName());
        tvStoreAddress.setText(storeListBean.getStoreAddress());
    }

    public void noNearStore() {
        layoutStoreItem.setVisibility(View.GONE);
    }

    /**
     * Stores the status and swaps the icon and label: 0 shows the empty favorite icon, and any
     * other value shows the pressed one.
     */
    public void updateFavorStatus(int status) {
        this.favor = status;
        Resources resources = getResources();
        Drawable drawable;
        if (status == 0) {
            drawable = resources.getDrawable(R.drawable.ic_details_fav);
            tvFav.setText("收藏");
        } else {
            drawable = resources.getDrawable(R.drawable.ic_details_fav_press);
            tvFav.setText("已收藏");
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//这一步必须要做,否则不会显示.
        tvFav.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Works like updateFavorStatus but with the appointment icons and labels, reusing tvFav
     * because a product shows only one mode.
     */
    public void updateAppointStatus(int status) {
        this.appointment = status;
        Resources resources = getResources();
        Drawable drawable;
        if (status == 0) {
            drawable = resources.getDrawable(R.drawable.ic_store_fav_default);
            tvFav.setText("关注");
        } else {
            drawable = resources.getDrawable(R.drawable.ic_store_fav_press);
            tvFav.setText("已关注");
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//这一步必须要做,否则不会显示.
        tvFav.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Greys out and disables add-to-cart; no shown code enables it again.
     */
    public void addCartSuc() {
        layoutAddCart.setBackgroundColor(ColorUtils.getColor(R.color.bg_gray3));
        layoutAddCart.setEnabled(false);
    }

    /**
     * Opens the login screen without finishing this one, so going back returns here.
     */
    public void reLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
    }

    public String getPartImgUrl() {
        return partImgUrl;
    }

    public void setPartImgUrl(String partImgUrl) {
        this.partImgUrl = partImgUrl;
    }

    /**
     * Scrolls a list toward position: outside the visible range it uses smoothScrollToPosition,
     * and inside it scrolls by that child's top. With first visible 3, last 8 and target 5, it
     * scrolls by the top of child 2.
     */
    public void moveToPosition(LinearLayoutManager manager, RecyclerView recyclerView, int position) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();

        if (position <= firstItem) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            int top = recyclerView.getChildAt(position - firstItem).getTop();
            recyclerView.smoothScrollBy(0, top);
        } else {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * Builds the sheet once, with one handler per platform button that shares mToy and closes the
     * sheet; later calls only show it if it is hidden.
     */
    public void showShare() {
        if (mShareDialog == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_share_bottom_sheet, null);
            Button qqBtn = (Button) view.findViewById(R.id.qq_btn);
            Button qzoneBtn = (Button) view.findViewById(R.id.qzone_btn);
            Button wechatBtn = (Button) view.findViewById(R.id.wechat_btn);
            Button wechatMomentsBtn = (Button) view.findViewById(R.id.wechatmoments_btn);
            Button sinaWeiboBtn = (Button) view.findViewById(R.id.sinaweibo_btn);

            wechatBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(mToy, Platform.WEIXIN);
                    hiddenShare();
                }
            });

            wechatMomentsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(mToy, Platform.WEIXIN_CIRCLE);
                    hiddenShare();
                }
            });

            qqBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(mToy, Platform.QQ);
                    hiddenShare();
                }
            });

            qzoneBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(mToy, Platform.QZONE);
                    hiddenShare();
                }
            });

            sinaWeiboBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(mToy, Platform.SINA_WB);
                    hiddenShare();
                }
            });

            mShareDialog = DialogUtil.bottomSheetDialog(getContext(), view);
        }
        if (!mShareDialog.isShowing()) {
            mShareDialog.show();
        }
    }

    public ShareWebMedia getShareWebMedia(String title, String desc, String url, Bitmap bitmap) {
        ShareWebMedia shareWebMedia = new ShareWebMedia();
        shareWebMedia.setTitle(mToy.getProductName());
        shareWebMedia.setDescription(mToy.getProductDesc());
        shareWebMedia.setWebPageUrl(url);
        shareWebMedia.setThumb(bitmap);
        return shareWebMedia;
    }

    /**
     * Loads the first SKU image as a bitmap for the thumbnail and shares once it arrives. With no
     * image URL or a failed load, it uses the app's share logo instead. A null product shares
     * nothing.
     */
    public void share(Toy toy, Platform platform) {
        if (toy == null) {
            return;
        }
        String imgUrl = null;
        if (toy.getSkuImgVos() != null && toy.getSkuImgVos().size() > 0) {
            imgUrl = toy.getSkuImgVos().get(0).getImgUrl();
        }
        if (StrUtil.isNotEmpty(imgUrl)) {
            // Sharing starts only in Glide's callback, after the sheet has already been closed.
            Glide.with(getContext())
                    .asBitmap()
                    .load(imgUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            ShareWebMedia shareWebMedia = getShareWebMedia(
                                    toy.getProductName(),
                                    toy.getProductDesc(),
                                    toy.getH5Url(),
                                    resource
                            );
                            share(shareWebMedia, platform);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            ShareWebMedia shareWebMedia = getShareWebMedia(
                                    toy.getProductName(),
                                    toy.getProductDesc(),
                                    toy.getH5Url(),
                                    ImageUtil.drawable2Bitmap(ContextCompat.getDrawable(getContext(), R.drawable.ic_logo_share))
                            );
                            share(shareWebMedia, platform);
                        }
                    });
        } else {
            ShareWebMedia shareWebMedia = getShareWebMedia(
                    toy.getProductName(),
                    toy.getProductDesc(),
                    toy.getH5Url(),
                    ImageUtil.drawable2Bitmap(ContextCompat.getDrawable(getContext(), R.drawable.ic_logo_share))
            );
            share(shareWebMedia, platform);
        }
    }


    /**
     * Passes the media to SocialApi for the chosen platform; an error shows a toast, completion
     * only prints to stdout and a cancel is ignored.
     */
    public void share(IShareMedia shareMedia, Platform platform) {

        SocialApi.get(getContext()).doShare(this, platform, shareMedia, new ShareListener() {
            @Override
            public void onComplete(Platform platform) {
                System.out.println("onComplete....");
            }

            @Override
            public void onError(Platform platform, String msg) {
                ToastUtil.showShort("分享失败");
            }

            @Override
            public void onCancel(Platform platform) {

            }
        });
    }


    /**
     * Does nothing when the sheet was never built or is already hidden.
     */
    public void hiddenShare() {
        if (mShareDialog != null && mShareDialog.isShowing()) {
            mShareDialog.dismiss();
        }
    }

    /**
     * Loading also shows the progress dialog; error and completion dismiss it, so each loading
     * state should end in one of them.
     */
    @Override
    public void stateLoading() {
        super.stateLoading();
        showDialog();
    }

    @Override
    public void stateError() {
        super.stateError();
        dismissDialog();
    }

    @Override
    public void stateComplete() {
        super.stateComplete();
        dismissDialog();
    }
}
