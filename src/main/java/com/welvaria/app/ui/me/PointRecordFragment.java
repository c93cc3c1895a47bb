/*
 * Lists the user's point records with pull-to-refresh and paging. At start the presenter sets up
 * the adapter, then the user saved in local storage is read. Only when that user exists is its id
 * stored and page 1 fetched as a refresh, so with no saved user the list stays empty. Every
 * request goes through getList with the stored id, and pages come back via updateData. State
 * callbacks show or hide a progress dialog and end a running pull refresh.
 */
package com.welvaria.app.ui.me;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.PointRecord;
import com.welvaria.app.model.User;
import com.welvaria.app.presenter.PointRecordPresenter;
import com.welvaria.app.ui.me.adapter.PointRecordAdapter;
import com.welvaria.base.BaseFragment;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.ToastUtil;

import java.util.List;

public class PointRecordFragment extends BaseFragment<PointRecordPresenter> {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Stays 0 until a saved user is found. getList sends whatever value is held.
     */
    private int userId=0;

    public static PointRecordFragment newInstance() {
        Bundle args = new Bundle();
        PointRecordFragment fragment = new PointRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected void initView(Bundle savedInstanceState) {
    }

    @Override protected void initEventAndData(Bundle savedInstanceState) {
        mPresenter.initAdapter(recycleView,refresh);
        // The object is read under the key "User", the class's simple name. A null result skips
        // the first fetch entirely.
        User user= (User) FileUtil.readObject(getContext(),User.class.getSimpleName());
        if (user!=null){
            // The id is reached through getUserMyBabyVo(), so that object must also be non-null or
            // this line throws.
            userId=user.getUserMyBabyVo().getUserId();
            getList(1,true);
        }
    }

    /**
     * 页面数据回调
     * @param data
     * @param isRefresh
     * @param mAdapter
     */
    public void updateData(List<PointRecord> data, boolean isRefresh, PointRecordAdapter mAdapter) {
        // A refresh replaces the list, stops the indicator and disables load-more. Otherwise the
        // page is appended and load-more is marked complete, or ended when the page is empty.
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



    @Override protected int getLayoutResId() {
        return R.layout.fragment_point_record;
    }

    @Override protected void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * Sends the stored userId together with the page. For example, getList(2, false) requests page
     * 2 for that user.
     */
    public void getList(int page, boolean isRefresh) {
        mPresenter.getUserIntegral(userId,page,isRefresh);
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
        // Ends a pull refresh still in progress. A null refresh field is skipped, not
        // dereferenced.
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
