/*
 * Shows a confirmation screen for a rental order and lets the user adjust it before submitting.
 * The order arrives as an intent extra and is drawn into a header view that sits on the
 * RecyclerView adapter. Each change the user makes goes to the presenter through checkLease, built
 * from the current field values: rental days, delivery address or pickup store, pickup date,
 * balance use and battery add-ons. The public methods accept results from outside: updatePrice
 * redraws the amounts, setAddress and setZtAddress fill the address block, initDeliverPicker and
 * chooseDate set up date choices, and the submit callbacks open a payment or success screen.
 * isExpress, picker, storeId, chooseDate and batIds are the shared state that the checkLease and
 * submit calls read.
 */
package com.welvaria.app.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.welvaria.app.model.Deliver;
import com.welvaria.app.model.Order;
import com.welvaria.app.model.OrderResp;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.StoreList;
import com.welvaria.app.model.Toy;
import com.welvaria.app.model.User;
import com.welvaria.app.presenter.OrderRentVerifyPresenter;
import com.welvaria.app.ui.me.adapter.OrderVerifyAdapter;
import com.welvaria.app.ui.store.PaySucActivity;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.event.CartEvent;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.NumberUtil;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderRentVerifyActivity extends BaseBackActivity<OrderRentVerifyPresenter> {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.pay_btn)
    Button mPayBtn;

    /**
     * Shows the rental period. Its tag holds the day count as an Integer, which the day picker
     * casts back with (int), so the tag must never hold another type.
     */
    private TextView mRentDayTv;

    private OrderVerifyAdapter mOrderVerifyAdapter;

    private View mHeaderView;
    private View mDayPickerView, mDeliverPickerView;
    private OptionsPickerView mDayPicker, mDeliverPicker;
    /**
     * Day choices from 7 to 30. initDayData fills the list before the day picker is built from it.
     */
    private List<Integer> mDayList;
    private View mUseBalanceView, mBalanceView, mCashDepositView, mFreightDepositView;
    private CheckBox mUseBalanceCb;
    private TextView mBalanceTv, mCashDepositTv, mFreightDepositTv, mDeliverTv, mTvUseBalance;
    /**
     * The current order. It is set from the intent and replaced each time updatePrice runs; submit
     * sends its total amount.
     */
    private Order mOrder;

    private View mAddressLayout;
    private TextView mNameTv, mPhoneTv, mAddressTv, mChooseBtn;

    private TextView mRentTv, mCashTv, mFreightTv, mBackFreightTv;

    /**
     * Keys (not display texts) of the chosen delivery date and time slot from initDeliverPicker.
     * Both are null until that runs and are passed unchanged to submitLease.
     */
    private String mDate, mTime;

    @BindView(R.id.total_price_tv)
    TextView mTotalPriceTv;
    @BindView(R.id.total_rent_tv)
    TextView mTotalRentTv;
    @BindView(R.id.total_cash_tv)
    TextView mTotalCashTv;

    /**
     * Delivery address returned by AddressActivity. While it is null, an express submit is refused
     * with a toast.
     */
    private Address mAddress;
    private int position;

    private LinearLayout mLayoutSwitch,layoutZtTimeItem;
    private FrameLayout mFramePs, mFrameZt;
    private TextView mTvArrowRight, mTvLinePs, mTvLineZt;
    private LinearLayout mLayoutZt, mLayoutPs;

    private ImageView ivStoryImg1,ivStoryImg2;

    private StoreList storeListThis;
    /**
     * Pickup store returned by ChooseStoreActivity. A pickup submit needs it non-null and sends
     * its id as the store id.
     */
    private StoreList.StationListBean ztAddress;
    private ArrayList<String> storeNameList = new ArrayList<>();

    private FrameLayout frameBat1,frameBat2;
    private CheckBox cbBat1,cbBat2;
    private TextView tvBat1,tvBat2;

    RelativeLayout ll_address;
    LinearLayout ll_store_address;
    private TextView tv_store_name;
    private TextView tv_store_address;
    private TextView tv_store_phone;

    /**
     * Date picked in the SelectProductFragment dialog. It is empty until a choice is made and is
     * sent with every checkLease call.
     */
    private String chooseDate = "";
    /**
     * Store id as text. updatePrice sets it from the order's store and setZtAddress from the
     * chosen pickup store, so whichever ran last is the one sent.
     */
    private String storeId = "";
    /**
     * Battery ids built from bat1 and bat2 by the battery checkbox listeners; empty means no
     * battery is added.
     */
    private String batIds = "";
    /**
     * Each holds one battery id followed by a comma, or is empty when its checkbox is off.
     */
    private String bat1 = "";
    private String bat2 = "";

    /**
     * Last day count chosen in the day picker, starting at 7. updatePrice sets the label's tag
     * from the order but leaves this field alone. checkLease calls send this field while submit
     * sends the tag, so the two can differ until the picker is used.
     */
    private int picker = 7;

    //判断是否是物流
    private boolean isExpress = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_order_rent_verify;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Setup order matters. All header views must be found before updatePrice and setSwitchView use
     * them, and the day list must be filled before the picker is built from it.
     */
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTitle.setText("订单确认");
        initToolbarNav(mToolbar);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // The rest of setup needs this order to be present, because updatePrice below
            // dereferences it directly.
            mOrder = (Order) bundle.getSerializable("carts");
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The whole form is a single header view of the adapter, so its children are found through
        // mHeaderView rather than through the activity layout.
        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.view_order_rent_verify_header, null);

        ll_address = mHeaderView.findViewById(R.id.ll_address);
        tv_store_name= mHeaderView.findViewById(R.id.tv_store_name);
        tv_store_address= mHeaderView.findViewById(R.id.tv_store_address);
        ivStoryImg1 = mHeaderView.findViewById(R.id.iv_item1);
        ivStoryImg2 = mHeaderView.findViewById(R.id.iv_item2);
        mFrameZt = mHeaderView.findViewById(R.id.frame_zt);

        mLayoutSwitch = mHeaderView.findViewById(R.id.layout_top_switch);
        mFramePs = mHeaderView.findViewById(R.id.frame_ps);
        mTvArrowRight = mHeaderView.findViewById(R.id.tv_arrow_right);
        mTvLinePs = mHeaderView.findViewById(R.id.tv_red_line_ps);
        mTvLineZt = mHeaderView.findViewById(R.id.tv_red_line_zt);
        layoutZtTimeItem = mHeaderView.findViewById(R.id.deliver_picker_layout);

        frameBat1 = mHeaderView.findViewById(R.id.frame_bat1);
        frameBat2 = mHeaderView.findViewById(R.id.frame_bat2);
        tvBat1 = mHeaderView.findViewById(R.id.tv_bat_1);
        tvBat2 = mHeaderView.findViewById(R.id.tv_bat_2);
        cbBat1 = mHeaderView.findViewById(R.id.cb_bat_1);
        cbBat2 = mHeaderView.findViewById(R.id.cb_bat_2);

        mDayPickerView = mHeaderView.findViewById(R.id.day_picker_layout);
        mRentDayTv = mHeaderView.findViewById(R.id.rent_day_tv);
        // The starting value 7 matches the first day-picker entry; updatePrice later replaces it
        // with the order's rental time.
        mRentDayTv.setTag(7);

        // Uses the same layout id as layoutZtTimeItem, so both fields refer to one view.
        // setAddress hides it and setZtAddress shows it.
        mDeliverPickerView = mHeaderView.findViewById(R.id.deliver_picker_layout);
        mDeliverTv = mHeaderView.findViewById(R.id.deliver_tv);

        //余额变动按钮
        mUseBalanceView = mHeaderView.findViewById(R.id.use_balance_layout);
        mUseBalanceCb = mHeaderView.findViewById(R.id.use_balance_cb);
        // Toggling balance use re-runs checkLease. The first argument is empty for express and "0"
        // for pickup, and the store id is sent only for pickup.
        mUseBalanceCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               mPresenter.checkLease(isExpress?"":"0",""+picker,isChecked,
                       !isExpress?storeId:"",chooseDate,batIds);
            }
        });

        // Delivery tab: moves the red underline to this tab, clears and reloads the address block
        // through setSwitchView, then marks the mode as express.
        mFramePs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvLinePs.setVisibility(View.VISIBLE);
                mTvLineZt.setVisibility(View.INVISIBLE);
                setSwitchView(true);
                isExpress =true;
            }
        });

        // Pickup tab: the mirror of the delivery tab. Here setSwitchView(false) requests the store
        // list instead of the user's address.
        mFrameZt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvLinePs.setVisibility(View.INVISIBLE);
                mTvLineZt.setVisibility(View.VISIBLE);
                setSwitchView(false);
                isExpress = false;
            }
        });

        //余额与押金显示
        mBalanceView = mHeaderView.findViewById(R.id.balance_layout);
        mBalanceTv = mHeaderView.findViewById(R.id.balance_tv);
        mTvUseBalance = mHeaderView.findViewById(R.id.tv_use_balance);

        mCashDepositView = mHeaderView.findViewById(R.id.cash_deposit_layout);
        mCashDepositTv = mHeaderView.findViewById(R.id.cash_deposit_tv);

        //会员抵用运费按钮
        mFreightDepositView = mHeaderView.findViewById(R.id.freight_deposit_layout);
        mFreightDepositTv = mHeaderView.findViewById(R.id.freight_deposit_tv);

        mAddressLayout = mHeaderView.findViewById(R.id.address_layout);
        mNameTv = mAddressLayout.findViewById(R.id.name_tv);
        mPhoneTv = mAddressLayout.findViewById(R.id.phone_tv);
        mAddressTv = mAddressLayout.findViewById(R.id.address_tv);

        mChooseBtn = mHeaderView.findViewById(R.id.choose_tv);

        // The same block opens a different screen in each mode. Request codes 102 and 104 must
        // match the cases in onActivityResult, which pass the result to setAddress or
        // setZtAddress.
        mAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 102);
                if (isExpress) {
                    toNextForResult(AddressActivity.class, 102, bundle);
                } else {
                    toNextForResult(ChooseStoreActivity.class, 104, bundle);
                }
            }
        });

        //商品价格菜单
        mRentTv = mHeaderView.findViewById(R.id.rent_tv);
        mCashTv = mHeaderView.findViewById(R.id.cash_tv);
        mFreightTv = mHeaderView.findViewById(R.id.freight_tv);
        mBackFreightTv = mHeaderView.findViewById(R.id.back_freight_tv);

        mLayoutZt = (LinearLayout) mHeaderView.findViewById(R.id.layout_zt);
        mLayoutPs = (LinearLayout) mHeaderView.findViewById(R.id.layout_ps);

        // Created without items; the header carries the entire form.
        mOrderVerifyAdapter = new OrderVerifyAdapter(null);
        mOrderVerifyAdapter.addHeaderView(mHeaderView);
        mRecyclerView.setAdapter(mOrderVerifyAdapter);
        // A transparent divider of size 2 adds spacing between rows without drawing a visible
        // line.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(android.R.color.transparent)
                .size(2).build());
        // initDayData must run first, because initDayPicker hands mDayList to the picker.
        initDayData();
        initDayPicker();

        mDayPickerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mDayPicker) {
                    mDayPicker.show();
                }
            }
        });
        // mDeliverPicker stays null until initDeliverPicker has been given delivery data, so taps
        // before that do nothing.
        mDeliverPickerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mDeliverPicker) {
                    mDeliverPicker.show();
                }
            }
        });

        // Nothing is submitted without an order.
        mPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOrder) {
                    boolean isUserBalance = false;
                    // Balance is used only when its checkbox is both visible and checked, the same
                    // test the checkLease calls use.
                    if (mUseBalanceCb.getVisibility() == View.VISIBLE && mUseBalanceCb.isChecked()) {
                        isUserBalance = true;
                    }
                    //判断是自提还是送货
                    if (isExpress) {//邮寄
                        // Express needs a chosen address. It sends the address id, the day count
                        // from the label's tag, the date and time keys, the total amount, balance
                        // use, storeId and batIds.
                        if (mAddress != null) {
                            mPresenter.submitLease(mAddress.getAddressId(), "" + mRentDayTv.getTag(),
                                    mDate, mTime, mOrder.getTotalAmount(), isUserBalance,storeId,batIds);
                        } else {
                            ToastUtil.showShort("请填写收货地址");
                        }
                    } else {//自提
                        // Pickup sends "0" as the address id and the chosen store's id. If no
                        // store has been chosen, only a toast is shown.
                        if (null!=ztAddress) {
                            mPresenter.submitLease("0", "" + mRentDayTv.getTag(),
                                    mDate, mTime, mOrder.getTotalAmount(), isUserBalance, ztAddress.getId()+"",batIds);
                        } else {
                            Toast.makeText(OrderRentVerifyActivity.this,"请选择自提时间",Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        // Draws the prices of the order that came with the intent, before any recalculation.
        updatePrice(mOrder);
        // Starts in express mode, which matches isExpress starting as true, and loads the user's
        // address.
        setSwitchView(true);

        if (mUseBalanceCb.getVisibility() == View.VISIBLE) {
             mUseBalanceCb.isChecked();
        }
        mPresenter.getDeliverDate();
    }

    /**
     * 选择日期
     */
    public void chooseDate(Result<List<String>> result) {
        // Shows the available dates in a SelectProductFragment dialog; the cast needs the result's
        // data to be an ArrayList. Picking a date stores it in chooseDate, shows it in the
        // delivery text and re-runs checkLease with the current mode, days, balance state and
        // batteries.
        SelectProductFragment selectProductFragment = SelectProductFragment.newInstance((ArrayList<String>) result.getData());
        selectProductFragment.show(getSupportFragmentManager(), "select_product");
        selectProductFragment.setmListener(new SelectProductFragment.DialogSelectClick() {
            @Override
            public void selectProoduct(String s) {
                chooseDate = s;
                mDeliverTv.setText(chooseDate);
                mPresenter.checkLease(isExpress ? "" : "0", "" + picker,mUseBalanceCb.getVisibility() == View.VISIBLE && mUseBalanceCb.isChecked(),
                        !isExpress && !isExpress ? storeId : "", chooseDate, batIds);
            }
        });
    }

    /**
     * Fills 7 through 30 inclusive (24 entries), reusing the list if it already exists. Picker
     * index 0 is 7 days and index 23 is 30 days.
     */
    private void initDayData() {
        if (null == mDayList) {
            mDayList = new ArrayList<>();
        }
        mDayList.clear();
        for (int i = 7; i < 31; i++) {
            mDayList.add(i);
        }
    }

    /**
     * 配置日期选择
     */
    private void initDayPicker() {
        // On selection, the index is mapped through mDayList, so index 3 gives 10 days. checkLease
        // runs and the label and tag are updated only when the new count differs from the tag, so
        // re-picking the value already shown sends nothing.
        mDayPicker = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (null != mRentDayTv) {
                    picker = mDayList.get(options1);
                    if (picker != (int)mRentDayTv.getTag()) {
                        mPresenter.checkLease(isExpress?"":"0",""+picker,mUseBalanceCb.getVisibility() == View.VISIBLE && mUseBalanceCb.isChecked(),
                                isExpress?"":storeId,chooseDate,batIds);
                        mRentDayTv.setText(picker + "天");
                        mRentDayTv.setTag(picker);
                    }
                }
            }
        })
                .setTitleText("租期选择")
                .setSubCalSize(14)
                .setTitleSize(16)
                .setContentTextSize(18)
                .setDividerColor(0xFFCCCCCC)
                .setSelectOptions(0)
                .isRestoreItem(false)
                .isCenterLabel(false)
                .setLabels("天", "", "")
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();
        // A single-column picker over the day list; setSelectOptions(0) above preselects 7 days.
        mDayPicker.setPicker(mDayList);
    }

    /**
     * 配置送货时间
     */
    public void initDeliverPicker(final Deliver deliver) {
        // Builds a two-column picker of dates and time slots. setNPicker keeps the columns
        // independent, so any date can pair with any slot. A selection shows the value texts and
        // stores the keys in mDate and mTime for submit.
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
                .setTitleColor(Color.BLACK)
                .setContentTextSize(16)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();
        mDeliverPicker.setNPicker(deliver.getDates(), deliver.getTimes(), null);
        // Preselects the first date and first slot so that submit has keys even if the picker is
        // never opened. Both lists must be non-empty, or get(0) throws.
        if (null != mDeliverTv) {
            mDeliverTv.setText(deliver.getDates().get(0).getValue() + " " + deliver.getTimes().get(0).getValue());
            mDate = deliver.getDates().get(0).getKey();
            mTime = deliver.getTimes().get(0).getKey();
        }
    }

    /**
     * Handles the delivery address result. A null address only shows the choose button and keeps
     * the previous address. Otherwise it shows the name, phone and full address (province, city,
     * county, detail), shows the member freight row and hides the pickup time row. It then re-runs
     * checkLease with the address id as the first argument.
     */
    public void setAddress(Address address) {
        if (null != address) {
            this.mAddress = address;
            mLayoutPs.setVisibility(View.VISIBLE);
            mLayoutZt.setVisibility(View.VISIBLE);
            mChooseBtn.setVisibility(View.GONE);
            mAddressLayout.setVisibility(View.VISIBLE);
            mFreightDepositView.setVisibility(View.VISIBLE);
            mDeliverPickerView.setVisibility(View.GONE);
            mNameTv.setText("收货人：" + address.getUserRealName());
            mPhoneTv.setText(address.getMobile());
            String area = address.getProvinceName() + address.getCityName() +
                    " " + address.getCountyName() + " " + address.getDetail();
            mAddressTv.setText("收货地址：" + area);
            mPresenter.checkLease(address.getAddressId(), ""+picker, mUseBalanceCb.getVisibility() == View.VISIBLE && mUseBalanceCb.isChecked(),
                    ""+storeId,chooseDate,batIds);
        } else {
            mChooseBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the pickup store result, mirroring setAddress. It hides the delivery-only layouts
     * and the freight row, shows the pickup time row, records the store id, then re-runs
     * checkLease with "0" and that id.
     */
    public void setZtAddress(StoreList.StationListBean address) {
        if (null != address) {
            ztAddress = address;
            mChooseBtn.setVisibility(View.GONE);
            mAddressLayout.setVisibility(View.VISIBLE);
            mLayoutPs.setVisibility(View.GONE);
            mLayoutZt.setVisibility(View.GONE);
            mFreightDepositView.setVisibility(View.GONE);
            mDeliverPickerView.setVisibility(View.VISIBLE);
            mNameTv.setText("店铺：" + address.getStoreName());
            mPhoneTv.setText(address.getTel());
            mAddressTv.setText("店铺地址：" + address.getStoreAddress());
            storeId = address.getId()+"";
            mPresenter.checkLease("0", ""+picker, mUseBalanceCb.getVisibility() == View.VISIBLE && mUseBalanceCb.isChecked(),
                    address.getId()+"",chooseDate,batIds);
        } else {
            mChooseBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes the given order current and redraws every amount from it. Visibility set here and in
     * setAddress or setZtAddress can override each other depending on call order; the member
     * freight row is one example.
     */
    public void updatePrice(final Order order) {

        mOrder = order;

        mFreightTv.setText("+ ￥ " + NumberUtil.roundStrMoney(mOrder.getFreightAmount()));

        mBackFreightTv.setText("+ ￥ "+NumberUtil.roundStrMoney(mOrder.getBackFreightAmount()));

        // The stored user decides the layout. A nonzero member level hides the rental-day row and
        // shows the delivery/pickup switch; no stored user, or level 0, does the opposite.
        User user = (User) FileUtil.readObject(this, User.class.getSimpleName());

        if (null!=user&&user.getMemberLevel()!=0) {
            mDayPickerView.setVisibility(View.GONE);
            mLayoutSwitch.setVisibility(View.VISIBLE);
        }else {
            mDayPickerView.setVisibility(View.VISIBLE);
            mLayoutSwitch.setVisibility(View.GONE);
        }

        //可用余额 有时候显示有时候不显示
        if (NumberUtil.isPositive(order.getUserBalance())) {
            // Balance rows appear only when the available balance is positive; the second row
            // shows the amount this order deducts from it.
            mUseBalanceView.setVisibility(View.VISIBLE);
            mBalanceTv.setText("可用余额：￥" + NumberUtil.roundStrMoney(order.getUserBalance()));
            mBalanceView.setVisibility(View.VISIBLE);
            mTvUseBalance.setText("- ￥ " + NumberUtil.roundStrMoney(order.getBalance()));
            //租金抵用
        } else {
            mUseBalanceView.setVisibility(View.GONE);
            mBalanceView.setVisibility(View.GONE);
        }
        //用户押金 有时候显示有时候不显示
        if (NumberUtil.isPositive(order.getUserDeposit())) {
            // The deposit row appears only when the user's deposit is positive, and shows it as a
            // deduction.
            mCashDepositView.setVisibility(View.VISIBLE);
            mCashDepositTv.setText("- ￥ " + NumberUtil.roundStrMoney(order.getUserDeposit()));
            //押金抵用
        } else {
            mCashDepositView.setVisibility(View.GONE);
        }

        //会员抵用运费 有时候显示有时候不显示
        if (NumberUtil.isPositive(order.getMemberDeductAmount())) {
            // The member freight deduction row appears only when that amount is positive.
            mFreightDepositView.setVisibility(View.VISIBLE);
            mFreightDepositTv.setText("- ￥ " + NumberUtil.roundStrMoney(order.getMemberDeductAmount()));
        } else {
            mFreightDepositView.setVisibility(View.GONE);
        }

        // Store name and storeId follow the order's store, so getStoreEntity must not be null
        // here.
        tv_store_name.setText(order.getStoreEntity().getStoreName());
        storeId = order.getStoreEntity().getId()+"";

        // Only one or two items are drawn. Each image is the toy's first SKU image, so each toy
        // needs at least one. Any other item count leaves the images and battery rows unchanged.
        if (order.getItems().size() == 1) {//一件玩具
            GlideApp.with(this)
                    .load(order.getItems().get(0).getToy().getSkuImgVos().get(0).getImgUrl())
                    .placeholder(R.drawable.ic_no_image)
                    .fitCenter()
                    .into(ivStoryImg1);
            // The battery row appears only when the toy has a battery option. Setting the listener
            // replaces any earlier one, so repeated updatePrice calls do not stack requests.
            if (order.getItems().get(0).getToy().getProductBatteryEntity()!=null) {
                frameBat1.setVisibility(View.VISIBLE);
                tvBat1.setText(order.getItems().get(0).getToy().getProductBatteryEntity().batteryStr());
                cbBat1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // Example: with battery id 12 checked, bat1 becomes "12,", and with
                            // bat2 empty, batIds is "12,". Every change re-runs checkLease.
                            bat1 = order.getItems().get(0).getToy().getProductBatteryEntity().getId() + ",";
                        } else {
                            bat1 = "";
                        }
                        if (StrUtil.isNotEmpty(bat2)) {
                            batIds = bat1+","+bat2;
                        } else {
                            batIds = bat1;
                        }
                        mPresenter.checkLease(isExpress ? "" : "0", ""+picker, mUseBalanceCb.getVisibility() == View.VISIBLE && mUseBalanceCb.isChecked(),
                                !isExpress?storeId:"",chooseDate,batIds);
                    }
                });
            }
        }
        // For two items both images load, and the second battery row takes its option from the
        // second item.
        if (order.getItems().size() == 2) {//两件玩具
            GlideApp.with(this)
                    .load(order.getItems().get(0).getToy().getSkuImgVos().get(0).getImgUrl())
                    .placeholder(R.drawable.ic_no_image)
                    .fitCenter()
                    .into(ivStoryImg1);
            GlideApp.with(this)
                    .load(order.getItems().get(1).getToy().getSkuImgVos().get(0).getImgUrl())
                    .placeholder(R.drawable.ic_no_image)
                    .fitCenter()
                    .into(ivStoryImg2);

            if (order.getItems().get(1).getToy().getProductBatteryEntity()!=null) {
                frameBat2.setVisibility(View.VISIBLE);
                tvBat2.setText(order.getItems().get(1).getToy().getProductBatteryEntity().batteryStr());
                cbBat2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // Mirrors the first battery listener, with bat1 placed first whenever
                            // it is set.
                            bat2 = order.getItems().get(1).getToy().getProductBatteryEntity().getId() + ",";
                        } else {
                            bat2 = "";
                        }
                        if (StrUtil.isNotEmpty(bat1)) {
                            batIds = bat1+","+bat2;
                        } else {
                            batIds = bat2;
                        }
                        mPresenter.checkLease(isExpress ? "" : "0", ""+picker, mUseBalanceCb.getVisibility() == View.VISIBLE && mUseBalanceCb.isChecked(),
                                !isExpress?storeId:"",chooseDate,batIds);
                    }
                });
            }
        }

        mRentTv.setText("￥ " + NumberUtil.roundStrMoney(order.getTotalProductAmount()));
        mCashTv.setText("+ ￥ " + NumberUtil.roundStrMoney(order.getTotalProductDepositAmount()));
        // The label and the tag both come from the order. The day picker also changes the tag.
        mRentDayTv.setText(order.getRentTime() + "天");
        // The parse turns the rental time into the Integer tag that the day picker compares
        // against and submit sends; non-numeric text would throw.
        mRentDayTv.setTag(Integer.parseInt(String.valueOf(order.getRentTime())));


        // Item count label; for example, 2 items shows 共2件.
        String goodString = String.format("共%d件", order.getItems().size());
        mTvArrowRight.setText(goodString);

        // Footer totals read the same order fields as the matching header rows.
        mTotalPriceTv.setText("订单总额：￥ " + NumberUtil.roundStrMoney(order.getTotalAmount()));
        mTotalCashTv.setText("押金：￥ " + NumberUtil.roundStrMoney(order.getTotalProductDepositAmount()));
        mTotalRentTv.setText("租金：￥ " + NumberUtil.roundStrMoney(order.getTotalProductAmount()));
    }

    /**
     * 物流和自提
     */
    private void setSwitchView(boolean isPS) {
        // Clears the displayed address before the new mode's data arrives. mAddress and ztAddress
        // are not cleared, so a submit can still use an earlier choice for that mode.
        mNameTv.setText("");
        mAddressTv.setText("");
        mPhoneTv.setText("");
        if (isPS) {
            mPresenter.queryUserAddress();
        }else {
            mPresenter.getStoreList();
        }
    }

    /**
     * The loading, complete and error states show or dismiss the progress dialog on top of the
     * base behaviour.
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

    @Override
    public void stateError() {
        super.stateError();
        dismissDialog();
    }

    /**
     * Posts CartEvent(0) on EventBus, then decides whether payment is still needed. If isPay is
     * "1" or the receivable amount is zero (0.00 counts, since doubleValue gives 0.0), it shows
     * the message or a default text and opens PaySucActivity. Otherwise it opens PayActivity with
     * the order response. In both cases this screen is finished.
     */
    public void submitLeaseSuccess(OrderResp item,String msg) {
        EventBus.getDefault().post(new CartEvent(0));
        String payStatus = item.getIsPay();
        BigDecimal amountA = item.getReceivableAmount();

        if ((StrUtil.isNotEmpty(payStatus) && "1".equals(payStatus)) || (null!=amountA && amountA.doubleValue() == 0) ) {
            //需要支付吗，不需要
            ToastUtil.showShort(StrUtil.isEmpty(msg) ? "下单成功" : msg);
            Bundle bundle = new Bundle();
            bundle.putInt("type",1);
            toNextThenKill(PaySucActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("order", item);
            bundle.putInt("type",1);
            toNextThenKill(PayActivity.class, bundle);
        }
    }

    /**
     * Same routing as submitLeaseSuccess, but without posting the CartEvent.
     */
    public void submitLeaseSuccessTwo(OrderResp item,String msg) {
        String payStatus = item.getIsPay();
        BigDecimal amountA = item.getReceivableAmount();

        if ((StrUtil.isNotEmpty(payStatus) && "1".equals(payStatus)) || (null!=amountA && amountA.doubleValue() == 0) ) {
            //需要支付吗，不需要
            ToastUtil.showShort(StrUtil.isEmpty(msg) ? "下单成功" : msg);
            Bundle bundle = new Bundle();
            bundle.putInt("type",1);
            toNextThenKill(PaySucActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("order", item);
            bundle.putInt("type",1);
            toNextThenKill(PayActivity.class, bundle);
        }
    }

    /**
     * Dismisses the dialog and shows the given message, or a generic failure text when the message
     * is empty.
     */
    public void submitLeaseError(String message) {
        dismissDialog();
        if (StrUtil.isNotEmpty(message)) {
            ToastUtil.showShort(message);
        } else {
            ToastUtil.showShort("下单失败，请稍后再试");
        }
    }

    /**
     * Results are ignored unless the result is RESULT_OK and carries data. Code 102 carries an
     * Address under "address" and code 104 a store under "data". A missing value arrives as null,
     * which setAddress and setZtAddress treat as no choice.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data != null) {
            switch (requestCode) {
                case 102:
                    if (null != data.getExtras()) {
                        Address address = (Address) data.getExtras().getSerializable("address");
                        setAddress(address);
                    }
                    break;
                case 104:
                    if (null != data.getExtras()) {
                        StoreList.StationListBean data1 = (StoreList.StationListBean) data.getExtras().getSerializable("data");
                        setZtAddress(data1);
                    }
                    break;
            }
        }
    }
}
