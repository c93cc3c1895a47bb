/*
 * Shows one toy's detail page: a list with a banner header and three section rows, a title bar
 * that fades in as the list scrolls, tabs that jump to and highlight sections, a nearby-store
 * card, a favorite or appointment toggle, add-to-cart and sharing. initEventAndData reads the sku
 * id, store id and toy type from the intent extras, sets up location, title and listeners, then
 * asks the presenter for the toy. The public methods such as setAdapter, initNearStore,
 * updateFavorStatus and addCartSuc apply results to the views. Scroll state is shared through
 * totaldy and item1, item2 and item3, which the adapter's height callback fills in, while mToy
 * stays null until setAdapter runs and is read by add-to-cart and sharing.
 */
package com.welvaria.app.ui.store;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.welvaria.app.R;
import com.welvaria.app.model.Detail;
import com.welvaria.app.model.DetailsBean;
import com.welvaria.app.model.LocFile;
import com.welvaria.app.model.StoreListData;
import com.welvaria.app.model.Toy;
import com.welvaria.app.model.User;
import com.welvaria.app.presenter.ToyDetailPresenter;
import com.welvaria.app.ui.account.LoginActivity;
import com.welvaria.app.ui.browser.WebActivity;
import com.welvaria.app.ui.store.adapter.DetailsAdapter;
import com.welvaria.base.BaseActivity;
import com.welvaria.common.event.TabSelectedEvent;
import com.welvaria.common.thirdlib.banner.Banner;
import com.welvaria.common.thirdlib.banner.listener.OnBannerListener;
import com.welvaria.common.thirdlib.banner.loader.ImageLoader;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.thirdlib.social.Platform;
import com.welvaria.common.thirdlib.social.SocialApi;
import com.welvaria.common.thirdlib.social.listener.ShareListener;
import com.welvaria.common.thirdlib.social.share_media.IShareMedia;
import com.welvaria.common.thirdlib.social.share_media.ShareWebMedia;
import com.welvaria.common.util.DialogUtil;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.ImageUtil;
import com.welvaria.common.util.NumberUtil;
import com.welvaria.common.util.ScreenUtils;
import com.welvaria.common.util.StatusBarUtil;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * mPresenter, typed by the generic parameter, is the ToyDetailPresenter behind every request made
 * here.
 */
public class ToyDetailsActivity extends BaseActivity<ToyDetailPresenter> {

    @BindView(R.id.layout_fav)
    RelativeLayout layoutFav;
    @BindView(R.id.layout_add_cart)
    TextView layoutAddCart;
    @BindView(R.id.layout_go_cart)
    RelativeLayout layoutGoCart;
    @BindView(R.id.layout_store_item)
    LinearLayout layoutStoreItem;
    @BindView(R.id.tv_fav)
    TextView tvFav;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.tv_toy)
    TextView tvToy;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_part)
    TextView tvPart;
    @BindView(R.id.button)
    LinearLayout button;
    @BindView(R.id.iv_store_img2)
    ImageView ivStoryImg2;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_store_manage)
    TextView tvStoreManage;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;

    /**
     * Scroll offsets where the product, detail and part sections begin, measured in the same units
     * as totaldy; 0 means the adapter has not yet reported that section, and the matching tab
     * click returns early.
     */
    private int item1 = 0;
    private int item2 = 0;

    private int item3 = 0;

    /**
     * Last states passed to updateFavorStatus and updateAppointStatus; 0 means not set and any
     * other value means set, which decides the next toggle request.
     */
    private int favor = 0;
    private int appointment = 0;
    /**
     * True means the favorite button toggles a favorite; false, set when stock is 0, makes it
     * toggle a restock appointment instead.
     */
    private boolean isFav = true;

    /**
     * Taken from the intent extras; they stay null or 0 when no extras are given.
     */
    private String skuId;
    private int storeId;
    private int toyType;
    /**
     * Built on first showShare call and reused afterwards.
     */
    private Dialog mShareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Scroll distance over which the title bar fades from transparent to opaque white: 300dp minus
     * the status bar height, because the title bar is pushed down by that height.
     */
    private float mRecyclerFactor;
    /**
     * Running sum of every dy from onScrolled; tab clicks compute their scroll distance from it,
     * so it must track the real list position.
     */
    private float totaldy;
    private Toy mToy;
    /**
     * toyType value for sale items, which hide the cart and favorite buttons and add to cart
     * directly with a quantity of 1.
     */
    public static int TOY_SALE = 1;

    /**
     * Divisor that turns the store's distance value into the km figure, e.g. 2500 becomes 2.5.
     */
    private double distanceUnit = 1000d;
    /**
     * Stay empty when no cached location exists and are then sent as-is to the nearby-store
     * lookup.
     */
    private String lat = "";
    private String lng = "";

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            skuId = bundle.getString("skuId");
            storeId = bundle.getInt("storeId");
            toyType = bundle.getInt("toyType");
        }
        // initTitle reads toyType, so the extras must be read first; the toy request goes last so
        // its result finds the listeners in place.
        initLoc();
        initTitle();
        initListener();
        mPresenter.getToyInfo(skuId);
    }

    private void initLoc() {
        // Reads the location object cached under "loc_data"; a missing file leaves lat and lng
        // empty.
        LocFile locFile = (LocFile) FileUtil.readObject(this, "loc_data");
        if (locFile != null) {
            lat = locFile.getLat();
            lng = locFile.getLng();
        }
    }

    private void initTitle() {
        // Pushes the title bar below the status bar and starts it fully transparent over the
        // banner image.
        BarUtils.addMarginTopEqualStatusBarHeight(titleBar);
        StatusBarUtil.setTranslucentForImageView(this, 0, titleBar);
        mRecyclerFactor = DensityUtil.dp2px(300) - BarUtils.getStatusBarHeight();

        // Sale items get a different add-to-cart label and hide the go-cart and favorite buttons
        // and the divider.
        if (toyType == TOY_SALE) {
            layoutGoCart.setVisibility(View.INVISIBLE);
            layoutFav.setVisibility(View.INVISIBLE);
            layoutAddCart.setText("加入购物车");
            tvLine.setVisibility(View.INVISIBLE);
        }
    }

    private void initListener() {
        tvToy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item1 == 0) return;
                // Scrolling by minus the running offset returns the list to the top.
                recyclerView.scrollBy(0, (int) -totaldy);
            }
        });

        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until the detail section's offset is known.
                if (item2 == 0) return;

                if (totaldy > item1) {
                    // Both branches land at item1 + 20: with totaldy 900 and item1 800 the list
                    // scrolls by -80, with totaldy 500 it scrolls by 320.
                    recyclerView.scrollBy(0, (int) -(totaldy - item1) + 20);
                } else {
                    recyclerView.scrollBy(0, (int) (item1 - totaldy) + 20);
                }
            }
        });

        tvPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Waits until item3 has been reported, then scrolls to 20px past item2.
                if (item3 == 0) return;
                // Scrolls by the difference to item2 + 20, e.g. item2 2320 and totaldy 500 scroll
                // by 1840.
                recyclerView.scrollBy(0, (int) (item2 - totaldy) + 20);

            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Accumulates dy so the offset stays valid however the list was moved.
                totaldy += dy;
                // Tab highlighting waits until both section offsets are known.
                if (item2 != 0 && item1 != 0) {
                    // Strict comparisons leave the colors unchanged when totaldy equals item1 or
                    // item2 exactly.
                    if (totaldy < item1) {
                        tvToy.setTextColor(ColorUtils.getColor(R.color.font_red_main));
                        tvDetail.setTextColor(ColorUtils.getColor(R.color.font_main));
                        tvPart.setTextColor(ColorUtils.getColor(R.color.font_main));
                    } else if (totaldy > item1 && totaldy < item2) {
                        tvDetail.setTextColor(ColorUtils.getColor(R.color.font_red_main));
                        tvPart.setTextColor(ColorUtils.getColor(R.color.font_main));
                        tvToy.setTextColor(ColorUtils.getColor(R.color.font_main));
                    } else if (totaldy > item2) {
                        tvPart.setTextColor(ColorUtils.getColor(R.color.font_red_main));
                        tvDetail.setTextColor(ColorUtils.getColor(R.color.font_main));
                        tvToy.setTextColor(ColorUtils.getColor(R.color.font_main));
                    }
                }

                if (totaldy <= mRecyclerFactor) {
                    // Alpha grows linearly with scroll; with a factor of 800, totaldy 400 gives
                    // 127.5 and totaldy 560 gives 178.5.
                    float alpha = (totaldy / mRecyclerFactor) * 255;
                    // Below 160 the VIP button stays hidden and the status bar stays translucent;
                    // from 160 up the button shows and the status bar turns white at that alpha.
                    if (alpha < 160) {
                        button.setVisibility(View.GONE);
                        StatusBarUtil.setTranslucentForImageView(ToyDetailsActivity.this, (int) alpha, titleBar);
                    } else {
                        button.setVisibility(View.VISIBLE);
                        StatusBarUtil.setColor(ToyDetailsActivity.this, Color.argb((int) alpha, 255, 255, 255));
                    }
                    titleBar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    // Past the fade distance the title bar and status bar are fully opaque white
                    // and the button is visible.
                    titleBar.setBackgroundColor(Color.parseColor("#ffffff"));
                    StatusBarUtil.setColor(ToyDetailsActivity.this, Color.argb(255, 255, 255, 255));
                    button.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void setAdapter(List<Detail> detailList, Toy toy) {
        mToy = toy;
        // Out-of-stock or already-in-cart toys get the add-to-cart button greyed out and disabled.
        if (toy.getStockNum() == 0 || toy.getCart() == 1) {
            addCartSuc();
        }
        // Stock decides the mode of the favorite button: out of stock shows appointment state, in
        // stock shows favorite state.
        if (toy.getStockNum() == 0) {
            isFav = false;
            updateAppointStatus(toy.getAppointment());
        } else {
            isFav = true;
            updateFavorStatus(toy.getIsFav());
        }

        List<DetailsBean> beanList = new ArrayList<>();
        // Three placeholder beans of types 1, 2 and 3 give the adapter one row per section.
        for (int i = 0; i < 3; i++) {
            DetailsBean bean = new DetailsBean();
            bean.setType(i + 1);
            beanList.add(bean);
        }

        DetailsAdapter mAdapter = new DetailsAdapter(this, detailList, toy, toyType);
        mAdapter.setDataList(beanList);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        // The header holds the image banner and is wrapped in LRecyclerViewAdapter so it scrolls
        // with the rows.
        View headView = View.inflate(this, R.layout.details_head, null);

        lRecyclerViewAdapter.addHeaderView(headView);

        Banner mBanner = headView.findViewById(R.id.toy_banner);

        mBanner.setBannerStyle(2);
        mBanner.setIndicatorGravity(7);
        mBanner.isAutoPlay(false);
        mBanner.isRecycle(false);
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each banner image loads through Glide with a placeholder while loading or when
                // it fails.
                GlideApp.with(getContext())
                        .load(path)
                        .placeholder(R.drawable.ic_no_image)
                        .fitCenter()
                        .into(imageView);
            }
        });

        List<Toy.SkuImgVosBean> skuImgVos = toy.getSkuImgVos();

        // The banner is filled and started only when the toy has images; otherwise it is left
        // empty.
        if (skuImgVos != null && skuImgVos.size() > 0) {
            List dataList = new ArrayList();
            for (int i = 0; i < skuImgVos.size(); i++) {

                dataList.add(skuImgVos.get(i).getImgUrl());
            }
            mBanner.setImages(dataList);
            mBanner.start();
        }

        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Position indexes skuImgVos directly, since dataList was built from it in the
                // same order.
                String linkUrl = skuImgVos.get(position).getLinkUrl();

                // Images with an empty link do nothing when tapped; others open the link in
                // WebActivity.
                if (StrUtil.isNotEmpty(linkUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", linkUrl);

                    Intent intent = new Intent(ToyDetailsActivity.this, WebActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        // The detail list has no pull-to-refresh or paging.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);

        // Record the scroll offsets where each section starts
        mAdapter.setListener(new DetailsAdapter.OnItemHeightListener() {
            @Override
            public void setOnItemHeightListener(int height, int type) {
                // Zero heights are ignored so that 0 keeps meaning "not reported" for the offsets.
                if (height == 0) return;
                if (type == 1001) {
                    // The first section starts after the header fade distance, e.g. height 600 and
                    // factor 800 give item1 1400.
                    item1 = (int) (height + mRecyclerFactor);
                } else if (type == 1002) {
                    // Builds on item1, so it is only right if type 1001 arrived first; e.g. item1
                    // 1400, height 2000 and screen width 1080 give 2320.
                    item2 = item1 + (height - ScreenUtils.getScreenWidth(ToyDetailsActivity.this));
                } else {
                    // Any other type sets item3 from item2, which in turn enables the part tab.
                    item3 = item2 + height;
                }
            }
        });
    }

    /**
     * When the toy cannot be loaded, add-to-cart is disabled.
     */
    public void getToyFail() {
        addCartSuc();
    }

    public void initNearStore(StoreListData.ListBean bean) {
        // Makes the nearby-store card visible and fills it from the given store.
        layoutStoreItem.setVisibility(View.VISIBLE);

        GlideApp.with(this)
                .load(bean.getStoreImg())
                .placeholder(R.drawable.ic_no_image)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(ivStoryImg2);

        // The distance is divided by 1000 to one decimal place and shown with a km suffix.
        tvDistance.setText(NumberUtil.div(bean.getLngLat().floatValue(), distanceUnit, 1) + "km");
        // Shows an empty manager name when the store has no backend user.
        tvStoreManage.setText(bean.getBackendUserVo() != null ? bean.getBackendUserVo().getCnName() : "");
        tvStoreName.setText(bean.getStoreName());
        tvStoreAddress.setText(bean.getStoreAddress());
    }

    public void noNearStore() {
        layoutStoreItem.setVisibility(View.GONE);
    }

    public void updateFavorStatus(int favor) {
        // Stored so the next click can request the opposite state.
        this.favor = favor;
        Resources resources = getResources();
        Drawable drawable;

        // 0 shows the empty icon and the "收藏" label; any other value shows the pressed icon and
        // "已收藏".
        if (favor == 0) {
            drawable = resources.getDrawable(R.drawable.ic_details_fav);
            tvFav.setText("收藏");
        } else {
            drawable = resources.getDrawable(R.drawable.ic_details_fav_press);
            tvFav.setText("已收藏");
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set to its
        // size first or nothing shows.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvFav.setCompoundDrawables(drawable, null, null, null);
    }

    public void updateAppointStatus(int appointment) {
        // Same pattern as updateFavorStatus, but with the follow icons and labels used for restock
        // appointments.
        this.appointment = appointment;
        Resources resources = getResources();
        Drawable drawable;

        if (appointment == 0) {
            drawable = resources.getDrawable(R.drawable.ic_store_fav_default);
            tvFav.setText("关注");
        } else {
            drawable = resources.getDrawable(R.drawable.ic_store_fav_press);
            tvFav.setText("已关注");
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvFav.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Greys out and disables the add-to-cart button; it is never re-enabled here.
     */
    public void addCartSuc() {
        layoutAddCart.setBackgroundColor(ColorUtils.getColor(R.color.bg_gray3));
        layoutAddCart.setEnabled(false);
    }

    public void reLogin() {
        startActivity(new Intent(getContext(), LoginActivity.class));
    }

    @OnClick({R.id.layout_fav, R.id.layout_add_cart, R.id.layout_go_cart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_fav:
                if (isFav) {
                    // Sends the opposite of the current favorite state: 1 becomes 0, anything else
                    // becomes 1.
                    mPresenter.doFavor(skuId, favor == 1 ? 0 : 1, storeId);
                } else {    //无货
                    // Appointment requests need the sku id parsed as an integer; 0 books one,
                    // otherwise the existing one is cancelled.
                    if (appointment == 0) {
                        mPresenter.appointment(Integer.valueOf(skuId), storeId);
                    } else {
                        mPresenter.cancelProductAppointment(Integer.valueOf(skuId), storeId);
                    }
                }
                break;
            case R.id.layout_add_cart:
                if (toyType == TOY_SALE) {
                    // Sale items are added straight to the cart with a quantity of 1, skipping the
                    // member check.
                    mPresenter.addCart(Integer.valueOf(skuId), storeId, 1);
                    return;
                }

                // The current user is read from the object cached under the User class name; none
                // means not logged in.
                User user = (User) FileUtil.readObject(this, User.class.getSimpleName());

                // Non-members with a toy from a store other than id 1 get a nearby-store lookup
                // with the cached location instead of an add to cart.
                if (user == null || user.getMemberLevel() == 0) {
                    int productStoreId = mToy.getStoreId();
                    if (productStoreId != 1)
                        mPresenter.nearStore(Integer.valueOf(skuId), lng, lat);
                    else
                        mPresenter.addCart(Integer.valueOf(skuId), storeId);
                } else {
                    mPresenter.addCart(Integer.valueOf(skuId), storeId);
                }

                break;
            case R.id.layout_go_cart:
                // Asks another screen to switch to tab 2 through EventBus, then closes this page.
                EventBus.getDefault().post(new TabSelectedEvent(2));
                this.finish();
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void backShare(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_share:
                // Opens the share sheet built lazily in showShare.
                showShare();
                break;
        }
    }


    @OnClick(R.id.button)
    public void toStartVip() {
        // Posts tab 1 through EventBus and closes this page, just like go-cart does with tab 2.
        EventBus.getDefault().post(new TabSelectedEvent(1));
        this.finish();
    }

    @OnClick(R.id.tv_store_close)
    public void storeClose() {
        // Only hides the card; a later initNearStore call shows it again.
        layoutStoreItem.setVisibility(View.GONE);
    }


    /*--------------------- 分享对话框 -------------------*/
    public void showShare() {
        // The sheet's view and listeners are built once; later calls reuse the same dialog.
        if (mShareDialog == null) {
            View shareView = LayoutInflater.from(getContext()).inflate(R.layout.view_share_bottom_sheet, null);
            Button qqBtn = shareView.findViewById(R.id.qq_btn);
            Button qzoneBtn = shareView.findViewById(R.id.qzone_btn);
            Button wxBtn = shareView.findViewById(R.id.wechat_btn);
            Button wxFriendBtn = shareView.findViewById(R.id.wechatmoments_btn);
            Button wbBtn = shareView.findViewById(R.id.sinaweibo_btn);

            // Each platform button starts sharing the current toy and closes the sheet right away,
            // while any thumbnail loading continues in the background.
            wxBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(mToy, Platform.WEIXIN);
                    hiddenShare();
                }
            });
            wxFriendBtn.setOnClickListener(new View.OnClickListener() {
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
            wbBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(mToy, Platform.SINA_WB);
                    hiddenShare();
                }
            });
            // 初始化分享对话框
            mShareDialog = DialogUtil.bottomSheetDialog(getContext(), shareView);
        }
        // Showing is skipped when the dialog is already on screen.
        if (!mShareDialog.isShowing()) {
            mShareDialog.show();
        }
    }

    /**
     * Title and description are read from mToy; the URL and thumbnail come from the arguments.
     */
    public ShareWebMedia getShareWebMedia(String title, String desc, String url, Bitmap bitmap) {
        ShareWebMedia shareWebMedia = new ShareWebMedia();
        shareWebMedia.setTitle(mToy.getProductName());
        shareWebMedia.setDescription(mToy.getProductDesc());
        shareWebMedia.setWebPageUrl(url);
        shareWebMedia.setThumb(bitmap);
        return shareWebMedia;
    }

    public void share(Toy toy, Platform platform) {
        // Sharing does nothing until the toy has loaded.
        if(toy == null) return;
        String imgUrl = null;
        // The first sku image, if any, is used as the share thumbnail.
        if(toy.getSkuImgVos() != null && toy.getSkuImgVos().size()>0){
            imgUrl = toy.getSkuImgVos().get(0).getImgUrl();
        }
        if(StrUtil.isNotEmpty(imgUrl)){
            // The image is loaded as a Bitmap asynchronously, so the share starts only once Glide
            // calls back.
            Glide.with(getContext())
                    .asBitmap()
                    .load(imgUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            ShareWebMedia shareWebMedia = getShareWebMedia(toy.getProductName(),
                                    toy.getProductDesc(),
                                    toy.getH5Url(), resource);
                            share(shareWebMedia, platform);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // If the image fails to load, the app's share logo is used as the
                            // thumbnail, so sharing still goes ahead.
                            ShareWebMedia shareWebMedia = getShareWebMedia(toy.getProductName(),
                                    toy.getProductDesc(),
                                    toy.getH5Url(), ImageUtil.drawable2Bitmap(ContextCompat.getDrawable(getContext(), R.drawable.ic_logo_share)));
                            share(shareWebMedia, platform);
                        }
                    });

        }else {
            // Without an image URL the share logo is used as the thumbnail right away.
            ShareWebMedia shareWebMedia = getShareWebMedia(toy.getProductName(),
                    toy.getProductDesc(),
                    toy.getH5Url(), ImageUtil.drawable2Bitmap(ContextCompat.getDrawable(getContext(), R.drawable.ic_logo_share)));
            share(shareWebMedia, platform);
        }

    }

    public void share(IShareMedia shareMedia, Platform platform) {

        // Hands the built media to SocialApi for the chosen platform; only errors are shown to the
        // user, as a short "分享失败" toast.
        SocialApi.get(getContext())
                .doShare(this,
                        platform,
                        shareMedia,
                        new ShareListener() {
                            @Override
                            public void onComplete(Platform platform) {
                                System.out.println("onComplete....");
                            }

                            @Override
                            public void onError(Platform platform, String e) {
                                ToastUtil.showShort("分享失败");
                            }

                            @Override
                            public void onCancel(Platform platform) {

                            }
                        });
    }

    public void hiddenShare() {
        // Safe to call when the sheet was never built or is already hidden.
        if (mShareDialog != null && mShareDialog.isShowing()) {
            mShareDialog.dismiss();
        }
    }

    @Override
    public void stateLoading() {
        super.stateLoading();
        // Loading shows the progress dialog; error and complete both close it.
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


    @Override
    protected void initInject() {
        // Fills this activity's dependencies, including the presenter, from the activity
        // component.
        getActivityComponent().inject(this);
    }

    @NonNull
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_toy_details;
    }

    @Override
    protected boolean enableStatusBar() {
        // The status bar is styled by this class itself, in initTitle and the scroll listener.
        return false;
    }
}
