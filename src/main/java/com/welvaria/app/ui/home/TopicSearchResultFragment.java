/*
 * Shows the topic results for a keyword in a list with pull-to-refresh. The keyword travels in the
 * fragment's arguments from newInstance to initEventAndData, which lets the presenter set up the
 * adapter and then asks for page 1. updateTopicListData applies each page to the adapter, either
 * replacing the list on a refresh or appending for load-more. updateSearch starts again from page
 * 1 with a new keyword.
 */
package com.welvaria.app.ui.home;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.FollowTopicList;
import com.welvaria.app.presenter.TopicSearchResultPresenter;
import com.welvaria.app.ui.me.adapter.FollowTopicListAdapter;
import com.welvaria.base.BaseFragment;

import java.util.ArrayList;

public class TopicSearchResultFragment extends BaseFragment<TopicSearchResultPresenter> {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh;
    private String keyword;
    /**
     * Storing the keyword in arguments, not a field, lets it survive the fragment being
     * re-created.
     */
    public static TopicSearchResultFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        TopicSearchResultFragment fragment = new TopicSearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_topic_search_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Without arguments the keyword stays null and is still passed to the first search.
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString("keyword");
        }

        // The presenter must set up the adapter and refresh layout before the first search, since
        // results are applied through that adapter.
        mPresenter.initAdapter(rvList, refresh);
        mPresenter.search(1, keyword);
    }

    public void updateTopicListData(ArrayList<FollowTopicList> data,
                                    boolean isRefresh,
                                    FollowTopicListAdapter adapter,
                                    boolean isNoMoreData) {
        // On a refresh, the refresh spinner stops, the list is replaced, and load-more is turned
        // on only if more pages exist. For example, isRefresh true and isNoMoreData true show the
        // data with load-more off.
        if (isRefresh) {
            refresh.finishRefresh();
            adapter.setNewData(data);
            adapter.setEnableLoadMore(!isNoMoreData);
        } else {
            // On a load-more, the page is appended. loadMoreEnd marks the last page, and
            // loadMoreComplete lets the next page load.
            adapter.addData(data);
            if (isNoMoreData) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    /**
     * Restarts at page 1 with the new keyword; the keyword field is left as it was.
     */
    public void updateSearch(String keyword) {
        mPresenter.search(1, keyword);
    }
}
