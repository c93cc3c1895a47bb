/*
 * Shows a paged list of new followers. After the toolbar is set up, the presenter attaches its own
 * adapter to the list and refresh layout and then loads the list. The presenter hands each result
 * back through updateData, together with that adapter. The state callbacks show a progress dialog
 * while loading and close both the dialog and the pull-to-refresh spinner when a load completes or
 * fails.
 */
package com.welvaria.app.ui.message;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.NewFans;
import com.welvaria.app.presenter.NewFansPresenter;
import com.welvaria.app.ui.me.ProfileActivity;
import com.welvaria.app.ui.message.adapter.NewFansListAdapter;
import com.welvaria.base.BaseBackActivity;

import java.util.List;

/**
 * Users who started following me, paged. A row opens the user's profile; its follow button
 * follows them back or stops following.
 */
public class NewFansActivity extends BaseBackActivity<NewFansPresenter> {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh;

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initToolbarNav(toolbar);
        toolbarTitle.setText("新增关注");
        // The adapter must be attached before the first load, because updateData writes into it.
        mPresenter.initAdapter(rvList, refresh);
        mPresenter.getNewFansList(1);
    }

    /**
     * isClear replaces the list and ends the refresh; otherwise the page is appended. isLoadAll
     * (a short page) stops load-more.
     */
    public void updateData(List<NewFans> data, boolean isClear, NewFansListAdapter adapter, boolean isLoadAll) {
        // Example: a refresh that returns a short page sets the new list and turns load-more off,
        // while a full page leaves it on.
        if (isClear) {
            refresh.finishRefresh();
            adapter.setNewData(data);
            adapter.setEnableLoadMore(!isLoadAll);
        } else {
            adapter.addData(data);
            // loadMoreEnd marks the list as finished; loadMoreComplete lets the next scroll to the
            // bottom ask for more.
            if (isLoadAll) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    public void toProfile(int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        toNext(ProfileActivity.class, bundle);
    }

    @Override
    public void stateLoading() {
        super.stateLoading();
        showDialog();
    }

    @Override
    public void stateError() {
        super.stateError();
        // The spinner is stopped on error too, so a failed pull-to-refresh does not keep spinning.
        refresh.finishRefresh();
        dismissDialog();
    }

    @Override
    public void stateComplete() {
        super.stateComplete();
        refresh.finishRefresh();
        dismissDialog();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_message_list;
    }
}
