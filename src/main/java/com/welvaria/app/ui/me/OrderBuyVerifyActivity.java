/*
 * Shows an order confirmation screen for the cart passed in the "carts" extra, lets the user pick
 * a delivery address and a delivery slot, and submits the order. initEventAndData builds a
 * RecyclerView whose header holds the address, delivery-time and price views. It then asks the
 * presenter for the user's address, the delivery dates and a price check on the first cart item.
 * The public methods setAddress, initDeliverPicker, updateCarts and updatePrice fill mAddress,
 * mDate, mTime, mOrder and the list. The pay button reads those fields and submits only when all
 * are set, and submitSalesSuccess then moves on to either the success screen or the payment
 * screen.
 */
package com.welvaria.app.ui.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.welvaria.app.R;
import com.welvaria.app.model.Address;
import com.welvaria.app.model.Cart;
import com.welvaria.app.model.CartList;
import com.welvaria.app.model.Deliver;
import com.welvaria.app.model.Order;
import com.welvaria.app.model.OrderResp;
import com.welvaria.app.presenter.OrderBuyVerifyPresenter;
import com.welvaria.app.ui.me.adapter.OrderVerifyAdapter;
import com.welvaria.app.ui.store.PaySucActivity;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.NumberUtil;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderBuyVerifyActivity extends BaseBackActivity<OrderBuyVerifyPresenter> {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTitle;

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.total_price_tv) TextView mTotalPriceTv;
    @BindView(R.id.total_cash_tv) TextView mTotalCashTv;
    @BindView(R.id.total_rent_tv) TextView mTotalRentTv;
    @BindView(R.id.pay_btn) Button mPayBtn;

    /**
     * Backing list handed to OrderVerifyAdapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same instance.
     */
    private List<Cart> data = new ArrayList<>();

    /**
     * Read from the "carts" extra and left null when the intent carries no extras, so every later
     * use checks it first.
     */
    private CartList mCartList;
    private OrderVerifyAdapter mOrderVerifyAdapter;

    private TextView mDeliverTv;
    private View mDeliverPickerView;
    /**
     * Inflated once with no parent and added as the adapter header; every address, delivery and
     * price view below is looked up inside it.
     */
    private View mHeaderView;
    private OptionsPickerView mDeliverPicker;

    private TextView mPriceTv1;
    private TextView mFreightTv;
    private TextView mDeductionFreightTv;
    private TextView mPriceTv2;

    /**
     * Hold the keys of the chosen delivery date and time, not the display text; the pay button
     * refuses to submit while either is empty.
     */
    private String mDate;
    private String mTime;

    private OptionsPickerView mDayPicker;
    /**
     * Rental-day options 7 to 30, filled by initDayData before initDayPicker hands the list to the
     * picker.
     */
    private List<Integer> mDayList;

    //设置地址
    private TextView mChooseBtn;
    private View mAddressLayout;
    private TextView mNameTv;
    private TextView mPhoneTv;
    private TextView mAddressTv;
    /**
     * Chosen delivery address; an order needs it to be non-null with a non-empty address id.
     */
    private Address mAddress;

    //订单价格
    private Order mOrder;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_order_buy_verify;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTitle.setText("订单确认");
        initToolbarNav(mToolbar);

        // Extras may be absent, in which case mCartList stays null and the list starts empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCartList = (CartList) bundle.getSerializable("carts");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.view_order_buy_verify_header, null);

        mDeliverPickerView = mHeaderView.findViewById(R.id.deliver_picker_layout);
        mDeliverTv = (TextView) mHeaderView.findViewById(R.id.deliver_tv);

        mAddressLayout = mHeaderView.findViewById(R.id.address_layout);
        mNameTv = (TextView) mAddressLayout.findViewById(R.id.name_tv);
        mPhoneTv = (TextView) mAddressLayout.findViewById(R.id.phone_tv);
        mAddressTv = (TextView) mAddressLayout.findViewById(R.id.address_tv);

        mChooseBtn = (TextView) mHeaderView.findViewById(R.id.choose_tv);
        // Both the "choose" text and the filled address block open AddressActivity with flag 102
        // and request code 102, so the picked address arrives through onActivityResult's case 102.
        mChooseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putInt("flag", 102);
                toNextForResult(AddressActivity.class, 102, mBundle);
            }
        });
        mAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putInt("flag", 102);
                toNextForResult(AddressActivity.class, 102, mBundle);
            }
        });

        mPriceTv1 = (TextView) mHeaderView.findViewById(R.id.price1_tv);
        mFreightTv = (TextView) mHeaderView.findViewById(R.id.freight_tv);
        mDeductionFreightTv = (TextView) mHeaderView.findViewById(R.id.deduction_freight_tv);
        mPriceTv2 = (TextView) mHeaderView.findViewById(R.id.price2_tv);

        //更新商品列表
        if (mCartList != null && mCartList.getCartList() != null) {
            // Copies the cart items into the shared list before the adapter is created.
            data.clear();
            data.addAll(mCartList.getCartList());
        }
        mOrderVerifyAdapter = new OrderVerifyAdapter(data);
        mOrderVerifyAdapter.addHeaderView(mHeaderView);
        mRecyclerView.setAdapter(mOrderVerifyAdapter);
        //添加分割线
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(android.R.color.transparent)
                .size(2)
                .build());

        // The day list must exist before initDayPicker runs, because setPicker reads mDayList.
        initDayData();
        initDayPicker();

        mDeliverPickerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order, address first, then delivery time, each stopping with its
                // own toast so only one message shows.
                if (mAddress == null || StrUtil.isEmpty(mAddress.getAddressId())) {
                    ToastUtil.showShort("请选择收货地址");
                    return;
                }
                if (StrUtil.isEmpty(mDate) || StrUtil.isEmpty(mTime)) {
                    ToastUtil.showShort("请选择送货时间");
                    return;
                }

                // Returns without a message when no price has arrived yet or the cart is empty.
                if (mOrder == null || mCartList == null || mCartList.getCartList().size() <= 0) return;
                //提交信息到服务器
                Cart mCart = mCartList.getCartList().get(0);
                // Submits only the first cart item, with the total taken from the Order most
                // recently passed to updatePrice.
                mPresenter.submitSales(mCart.getSkuId(), mCart.getNum(), mAddress.getAddressId(), mDate, mTime, mOrder.getTotalAmount());
            }
        });

        // Requests the saved address and the delivery slots; the price check below runs only when
        // the cart has at least one item and sends the first item's SKU and its quantity as a
        // string.
        mPresenter.queryUserAddress();
        mPresenter.getDeliverDate();
        //检测商品信息
        if (mCartList != null && mCartList.getCartList() != null && mCartList.getCartList().size() > 0) {
            Cart mCart = mCartList.getCartList().get(0);
            mPresenter.checkSales("11", mCart.getSkuId(), mCart.getNum() + "", null, null);
        }
    }

    /**
     * Reuses the list if it exists and refills it with 7 through 30 inclusive, 24 entries.
     */
    private void initDayData() {
        if (mDayList == null) {
            mDayList = new ArrayList<>();
        }
        mDayList.clear();

        for (int i = 7; i < 31; i++) {
            mDayList.add(i);
        }
    }

    /**
     * Builds the rental-day picker; setSelectOptions(1) starts on the second entry, 8, shown with
     * the "天" label.
     */
    private void initDayPicker() {
        mDayPicker = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
            }
        })
                .setTitleText("租期选择")
                .setSubCalSize(14)
                .setTitleSize(16)
                .setContentTextSize(18)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(1)
                .isRestoreItem(false)
                .isCenterLabel(false)
                .setLabels("天", "", "")
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();
        mDayPicker.setPicker(mDayList);
    }

    /**
     * setNPicker makes the date and time columns independent, so options1 indexes getDates() and
     * option2 indexes getTimes(). A selection shows each entry's value but stores its key.
     * Afterwards the first date and first time are preselected, so mDate and mTime are set without
     * opening the picker; this requires both lists to be non-empty.
     */
    public void initDeliverPicker(Deliver deliver) {
        mDeliverPicker = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mDeliverTv.setText(deliver.getDates().get(options1).getValue() + " " + deliver.getTimes().get(option2).getValue());
                mDate = deliver.getDates().get(options1).getKey();
                mTime = deliver.getTimes().get(option2).getKey();
            }
        })
                .setTitleText("送货时间")
                .setSubCalSize(14)
                .setTitleSize(16)
                .setContentTextSize(16)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();
        mDeliverPicker.setNPicker(deliver.getDates(), deliver.getTimes(), null);
        if (mDeliverTv != null) {
            mDeliverTv.setText(deliver.getDates().get(0).getValue() + " " + deliver.getTimes().get(0).getValue());
            mDate = deliver.getDates().get(0).getKey();
            mTime = deliver.getTimes().get(0).getKey();
        }
    }

    /**
     * A null address is ignored and the previous one kept. Otherwise the choose prompt is hidden
     * and the filled block shown, with province and city joined without a space and county and
     * detail separated by spaces.
     */
    public void setAddress(Address address) {
        if (address == null) return;
        mAddress = address;

        mChooseBtn.setVisibility(View.GONE);
        mAddressLayout.setVisibility(View.VISIBLE);

        mNameTv.setText(address.getUserRealName());
        mPhoneTv.setText(address.getMobile());
        mAddressTv.setText(address.getProvinceName() + address.getCityName() + " " + address.getCountyName() + " " + address.getDetail());
    }

    /**
     * A null or empty list is ignored, so the screen keeps showing the cart items it already has.
     */
    public void updateCarts(List<Cart> data) {
        if (data == null || data.size() <= 0) return;
        this.data.clear();
        this.data.addAll(data);
        mOrderVerifyAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the order for the pay button. The footer totals change only when their amount is
     * non-null, while the header prices are set on every call.
     */
    public void updatePrice(Order order) {
        mOrder = order;
        if (order.getTotalAmount() != null) {
            mTotalPriceTv.setText("订单总额：￥ " + NumberUtil.roundStrMoney(order.getTotalAmount()));
        }
        if (order.getTotalProductDepositAmount() != null) {
            mTotalCashTv.setText("押金：￥ " + NumberUtil.roundStrMoney(order.getTotalProductDepositAmount()));
        }
        if (order.getTotalProductAmount() != null) {
            mTotalRentTv.setText("租金：￥ " + NumberUtil.roundStrMoney(order.getTotalProductAmount()));
        }

        mPriceTv1.setText("￥ " + NumberUtil.roundStrMoney(order.getTotalProductAmount()));
        mFreightTv.setText("+ ￥ " + NumberUtil.roundStrMoney(order.getFreightAmount()));
        mPriceTv2.setText("￥ " + NumberUtil.roundStrMoney(order.getTotalAmount()));
    }

    /**
     * Pairs with stateComplete: a blocking dialog is shown while a request is loading and
     * dismissed when it ends.
     */
    @Override
    public void stateLoading() {
        super.stateLoading();
        showDialog();
    }

    @Override
    public void stateComplete() {
        super.stateComplete();
        dismissDialog();
    }

    /**
     * The order counts as already settled when isPay is "1" or the receivable amount is zero; for
     * example, a receivable amount of 0.00 gives doubleValue 0 and leads to PaySucActivity. Any
     * other case opens PayActivity with the order and type 2. Both paths close this screen.
     */
    public void submitSalesSuccess(OrderResp order, String message) {
        String mIsPay = order.getIsPay();
        BigDecimal mRealAmount = order.getReceivableAmount();
        //判断订单金额
        if ((StrUtil.isNotEmpty(mIsPay) && "1".equals(mIsPay)) || (mRealAmount != null && mRealAmount.doubleValue() == 0)) {
            String msg = StrUtil.isEmpty(message) ? "下单成功" : message;
            ToastUtil.showShort(msg);
            toNextThenKill(PaySucActivity.class, null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("order", order);
            bundle.putInt("type", 2);
            toNextThenKill(PayActivity.class, bundle);
        }
    }

    /**
     * Shows the server's message when one is given, otherwise a generic failure toast.
     */
    public void submitSalesError(String message) {
        if (StrUtil.isNotEmpty(message)) {
            ToastUtil.showShort(message);
        } else {
            ToastUtil.showShort("下单失败，请稍后再试");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; only request code 102 is handled, reading an Address from the
        // "address" extra.
        if (resultCode == -1 && data != null) {
            switch (requestCode) {
                case 102:
                    if (data.getExtras() != null) {
                        mAddress = (Address) data.getExtras().getSerializable("address");
                        setAddress(mAddress);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
