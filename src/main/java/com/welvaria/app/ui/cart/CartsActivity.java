/*
 * Shows the cart as one flat list where each store header is followed by its items, built by
 * updateData from the CartData that the presenter loads. Tapping a header or item check box flips
 * local check flags and sends the affected sku ids to the presenter's checkedCart. The pay button
 * needs at least one checked item before it asks the presenter for checkLease, and
 * checkLeaseSuccess then opens the rent verification screen with the returned Order. The right
 * toolbar button uses isDel to switch between entering delete mode and deleting the checked items.
 * Pull-to-refresh, and a RESULT_OK return for request code 100, reload the cart.
 */
package com.welvaria.app.ui.cart;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welvaria.app.R;
import com.welvaria.app.model.CartData;
import com.welvaria.app.model.Order;
import com.welvaria.app.model.SectionCart;
import com.welvaria.app.presenter.CartPresenter;
import com.welvaria.app.ui.cart.adapter.CartListAdapter;
import com.welvaria.app.ui.me.OrderRentVerifyActivity;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.util.NumberUtil;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CartsActivity extends BaseBackActivity<CartPresenter> {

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

    @BindView(R.id.tv_right)
    TextView tvRight;

    private CartListAdapter mAdapter;
    /**
     * Rebuilt in place by updateData and read by the check, pay and delete handlers. Each store
     * adds one header entry, then one entry per cart item, whose t holds that item.
     */
    private List<SectionCart> data = new ArrayList<>();
    private int storeId;
    /**
     * Comma-joined sku ids gathered for deletion. It is reset to empty in updateData and before
     * each delete collects the checked items.
     */
    private String skuIds = "";
    private ItemTouchHelper mItemTouchHelper;
    private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;
    private OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
        @Override
        public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
            BaseViewHolder holder = (BaseViewHolder) viewHolder;
            Logger.d("onItemSwipeStart... pos:" + pos );
        }

        @Override
        public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
            BaseViewHolder holder = (BaseViewHolder) viewHolder;
            Logger.d("clearView... pos:" + pos);
        }

        @Override
        public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
            Logger.d("onItemSwiped... pos:" + pos);
            if (data != null) {
                int size = data.size();
            }
        }

        @Override
        public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
        }
    };
    /**
     * Gates the pay button. Each pay tap sets it again from the items checked at that moment.
     */
    private boolean isChecked = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_cart;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTitle.setText("购物车");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CartListAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        // The lambda's local data, storeId and skuIds shadow the fields of the same names, while
        // the loops read this.data.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<SectionCart> data = adapter.getData();
            int storeId = data.get(position).getStoreId();
            boolean header = data.get(position).isHeader;
            String skuIds = "";
            // A header tap flips the header and every item whose store id equals the header's,
            // then sends them all in one call. For example, sku 12 and sku 15 build "12,15,", and
            // the substring drops the last comma so "12,15" is sent.
            if (header) {
                CheckBox cb_box = view.findViewById(R.id.cb_main);
                if (data.get(position).isChecked()) {
                    cb_box.setChecked(false);
                    data.get(position).setChecked(false);
                    for (int i = 0; i < this.data.size(); i++) {
                        if (!this.data.get(i).isHeader) {
                            if (storeId == this.data.get(i).t.getStoreId()) {
                                this.data.get(i).t.setCheck(false);
                                skuIds = skuIds + this.data.get(i).t.getSkuId() + ",";
                            }
                        }
                    }
                    mPresenter.checkedCart(skuIds.substring(0, skuIds.length() - 1), false);



                } else {
                    cb_box.setChecked(true);
                    data.get(position).setChecked(true);
                    for (int i = 0; i < this.data.size(); i++) {
                        if (!this.data.get(i).isHeader) {
                            if (storeId == this.data.get(i).t.getStoreId()) {
                                this.data.get(i).t.setCheck(true);
                                skuIds = skuIds + this.data.get(i).t.getSkuId() + ",";
                            }
                        }
                    }
                    mPresenter.checkedCart(skuIds.substring(0, skuIds.length() - 1), true);
                }
                // A header change alters rows other than the tapped one, so the whole list is
                // redrawn. The item branch sets its own check box directly instead.
                adapter.notifyDataSetChanged();
            } else {
                // An item tap changes only that item and sends its single sku id as a string.
                CheckBox cb_box = view.findViewById(R.id.cb_son);
                if (data.get(position).t.isCheck()) {
                    cb_box.setChecked(false);
                    data.get(position).t.setCheck(false);
                    // 取消选中
                    mPresenter.checkedCart(data.get(position).t.getSkuId() + "", false);
                } else {
                    cb_box.setChecked(true);
                    data.get(position).t.setCheck(true);
                    // 选中
                    mPresenter.checkedCart(data.get(position).t.getSkuId() + "", true);
                }
            }
        });

        mPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checkout is blocked until at least one item is checked.
                isChecked = false;
                for (int i = 0; i < data.size(); i++) {
                    if (!data.get(i).isHeader && data.get(i).t.isCheck()) {
                        isChecked = true;
                    }
                }
                if (!isChecked) {
                    ToastUtil.showShort("请挑选玩具");
                    return;
                }
                // Only the lease check is requested here. Moving on to the next screen happens in
                // checkLeaseSuccess once the presenter reports back.
                mPresenter.checkLease();
            }
        });

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull refresh passes false, while the first load and the return from request
                // 100 pass true.
                mPresenter.getCart(false);
            }
        });

        mPresenter.getCart(true);
    }

    @Override
    public void stateError() {
        super.stateError();
        // Stops the pull animation only when one is running. The loading dialog is closed in every
        // case.
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.isRefreshing())
            mSmartRefreshLayout.finishRefresh();
        dismissDialog();
    }

    @Override
    public void stateEmpty() {
        super.stateEmpty();
    }

    @Override
    public void stateLoading() {
        super.stateLoading();
        showDialog();
    }

    @Override
    public void stateComplete() {
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.isRefreshing())
            mSmartRefreshLayout.finishRefresh();
        dismissDialog();
    }

    public void updateCartNum(int num) {
    }

    /**
     * While false, the next right-button tap enters delete mode. While true, the next tap deletes
     * the checked items. delSuc sets it back to false, and so does the first load.
     */
    public boolean isDel = false;

    public void updateData(CartData data) {
        // With no stores, the adapter is cleared and shows the no-cart layout, and both the pay
        // bar and the right button are hidden.
        if (data == null || data.getStoreVoList().size() == 0) {
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(R.layout.view_no_cart, (ViewGroup) mRecyclerView.getParent());
            payView.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
            return;
        }

        // The right text is empty only until it is first set, so the edit label and isDel are
        // reset once. Later reloads keep the current mode.
        if (StrUtil.isEmpty(tvRight.getText().toString())) {
            tvRight.setText("编辑");
            isDel = false;
        }
        if (StrUtil.isEmpty("删除")) {
            isDel = true;
        }
        tvRight.setVisibility(View.VISIBLE);

        this.data.clear();
        skuIds = "";
        storeId = data.getStoreVoList().get(0).getId();
        for (int i = 0; i < data.getStoreVoList().size(); i++) {
            // a store header is checked only when all of its items are checked
            boolean checked = true;
            // Example: a store with items checked, checked, unchecked gets an unchecked header. A
            // store whose items are all checked gets a checked header.
            for (int j = 0; j < data.getStoreVoList().get(i).getCartItemSkuVoList().size(); j++) {
                if (data.getStoreVoList().get(i).getCartItemSkuVoList().get(j).isCheck()) {
                    isChecked = true;
                } else {
                    checked = false;
                }
            }
            // The header's store id comes from the store's first item, and the header tap handler
            // compares items against that id. get(0) requires each store here to have at least one
            // item.
            this.data.add(new SectionCart(true, data.getStoreVoList().get(i).getStoreName(),
                    data.getStoreVoList().get(i).getCartItemSkuVoList().get(0).getStoreId(),
                    data.getStoreVoList().get(i).getStoreType(),
                    checked));
            for (int j = 0; j < data.getStoreVoList().get(i).getCartItemSkuVoList().size(); j++) {

                this.data.add(new SectionCart(data.getStoreVoList().get(i).getCartItemSkuVoList().get(j)));
            }
        }
        mAdapter.setNewData(this.data);
        payView.setVisibility(View.VISIBLE);
        // The totals come straight from CartData, rounded to two decimals. They are not summed
        // here from the checked items.
        mPriceTv.setText("合计：￥ " + NumberUtil.round(data.getTotalPrice(), 2));
        mCashTv.setText("押金：￥ " + NumberUtil.round(data.getDeposit(), 2));
        mRentTv.setText("租金：￥ " + NumberUtil.round(data.getRentPrice(), 2));

    }

    @OnClick(R.id.tv_right)
    public void edit() {
        tvRight.setText("删除");
        tvRight.setVisibility(View.VISIBLE);
        if (isDel) {
            skuIds = "";
            for (int i = 0; i < data.size(); i++) {
                if (!data.get(i).isHeader && data.get(i).t.isCheck()) {
                    skuIds += data.get(i).t.getSkuId() + ",";
                }
            }
            // With nothing checked, the method returns before the toggle, so delete mode stays on.
            if (StrUtil.isEmpty(skuIds)) {
                ToastUtil.showShort("请选择一个玩具");
                return;
            }
            mPresenter.delCarts(skuIds.substring(0, skuIds.length() - 1));
        }
        isDel = !isDel;
    }

    /**
     * Called after a delete succeeds. It puts the label and mode back to their edit state.
     */
    public void delSuc() {
        tvRight.setText("编辑");
        isDel = false;
    }

    /**
     * Passes the Order under the key "carts". Any exception from starting the next screen is only
     * printed, so the cart stays open.
     */
    public void checkLeaseSuccess(Order orderBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("carts", orderBean);
        try {
            toNext(OrderRentVerifyActivity.class, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkLeaseFailure(String message) {
        ToastUtil.showShort(StrUtil.isEmpty(message) ? "数据异常，请稍后再试" : message);
    }

    /**
     * Shows the presenter's message, or a fallback text, then sets the no-cart layout and hides
     * the pay bar, as updateData does for an empty cart.
     */
    public void checkedCartFailure(String message) {
        ToastUtil.showShort(StrUtil.isNotEmpty(message) ? message : "选择商品失败");
        mAdapter.setEmptyView(R.layout.view_no_cart, (ViewGroup) mRecyclerView.getParent());
        payView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK reloads the cart. The null check covers a presenter
        // that has not been set.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (mPresenter != null) mPresenter.getCart(true);
        }
    }
}
