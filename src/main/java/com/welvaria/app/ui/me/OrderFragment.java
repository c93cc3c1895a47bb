/*
 * Lists orders of one type page by page, with pull-to-refresh and load-more, and opens the detail
 * screen when a row is tapped. The type comes from the fragment arguments and is sent both to the
 * presenter's getOrder and to OrderDetailActivity. curPageNum is shared state: the refresh and
 * load-more listeners set it before calling the presenter, updateData reads it to choose between
 * replacing and appending, and stateError steps it back after a failed load-more. Row buttons
 * cancel or pay for an order, and cancelOrderSuccess then updates the list.
 */
package com.welvaria.app.ui.me;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welvaria.app.R;
import com.welvaria.app.model.Cart;
import com.welvaria.app.model.Order;
import com.welvaria.app.model.OrderResp;
import com.welvaria.app.presenter.OrderPresenter;
import com.welvaria.app.ui.me.adapter.OrderAdapter;
import com.welvaria.base.BaseFragment;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderFragment extends BaseFragment<OrderPresenter> {
    @BindView(R.id.recycle_view)
    RecyclerView          mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout    mSmartRefreshLayout;
    /**
     * Order category, read from the arguments in initView and carried across recreation through
     * the saved state.
     */
    private int           type;
    /**
     * Backing list shared with the adapter; a refresh clears and refills it in place, and
     * cancelOrderSuccess removes entries from it.
     */
    private List<Order>   data           = new ArrayList<>();
    private OrderAdapter  mAdapter;
    /**
     * Page being requested, starting at 1; any value above 1 makes the next result append.
     */
    private int           curPageNum     = 1;
    /**
     * Opens the detail screen with the tapped order and this list's type; an order with an empty
     * code opens nothing.
     */
    public BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick( BaseQuickAdapter adapter, View view, int position) {
            Order mOrder = (Order) adapter.getItem(position);
            if (StrUtil.isNotEmpty(mOrder.getOrderCode())) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("order", mOrder);
                bundle.putInt("type",type);
                toNext(OrderDetailActivity.class, bundle);
            }
        }
    };

    /**
     * The type goes into the arguments, and initView reads it back, defaulting to 0.
     */
    public static OrderFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        type = getArguments().getInt("type", 0);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new OrderAdapter(getActivity(), data, mOnItemClickListener);
        mRecyclerView.setAdapter(mAdapter);
        // Rows stack vertically with a transparent 8dp gap drawn between them.
        RecyclerView.ItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(android.R.color.transparent)
                .size(DensityUtil.dip2px(getContext(),8.0F)).build();

        mRecyclerView.addItemDecoration(decoration);

    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        // The empty view is inflated against the RecyclerView's parent and appears while the
        // adapter holds no rows.
        mAdapter.setEmptyView(R.layout.view_no_order, (ViewGroup) mRecyclerView.getParent());
        // This is the same listener already passed to the adapter's constructor.
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both buttons act only on rows of item type 2; on other rows the click does
                // nothing.
                Order mOrder = (Order) adapter.getItem(position);
                int  viewType = mOrder.getItemType();
                if (view.getId() == R.id.button1) {
                    if(viewType== 2){
                        // The position is passed along so that cancelOrderSuccess can update that
                        // row.
                        mPresenter.cancelOrder(mOrder,position);
                    }
                } else if (view.getId() == R.id.button2) {
                    if(viewType== 2){
                        OrderResp orderResp = new OrderResp();
                        orderResp.setOrderCode(mOrder.getOrderCode());
                        orderResp.setOrderAmount(mOrder.getTotalAmount());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("order", orderResp);
                        bundle.putInt("type",4);
                        toNext(PayActivity.class, bundle);
                    }
                }
            }
        });

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1, so updateData replaces the list.
                curPageNum = 1;
                mPresenter.getOrder(type, curPageNum, false);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter advances before the request, so updateData sees a page above 1 and
                // appends. stateError steps it back if the request fails.
                curPageNum = curPageNum + 1;
                mPresenter.getOrder(type, curPageNum, false);

            }
        }, mRecyclerView);
        // The initial load also starts at page 1; only this call passes true as the last argument.
        curPageNum = 1;
        mPresenter.getOrder(type, curPageNum, true);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onViewStateRestored can restore the type; getInt there yields 0 if it was never
        // saved.
        outState.putInt("type", type);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (null != savedInstanceState) {
            type = savedInstanceState.getInt("type");
        }
    }


    @Override
    public void stateError() {
        super.stateError();

        // Without this the pull-to-refresh spinner would keep spinning on error, since updateData
        // is not called then. A failed load-more steps the page back and marks load-more failed.
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.isRefreshing())
            mSmartRefreshLayout.finishRefresh();
        if (mAdapter != null && mAdapter.isLoading()) {
            curPageNum = curPageNum - 1;
            mAdapter.loadMoreFail();
        }
        dismissDialog();
    }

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
     * Receives one page of orders. Example: after a refresh curPageNum is 1, so the list is
     * replaced and load-more is enabled unless isEnd. A later load-more sets curPageNum to 2, so
     * that page is appended, and the footer either ends when isEnd or completes to allow the next
     * request.
     */
    public void updateData(List<Order> data,boolean isEnd) {
        boolean isRefresh = curPageNum == 1;
        if (isRefresh) {
            mSmartRefreshLayout.finishRefresh();
            // The list is refilled rather than swapped, so the adapter and this field keep sharing
            // one list object.
            this.data.clear();
            this.data.addAll(data);
            mAdapter.setNewData(this.data);
            mAdapter.setEnableLoadMore(!isEnd);

        } else {
            mAdapter.addData(data);
            if(isEnd){
                mAdapter.loadMoreEnd();
            }else{
                mAdapter.loadMoreComplete();
            }
        }

    }
    /**
     * Flattens orders into one Order per cart item, each copy taking the parent's fields and a
     * one-item list. Example: orders with 2 and 3 items give 5 entries, while an order with null
     * or empty items gives none. The input list is only read.
     */
    public List<Order> separateData(ArrayList<Order> orders){
        List<Order> mOrders  = new ArrayList<>();
        for(int i=0;i<orders.size();i++){
            Order order = orders.get(i);

            List<Cart> carts = order.getItems();
            if(carts!=null&&carts.size()>0){
                List<Cart> menus_temp  = new ArrayList<>();
                menus_temp.addAll(carts);
                for(int k=0;k<menus_temp.size();k++){
                    Cart cart = menus_temp.get(k);
                    Order mOrder = new Order();
                    mOrder.setOrderId(order.getOrderId());
                    mOrder.setOrderCode(order.getOrderCode());
                    mOrder.setAddressId(order.getAddressId());
                    mOrder.setIsPay(order.getIsPay());
                    mOrder.setPayType(order.getPayType());
                    mOrder.setOrderTime(order.getOrderTime());
                    mOrder.setOrderStatus(order.getOrderStatus());
                    mOrder.setOrderType(order.getOrderType());
                    mOrder.setRentTime(order.getRentTime());
                    mOrder.setFreightAmount(order.getFreightAmount());
                    mOrder.setMemberDeductAmount(order.getMemberDeductAmount());
                    mOrder.setTotalProductAmount(order.getTotalProductAmount());
                    mOrder.setTotalProductDepositAmount(order.getTotalProductDepositAmount());
                    mOrder.setDepositAmount(order.getDepositAmount());
                    mOrder.setUserDeposit(order.getUserDeposit());
                    mOrder.setTotalAmount(order.getTotalAmount());
                    mOrder.setOrderAmount(order.getOrderAmount());
                    mOrder.setDeliverDate(order.getDeliverDate());
                    mOrder.setDeliverTime(order.getDeliverTime());
                    mOrder.setBalance(order.getBalance());
                    mOrder.setRestDate(order.getRestDate());
                    mOrder.setOrderStatusStr(order.getOrderStatusStr());
                    mOrder.setOrderType(order.getOrderType());
                    mOrder.setItems(new ArrayList<Cart>(Arrays.asList(cart)));
                    mOrders.add(mOrder);
                }
            }
        }
        return mOrders;
    }

    /**
     * Shows the server message, or the default text when it is empty. For type 0 the order stays
     * in the list and its status changes: 101 becomes 106 and any other status becomes 206, with
     * only that row redrawn. For other types the order is removed by equality from the backing
     * list and the whole list is redrawn.
     */
    public void cancelOrderSuccess(Order order,int position,String msg){
        ToastUtil.showShort(StrUtil.isEmpty(msg)?"取消订单成功":msg);
        if(type==0) {
            if (order.getOrderStatus() == 101) {
                order.setOrderStatus(106);
            } else {
                order.setOrderStatus(206);
            }
            mAdapter.notifyItemChanged(position);
        }else {
            data.remove(order);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the server message, or a default failure text when it is empty.
     */
    public void cancelOrderFailure(String msg){
        ToastUtil.showShort(StrUtil.isEmpty(msg)?"取消订单失败":msg);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_order;
    }



}
