/*
 * Shows an order confirmation screen for buying a member card at a store, then starts the order.
 * initData reads the card and store from the launching Intent extras. It shows the price, the card
 * deposit and their sum. initBalanceAndDeposit takes the user's balance and existing deposit,
 * deducts that deposit from the card deposit and wires up the use-balance checkbox. The fields
 * member, useBalance, useDeposit and isUseBalance carry these values between those steps, the
 * checkbox listener and pay(), which asks the presenter to create the order. createOrderSuccess
 * opens a success screen or a payment screen, and createOrderFailure shows a toast.
 */
package com.welvaria.app.ui.vip;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welvaria.app.R;
import com.welvaria.app.model.Member;
import com.welvaria.app.model.OrderResp;
import com.welvaria.app.model.StoreListData;
import com.welvaria.app.presenter.VipBuyVerifyPresenter;
import com.welvaria.app.ui.me.PayActivity;
import com.welvaria.app.ui.store.PaySucActivity;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.util.NumberUtil;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.widget.AutoHeightImageView;

import java.math.BigDecimal;

public class VipBuyVerifyActivity extends BaseBackActivity<VipBuyVerifyPresenter> {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.iv_card)
    AutoHeightImageView ivCard;
    @BindView(R.id.tv_store_manage)
    TextView tvStoreManage;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_card_desc)
    TextView tvCardDesc;
    @BindView(R.id.iv_store_img)
    ImageView ivStoreImg;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.total_price_tv)
    TextView totalPriceTv;
    @BindView(R.id.total_deposit_tv)
    TextView totalDepositTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.pay_btn)
    Button payBtn;
    @BindView(R.id.tv_sub_deposit)
    TextView tvSubDeposit;
    @BindView(R.id.layout_sub_deposit)
    LinearLayout layoutSubDeposit;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.cb_user_balance)
    CheckBox cbUserBalance;
    @BindView(R.id.layout_balance)
    LinearLayout layoutBalance;

    /**
     * Card and store come from the Intent extras under the keys "member" and "store"; either stays
     * null if the extras are missing.
     */
    private Member.MemberCardVoList member;
    private StoreListData.ListBean store;

    /**
     * Follows the balance checkbox; pay() sends it with the order request.
     */
    private boolean isUseBalance = false;

    /**
     * Balance rounded half-up to two decimals, so 12.345 becomes 12.35; stays 0 unless
     * initBalanceAndDeposit receives a positive balance.
     */
    private double useBalance=0;
    /**
     * Card deposit still due after any existing deposit is deducted; the displayed total and the
     * checkbox listener both add it to the card price.
     */
    private double useDeposit=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    @NonNull
    protected int getLayoutResId() {
        return R.layout.activity_vip_buy_verify;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // initData runs first so that member is set before initBalanceAndDeposit reads the card's
        // price and deposit.
        initData();
        mPresenter.getUserInfo(false);
    }

    private void initData() {
        toolbarTitle.setText("确认订单");
        initToolbarNav(toolbar);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            member = (Member.MemberCardVoList) bundle.getSerializable("member");
            store = (StoreListData.ListBean) bundle.getSerializable("store");
        }
        if (member != null) {
            tvCardType.setText(member.getCardName());
            GlideApp.with(this)
                    .load(member.getCardImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_no_image)
                    .into(ivCard);
            tvCardDesc.setText(member.getCardDesc());
        }
        if (store != null) {
            tvStoreName.setText(store.getStoreName());
            if(store.getBackendUserVo()!=null){
                tvStoreManage.setText(store.getBackendUserVo().getCnName() != null ? "店长  " + store.getBackendUserVo().getCnName() : "");
            }else {
                tvStoreManage.setText("");
            }
            tvStoreAddress.setText(store.getStoreAddress());
            GlideApp.with(this)
                    .load(store.getStoreImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_no_image)
                    .into(ivStoreImg);
        }
        tvPrice.setText(member.getPrice() + "元");
        tvDeposit.setText(member.getDeposit() + "元");
        // Until a deposit deduction is known, the total is the price plus the full card deposit,
        // so a price of 99 and a deposit of 200 show 299.
        totalPriceTv.setText("订单总额：" + NumberUtil.add(member.getPrice(), member.getDeposit()) + "元");
        totalDepositTv.setText("押金：" + member.getDeposit() + "元");

    }

    /**
     * Rebuilds the balance and deposit rows from the user's balance and existing deposit; a null
     * or non-positive value hides the matching row.
     */
    public void initBalanceAndDeposit(BigDecimal balance, BigDecimal deposit) {
        if (balance != null && balance.doubleValue() > 0) {
            layoutBalance.setVisibility(View.VISIBLE);
            useBalance = balance.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            tvBalance.setText("可用余额：" + useBalance + "元");
        } else {
            layoutBalance.setVisibility(View.GONE);
        }
        if (deposit != null && deposit.doubleValue() > 0) {
            layoutSubDeposit.setVisibility(View.VISIBLE);
            useDeposit = deposit.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            BigDecimal totalPirce;
            // The existing deposit is deducted from the card deposit; useDeposit becomes the remainder still due
            double subDeposit = NumberUtil.sub(member.getDeposit(), useDeposit).doubleValue() >= 0 ? useDeposit : member.getDeposit().setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            useDeposit = NumberUtil.sub(member.getDeposit(), useDeposit).doubleValue() <= 0 ? 0 : NumberUtil.sub(member.getDeposit(), useDeposit).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            totalPirce = NumberUtil.add(member.getPrice(), useDeposit);
            tvSubDeposit.setText("-" + subDeposit + "元");
            totalPriceTv.setText("订单总额：" + totalPirce + "元");
            totalDepositTv.setText("押金：" + useDeposit + "元");
        } else {
            // With no existing deposit to deduct, the full card deposit is due.
            useDeposit = member.getDeposit().doubleValue();
            layoutSubDeposit.setVisibility(View.GONE);
        }

        // Setting the listener again replaces any earlier one. On each change it recomputes the
        // total from the card price, useDeposit and useBalance, then shows either the total with
        // the balance applied or the plain total.
        cbUserBalance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isUseBalance = isChecked;
                BigDecimal total=NumberUtil.add(member.getPrice(), useDeposit);
                BigDecimal useRealBalance=(NumberUtil.sub(total, useBalance)).doubleValue() <= 0 ? new BigDecimal(0) : NumberUtil.sub(member.getPrice(), useBalance);
                BigDecimal totalPirce = NumberUtil.add(useRealBalance, useDeposit);
                if (isUseBalance) {
                    totalPriceTv.setText("订单总额：" + totalPirce + "元");
                } else {
                    totalPriceTv.setText("订单总额：" + total + "元");
                }
            }
        });
    }

    public void createOrderSuccess(OrderResp data, String msg) {
        String isPay = data.getIsPay();
        BigDecimal price= data.getReceivableAmount();
        // The order counts as settled when isPay is "1" or the receivable amount is exactly zero;
        // otherwise the order object goes to the payment screen.
        if ((StrUtil.isNotEmpty(isPay) && "1".equals(isPay)) || (price!=null && price.doubleValue()==0)) {
            ToastUtil.showShort(StrUtil.isEmpty(msg) ? "下单成功" : msg);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            toNextThenKill(PaySucActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("order", data);
            bundle.putInt("type", 3);
            toNextThenKill(PayActivity.class, bundle);
        }
        // Reloads user info with the true flag after leaving this screen, whichever branch was
        // taken.
        mPresenter.getUserInfo(true);
    }

    public void createOrderFailure(String msg) {
        ToastUtil.showShort(StrUtil.isEmpty(msg) ? "购买失败,请稍后再试" : msg);
    }


    @OnClick(R.id.tv_call)
    public void call() {
        // Dialing needs the card and store to be loaded and a non-null phone number; otherwise
        // only a toast is shown.
        if (member != null && store != null && store.getTel() != null) {
            callStore(store.getTel());
        } else {
            ToastUtil.showShort("未查询到电话号码");
        }
    }

    @OnClick(R.id.pay_btn)
    public void pay() {
        // The card id becomes a string by concatenation; the balance choice comes from the
        // checkbox state.
        mPresenter.createVipOrder(member.getCardId() + "", isUseBalance);
    }

    @SuppressLint("CheckResult")
    private void callStore(String tel) {
        // Asks for CALL_PHONE at run time and opens the dialer prefilled with the store number
        // only when it is granted. The subscription is not kept, which is what the CheckResult
        // suppression covers.
        getRxPermissions().request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + tel));
                        startActivity(intent);
                    } else {
                        ToastUtil.showShort("请打开app拨号权限");
                    }
                });
    }


    @Override
    protected void initInject() {
        // Hands this activity to the activity component, whose members injection sets mPresenter.
        getActivityComponent().inject(this);
    }
}
