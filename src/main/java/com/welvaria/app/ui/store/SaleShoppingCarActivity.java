/*
 * Shows a store's second-hand cart and keeps it in step with the server by fetching the list again
 * after every change. List replies arrive in addCartData, which flattens the per-store lists into
 * one adapter list and shows or hides the pay bar and the clear button. The add, minus, delete and
 * clear taps call the presenter, and its success callbacks fetch the list again. skuIds() reads
 * the adapter's current rows for both clear-all and checkout.
 */
package com.welvaria.app.ui.store;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvaria.app.R;
import com.welvaria.app.model.CartData;
import com.welvaria.app.presenter.SaleShoppingCarPresenter;
import com.welvaria.app.ui.store.adapter.SaleCartAdapter;
import com.welvaria.base.BaseBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The second-hand cart of a store: change counts, remove toys or empty it, and check out all of
 * it. The extras tel, address and storeId are the store's, handed on to the checkout for pickup.
 */
public class SaleShoppingCarActivity extends BaseBackActivity<SaleShoppingCarPresenter> {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.pay_layout)
    View payLayout;
    @BindView(R.id.price_tv)
    TextView priceTv;

    private SaleCartAdapter mAdapter;
    private String tel, address;
    /**
     * These stay null and 0 when the activity starts without extras, and are passed on to checkout
     * as they are.
     */
    private int storeId;

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initToolbarNav(toolbar);
        toolbarTitle.setText("购物车");
        tvRight.setText("清空");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tel = bundle.getString("tel");
            address = bundle.getString("address");
            storeId = bundle.getInt("storeId");
        }
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows. The view_no_cart layout is inflated against the list's parent and
        // shows while the adapter has no data.
        mAdapter = new SaleCartAdapter(null);
        mAdapter.setEmptyView(R.layout.view_no_cart, (ViewGroup) recycleView.getParent());
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CartData.StoreVoListBean.CartItemSkuVoListBean item = mAdapter.getItem(position);
            // The sku id arrives as a string. Add and minus need it as an int, so a non-numeric id
            // throws here, while delete sends the string unchanged.
            int skuId = Integer.parseInt(item.getSkuId());
            switch (view.getId()) {
                case R.id.tv_add:
                    // Each tap changes the count by one. The row is not edited locally but
                    // refreshed when addCartSuc or minCartSuc reloads the list.
                    mPresenter.addCart(skuId, item.getStoreId(), 1);
                    break;
                case R.id.tv_min:
                    mPresenter.minCart(skuId, item.getStoreId(), 1);
                    break;
                case R.id.tv_del:
                    mPresenter.delSaleCart(item.getSkuId());
                    break;
            }
        });
        mPresenter.getSaleCartList();
    }

    /**
     * Rows follow store order, then item order: stores with 2 and 3 items give 5 rows. A null
     * store list, or stores whose lists are all empty, ends in clearCart. Each store's item list
     * must be non-null, because addAll receives it directly.
     */
    public void addCartData(CartData data) {
        List<CartData.StoreVoListBean.CartItemSkuVoListBean> items = new ArrayList<>();
        if (data.getStoreVoList() != null) {
            for (CartData.StoreVoListBean store : data.getStoreVoList()) {
                items.addAll(store.getCartItemSkuVoList());
            }
        }
        if (items.isEmpty()) {
            clearCart();
            return;
        }
        mAdapter.setNewData(items);
        payLayout.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        // The total shown is the server's totalPrice, not a sum of the rows.
        priceTv.setText("合计：￥ " + data.getTotalPrice());
    }

    public void clearCart() {
        mAdapter.setNewData(null);
        payLayout.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
    }

    public void addCartSuc() {
        mPresenter.getSaleCartList();
    }

    public void minCartSuc() {
        mPresenter.getSaleCartList();
    }

    public void delCartSuc() {
        mPresenter.getSaleCartList();
    }

    /**
     * A null reply is treated as an empty cart.
     */
    public void delAllCartSuc(CartData data) {
        if (data == null) {
            clearCart();
        } else {
            addCartData(data);
        }
    }

    @OnClick(R.id.tv_right)
    public void delAll() {
        // Sends every sku id currently shown. tv_right is hidden whenever the cart is empty.
        mPresenter.delAllSaleCart(skuIds());
    }

    /**
     * Checks out every toy in the cart.
     */
    @OnClick(R.id.pay_btn)
    public void checkOut() {
        Bundle bundle = new Bundle();
        // All rows go to checkout together.
        bundle.putString("skuIds", skuIds());
        bundle.putInt("type", 1);
        bundle.putString("tel", tel);
        bundle.putString("address", address);
        bundle.putInt("storeId", storeId);
        toNext(CheckSaleOrderActivity.class, bundle);
    }

    /**
     * The sku ids of the cart, comma-joined.
     */
    private String skuIds() {
        StringBuilder ids = new StringBuilder();
        for (CartData.StoreVoListBean.CartItemSkuVoListBean item : mAdapter.getData()) {
            // A comma goes before every id except the first: ids 12, 7 and 30 give "12,7,30", and
            // an empty cart gives "".
            ids.append(ids.length() == 0 ? "" : ",").append(item.getSkuId());
        }
        return ids.toString();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the checkout: what was bought has left the cart.
        mPresenter.getSaleCartList();
    }

    @Override
    public void stateLoading() {
        super.stateLoading();
        // Each loading state opens one count on the base HUD counter, and stateError or
        // stateComplete closes one.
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
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sale_shopping_car;
    }
}
