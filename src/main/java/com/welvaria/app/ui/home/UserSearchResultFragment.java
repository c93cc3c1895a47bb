/*
 * Lists users who match a search keyword. newInstance puts the keyword in the arguments Bundle.
 * initEventAndData reads it back, gives the presenter the bound RecyclerView and refresh layout,
 * and starts a search at page 1. updateData applies one page of results to the adapter it is
 * handed, and updateSearch restarts at page 1 with a keyword supplied from outside.
 */
package com.welvaria.app.ui.home;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.UserList;
import com.welvaria.app.presenter.UserSearchResultPresenter;
import com.welvaria.app.ui.me.adapter.CommUserListAdapter;
import com.welvaria.base.BaseFragment;

import java.util.ArrayList;

public class UserSearchResultFragment extends BaseFragment<UserSearchResultPresenter> {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh;

    private String keyword;

    /**
     * The keyword travels in the fragment arguments under "keyword", which Android restores when
     * it recreates the fragment.
     */
    public static UserSearchResultFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        UserSearchResultFragment fragment = new UserSearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // With no arguments, keyword stays null and the page-1 search below still runs with it.
        if (arguments != null) {
            keyword = arguments.getString("keyword");
        }
        mPresenter.initAdapter(rvList, refresh);
        // Pages are counted from 1, and updateSearch also starts again at page 1.
        mPresenter.search(1, keyword);
    }

    /**
     * A refresh ends the pull-to-refresh animation, replaces the whole list and allows load-more
     * only if more pages remain. Any later page is appended, then load-more is either ended (last
     * page) or completed so the next page can be requested.
     */
    public void updateData(ArrayList<UserList> data, boolean isRefresh, CommUserListAdapter adapter, boolean isLastPage) {
        if (isRefresh) {
            refresh.finishRefresh();
            adapter.setNewData(data);
            adapter.setEnableLoadMore(!isLastPage);
        } else {
            adapter.addData(data);
            if (isLastPage) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    /**
     * Reuses the presenter and adapter already set up in initEventAndData; only the keyword and
     * page change.
     */
    public void updateSearch(String keyword) {
        mPresenter.search(1, keyword);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user_search_result;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }
}
