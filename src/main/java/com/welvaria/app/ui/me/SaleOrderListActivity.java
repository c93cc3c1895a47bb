/*
 * The presenter owns the adapter and the network work and calls back into updateData,
 * cancelOrderSuc and the state hooks. Loading starts at page 1 as a refresh. A cancel passes
 * through a confirm dialog before reaching the presenter, and a successful cancel loads page 1
 * again. Paying opens PayActivity with the order and a type of 2.
 */
package com.welvaria.app.ui.me;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.OrderResp;
import com.welvaria.app.model.SaleOrder;
import com.welvaria.app.presenter.SaleOrderListPresenter;
import com.welvaria.app.ui.me.adapter.SaleOrderAdapter;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.widget.CancelDialog;
import com.welvaria.common.widget.IDialogClick;
import com.welvaria.common.util.ToastUtil;

import java.util.ArrayList;

/**
 * My second-hand purchases, paged. An unpaid order can be cancelled or paid from its row.
 */
public class SaleOrderListActivity extends BaseBackActivity<SaleOrderListPresenter> {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initToolbarNav(toolbar);
        toolbarTitle.setText("购买的二手");
        // The presenter wires its adapter and refresh handling to these views before the first
        // request, and later passes that adapter back to updateData.
        mPresenter.initAdapter(recycleView, refreshLayout);
        // Page 1 with the flag set is a refresh, so its result replaces whatever the list holds.
        mPresenter.getSaleOrder(1, true);
    }

    /**
     * isRefresh replaces the list; otherwise the page is appended, and an empty page ends
     * load-more.
     */
    public void updateData(ArrayList<SaleOrder> data, boolean isRefresh, SaleOrderAdapter adapter) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
            adapter.setNewData(data);
        } else if (data == null || data.isEmpty()) {
            // An empty or null page after the first means the list is exhausted, e.g. page 3
            // returning no rows shows the end footer and adds nothing.
            adapter.loadMoreEnd();
        } else {
            adapter.addData(data);
            // Marking the load complete lets the adapter request the next page when the user
            // scrolls to the bottom again.
            adapter.loadMoreComplete();
        }
    }

    public void toCancelSaleOrder(String orderCode) {
        // The order code is captured by the callback and sent only when the user confirms; the
        // cancel button does nothing.
        new CancelDialog(this, "", "确定取消订单吗?", new IDialogClick() {
            @Override
            public void confirmClickCallback() {
                mPresenter.cancelOrder(orderCode);
            }

            @Override
            public void cancelClickCallBack() {
            }
        }).show();
    }

    /**
     * The list is reloaded, so the cancelled order shows its new status.
     */
    public void cancelOrderSuc() {
        ToastUtil.showShort("取消订单成功");
        mPresenter.getSaleOrder(1, true);
    }

    public void toPay(OrderResp resp) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", resp);
        // The order goes to PayActivity under "order" with type 2. The VIP-card list sends 3 for
        // its orders.
        bundle.putInt("type", 2);
        toNext(PayActivity.class, bundle);
    }

    @Override
    public void stateLoading() {
        // A blocking dialog is shown while a request is in progress. Both stateError and
        // stateComplete dismiss it.
        super.stateLoading();
        showDialog();
    }

    @Override
    public void stateError() {
        super.stateError();
        // The error path also stops the pull-to-refresh so that a failed reload does not leave the
        // spinner running.
        refreshLayout.finishRefresh();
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
        return R.layout.activity_sale_order_list;
    }
}
