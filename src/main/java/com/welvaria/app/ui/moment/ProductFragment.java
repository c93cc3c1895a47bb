/*
 * Shows a refreshable list of sale products and returns a chosen one to the hosting activity.
 * Loading goes through the injected ProductPresenter. initEventAndData sets up the adapter on the
 * bound list and refresh layout, adds a header and asks for page 1 with an empty key, and
 * searchData asks for page 1 again with a search key. updateData applies a page to an adapter that
 * its caller passes in, and toResult or toResultNull end the activity with RESULT_OK.
 */
package com.welvaria.app.ui.moment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.MomentProduct;
import com.welvaria.app.presenter.ProductPresenter;
import com.welvaria.app.ui.moment.adapter.ProductListAdapter;
import com.welvaria.base.BaseFragment;

import java.util.List;

public class ProductFragment extends BaseFragment<ProductPresenter> {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    public static ProductFragment newInstance() {
        Bundle args = new Bundle();
        ProductFragment fragment = new ProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }


    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Uses rvList, refreshLayout and mPresenter, so view binding and injection must already be
        // done when this runs.
        mPresenter.initAdapter(rvList, refreshLayout);
        mPresenter.addHeadView();
        mPresenter.getSaleProductList(true, 1, "");

    }


    public void searchData(String key){
        mPresenter.getSaleProductList(true,1,key);
    }

    public void toResult(String pugName,int skuId){
        //通过Bundle返回数据
        Bundle bundle = new Bundle();
        bundle.putString("name", pugName);
        bundle.putInt("skuId", skuId);
        // The caller reads the pick as the extras "name" and "skuId"; the result is set before
        // finish so that it travels back.
        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
        getActivity().finish();

    }

    public void toResultNull(){
        //返回没有搜到结果
        Bundle bundle = new Bundle();
        // This uses the same RESULT_OK code, so a caller tells a miss from a pick only by the
        // absent extras.
        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
        getActivity().finish();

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
        // refreshLayout can be null before binding or after unbind, and finishRefresh runs only
        // while a refresh is showing.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 更新数据
     *
     * @param list
     * @param isRefresh
     * @param categoryAdapter
     */
    public void updateData(List<MomentProduct> list, boolean isRefresh, ProductListAdapter categoryAdapter, boolean last) {

        // A refresh replaces the rows and disables load-more when this page is the last one. A
        // later page is appended, and load-more is then either ended or marked complete. For
        // example, last true on a refresh means no load-more at all.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            categoryAdapter.setNewData(list);
            categoryAdapter.setEnableLoadMore(!last);
        } else {
            categoryAdapter.addData(list);
            if (last) {
                categoryAdapter.loadMoreEnd();
            } else {
                categoryAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_rent;
    }

}
