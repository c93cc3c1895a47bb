/*
 * Shows the blacklist screen. It sets up the toolbar and title, lets the presenter attach an
 * adapter to the list and request the blacklist, and then takes the result back through
 * updateData. Each loading-state callback keeps the base behaviour and then shows or hides a
 * dialog: loading shows it, and complete, empty and error each dismiss it.
 */
package com.welvaria.app.ui.me;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvaria.app.R;
import com.welvaria.app.model.BlackList;
import com.welvaria.app.presenter.BlackListPresenter;
import com.welvaria.app.ui.me.adapter.BlackListAdapter;
import com.welvaria.base.BaseBackActivity;

import java.util.List;

public class BlackListActivity extends BaseBackActivity<BlackListPresenter> {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's window, so the layout must already be in
        // place when this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initToolbarNav(toolbar);
        toolbarTitle.setText("黑名单");
        // The adapter is attached before getBlackList so the result has somewhere to go.
        mPresenter.initAdapter(rvList);
        mPresenter.getBlackList();
    }
    /**
     * Replaces the adapter's rows with data; the caller passes the adapter in, because this class
     * does not hold one.
     */
    public void updateData(List<BlackList> data, BlackListAdapter adapter){
        adapter.setNewData(data);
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

    @Override
    public void stateEmpty() {
        super.stateEmpty();
        dismissDialog();
    }

    @Override
    public void stateError() {
        super.stateError();
        dismissDialog();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @NonNull
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_black_list;
    }
}
