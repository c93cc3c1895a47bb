/*
 * Screen listing the user's saved drafts. It sets the toolbar title and back navigation, hands the
 * list and refresh layout to the presenter, and then asks the presenter for the drafts.
 * toPostActivity moves on to the moment-posting screen.
 */
package com.welvaria.app.ui.me;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.presenter.DraftPresenter;
import com.welvaria.app.ui.moment.PostMomentActivity;
import com.welvaria.base.BaseBackActivity;

public class DraftActivity extends BaseBackActivity<DraftPresenter> {

    @BindView(R.id.toolbar_title)
    TextView title;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @NonNull
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_draft;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initToolbarNav(toolbar);
        title.setText("我的草稿");
        // The presenter gets the views before getDraft is called, so the list is wired before any
        // drafts are requested.
        mPresenter.initAdapter(rvList,refreshLayout);
        mPresenter.getDraft();
    }

    public void toPostActivity(){
        // No extras are passed to the posting screen.
        toNextThenKill(PostMomentActivity.class,null);
    }

}
