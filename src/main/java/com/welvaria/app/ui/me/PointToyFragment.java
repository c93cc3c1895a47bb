/*
 * Lists products that can be redeemed with points, using pull-to-refresh and paging, and gates
 * redemption on the user's point balance. At start the balance is read from the locally saved
 * user, or stays 0 if none is saved. The presenter then sets up the adapter and page 1 is
 * requested as a refresh, with pages returning through updateData. toBuy moves to
 * CheckSaleOrderActivity only when the stored balance covers the price. State callbacks drive a
 * progress dialog and end a running pull refresh.
 */
package com.welvaria.app.ui.me;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.PointProduct;
import com.welvaria.app.model.User;
import com.welvaria.app.presenter.PointToyPresenter;
import com.welvaria.app.ui.me.adapter.PointToyAdapter;
import com.welvaria.app.ui.store.CheckSaleOrderActivity;
import com.welvaria.base.BaseFragment;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.ToastUtil;

import java.util.List;

public class PointToyFragment extends BaseFragment<PointToyPresenter> {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * The balance is read once, in initEventAndData, and nothing in this class updates it
     * afterwards.
     */
    private int integral=0;

    public static PointToyFragment newInstance() {
        Bundle args = new Bundle();
        PointToyFragment fragment = new PointToyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected void initView(Bundle savedInstanceState) {
    }

    @Override protected void initEventAndData(Bundle savedInstanceState) {
        User user= (User) FileUtil.readObject(getActivity(),User.class.getSimpleName());
        if (user!=null){
            integral=user.getIntegral();
        }
        mPresenter.initAdapter(recycleView,refresh);
        mPresenter.getSaleOrder(1,true);
    }

    /**
     * 页面数据回调
     * @param data
     * @param isRefresh
     * @param mAdapter
     */
    public void updateData(List<PointProduct> data, boolean isRefresh, com.welvaria.app.ui.me.adapter.PointToyAdapter mAdapter) {
        // A refresh swaps in the whole list and switches load-more off. A later page is appended,
        // and an empty page marks the end of loading.
        if (isRefresh){
            refresh.finishRefresh();
            mAdapter.setNewData(data);
            mAdapter.setEnableLoadMore(!isRefresh);
        }else{
            mAdapter.addData(data);
            if (data.isEmpty()){
                mAdapter.loadMoreEnd();
            }else{
                mAdapter.loadMoreComplete();
            }
        }
    }

    public void toBuy(int skuId,int price){
        // An equal balance is enough. With integral 100, a price of 100 proceeds, while a price of
        // 101 shows a toast saying the points are insufficient.
        if (integral>=price){
            Bundle b = new Bundle();
            // The skuId, with "type" set to 2, goes in the bundle handed to
            // CheckSaleOrderActivity.
            b.putInt("skuId", skuId);
            b.putInt("type",2);
            toNext(CheckSaleOrderActivity.class,b);
        }else{
            ToastUtil.showShort("您的积分不足，无法兑换");
        }
    }



    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_point_toy;
    }

    @Override protected void initInject() {
        getFragmentComponent().inject(this);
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
        // The spinner is stopped only while a pull refresh is running, and only when the refresh
        // field is set.
        if (refresh != null && refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        dismissDialog();
        if (refresh != null && refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtil.showShort(errorMsg);
    }
}
