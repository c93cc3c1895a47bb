/*
 * Shows one product's detail screen: a list whose header holds an image banner, prices, a favorite
 * button and the top review, followed by description rows, plus a bottom sheet for one-step
 * purchase and another for sharing. The product arrives as a serialized "toy" extra;
 * initEventAndData wires every view and listener, then asks the presenter for product info,
 * favorite status (only when logged in), description rows and comments. The presenter answers
 * through the public update and success/failure methods, which refresh the header, the buy sheet,
 * the cart badge and the shared mToy. Login-gated buttons read the "Login" flag from Prefs on each
 * click, and onStop adds the product to a locally saved browsing history.
 */
package com.welvaria.app.ui.category;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welvaria.app.R;
import com.welvaria.app.model.Cart;
import com.welvaria.app.model.CartList;
import com.welvaria.app.model.Comment;
import com.welvaria.app.model.CommentOne;
import com.welvaria.app.model.Detail;
import com.welvaria.app.model.Toy;
import com.welvaria.app.presenter.DetailPresenter;
import com.welvaria.app.ui.account.LoginActivity;
import com.welvaria.app.ui.cart.CartActivity;
import com.welvaria.app.ui.category.adapter.CommentInnerAdapter;
import com.welvaria.app.ui.category.adapter.DetailAdapter;
import com.welvaria.app.ui.me.AppointmentDetailActivity;
import com.welvaria.app.ui.me.OrderBuyVerifyActivity;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.thirdlib.banner.Banner;
import com.welvaria.common.thirdlib.banner.loader.ImageLoader;
import com.welvaria.common.thirdlib.divider.DividerItemDecoration2;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.thirdlib.social.Platform;
import com.welvaria.common.thirdlib.social.SocialApi;
import com.welvaria.common.thirdlib.social.listener.ShareListener;
import com.welvaria.common.thirdlib.social.share_media.IShareMedia;
import com.welvaria.common.thirdlib.social.share_media.ShareWebMedia;
import com.welvaria.common.thirdlib.stepper.SnappingStepper;
import com.welvaria.common.thirdlib.stepper.SnappingStepperValueChangeListener;
import com.welvaria.common.util.DialogUtil;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.ImageUtil;
import com.welvaria.common.util.NumberUtil;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class DetailActivity extends BaseBackActivity<DetailPresenter> {

    private DetailAdapter mDetailAdapter;
    /**
     * Quantity for the one-step purchase; starts at 1, changes only through the stepper listener,
     * and keeps its last value when the buy sheet is reopened because the sheet view is reused.
     */
    private int num = 1;
    /**
     * Current favorite state as last passed to updateFavorStatus: 1 means favorited, 0 otherwise;
     * the favor button sends the opposite value to the presenter.
     */
    private int favor;
    /**
     * Product shown on this screen; first taken from the intent extras, then replaced by the
     * fuller object passed to updateInfo, and read by the cart, buy, share and history code.
     */
    private Toy mToy;
    private View mHeaderView;
    /**
     * Content of the one-step purchase sheet, inflated once and handed to a new bottom sheet
     * dialog on each buy click, so its stepper and texts keep their state between openings.
     */
    private View mBuyView;
    private Banner mBanner;
    private TextView mNameTv;
    private TextView mSizeTv;
    private TextView mAgeTv;
    private TextView mSalePriceTv;
    private TextView mRentPriceTv;
    private TextView mOriginalPriceTv;
    private TextView mTotalRentTv;
    private Button mFavorBtn;
    /**
     * Badge attached to the cart button, created lazily by addBadge and reused afterwards.
     */
    private QBadgeView mBadge;

    private TextView mTitleTv;
    private TextView mSalePriceTv2;
    private TextView mMarketPriceTv;
    private SnappingStepper mStepper;
    private Button mPayBtn;
    /**
     * Backing list given to mDetailAdapter; updateDetail changes its contents in place so the
     * adapter keeps reading the same list object.
     */
    private List<Detail> data = new ArrayList<>();
    /**
     * Most recent buy sheet dialog, dismissed by the pay button before moving on to order
     * confirmation.
     */
    private Dialog mDialog;
    private ImageView mPhotoIv;
    /**
     * Share sheet, built on the first showShare call and reused afterwards.
     */
    private Dialog mShareDialog;
    private View commentView;
    private TextView commentCountTv;
    private TextView levelTv;
    private ImageView photoIv;
    private TextView usernameTv;
    private RatingBar ratingBar;
    private TextView contentTv;
    private RecyclerView innerRecyclerView;
    private Button queryCommentBtn;

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.toolbar_title) TextView mTitle;
    @BindView(R.id.recycle_view) RecyclerView mRecyclerView;
    @BindView(R.id.add_cart_btn) Button mAddBtn;
    @BindView(R.id.buy_btn) Button mBuyBtn;
    @BindView(R.id.cart_btn) ImageButton mCartBtn;

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTitle.setText("商品详情");
        initToolbarNav(mToolbar);
        mToolbar.inflateMenu(R.menu.share);
        // Only the share item is handled here; returning false for any other item leaves it to
        // default menu handling.
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if(item.getItemId() == R.id.share) {
                    showShare();
                    return true;
                }

                return false;
            }
        });

        // Callers pass the product under the "toy" key; the presenter requests at the end of this
        // method all read its SKU id.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
           mToy = (Toy) bundle.getSerializable("toy");
        }

        // The header is inflated without a parent and added to the adapter as a header view, so
        // every header widget is looked up on mHeaderView rather than on the activity layout.
        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.view_category_info_header, null);
        mBanner = mHeaderView.findViewById(R.id.banner);
        mNameTv = mHeaderView.findViewById(R.id.name_tv);
        mSizeTv = mHeaderView.findViewById(R.id.size_tv);
        mAgeTv = mHeaderView.findViewById(R.id.age_tv);
        mSalePriceTv = mHeaderView.findViewById(R.id.sale_price_tv);
        mRentPriceTv = mHeaderView.findViewById(R.id.rent_price_tv);
        mOriginalPriceTv = mHeaderView.findViewById(R.id.original_price_tv);
        mTotalRentTv = mHeaderView.findViewById(R.id.total_rent_tv);

        mFavorBtn = mHeaderView.findViewById(R.id.favor_btn);
        mFavorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isLogin = Prefs.with(getContext()).readBoolean("Login");
                if(isLogin) {
                    // Sends the state opposite to the current one: when favor is 1 the request
                    // carries 0 to remove, otherwise 1 to add. The SKU id is passed as a string
                    // built by concatenation with an empty string.
                    mPresenter.doFavor(mToy.getSkuId()+"", favor==1?0:1);
                } else {
                    reLogin();
                }
            }
        });

        commentView = mHeaderView.findViewById(R.id.comment_container);
        commentCountTv = mHeaderView.findViewById(R.id.comment_count_tv);
        levelTv = mHeaderView.findViewById(R.id.level_tv);
        photoIv = mHeaderView.findViewById(R.id.photo_iv);
        usernameTv = mHeaderView.findViewById(R.id.username_tv);
        ratingBar = mHeaderView.findViewById(R.id.ratingBar);
        contentTv = mHeaderView.findViewById(R.id.content_tv);
        innerRecyclerView = mHeaderView.findViewById(R.id.child_recycle_view);
        queryCommentBtn = mHeaderView.findViewById(R.id.query_comment_btn);
        // Opens the full comment list for the same product, passed under the same "toy" key this
        // screen reads.
        queryCommentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("toy", mToy);
                toNext(CommentListActivity.class, bundle);
            }
        });

        // Description rows fill the list below the header view.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mDetailAdapter = new DetailAdapter(data);
        mDetailAdapter.addHeaderView(mHeaderView);
        mRecyclerView.setAdapter(mDetailAdapter);

        mBanner.setBannerStyle(2);
        mBanner.setIndicatorGravity(7);
        mBanner.isAutoPlay(false);
        mBanner.isRecycle(false);
        // Banner entries are the image URL strings taken from the product in updateInfo; each is
        // loaded with a placeholder and fitted inside its view.
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                GlideApp.with(DetailActivity.this.getContext())
                        .load(path)
                        .placeholder(R.drawable.ic_no_image)
                        .fitCenter()
                        .into(imageView);
            }
        });

        // The buy sheet is built up front so updateBuyView can fill it as soon as product info
        // arrives, before the user ever opens it.
        mBuyView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_category_one_key_buy, null);

        mPhotoIv = mBuyView.findViewById(R.id.photo_iv);
        mTitleTv = mBuyView.findViewById(R.id.title_tv);
        mSalePriceTv2 = mBuyView.findViewById(R.id.sale_price_tv);
        mMarketPriceTv = mBuyView.findViewById(R.id.market_price_tv);
        mStepper = mBuyView.findViewById(R.id.stepper);
        mStepper.setOnValueChangeListener(new SnappingStepperValueChangeListener() {
            @Override
            public void onValueChange(View view, int value) {
                num = value;
            }
        });
        mPayBtn = mBuyView.findViewById(R.id.pay_btn);
        mPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is closed first so it is not left showing when the user returns from
                // the order screen.
                if(mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }

                // Packs this product and the chosen quantity into a one-item CartList passed under
                // the "carts" key, so the order confirmation screen receives the purchase without
                // any addCart call.
                CartList cartList = new CartList();
                Cart cart = new Cart();
                cart.setNum(num);
                cart.setToy(mToy);
                cart.setSkuId(mToy.getSkuId()+"");
                ArrayList<Cart> carts = new ArrayList<>();
                carts.add(cart);
                cartList.setCartList(carts);
                Bundle bundle = new Bundle();
                bundle.putSerializable("carts", cartList);
                toNext(OrderBuyVerifyActivity.class, bundle);
            }
        });

        // This button uses toNext for both the cart and the login branch, unlike the other login
        // checks below which start LoginActivity directly.
        mCartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isLogin = Prefs.with(getContext()).readBoolean("Login");
                if(isLogin) {
                    toNext(CartActivity.class, null);
                } else {
                    toNext(LoginActivity.class, null);
                }
            }
        });

        mAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isLogin = Prefs.with(getContext()).readBoolean("Login");
                if(isLogin) {
                    if(StrUtil.isNotEmpty(mToy.getSkuId()+"")) {
                        // In stock, the product goes to the cart via addCart; with a stock count
                        // of 0 or less the same button requests an appointment for quantity 1,
                        // matching the label set in updateInfo. Example: stock 0 leads to
                        // appointment(skuId, 1), and its success later opens the appointment
                        // detail.
                        if(mToy.getStockNum() > 0) {
                            mPresenter.addCart(mToy.getSkuId()+"");
                        } else {
                            mPresenter.appointment(mToy.getSkuId()+"", 1);
                        }
                    }
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        });

        mBuyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isLogin = Prefs.with(getContext()).readBoolean("Login");
                if(isLogin) {
                    // A new dialog wraps the same mBuyView on each click, and the previous dialog
                    // reference in mDialog is replaced.
                    mDialog = DialogUtil.bottomSheetDialog(getContext(), mBuyView);
                    mDialog.show();
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        });

        // Info, description and comments are requested regardless of login; favorite status is per
        // user, so it is only asked for when logged in. All four requests use the SKU of the
        // product from the intent extra.
        boolean isLogin = Prefs.with(getContext()).readBoolean("Login");
        mPresenter.getToyInfo(mToy.getSkuId()+"");

        if(isLogin) {
            mPresenter.getFavorStatus(mToy.getSkuId()+"");
        }

        mPresenter.getToyDesc(mToy.getSkuId()+"");
        mPresenter.queryComment(mToy.getSkuId()+"");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart badge each time the screen returns to the foreground, for example
        // after the user edits the cart in CartActivity.
        mPresenter.getCartChooseNum();
    }

    /**
     * Receives the full product from the presenter; a null argument leaves the screen untouched.
     * Price fields whose value is null keep whatever text they had, while size and rent count are
     * hidden when empty or zero.
     */
    public void updateInfo(Toy toy) {
        if(toy == null) {
            return;
        }

        this.mToy = toy;
        mNameTv.setText(toy.getProductName());

        if(StrUtil.isNotEmpty(toy.getSizeName())){
            mSizeTv.setText(toy.getSizeName());
            mSizeTv.setVisibility(View.VISIBLE);
        } else {
            mSizeTv.setVisibility(View.GONE);
        }

        if(toy.getSalePrice() != null) {
            // Prices are formatted by NumberUtil.roundStrMoney and prefixed with the currency
            // sign; the rent price also gets a per-day suffix.
            mSalePriceTv.setText("￥"+ NumberUtil.roundStrMoney(toy.getSalePrice()));
        }

        if(toy.getRentPrice() != null) {
            mRentPriceTv.setText("￥"+NumberUtil.roundStrMoney(toy.getRentPrice())+"/天");
        }

        if(toy.getMarketPrice() != null) {
            mOriginalPriceTv.setText("吊牌价: ￥"+NumberUtil.roundStrMoney(toy.getMarketPrice()));
            // OR-ing the strike-through flag keeps the paint's other flags, and setting it again
            // on a later call has no further effect.
            mOriginalPriceTv.getPaint().setFlags(mOriginalPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        if(toy.getTotalRentNum() > 0) {
            mTotalRentTv.setText("已租赁: " + toy.getTotalRentNum() + " 件");
            mTotalRentTv.setVisibility(View.VISIBLE);
        } else {
            mTotalRentTv.setVisibility(View.GONE);
        }

        // The tag records the button's mode, 0 for cart and 1 for appointment, alongside the label
        // and background; the click handler itself decides by rechecking the stock on mToy.
        if(toy.getStockNum() > 0) {
            mAddBtn.setTag(0);
            mAddBtn.setText("加入购物车");
            mAddBtn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_shape_solid_red_corner_25));
        } else {
            mAddBtn.setTag(1);
            mAddBtn.setText("预约玩具");
            mAddBtn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_shape_solid_yellow_corner_25));
        }

        List<Toy.SkuImgVosBean> bannerList = toy.getSkuImgVos();
        // Only a non-empty image list replaces and restarts the banner; otherwise it keeps any
        // images it already showed.
        if(bannerList != null && bannerList.size() > 0){
            List<String> images = new ArrayList<>();
            for(int i=0;i<bannerList.size();i++) {
                images.add(bannerList.get(i).getImgUrl());
            }

            mBanner.setImages(images);
            mBanner.start();
        }

        // The buy sheet mirrors the header, so it is refreshed from the same mToy just stored.
        updateBuyView();
    }

    /**
     * Any status other than 1, including null, is treated as not favorited; the text size is set
     * with each state, smaller for the favorited label.
     */
    public void updateFavorStatus(Integer status) {
        if(status != null && status == 1) { //已收藏
            favor = 1;
            mFavorBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_shoucang_cancel_normal, 0, 0);
            mFavorBtn.setText("取消收藏");
            mFavorBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        } else {
            favor = 0; //未收藏
            mFavorBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_shoucang_normal, 0, 0);
            mFavorBtn.setText("收藏");
            mFavorBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }
    }

    /**
     * Uses the server message when present; otherwise the fallback depends on the requested state,
     * 1 meaning an add and anything else a removal.
     */
    public void showSuccessFavorToast(String message, int favor) {
        if(StrUtil.isEmpty(message)) {
            message = favor==1?"收藏成功":"已取消收藏";
        }
        ToastUtil.showShort(message);
    }

    public void showFailureFavorToast(String message, int favor) {
        if(StrUtil.isEmpty(message)) {
            message = favor==1?"收藏失败":"取消收藏失败";
        }
        ToastUtil.showShort(message);
    }

    /**
     * Null or empty results are ignored, leaving earlier rows on screen rather than clearing the
     * list.
     */
    public void updateDetail(List<Detail> details) {
        if(details != null && details.size() > 0) {
            data.clear();
            data.addAll(details);
            mDetailAdapter.notifyDataSetChanged();
        }
    }

    public void updateComment(CommentOne commentOne) {
        // The header comment block is hidden when the total is zero, but its count and rate texts
        // are still filled in.
        int commentCount =  commentOne.getTotal();
        if(commentCount > 0) {
            commentView.setVisibility(View.VISIBLE);
        } else {
            commentView.setVisibility(View.GONE);
        }

        commentCountTv.setText("评价 ("+commentCount+")");
        // The good rate is scaled to a percentage by multiplying by 100 and appended as a float
        // string, so a rate of 0.5 is shown as 50.0%.
        levelTv.setText("好评度：" + commentOne.getGoodRate() *100f + "%");

        List<Comment> comments = commentOne.getList();
        // Only the first comment is rendered in the header: avatar, nickname, star level, text,
        // and its images in the inner grid.
        if(comments != null && comments.size() > 0) {
            Comment comment = comments.get(0);
            GlideApp.with(this).load(comment.getIconUrl()).placeholder(R.drawable.ic_user_default).into(photoIv);
            usernameTv.setText(comment.getNickName());
            ratingBar.setRating(comment.getLevel());
            contentTv.setText(comment.getContent());

            innerRecyclerView.setHasFixedSize(true);
            innerRecyclerView.setNestedScrollingEnabled(false);
            innerRecyclerView.setFocusableInTouchMode(false);
            innerRecyclerView.requestFocus();
            // Vertical scrolling is turned off so the grid lays out all its rows inside the outer
            // list instead of scrolling on its own.
            innerRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4) { // 4是列数
                @Override
                public boolean canScrollVertically() {
                    //如果你的RecyclerView是水平滑动的话这里就return canScrollHorizontally
                    return false;
                }
            });

            CommentInnerAdapter commentInnerAdapter = new CommentInnerAdapter(comment.getSrcList());
            innerRecyclerView.setAdapter(commentInnerAdapter);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.grid_divider);
            innerRecyclerView.addItemDecoration(new DividerItemDecoration2(drawable));
        }
    }

    /**
     * Sets the badge to an absolute count reported by the presenter.
     */
    public void updateCartNum(int num) {
        addBadge(num, false);
    }

    /**
     * With plus set, num is added to the number currently on the badge; otherwise it replaces it.
     * Example: with the badge showing 3, addBadge(1, true) yields 4 while addBadge(1, false)
     * yields 1. The badge is created on first use and bound to the cart button on every call.
     */
    public Badge addBadge(int num, boolean plus){
        if(mBadge == null) {
            mBadge = new QBadgeView(getContext());
        }
        int p =  plus ? num + mBadge.getBadgeNumber() : num;
        return mBadge.setBadgeNumber(p)
                .setBadgeBackgroundColor(ContextCompat.getColor(getContext(), R.color.badge))
                .setGravityOffset(0, 0, true).bindTarget(mCartBtn);

    }

    /**
     * Hides the badge with animation when one has been created; with no badge yet nothing happens.
     */
    public void clearBadge() {
        if(mBadge != null) {
            mBadge.hide(true);
        }
    }

    /**
     * Fills the purchase sheet from mToy: the first image as thumbnail, the name, the sale price
     * and a struck-through market price, with empty text for missing prices so values from earlier
     * calls do not linger.
     */
    public void updateBuyView() {
        if(mToy == null) {
            return;
        }

        if(mToy.getSkuImgVos() != null && mToy.getSkuImgVos().size() > 0) {
            GlideApp.with(this)
                    .load(mToy.getSkuImgVos().get(0).getImgUrl())
                    .placeholder(R.drawable.ic_no_image)
                    .centerCrop()
                    .into(mPhotoIv);
        }

        mTitleTv.setText(mToy.getProductName());
        mSalePriceTv2.setText(mToy.getSalePrice() != null ? "￥ " + NumberUtil.roundStrMoney(mToy.getSalePrice()) : "");
        if(mToy.getMarketPrice() != null) {
            mMarketPriceTv.setText("吊牌价：￥"+NumberUtil.roundStrMoney(mToy.getMarketPrice()));
            mMarketPriceTv.getPaint().setFlags(mMarketPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            mMarketPriceTv.setText("");
        }
    }

    public void addCartSuccess(CartList cartList) {
        ToastUtil.showShort("添加购物车成功");

        // When the response carries no positive selected total, the badge is bumped by one
        // locally; otherwise the server's total replaces it. Example: badge 2 with a null list
        // gives 3, while a total of 5 gives 5.
        if(cartList == null || cartList.getChooseTotalNum() <= 0) {
            addBadge(1, true);
        } else {
            updateCartNum(cartList.getChooseTotalNum());
        }
    }

    public void addCartFailure(String message) {
        // Falls back to a default text when the message is null or empty; the appointment
        // callbacks below follow the same pattern.
        if(!StrUtil.isNotEmpty(message)) {
            message = "添加购物车失败";
        }

        ToastUtil.showShort(message);
    }

    public void appointmentSuccess(String message) {
        if(!StrUtil.isNotEmpty(message)) {
            message = "预约成功";
        }

        ToastUtil.showShort(message);

        // After a successful appointment the screen moves to the appointment detail, passing the
        // current product under the "toy" key.
        Bundle bundle = new Bundle();
        bundle.putSerializable("toy", mToy);
        toNext(AppointmentDetailActivity.class, bundle);
    }

    public void appointmentFailure(String message) {
        if(!StrUtil.isNotEmpty(message)) {
            message = "预约失败";
        }

        ToastUtil.showShort(message);
    }

    public void reLogin() {
        startActivity(new Intent(getContext(), LoginActivity.class));
    }

    /**
     * Builds the share sheet on the first call; each button shares the current mToy to its
     * platform and then closes the sheet through hiddenShare.
     */
    public void showShare(){
        if(mShareDialog == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_share_bottom_sheet, null);
            Button qqBtn = view.findViewById(R.id.qq_btn);
            Button qzoneBtn = view.findViewById(R.id.qzone_btn);
            Button wechatBtn = view.findViewById(R.id.wechat_btn);
            Button wechatMomentsBtn = view.findViewById(R.id.wechatmoments_btn);
            Button sinaWeiboBtn = view.findViewById(R.id.sinaweibo_btn);
            wechatBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    share(mToy, Platform.WEIXIN);
                    hiddenShare();
                }
            });

            wechatMomentsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    share(mToy, Platform.WEIXIN_CIRCLE);
                    hiddenShare();
                }
            });

            qqBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    share(mToy, Platform.QQ);
                    hiddenShare();
                }
            });

            qzoneBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    share(mToy, Platform.QZONE);
                    hiddenShare();
                }
            });

            sinaWeiboBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    share(mToy, Platform.SINA_WB);
                    hiddenShare();
                }
            });

            mShareDialog = DialogUtil.bottomSheetDialog(getContext(), view);
        }

        // Avoids calling show on a sheet that is already visible.
        if(!mShareDialog.isShowing()) {
            mShareDialog.show();
        }
    }

    /**
     * Builds the web card sent to a social platform; title and description are read from mToy,
     * while the link and thumbnail come from the arguments.
     */
    public ShareWebMedia getShareWebMedia(String title, String description, String link, Bitmap thumb) {
        ShareWebMedia webMedia = new ShareWebMedia();
        webMedia.setTitle(mToy.getProductName());
        webMedia.setDescription(mToy.getProductDesc());
        webMedia.setWebPageUrl(link);
        webMedia.setThumb(thumb);
        return webMedia;
    }

    /**
     * Picks the first product image as the share thumbnail. With a URL, the bitmap is loaded
     * asynchronously and the share starts from the load callback, falling back to the app's share
     * logo if loading fails; with no image the logo is used at once. The shared link is the
     * product's H5 URL.
     */
    public void share(Toy toy, Platform platform) {
        if(toy == null) {
            return;
        }

        String thumb;
        if(toy.getSkuImgVos() != null && toy.getSkuImgVos().size() > 0){
            thumb = toy.getSkuImgVos().get(0).getImgUrl();
        } else {
            thumb = null;
        }

        if(StrUtil.isNotEmpty(thumb)) {
            Glide.with(getContext()).asBitmap().load(thumb).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    ShareWebMedia shareWebMedia = getShareWebMedia(toy.getProductName(), toy.getProductDesc(), toy.getH5Url(), resource);
                    share(shareWebMedia, platform);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    ShareWebMedia shareWebMedia = getShareWebMedia(toy.getProductName(), toy.getProductDesc(), toy.getH5Url(), ImageUtil.drawable2Bitmap(ContextCompat.getDrawable(getContext(), R.drawable.ic_logo_share)));
                    share(shareWebMedia, platform);
                }
            });
        } else {
            ShareWebMedia shareWebMedia = getShareWebMedia(toy.getProductName(), toy.getProductDesc(), toy.getH5Url(),ImageUtil.drawable2Bitmap(ContextCompat.getDrawable(getContext(), R.drawable.ic_logo_share)));
            share(shareWebMedia, platform);
        }
    }

    /**
     * Hands the media to SocialApi for the chosen platform; only errors are shown to the user,
     * completion is printed to standard output and cancel does nothing.
     */
    public void share(IShareMedia iShareMedia, Platform platform) {
        SocialApi.get(getContext()).doShare(this, platform, iShareMedia, new ShareListener() {
            @Override
            public void onComplete(Platform platform) {
                System.out.println("onComplete....");
            }

            @Override
            public void onError(Platform platform, String err) {
                ToastUtil.showShort("分享失败");
            }

            @Override
            public void onCancel(Platform platform) {

            }
        });
    }

    public void hiddenShare() {
        if(mShareDialog != null && mShareDialog.isShowing()) {
            mShareDialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saving on every stop records the product whenever the user leaves this screen, including
        // when another screen is opened on top of it.
        saveHistory();
    }

    public void saveHistory() {
        if(mToy == null) {
            return;
        }

        // The history file is read and written on an IO scheduler thread so the stop callback does
        // not wait on file access.
        Observable.just(mToy)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Toy>() {
                    @Override
                    public void accept(Toy toy) throws Exception {
                        // History is a list of Toy objects stored under the "history" name; when
                        // nothing is stored yet the read gives null and a new list is started.
                        ArrayList<Toy> list = (ArrayList<Toy>) FileUtil.readObject(getContext(), "history");

                        if(list == null) {
                            list = new ArrayList<>();
                        }

                        // contains relies on Toy.equals; a product already present stays where it
                        // is and nothing is written. New entries go to the front and the list is
                        // capped at 30 by dropping the oldest. Example: with 30 entries, adding
                        // one makes 31, then the last is removed to return to 30.
                        if(!list.contains(toy)) {
                            list.add(0, toy);
                            if(list.size() > 30) {
                                list.remove(list.size() - 1);
                            }

                            FileUtil.saveObject(getContext(), list, "history");
                        }
                    }
                });
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_category_detail;
    }
}
