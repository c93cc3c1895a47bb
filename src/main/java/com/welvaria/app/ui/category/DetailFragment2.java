/*
 * Shows one product's detail page: a header with an image banner, prices, a favor button and the
 * first comment sits above a list of detail entries, and a bottom sheet lets the user pick a
 * quantity and go straight to order confirmation. The product arrives serialized in the arguments
 * and is read in initView. initEventAndData then wires the views and asks the presenter for
 * product info, favor status (only when logged in), description and comments, and the presenter
 * answers through the public update and toast methods. Login state is the "Login" boolean in
 * Prefs. Leaving the view saves the product into a capped browsing history on an IO thread.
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
import com.welvaria.app.ui.category.adapter.CommentInnerAdapter;
import com.welvaria.app.ui.category.adapter.DetailAdapter;
import com.welvaria.app.ui.me.OrderBuyVerifyActivity;
import com.welvaria.base.BaseBackFragment;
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

/**
 * mToy is the shared state: every click listener, the share flow and the history save read it, and
 * updateInfo replaces it whenever it receives a non-null product.
 */
public class DetailFragment2 extends BaseBackFragment<DetailPresenter> {

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTitle;

    @BindView(R.id.cart_btn)
    ImageButton mCartBtn;

    @BindView(R.id.add_cart_btn)
    Button mAddBtn;
    /**
     * Looked up by hand from the separately inflated header in initEventAndData instead of being
     * bound, as are the other unannotated header and buy-sheet views below.
     */
    private Button mFavorBtn;

    @BindView(R.id.buy_btn)
    Button mBuyBtn;

    private TextView mNameTv;
    private View commentView;
    private TextView commentCountTv;
    private TextView levelTv;
    private ImageView photoIv;
    private TextView usernameTv;
    private RatingBar ratingBar;
    private TextView contentTv;

    private DetailAdapter mDetailAdapter;
    private List<Detail> data = new ArrayList<>();
    private View mHeaderView;
    private Banner mBanner;
    private Toy mToy;

    private TextView mSizeTv;
    private TextView mAgeTv;
    private TextView mSalePriceTv;
    private TextView mRentPriceTv;
    private TextView mOriginalPriceTv;


    /**
     * 1 when the product is favored, 0 otherwise. Only updateFavorStatus sets it, and the favor
     * click sends its opposite.
     */
    private int favor;
    /**
     * Inflated once in initEventAndData so updateBuyView can fill it before any buy dialog exists;
     * each buy click wraps this same view in a new dialog.
     */
    private View mBuyView;
    private ImageView mPhotoIv;
    private TextView mTitleTv;
    private TextView mSalePriceTv2;
    private TextView mMarketPriceTv;
    /**
     * Replaced on every buy click; the pay click dismisses whichever dialog was created last.
     */
    private Dialog mDialog;
    private SnappingStepper mStepper;
    private Button mPayBtn;
    /**
     * Quantity for one-key buy. It starts at 1 and only the stepper listener changes it, so the
     * last chosen value carries over to the next time the sheet is opened.
     */
    private int num = 1;
    private RecyclerView innerRecyclerView;
    private Button queryCommentBtn;
    /**
     * Built lazily on the first showShare call and then reused.
     */
    private Dialog mShareDialog;

    /**
     * Stores the product under the "toy" key, which initView reads back, so Toy must be
     * Serializable to pass through the Bundle.
     */
    public static DetailFragment2 newInstance(Toy toy) {
        Bundle args = new Bundle();
        args.putSerializable("toy", toy);
        DetailFragment2 fragment = new DetailFragment2();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitle.setText("商品详情");
        initToolbarNav(mToolbar);
        mToolbar.inflateMenu(R.menu.share);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the share item is consumed; returning false for any other item leaves it to
                // other handlers.
                switch (item.getItemId()){
                    case R.id.share:
                        showShare();
                        return true;
                }
                return false;
            }
        });
        //获取商品
        mToy = (Toy) getArguments().getSerializable("toy");
    }

    /**
     * Every listener and presenter call below dereferences mToy, so the product must already have
     * been read from the arguments.
     */
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.view_category_info_header,null);
        mBanner = mHeaderView.findViewById(R.id.banner);
        mNameTv = mHeaderView.findViewById(R.id.name_tv);
        mSizeTv = mHeaderView.findViewById(R.id.size_tv);
        mAgeTv = mHeaderView.findViewById(R.id.age_tv);
        mSalePriceTv = mHeaderView.findViewById(R.id.sale_price_tv);
        mRentPriceTv = mHeaderView.findViewById(R.id.rent_price_tv);
        mOriginalPriceTv = mHeaderView.findViewById(R.id.original_price_tv);

        //收藏按钮
        mFavorBtn = mHeaderView.findViewById(R.id.favor_btn);
        mFavorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Prefs.with(getContext()).readBoolean("Login")){
                    mPresenter.doFavor(mToy.getSkuId(),favor == 1 ? 0 : 1);
                }else {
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
        queryCommentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is given the same data list that updateDetail later clears and refills in
        // place before notifying.
        mDetailAdapter = new DetailAdapter(data);
        mDetailAdapter.addHeaderView(mHeaderView);
        mRecyclerView.setAdapter(mDetailAdapter);

        mBanner.setBannerStyle(2);
        mBanner.setIndicatorGravity(7);
        // Auto-play and looping are off; images are only supplied later by updateInfo.
        mBanner.isAutoPlay(false);
        mBanner.isRecycle(false);
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // fitCenter keeps each banner image whole inside the slide, with a placeholder
                // shown while it loads.
                GlideApp.with(getContext()).load(path)
                        .placeholder(R.drawable.ic_no_image)
                        .fitCenter()
                        .into(imageView);
            }
        });

        mBuyView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_category_one_key_buy,null);
        mPhotoIv = mBuyView.findViewById(R.id.photo_iv);
        mTitleTv = mBuyView.findViewById(R.id.title_tv);
        mSalePriceTv2 = mBuyView.findViewById(R.id.sale_price_tv);
        mMarketPriceTv = mBuyView.findViewById(R.id.market_price_tv);
        mStepper = mBuyView.findViewById(R.id.stepper);
        mStepper.setOnValueChangeListener(new SnappingStepperValueChangeListener() {
            @Override
            public void onValueChange(View view, int value) {
                // Keeps num in step with the stepper so the pay click can read the chosen
                // quantity.
                num = value;
            }
        });

        mPayBtn = mBuyView.findViewById(R.id.pay_btn);
        mPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the sheet before moving on to order confirmation.
                if(mDialog != null && mDialog.isShowing()){
                    mDialog.dismiss();
                }


                // Wraps a single Cart holding num, mToy and its skuId in a CartList, the same
                // shape a multi-item checkout would use, passed under the "carts" key.
                CartList cartList = new CartList();
                Cart cart = new Cart();
                cart.setNum(num);
                cart.setToy(mToy);
                cart.setSkuId(mToy.getSkuId());
                ArrayList<Cart> carts = new ArrayList<>();
                carts.add(cart);
                cartList.setCartList(carts);
                Bundle bundle = new Bundle();
                bundle.putSerializable("carts",cartList);
                toNext(OrderBuyVerifyActivity.class,bundle);
            }
        });

        //更新信息
        updateInfo(mToy);

        //打开购物车
        mCartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLogin = Prefs.with(getContext()).readBoolean("Login");
                if(!isLogin){
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        });

        //加入购物车(如果没有库存，就是预约玩具)
        mAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLogin = Prefs.with(getContext()).readBoolean("Login");
                if(isLogin){
                    // With an empty skuId the click does nothing at all, not even a message.
                    if(StrUtil.isNotEmpty(mToy.getSkuId())){
                        //加入购物车
                        if(mToy.getStockNum() > 0){
                            // Stock above zero adds the item to the cart; stock of zero or less
                            // books the product instead, matching the label updateInfo gave this
                            // button.
                            mPresenter.addCart(mToy.getSkuId());
                        }else {
                            //预约玩具
                            mPresenter.appointment(mToy.getSkuId(),0);
                        }
                    }
                }else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        });

        //一键购买
        mBuyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录
                boolean isLogin = Prefs.with(getContext()).readBoolean("Login");
                if(isLogin){
                    // Creates a bottom sheet around the prebuilt buy view, which updateBuyView has
                    // already filled from mToy.
                    mDialog = DialogUtil.bottomSheetDialog(getContext(),mBuyView);
                    mDialog.show();
                }else {
                    startActivity(new Intent(getContext(),LoginActivity.class));
                }
            }
        });

        //判断是否登录状态
        boolean isLogin = Prefs.with(getContext()).readBoolean("Login");

        //获取商品信息
        mPresenter.getToyInfo(mToy.getSkuId());
        // Favor status is only fetched for a logged-in user; otherwise favor stays 0 and the
        // button keeps its layout default.
        if(isLogin){
            //判断是否已收藏
            mPresenter.getFavorStatus(mToy.getSkuId());
        }
        //获取商品详情
        mPresenter.getToyDesc(mToy.getSkuId());
        //查询商品评论
        mPresenter.queryComment(mToy.getSkuId());

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }


    /**
     * A null product is ignored. Null prices leave the previous text in place rather than clearing
     * it, while an empty size name hides the size view.
     */
    public void updateInfo(Toy toy){
        if(toy == null){
            return;
        }
        this.mToy = toy;
        mNameTv.setText(toy.getProductName());

        if(StrUtil.isNotEmpty(toy.getSizeName())){
            mSizeTv.setText(toy.getSizeName());
            mSizeTv.setVisibility(View.VISIBLE);
        }else {
            mSizeTv.setVisibility(View.GONE);
        }

        if(toy.getSalePrice() != null){
            // Prices are formatted by NumberUtil and prefixed with the currency sign; the rent
            // price also gets a per-day suffix.
            String salePrice = NumberUtil.roundStrMoney(toy.getSalePrice());
            mSalePriceTv.setText("￥" + salePrice);
        }

        if(toy.getRentPrice() != null){
            String rentPrice = NumberUtil.roundStrMoney(toy.getRentPrice());
            mRentPriceTv.setText("￥" + rentPrice + "/天");
        }

        if(toy.getMarketPrice() != null){
            String marketPrice = NumberUtil.roundStrMoney(toy.getMarketPrice());
            // The strike-through flag is ORed into the existing paint flags so that any flags
            // already set are kept.
            mOriginalPriceTv.setText("吊牌价: ￥" + marketPrice);
            //中间加一横线
            mOriginalPriceTv.getPaint().setFlags(mOriginalPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // The tag and label follow stock: 0 with the red cart style when in stock, 1 with the
        // orange booking style otherwise. The add click re-checks stock itself rather than reading
        // this tag.
        if(toy.getStockNum() > 0){
            mAddBtn.setTag(0);//加入购物车
            mAddBtn.setText("加入购物车");
            mAddBtn.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.btn_shape_solid_red_corner_25));
        }else {
            mAddBtn.setTag(1);//预约玩具
            mAddBtn.setText("预约玩具");
            mAddBtn.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.btn_shape_solid_orange_corner_25));
        }

        List<Toy.SkuImgVosBean> skuImgVos = toy.getSkuImgVos();
        // The banner is only refreshed when there is at least one image. For example, three images
        // yield three URLs in the same order.
        if(skuImgVos != null && skuImgVos.size() > 0){
            List<String> images = new ArrayList<>();
            for(int i = 0;i < skuImgVos.size();i++){
                images.add(skuImgVos.get(i).getImgUrl());
            }
            mBanner.setImages(images);
            mBanner.start();
        }

        //更新buy view
        updateBuyView();
    }

    //更新这个商品是否收藏过
    public void updateFavorStatus(Integer favorState){
        // A null value or any value other than 1 counts as not favored. The longer cancel label
        // gets a 10dip text size, and the plain label gets 12dip.
        if(favorState != null && favorState == 1){
            this.favor = 1;
            mFavorBtn.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_shoucang_cancel_normal,0,0);
            mFavorBtn.setText("取消收藏");
            mFavorBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10);
        }else {
            this.favor = 0;
            mFavorBtn.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_shoucang_normal,0,0);
            mFavorBtn.setText("收藏");
            mFavorBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);

        }
    }

    //显示收藏成功或失败
    public void showSuccessFavorToast(String msg,int type){
        // An empty msg is replaced by a default chosen by type: 1 gives the favored message, and
        // any other value gives the unfavored one.
        if(StrUtil.isEmpty(msg)){
            if(type == 1){
                msg = "收藏成功";
            }else {
                msg = "已取消收藏";
            }
        }

        ToastUtil.showShort(msg);
    }

    /**
     * Same fallback as the success toast, choosing between the two failure messages by type.
     */
    public void showFailureFavorToast(String msg,int type){
        if(StrUtil.isEmpty(msg)){
            if(type == 1){
                msg = "收藏失败";
            }else {
                msg = "取消收藏失败";
            }
        }
        ToastUtil.showShort(msg);
    }

    //获取到详情
    public void updateDetail(List<Detail> details){
        // A null or empty list keeps the old entries instead of clearing them.
        if(details != null && details.size() > 0){
            //清空旧数据
            data.clear();
            data.addAll(details);
            mDetailAdapter.notifyDataSetChanged();
        }
    }

    //更新评论
    public void updateComment(CommentOne commentOne){
        // commentOne must be non-null. The comment block is hidden when the total is 0 or less,
        // but the count label is still set.
        int total = commentOne.getTotal();
        if(total > 0){
            commentView.setVisibility(View.VISIBLE);
        }else {
            commentView.setVisibility(View.GONE);
        }

        commentCountTv.setText("评价 (" + total + ")");
        // The good rate is a fraction scaled to a percentage, so 0.5 is shown as "50.0%".
        levelTv.setText("好评度：" + commentOne.getGoodRate() * 100.0F + "%");

        List<Comment> list = commentOne.getList();
        if(list != null && list.size() > 0){
            // Only the first comment is shown in the header: its avatar, name, star level, text
            // and photo grid.
            Comment comment = list.get(0);
            GlideApp.with(this).load(comment.getIconUrl())
                    .placeholder(R.drawable.ic_user_default)
                    .into(photoIv);

            usernameTv.setText(comment.getNickName());
            ratingBar.setRating(comment.getLevel());
            contentTv.setText(comment.getContent());

            innerRecyclerView.setHasFixedSize(true);
            innerRecyclerView.setNestedScrollingEnabled(false);
            innerRecyclerView.setFocusableInTouchMode(false);
            innerRecyclerView.requestFocus();
            // Four-column photo grid with vertical scrolling disabled, so it lays out fully inside
            // the header instead of scrolling on its own.
            innerRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            CommentInnerAdapter photoAdapter=new CommentInnerAdapter(comment.getSrcList());
            innerRecyclerView.setAdapter(photoAdapter);
            innerRecyclerView.addItemDecoration(new DividerItemDecoration2(ContextCompat.getDrawable(mContext, R.drawable.grid_divider)));
        }
    }

    //更新buy view
    public void updateBuyView(){
        // Nothing to show until a product is set. The image is only loaded when the product has at
        // least one picture.
        if(mToy == null){
            return;
        }

        //显示第一张图片
        if(mToy.getSkuImgVos() != null && mToy.getSkuImgVos().size() > 0){
            GlideApp.with(getFragment()).load(mToy.getSkuImgVos().get(0).getImgUrl())
                    .placeholder(R.drawable.ic_no_image)
                    .centerCrop()
                    .into(mPhotoIv);
        }

        mTitleTv.setText(mToy.getProductName());
        // A null sale price clears the text, unlike updateInfo, which leaves the old value.
        mSalePriceTv2.setText(mToy.getSalePrice() != null ? "￥ " + NumberUtil.roundStrMoney(mToy.getSalePrice()) : "");
        if(mToy.getMarketPrice() != null){
            String marketPrice = NumberUtil.roundStrMoney(mToy.getMarketPrice());
            mMarketPriceTv.setText("吊牌价：￥" + marketPrice);
            //中间加一横线
            mMarketPriceTv.getPaint().setFlags(mMarketPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            // Cleared so a product without a market price shows no stale struck-through value.
            mMarketPriceTv.setText("");
        }
    }

    //加入购物车成功
    public void addCartSuccess(){
        ToastUtil.showShort("添加购物车成功");
    }

    //加入购物车失败
    public void addCartFailure(String errmsg){
        // Falls back to a fixed failure message when the server gives none.
        errmsg = StrUtil.isNotEmpty(errmsg) ? errmsg : "添加购物车失败";
        ToastUtil.showShort(errmsg);
    }

    //预约玩具
    public void appointmentSuccess(String errmsg){
        // An empty message is replaced by the default success text.
        if(!StrUtil.isNotEmpty(errmsg)){
            errmsg = "预约成功";
        }
        ToastUtil.showShort(errmsg);
    }

    public void appointmentFailure(String errmsg){
        // An empty message is replaced by the default failure text.
        if(!StrUtil.isNotEmpty(errmsg)){
            errmsg = "预约失败";
        }
        ToastUtil.showShort(errmsg);
    }


    //重新登录
    public void reLogin(){
        // Opens the login screen; the favor click uses this when the user is not logged in.
        startActivity(new Intent(getContext(), LoginActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_category_detail;
    }

    @Override
    protected void initInject() {
        // Injection through the fragment component supplies mPresenter, which every request in
        // initEventAndData needs.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }


    /**
     * 显示分享对话框
     */
    public void showShare(){
        // The sheet and its five platform buttons are built on the first call only; later calls
        // just show the existing dialog.
        if(mShareDialog == null){
            View contentView = LayoutInflater.from(getContext())
                    .inflate(R.layout.view_share_bottom_sheet,null);

            Button qq = contentView.findViewById(R.id.qq_btn);
            Button qzone = contentView.findViewById(R.id.qzone_btn);
            Button wechat = contentView.findViewById(R.id.wechat_btn);
            Button moments = contentView.findViewById(R.id.wechatmoments_btn);
            Button sinaweibo = contentView.findViewById(R.id.sinaweibo_btn);

            wechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each platform button starts the share and closes the sheet at once. The
                    // thumbnail may still be loading, so the actual share can happen after the
                    // sheet is gone.
                    share(mToy,Platform.WEIXIN);
                    hiddenShare();
                }
            });
            moments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(mToy,Platform.WEIXIN_CIRCLE);
                    hiddenShare();
                }
            });

            qq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(mToy,Platform.QQ);
                    hiddenShare();
                }
            });

            qzone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(mToy,Platform.QZONE);
                    hiddenShare();
                }
            });

            sinaweibo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(mToy,Platform.SINA_WB);
                    hiddenShare();
                }
            });
            mShareDialog = DialogUtil.bottomSheetDialog(getContext(),contentView);
        }
        // Avoids calling show on a dialog that is already visible.
        if(!mShareDialog.isShowing()){
            mShareDialog.show();
        }
    }

    public ShareWebMedia getShareWebMedia(String title,String description,String url,Bitmap bitmap){
        // The title and description come from mToy; only the url and bitmap are taken from the
        // arguments.
        ShareWebMedia shareWebMedia = new ShareWebMedia();
        shareWebMedia.setTitle(mToy.getProductName());
        shareWebMedia.setDescription(mToy.getProductDesc());
        shareWebMedia.setWebPageUrl(url);
        shareWebMedia.setThumb(bitmap);
        return shareWebMedia;
    }

    public void share(Toy toy,final Platform platform){
        // A null product is ignored. Otherwise the first product image, if any, becomes the share
        // thumbnail.
        if(toy == null){
            return;
        }

        String url = null;
        if(toy.getSkuImgVos() != null
                && toy.getSkuImgVos().size() > 0){
            //取第一张图片
            Toy.SkuImgVosBean imgVosBean = toy.getSkuImgVos().get(0);
            url = imgVosBean.getImgUrl();
        }

        //有图片时先加载图片作为缩略图，加载失败则使用默认图标
        if(StrUtil.isNotEmpty(url)){


            // Glide decodes the image as a bitmap asynchronously. Either callback builds web media
            // pointing at the product's H5 url; on failure the share logo drawable is converted to
            // a bitmap and used instead.
            Glide.with(getContext())
                    .asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            ShareWebMedia shareWebMedia = getShareWebMedia(toy.getProductName(),toy.getProductDesc(),toy.getH5Url(),resource);
                            share(shareWebMedia,platform);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            ShareWebMedia shareWebMedia = getShareWebMedia(toy.getProductName(),toy.getProductDesc(),toy.getH5Url(),ImageUtil.drawable2Bitmap(ContextCompat.getDrawable(getContext(),R.drawable.ic_logo_share)));
                            share(shareWebMedia,platform);
                        }
                    });

        }else {
            // With no image URL the logo thumbnail is used straight away, without any loading
            // step.
            ShareWebMedia shareWebMedia = getShareWebMedia(toy.getProductName(),toy.getProductDesc(),toy.getH5Url(),ImageUtil.drawable2Bitmap(ContextCompat.getDrawable(getContext(),R.drawable.ic_logo_share)));
            share(shareWebMedia,platform);
        }
    }

    /**
     * The overload is picked by the argument's static type, so the Toy version above ends up here.
     * Only an error gives user feedback (a toast); completion just prints, and a cancel is
     * ignored.
     */
    public void share(IShareMedia shareMedia,Platform platform){
        SocialApi.get(getContext())
                .doShare(_mActivity, platform, shareMedia, new ShareListener() {
                    @Override
                    public void onComplete(Platform platform) {
                        System.out.println("onComplete....");
                    }

                    @Override
                    public void onError(Platform platform, String error) {
                        ToastUtil.showShort("分享失败");
                    }

                    @Override
                    public void onCancel(Platform platform) {

                    }
                });
    }

    /**
     * 隐藏分享对话框
     */
    public void hiddenShare(){
        // Safe to call when the sheet was never built or is already hidden.
        if(mShareDialog != null && mShareDialog.isShowing()){
            mShareDialog.dismiss();
        }
    }



    @Override
    public void onDestroyView() {
        // History is saved before the superclass tears the view down, while getContext still
        // returns the host.
        saveHistory();
        super.onDestroyView();
    }

    //异步保存浏览历史
    public void saveHistory(){


        // Nothing is recorded when no product was ever set.
        if(mToy == null){
            return;
        }

        // Only the application context is captured, so the background work does not keep the
        // fragment's activity alive.
        final Context appContext = getContext().getApplicationContext();
        // The file work runs on the IO scheduler, and nothing is observed on the main thread
        // because no UI is touched.
        Observable.just(mToy)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Toy>() {
                    @Override
                    public void accept(Toy toy) throws Exception {
                        // The "history" file holds a list with the newest product first; when
                        // nothing has been saved yet, the read gives null and a new list is
                        // started.
                        ArrayList<Toy> toys = (ArrayList<Toy>) FileUtil.readObject(appContext,"history");
                        if(toys == null){
                            toys = new ArrayList<>();
                        }
                        // Duplicates are judged by Toy.equals, and a product already in the list
                        // is neither moved nor re-saved. With 30 entries, adding one makes 31, and
                        // the oldest (last) entry is dropped to get back to 30.
                        if(!toys.contains(toy)){
                            toys.add(0,toy);
                            //最多只能存30条
                            if(toys.size() > 30){
                                toys.remove(toys.size() - 1);
                            }
                            FileUtil.saveObject(appContext,toys,"history");
                        }
                    }
                }, new Consumer<Throwable>() {
                    // A failed read or write is only printed; the user sees nothing and the
                    // history stays as it was.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }
}
