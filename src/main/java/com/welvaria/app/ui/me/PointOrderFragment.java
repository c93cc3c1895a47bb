/*
 * Shows the user's point orders in a pull-to-refresh list that loads more pages. On start the
 * presenter receives the list and refresh layout to set up its adapter, then page 1 is requested
 * as a refresh. Each page comes back through updateData together with that adapter. Loading,
 * complete and error states drive a progress dialog, and the last two also end a pull refresh that
 * is still running. toPay moves on to PayActivity for one order.
 */
package com.welvaria.app.ui.me;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.OrderResp;
import com.welvaria.app.model.PointOrder;
import com.welvaria.app.presenter.PointOrderPresenter;
import com.welvaria.app.ui.me.adapter.PointOrderAdapter;
import com.welvaria.base.BaseFragment;
import com.welvaria.common.util.ToastUtil;

import java.util.List;

public class PointOrderFragment extends BaseFragment<PointOrderPresenter> {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    public static PointOrderFragment newInstance() {
        Bundle args = new Bundle();
        PointOrderFragment fragment = new PointOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected void initView(Bundle savedInstanceState) {
    }

    @Override protected void initEventAndData(Bundle savedInstanceState) {
        // The list is wired to the presenter first, so that it is in place before page 1 is
        // fetched with isRefresh true.
        mPresenter.initAdapter(recycleView,refresh);
        mPresenter.getPointOrder(1,true);
    }

    /**
     * 页面数据回调
     * @param data
     * @param isRefresh
     * @param mAdapter
     */
    public void updateData(List<PointOrder> data, boolean isRefresh, com.welvaria.app.ui.me.adapter.PointOrderAdapter mAdapter) {
        // A refresh replaces the list, stops the pull indicator and turns load-more off. Otherwise
        // the page is appended and load-more is marked complete, or ended when the page is empty.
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

    public void toPay(OrderResp resp){
        Bundle b = new Bundle();
        // The order travels as a Serializable under "order", with "type" set to 2, in the bundle
        // passed to PayActivity.
        b.putSerializable("order",resp);
        b.putInt("type",2);
        toNext(PayActivity.class,b);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_point_order;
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
        // The spinner is stopped only if a pull refresh is still running, so the end of a
        // load-more leaves the layout alone. The null check covers a call that arrives while the
        // view field is unset.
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
        // Errors appear as a short toast rather than inside the page.
        ToastUtil.showShort(errorMsg);
    }
}
