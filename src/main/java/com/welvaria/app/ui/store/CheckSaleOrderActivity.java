/*
 * Order confirmation screen for two flows selected by the "type" extra: 1 buys the SKUs in skuIds
 * by delivery or store pickup, and 2 redeems one skuId for points with store pickup.
 * initEventAndData reads the extras, prepares both adapters and asks the presenter for the user's
 * address. setAddress runs the order check for the current type. The two setPriceAdapter overloads
 * take the check responses and store storeId, price and the pickup address and tel in fields.
 * submit, the pickup tab and submitSuccess later read those fields, so a check must have completed
 * before submitting.
 */
package com.welvaria.app.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvaria.app.R;
import com.welvaria.app.model.Address;
import com.welvaria.app.model.CheckIntegralOrderResp;
import com.welvaria.app.model.CheckSaleOrderResp;
import com.welvaria.app.model.OrderResp;
import com.welvaria.app.model.User;
import com.welvaria.app.presenter.CheckSaleOrderPresenter;
import com.welvaria.app.ui.me.AddressActivity;
import com.welvaria.app.ui.me.PayActivity;
import com.welvaria.app.ui.store.adapter.SalePriceAdapter;
import com.welvaria.app.ui.store.adapter.SaleToyAdapter;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CheckSaleOrderActivity extends BaseBackActivity<CheckSaleOrderPresenter> {
    /**
     * 1: 购买   2: 积分兑换
     */
    private int type;
    /**
     * skuNum stays 1. An addressId of 0 means no delivery address, which the pickup flow also
     * sends.
     */
    private int storeId,skuId,skuNum=1,addressId;
    /**
     * Cash amount passed on submit; it is written only by the setPriceAdapter overloads.
     */
    private double price;
    /**
     * Last chosen delivery address, kept so that switching back to the delivery tab can restore
     * it.
     */
    private Address psAddress;
    //购买所需
    private String skuIds;
    /**
     * Store pickup contact and address shown on the pickup tab; they come from the extras,
     * initVipStore or a check response.
     */
    private String tel,address;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.frame_address)
    RelativeLayout frameAddress;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_toy)
    RecyclerView rvToy;
    @BindView(R.id.rv_price)
    RecyclerView rvPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_red_line_ps)
    TextView tvRedLinePs;
    @BindView(R.id.tv_red_line_zt)
    TextView tvRedLineZt;
    @BindView(R.id.layout_top_switch)
    LinearLayout layoutTopSwitch;
    @BindView(R.id.iv_arrow_right)
    ImageView ivArrowRight;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initToolbarNav(toolbar);
        toolbarTitle.setText("确认订单");
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            //积分兑换所需
            skuId = bundle.getInt("skuId");
            //购买所需
            skuIds = bundle.getString("skuIds");
            // Without these extras the screen defaults to a purchase (type 1) from store 1.
            type = bundle.getInt("type",1);
            tel = bundle.getString("tel");
            storeId = bundle.getInt("storeId",1);

            address = bundle.getString("address");
            // For a purchase still on the default store 1, a cached user with memberLevel above 0
            // switches to their own store, and that store's details are requested.
            if (storeId == 1 && type == 1) {
                // Reads the User object saved under its simple class name; the lookup yields null
                // if nothing is saved, and then the default store stays.
                User user = (User) FileUtil.readObject(CheckSaleOrderActivity.this, User.class.getSimpleName());
                if (user != null && user.getMemberLevel() > 0) {
                    storeId = user.getStoreId();
                    mPresenter.getStoreDetails(storeId, 1);
                }
            }
        }

        mPresenter.initToyAdapter(rvToy);
        mPresenter.initPriceAdapter(rvPrice);
        mPresenter.queryUserAddress();
    }

    /**
     * Overwrites the pickup address and tel that the pickup tab displays.
     */
    public void initVipStore(String address, String tel) {
        this.address = address;
        this.tel = tel;
    }

    @NonNull
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_check_sale_order;
    }

    public void setAddress(Address address) {
        this.psAddress = address;
        tvTitle.setText("玩具");
        // For purchases, a null address resets addressId to 0 and shows the "add address" prompt
        // before the check; otherwise the id is converted with Integer.valueOf.
        if (type == 1 ) {
        if (address == null) {
            tvAddress.setVisibility(View.GONE);
            tvUserName.setText("请添加收货地址");
            addressId = 0;
        } else {
            addressId = Integer.valueOf(address.getAddressId());
            tvAddress.setVisibility(View.VISIBLE);
            tvUserName.setText("收货人：" + address.getUserRealName() + "    " + address.getMobile());
            tvAddress.setText("收货地址：" + address.getProvinceName() + address.getCityName() + address.getDetail());
        }
        mPresenter.checkSaleOrder(addressId, skuIds, storeId);
        } else if(type == 2) {
            frameAddress.setEnabled(false);
            layoutTopSwitch.setVisibility(View.GONE);
            mPresenter.checkIntegralOrder(addressId, skuId, skuNum);
        }
    }

    public void setToyAdapter(List<String> list, SaleToyAdapter toyAdapter) {
        toyAdapter.setNewData(list);
    }

    /**
     * Builds two rows, the product price and the freight, then shows the total.
     */
    public void setPriceAdapter(CheckSaleOrderResp response, SalePriceAdapter priceAdapter) {
        List<SalePriceAdapter.Bean> list = new ArrayList<>();
        list.add(new SalePriceAdapter.Bean("价格", response.getTotalProductAmount()));
        list.add(new SalePriceAdapter.Bean("运费", response.getFreightAmount()));
        priceAdapter.setNewData(list);
        tvTotalPrice.setText("总金额：￥" + response.getTotalAmount());

        // Takes storeId from the first item, so an empty items list throws
        // IndexOutOfBoundsException.
        storeId = response.getItems().get(0).getStoreId();
        // Example: a total of 59.90 is stored as 59.9 for submit.
        this.price = response.getTotalAmount().doubleValue();
        // Pickup address and tel are replaced only when the response carries a store address;
        // otherwise the earlier values remain.
        if (response.getStoreAddress() != null) {
            address = response.getStoreAddress().getStoreAddress();
            tel = response.getStoreAddress().getTel();
        }
    }

    /**
     * The points row is always shown. Only pointSaleType 2 adds a cash row and sets price, e.g.
     * amount 10.00 gives price 10.0; any other sale type submits price 0.
     */
    public void setPriceAdapter(CheckIntegralOrderResp response, SalePriceAdapter priceAdapter) {
        List<SalePriceAdapter.Bean> list = new ArrayList<>();
        list.add(new SalePriceAdapter.Bean("星球币", response.getTotalIntegralAmount()));
        if (response.getPointEntity().getPointSaleType() == 2) {
            list.add(new SalePriceAdapter.Bean("金额", response.getTotalProductAmount()));
            price = response.getTotalProductAmount().doubleValue();
        } else {
            price = 0;
        }
        priceAdapter.setNewData(list);
        tvTotalPrice.setText("总金额：￥" + response.getTotalAmount());

        storeId = response.getStoreId();
        // A store address turns the header into pickup contact info and hides the arrow that opens
        // address selection.
        if (response.getStoreAddress() != null) {
            tvAddress.setVisibility(View.VISIBLE);
            tvUserName.setText("联系方式：" + response.getStoreAddress().getStoreName() + "    " + response.getStoreAddress().getTel());
            tvAddress.setText("自提地址：" + response.getStoreAddress().getStoreAddress());
            ivArrowRight.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_ok)
    public void submit() {
        // Any type other than 1 or 2 submits nothing.
        if (type == 1) {
            mPresenter.submitSaleOrder(addressId, skuIds, storeId, price);
        } else if(type == 2){
            mPresenter.submitIntegralOrder(addressId, skuId, skuNum, storeId, price);
        }
    }

    public void submitSuccess(OrderResp order,String msg) {
        String isPay = order.getIsPay();
        BigDecimal total = order.getReceivableAmount();

        // && binds tighter than ||, so the order counts as paid when isPay is "1" or the
        // receivable amount is zero; for example isPay "0" with 0.00 due still goes to the success
        // screen.
        if (StrUtil.isNotEmpty(isPay) && "1".equals(isPay) || total != null && total.doubleValue() == 0) {    //支付完成
            ToastUtil.showShort(StrUtil.isEmpty(msg) ?  "下单成功" : msg);
            Bundle bundle = new Bundle();
            // The next screen receives 2 for a purchase and 5 for a points order.
            bundle.putInt("type",type == 1 ? 2 : 5);
            toNextThenKill(PaySucActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            // An unpaid order is passed as a Serializable so the payment screen can settle it.
            bundle.putSerializable("order", order);
            bundle.putInt("type",type == 1 ? 2 : 5);
            toNextThenKill(PayActivity.class, bundle);
        }
    }

    @Override
    public void stateLoading() {
        super.stateLoading();
        // A blocking dialog is shown while a request runs and dismissed on completion or error.
        showDialog();
    }

    @Override
    public void stateComplete() {
        super.stateComplete();
        dismissDialog();
    }

    @Override
    public void stateError() {
        super.stateError();
        dismissDialog();
    }
    @OnClick(R.id.frame_address)
    public void toAddress() {
        Bundle bundle = new Bundle();
        bundle.putInt("flag", 102);
        // Request code 102 is also sent as "flag"; onActivityResult matches the same code.
        toNextForResult(AddressActivity.class, 102, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancellation or a missing intent leaves the current address untouched.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 102:
                    if (data.getExtras() != null) {
                        psAddress = (Address) data.getExtras().getSerializable("address");
                        // Re-running setAddress repeats the order check with the newly picked
                        // address.
                        setAddress(psAddress);
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.frame_ps, R.id.frame_zt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Delivery tab: restores the saved delivery address, which also triggers a new check
            // through setAddress.
            case R.id.frame_ps:
                tvRedLinePs.setVisibility(View.VISIBLE);
                tvRedLineZt.setVisibility(View.INVISIBLE);
                ivArrowRight.setVisibility(View.VISIBLE);
                frameAddress.setEnabled(true);
                setAddress(psAddress);
                break;
            // Pickup tab: checks the order with address 0, resets addressId so submit also sends
            // 0, and shows the stored pickup tel and address.
            case R.id.frame_zt:
                tvRedLinePs.setVisibility(View.INVISIBLE);
                tvRedLineZt.setVisibility(View.VISIBLE);
                tvAddress.setVisibility(View.VISIBLE);
                ivArrowRight.setVisibility(View.INVISIBLE);
                mPresenter.checkSaleOrder(0, skuIds, storeId);
                addressId = 0;
                frameAddress.setEnabled(false);
                tvUserName.setText("联系方式：" + tel);
                tvAddress.setText("自提地址：" + address);
                break;
        }
    }
}
