/*
 * The presenter holds the adapter and fetches pages, handing each result to updateData with a flag
 * saying whether it replaces the list. Loading starts at page 1 as a refresh. Paying opens
 * PayActivity with the order and type 3. Unlike the sale-order list, this screen shows no loading
 * dialog.
 */
package com.welvaria.app.ui.me;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.MemberOrder;
import com.welvaria.app.model.OrderResp;
import com.welvaria.app.presenter.SaleVipListPresenter;
import com.welvaria.app.ui.me.adapter.SaleVipAdapter;
import com.welvaria.base.BaseBackActivity;

import java.util.ArrayList;

/**
 * My VIP-card orders, paged. An unpaid order is paid from its row.
 */
public class SaleVipListActivity extends BaseBackActivity<SaleVipListPresenter> {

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
        toolbarTitle.setText("会员卡订单");
        mPresenter.initAdapter(recycleView, refreshLayout);
        // Page 1 with the flag set is a refresh, so the first result replaces the empty list.
        mPresenter.getVipList(1, true);
    }

    /**
     * isRefresh replaces the list; otherwise the page is appended, and an empty page ends
     * load-more.
     */
    public void updateData(ArrayList<MemberOrder> data, boolean isRefresh, SaleVipAdapter adapter) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
            adapter.setNewData(data);
        } else if (data == null || data.isEmpty()) {
            // A null or empty page after the first ends load-more, e.g. page 4 returning nothing
            // shows the end footer.
            adapter.loadMoreEnd();
        } else {
            adapter.addData(data);
            adapter.loadMoreComplete();
        }
    }

    public void toPay(OrderResp resp) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", resp);
        // Type 3 goes with the order under "order"; the sale-order list sends 2 for its orders.
        bundle.putInt("type", 3);
        toNext(PayActivity.class, bundle);
    }

    @Override
    public void stateError() {
        // Stops the pull-to-refresh on failure, since no updateData call is made to finish it on
        // this path.
        super.stateError();
        refreshLayout.finishRefresh();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sale_vip_list;
    }
}
