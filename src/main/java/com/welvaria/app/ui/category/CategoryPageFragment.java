/*
 * Shows one toy's product page: a three-tab ViewPager with a MagicIndicator title strip, plus
 * cart, add-to-cart and one-tap-buy buttons that first check a "Login" boolean in Prefs. The toy
 * comes in through the arguments set by newInstance and is read at the start of initEventAndData,
 * before updateBuyView and the pager adapter use it. A bottom-sheet view is inflated once and
 * reused. Its stepper writes num, and its pay button packs toy and num into a one-item CartList
 * for OrderBuyVerifyActivity. Add-to-cart goes through mPresenter, and addCartFailure turns a
 * failure message into a toast.
 */
package com.welvaria.app.ui.category;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.welvaria.app.R;
import com.welvaria.app.model.Cart;
import com.welvaria.app.model.CartList;
import com.welvaria.app.model.Toy;
import com.welvaria.app.presenter.CategoryPagePresenter;
import com.welvaria.app.ui.account.LoginActivity;
import com.welvaria.app.ui.category.adapter.CategoryPagerAdapter;
import com.welvaria.app.ui.me.OrderBuyVerifyActivity;
import com.welvaria.base.BaseBackFragment;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.thirdlib.stepper.SnappingStepper;
import com.welvaria.common.thirdlib.stepper.SnappingStepperValueChangeListener;
import com.welvaria.common.util.DialogUtil;
import com.welvaria.common.util.NumberUtil;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.TriangularPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class CategoryPageFragment extends BaseBackFragment<CategoryPagePresenter>
{

    /**
     * 注入
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.cart_btn)
    ImageButton mCartBtn;
    @BindView(R.id.add_cart_btn)
    Button mAddBtn;
    @BindView(R.id.buy_btn)
    Button mBuyBtn;


    /**
     * 数据
     */
    private String[] mTabTitle = new String[]{"商品", "详情", "评价"};
    /**
     * Set from the "toy" argument in initEventAndData. Every click handler and updateBuyView
     * dereference it, so the fragment must be created through newInstance.
     */
    private Toy toy;
    /**
     * A new dialog is built on each one-tap-buy click, always around the same mBuyView.
     */
    private Dialog mDialog;
    /**
     * Inflated once with a null parent and reused by every dialog, so its child views and
     * listeners are set up only once.
     */
    private View mBuyView;
    private ImageView mPhotoIv;
    private TextView mTitleTv;
    private TextView mSalePriceTv;
    private TextView mMarketPriceTv;
    private SnappingStepper mStepper;
    /**
     * Quantity for one-tap buy. It starts at 1, is changed only by the stepper listener, and keeps
     * its last value between dialog openings because the view is reused.
     */
    private int num = 1;
    private Button mPayBtn;

    /**
     * Stores the toy under "toy", the same key initEventAndData reads back.
     */
    public static CategoryPageFragment newInstance(Toy toy)
    {
        Bundle args = new Bundle();
        args.putSerializable("toy", toy);
        CategoryPageFragment fragment = new CategoryPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        initToolbarNav(mToolbar);

    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState)
    {
        toy = (Toy) getArguments().getSerializable("toy");

        //一键购买的布局
        mBuyView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_category_one_key_buy, null);
        mPhotoIv = mBuyView.findViewById(R.id.photo_iv);
        mTitleTv = mBuyView.findViewById(R.id.title_tv);
        mSalePriceTv = mBuyView.findViewById(R.id.sale_price_tv);
        mMarketPriceTv = mBuyView.findViewById(R.id.market_price_tv);
        mStepper = mBuyView.findViewById(R.id.stepper);

        // The stepper listener is the only writer of num, so pay uses the last value chosen.
        mStepper.setOnValueChangeListener(new SnappingStepperValueChangeListener() {
            @Override
            public void onValueChange(View view, int value) {
                num = value;
            }
        });

        mPayBtn = mBuyView.findViewById(R.id.pay_btn);
        //支付的点击事件
        mPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the sheet before leaving. The null check keeps dismiss from running if no
                // dialog was built.
                if (mDialog != null && mDialog.isShowing()){
                    mDialog.dismiss();
                }
                //执行结算的方法
                CartList cartList = new CartList();
                Cart cart = new Cart();
                cart.setNum(num);
                cart.setToy(toy);
                cart.setSkuId(toy.getSkuId());
                ArrayList<Cart> carts = new ArrayList<>();
                carts.add(cart);
                cartList.setCartList(carts);

                Bundle bundle = new Bundle();
                bundle.putSerializable("carts", cartList);
                toNext(OrderBuyVerifyActivity.class, bundle);
            }
        });

        //初始化布局数据
        updateBuyView();
        //实例化adapter，viewpager和tab做绑定
        CategoryPagerAdapter adapter = new CategoryPagerAdapter(getChildFragmentManager(), toy);
        // The adapter gets the same toy, which is why toy must already be read at this point.
        mViewPager.setAdapter(adapter);
        //标签导航
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the three titles across the strip's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The strip always shows mTabTitle.length titles, three here, independent of the
                // adapter's page count.
                return mTabTitle.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title scales from 0.9 to 1.0 and fades between the normal and selected
                // colours as pages move. Tapping a title jumps the pager to that index.
                ScaleTransitionPagerTitleView pagerTitleView = new ScaleTransitionPagerTitleView(context);
                pagerTitleView.setTextSize(16);
                pagerTitleView.setMinScale(0.9f);
                pagerTitleView.setText(mTabTitle[index]);
                pagerTitleView.setNormalColor(Color.parseColor("#F2C4C4"));
                pagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A triangle marker under the selected title, drawn in the given line colour.
                TriangularPagerIndicator indicator = new TriangularPagerIndicator(context);
                indicator.setLineColor(Color.parseColor("#e94220"));
                return indicator;
            }
        });

        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards pager scroll and selection events to the indicator, so titles and the triangle
        // follow swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);

        //购物车点击事件，未登录时跳转到登录界面
        mCartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the logged-out case is acted on; a logged-in tap returns without doing
                // anything.
                boolean isLogins = Prefs.with(getContext()).readBoolean("Login");
                if (!isLogins) {
                    reLogin();
                    return;
                }
            }
        });
        // 将商品加入购物车
        mAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isLogins = Prefs.with(getContext()).readBoolean("Login");
                if (isLogins) {
                    // An empty or missing SKU id skips the request without any message to the
                    // user.
                    if (StrUtil.isNotEmpty(toy.getSkuId())) {
                        mPresenter.addCart(toy.getSkuId());
                    }
                    return;
                }
                reLogin();
            }
        });
        //一键购买
        mBuyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each logged-in tap builds a new bottom sheet around the shared mBuyView, which
                // still holds the toy data and last stepper value.
                boolean isLogin = Prefs.with(getContext()).readBoolean("Login");
                if (isLogin) {
                    //显示一键购买布局
                    mDialog = DialogUtil.bottomSheetDialog(getContext(), mBuyView);
                    mDialog.show();
                } else {
                    reLogin();
                }
            }
        });

    }

    /**
     * Fills the buy sheet from toy, using only the first SKU image. With no images, the photo view
     * keeps its current content. If a market price is present it shows "吊牌价：￥" plus the value
     * formatted by NumberUtil.roundStrMoney, struck through; otherwise the label is emptied.
     */
    public void updateBuyView() {
        if (toy.getSkuImgVos() != null && toy.getSkuImgVos().size() > 0) {
            GlideApp.with(getFragment())
                    .load(toy.getSkuImgVos().get(0).getImgUrl())
                    .placeholder(R.drawable.ic_no_image)
                    .centerCrop()
                    .into(mPhotoIv);
        }
        mTitleTv.setText(toy.getProductName());
        // The sale price is shown as toy returns it, with no formatting, unlike the market price.
        mSalePriceTv.setText("￥ " + toy.getSalePrice());
        if (toy.getMarketPrice() != null) {
            mMarketPriceTv.setText("吊牌价：￥"+ NumberUtil.roundStrMoney(toy.getMarketPrice()));
            // ORing in the flag keeps the paint's existing flags and adds strike-through.
            mMarketPriceTv.getPaint().setFlags(mMarketPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        } else {
            mMarketPriceTv.setText("");
        }
    }

    /**
     * 如果未登陆，重新登录
     */
    public void reLogin() {
        // Starts LoginActivity without asking for a result. This screen learns of a login only
        // when a later tap rereads the "Login" flag.
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
    }


    /**
     * 添加购物车成功
     */
    public void addCartSuccess() {
    }

    /**
     * 添加购物车失败
     */
    public void addCartFailure(String message) {
        // Falls back to the default text whenever StrUtil.isNotEmpty rejects the given message.
        if (!StrUtil.isNotEmpty(message)) {
            message = "添加购物车失败";
        }
        ToastUtil.showShort(message);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data)
    {
        super.onFragmentResult(requestCode, resultCode, data);

    }


    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_category_page;
    }

    @Override
    protected void initInject()
    {
        getFragmentComponent().inject(this);
    }


    /**
     * Adds scaling to the colour transition: a title is drawn at mMinScale when away from its page
     * and at 1.0 when its page is selected.
     */
    public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

        /**
         * Default value; the tab strip sets it to 0.9 through setMinScale.
         */
        private float mMinScale = 0.75f;

        public ScaleTransitionPagerTitleView(Context context) {
            super(context);
        }

        @Override
        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            super.onEnter(index, totalCount, enterPercent, leftToRight);
            // The scale grows linearly with enterPercent. With mMinScale 0.9 and enterPercent 0.5:
            // 0.9 + 0.1 × 0.5 = 0.95.
            float scale = mMinScale + (1.0f - mMinScale) * enterPercent;
            setScaleX(scale);
            setScaleY(scale);
        }

        @Override
        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            super.onLeave(index, totalCount, leavePercent, leftToRight);
            // The scale shrinks linearly with leavePercent. With mMinScale 0.9 and leavePercent
            // 0.5: 1.0 − 0.1 × 0.5 = 0.95, so entering and leaving titles meet at the same size
            // mid-swipe.
            float scale = 1.0f - (1.0f - mMinScale) * leavePercent;
            setScaleX(scale);
            setScaleY(scale);
        }

        public float getMinScale() {
            return mMinScale;
        }

        public void setMinScale(float minScale) {
            mMinScale = minScale;

        }
    }

}
