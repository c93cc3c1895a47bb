/*
 * Shows the shopping cart in a swipeable, pull-to-refresh list and passes each user action to the
 * injected presenter, which answers through this fragment's update, success and failure callbacks.
 * The list field is shared with the adapter, so the list is refilled in place and the adapter is
 * then notified. Quantity changes, selection toggles, swipes and checkout all go through the
 * presenter. A row's local count changes only when a success callback arrives. The totals and the
 * chosen-item count come from the CartList the presenter supplies, and the count is broadcast on
 * EventBus.
 */
package com.welvaria.app.ui.cart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welvaria.app.R;
import com.welvaria.app.model.Cart;
import com.welvaria.app.model.CartList;
import com.welvaria.app.presenter.CartPresenter2;
import com.welvaria.app.ui.MainActivity;
import com.welvaria.app.ui.cart.adapter.CartAdapter;
import com.welvaria.app.ui.me.OrderRentVerifyActivity;
import com.welvaria.base.BaseBackFragment;
import com.welvaria.common.event.CartEvent;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.NumberUtil;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the presenter's view contract. The presenter field comes from BaseBackFragment and is
 * set by the injection run in initInject.
 */
public class CartFragment extends BaseBackFragment<CartPresenter2> implements CartPresenter2.CartView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.cash_tv)
    TextView mCashTv;
    @BindView(R.id.rent_tv)
    TextView mRentTv;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.pay_layout)
    View payView;
    @BindView(R.id.pay_btn)
    Button mPay;


    /**
     * This list is handed to the adapter in initView, so it must be changed in place, never
     * reassigned; otherwise the adapter would keep showing the old list.
     */
    private List<Cart> data = new ArrayList<>();
    private CartAdapter mAdapter;
    private ItemTouchHelper mItemTouchHelper;
    private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;
    /**
     * Holds the last non-null cart snapshot from updateData. The pay button and updateCartNum read
     * it, and it stays null until a non-null result arrives.
     */
    private CartList mCartList;


    public static CartFragment newInstance() {
        Bundle args = new Bundle();
        CartFragment fragment = new CartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        // Must run before any presenter call, because mPresenter is only set here.
        getFragmentComponent().inject(this);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_cart;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitle.setText("购物车");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CartAdapter(data);
        mRecyclerView.setAdapter(mAdapter);
        // Uses a transparent divider, so the rows get 8 dp of blank space between them instead of
        // a drawn line.
        HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(getContext())
            .colorResId(android.R.color.transparent)
            .size(DensityUtil.dip2px(getContext(), 8)).build();
        mRecyclerView.addItemDecoration(dividerItemDecoration);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        // Rows can be swiped only toward the start edge. A finished swipe is handled by
        // onItemSwipeListener.
        mItemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START);
        mAdapter.enableSwipeItem();
        mAdapter.setOnItemSwipeListener(onItemSwipeListener);
        // The adapter shows this layout whenever the list is empty. It is inflated into the
        // RecyclerView's parent.
        mAdapter.setEmptyView(R.layout.view_no_cart, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.select_cb:
                        // position indexes the shared data list. The presenter gets the SKU id,
                        // the checkbox's new state and the checkbox view itself.
                        Cart itemData = data.get(position);
                        CheckBox checkBox = (CheckBox) view;
                        boolean checked = checkBox.isChecked();
                        mPresenter.checkedCart(itemData.getSkuId(), checked, checkBox);
                        break;
                }
            }
        });
        mAdapter.addOnStepperValueChangeListener(new CartAdapter.StepperValueChangeListener() {
            @Override
            public void onStepperValueChange(BaseQuickAdapter adapter, View view, int value, int position) {
                Cart cartItem = data.get(position);
                // Rows without a SKU id are ignored.
                if (StrUtil.isEmpty(cartItem.getSkuId())) {
                    return;
                }
                // Compares the stepper with the count still held locally. For example, with num 2,
                // a value of 3 calls addCart, 1 calls minusCart and 2 does nothing.
                int cartNum = cartItem.getNum();
                if (value > cartNum) {
                    mPresenter.addCart(cartItem, value, position);
                } else if (value < cartNum) {
                    mPresenter.minusCart(cartItem, value, position);
                }
            }
        });
        mPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checkout is refused with a toast when no cart is loaded, the total is blank or
                // the total equals zero. Otherwise the presenter checks the lease, and
                // checkLeaseSuccess opens the next screen.
                if (mCartList == null || StrUtil.isEmpty(mCartList.getTotalPrice())
                    || NumberUtil.add(mCartList.getTotalPrice()).doubleValue() == 0) {
                    ToastUtil.showShort("请挑选玩具");
                    return;
                }
                mPresenter.checkLease();
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getCart(false);
            }
        });
        // Initial load. Later reloads come from pull-to-refresh, onSupportVisible and
        // onActivityResult.
        mPresenter.getCart(true);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads on each return to the screen, but only once lazy initialisation has run.
        if (isLazyInited) {
            mPresenter.getCart(false);
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        // Stops a pull-to-refresh spinner that is still running. The null check covers calls that
        // arrive after the views are unbound.
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void stateEmpty() {
        super.stateEmpty();
    }

    @Override
    public void stateLoading() {
        super.stateLoading();
        // Paired with dismissDialog in stateComplete.
        showDialog();
    }

    @Override
    public void stateComplete() {
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        dismissDialog();
    }

    /**
     * 清除角标
     */
    public void clearBadge() {
        ((MainActivity) getActivity()).clearBadge();
    }

    /**
     * 更新界面数据
     */
    public void updateData(CartList mCartList) {
        // A null result clears the badge, empties the list and hides the pay bar. mCartList keeps
        // its previous value.
        if (mCartList == null) {
            clearBadge();
            data.clear();
            mAdapter.setNewData(data);
            payView.setVisibility(View.GONE);
            return;
        }
        // Stored before updateCartNum runs, because that method reads the field.
        this.mCartList = mCartList;
        List<Cart> cartList = this.mCartList.getCartList();
        if (cartList != null && cartList.size() > 0) {
            payView.setVisibility(View.VISIBLE);
            data.clear();
            data.addAll(cartList);
            // Copying into the shared list is enough here; a notify is all the adapter needs.
            mAdapter.notifyDataSetChanged();
            updateMoney(mCartList);
            updateCartNum(mCartList);
        } else {
            // An empty cart is handled like a null one, but mCartList now holds this empty
            // snapshot.
            clearBadge();
            data.clear();
            mAdapter.setNewData(data);
            payView.setVisibility(View.GONE);
        }
    }

    /**
     * 更新购物车数量
     */
    public void updateCartNum(CartList cartList) {
        if (cartList == null) {
            EventBus.getDefault().post(new CartEvent(0));
            return;
        }
        // Reads the stored snapshot, which updateData has just set to the same object.
        int chooseTotalNum = mCartList.getChooseTotalNum();
        // Negative counts are not posted.
        if (chooseTotalNum >= 0) {
            EventBus.getDefault().post(new CartEvent(chooseTotalNum));
        }
    }

    /**
     * 更新价格
     */
    public void updateMoney(CartList cartList) {
        if (cartList == null) {
            return;
        }
        // mPriceTv is null once the views are unbound, so a late result skips the labels. Each
        // amount goes through NumberUtil.round with 2.
        if (mPriceTv != null) {
            mPriceTv.setText("合计：￥ " + NumberUtil.round(cartList.getTotalPrice(), 2));
            mCashTv.setText("押金：￥ " + NumberUtil.round(cartList.getDeposit(), 2));
            mRentTv.setText("租金：￥ " + NumberUtil.round(cartList.getRentPrice(), 2));
        }
    }

    public void addCartSuccess(Cart cartItem, int value, int position) {
        // Only a success writes the new count into the item before the row is redrawn.
        cartItem.setNum(value);
        mAdapter.notifyItemChanged(position);
    }

    public void addCartFailure(Cart cartItem, int value, int position, String msg) {
        // On failure the row is redrawn from its unchanged num, which puts the stepper back to the
        // old value.
        mAdapter.notifyItemChanged(position);
        ToastUtil.showShort(msg);
    }

    public void minusCartSuccess(Cart cartItem, int value, int position) {
        // Records the lowered count, then redraws the whole list.
        cartItem.setNum(value);
        mAdapter.notifyDataSetChanged();
    }

    public void minusCartFailure(Cart cartItem, int value, int position, String msg) {
        mAdapter.notifyItemChanged(position);
        ToastUtil.showShort(msg);
    }


    public void checkLeaseSuccess() {
        // Opens OrderRentVerifyActivity with null as the extra argument.
        toNext(OrderRentVerifyActivity.class, null);
    }

    public void checkLeaseFailure(String msg) {
        // Falls back to a generic message when the presenter gives none.
        ToastUtil.showShort(StrUtil.isEmpty(msg) ? "数据异常，请稍后再试" : msg);
    }

    public void checkedCartFailure(String msg) {
        ToastUtil.showShort(StrUtil.isNotEmpty(msg) ? msg : "选择商品失败");
    }

    /**
     * Only onItemSwiped acts. The other callbacks just log or do nothing.
     */
    private OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
        @Override
        public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
            BaseViewHolder helper = (BaseViewHolder) viewHolder;
            Logger.d("onItemSwipeStart... pos:" + pos);
        }

        @Override
        public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
            BaseViewHolder helper = (BaseViewHolder) viewHolder;
            Logger.d("clearView... pos:" + pos);
        }

        @Override
        public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
            Logger.d("onItemSwiped... pos:" + pos);
            // Ignores positions outside the list, such as -1 or an index past the end.
            if (data == null || data.size() <= pos || pos <= -1) {
                return;
            }
            Cart cartItem = data.get(pos);
            // Asks the presenter to set the swiped row's quantity to 0. The result comes back
            // through minusCartSuccess or minusCartFailure.
            mPresenter.minusCart(cartItem, 0, pos);
        }

        @Override
        public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder,
                                      float dX, float dY,
                                      boolean isCurrentlyActive) {
        }
    };


    public void calculateMoney(List<Cart> data) {
        BigDecimal totalMoney = new BigDecimal(0);
        BigDecimal totalDeposit = new BigDecimal(0);
        BigDecimal totalRent = new BigDecimal(0);
        for (Cart cart : data) {
            if (cart.isChecked() && cart.getNum() > 0) {
                totalDeposit = totalDeposit.add(cart.getToy().getDeposit()
                    .multiply(new BigDecimal(cart.getNum())));
                totalRent = totalRent.add(cart.getToy().getRentPrice()
                    .multiply(new BigDecimal(cart.getNum())));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK triggers a full reload. The presenter check covers
        // a result that arrives before injection.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (mPresenter != null) {
                mPresenter.getCart(true);
            }
        }
    }
}
