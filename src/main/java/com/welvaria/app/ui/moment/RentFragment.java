/*
 * Lists rental items with pull-to-refresh and load-more, and returns a chosen item to the hosting
 * activity. Requests go through the injected RentPresenter. initEventAndData prepares the adapter
 * on the bound views, adds a header and requests page 1 with no key, and searchData requests page
 * 1 with a key. updateRentData applies a page to the adapter its caller supplies, and toResult or
 * toResultNull finish the activity with RESULT_OK.
 */
package com.welvaria.app.ui.moment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.MomentRent;
import com.welvaria.app.presenter.RentPresenter;
import com.welvaria.app.ui.moment.adapter.RentListAdapter;
import com.welvaria.base.BaseFragment;

import java.util.List;

public class RentFragment extends BaseFragment<RentPresenter> {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    public static RentFragment newInstance() {
        Bundle args = new Bundle();
        RentFragment fragment = new RentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }


    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        // Depends on rvList, refreshLayout and mPresenter, so binding and injection must have
        // happened before this runs.
        mPresenter.initAdapter(rvList, refreshLayout);
        mPresenter.addHeadView();
        mPresenter.getRentList(true, 1, "");
    }


    public void searchData(String key){
        mPresenter.getRentList(true,1,key);
    }

    public void toResult(String pugName,int skuId){
        //通过Bundle返回数据
        Bundle bundle = new Bundle();
        bundle.putString("name", pugName);
        bundle.putInt("skuId", skuId);
        // The result is set before finish so that the caller gets "name" and "skuId" back as
        // extras.
        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
        getActivity().finish();

    }

    public void toResultNull(){
        //返回没有搜到结果
        Bundle bundle = new Bundle();
        // This uses the same RESULT_OK code as a pick; only the missing extras mark that nothing
        // was found.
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
        // The null check covers calls made before binding or after unbind; finishing only happens
        // while a refresh is in progress.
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
    public void updateRentData(List<MomentRent> list, boolean isRefresh, RentListAdapter categoryAdapter, boolean last) {

        // On refresh, the rows are replaced and load-more is enabled only if more pages remain.
        // Otherwise the rows are appended, and loadMoreEnd stops paging on the last page while
        // loadMoreComplete allows the next request.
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
