/*
 * Shows one paged list chosen by a request type, fed by an injected CommUserListPresenter.
 * newInstance stores the request type and user id as arguments. initEventAndData reads them, has
 * the presenter set up the adapter on the RecyclerView and refresh layout, and asks for page 1 of
 * fans, follows or followed topics. The presenter returns each page through updateData or
 * updateTopicListData, which replace or append rows and set the load-more state. Views are bound
 * in onCreateView and unbound in onDestroyView, so the state callbacks check the refresh layout
 * for null.
 */
package com.welvaria.app.ui.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.FollowTopicList;
import com.welvaria.app.model.MomentItem;
import com.welvaria.app.model.UserList;
import com.welvaria.app.presenter.CommUserListPresenter;
import com.welvaria.app.ui.me.adapter.CommUserListAdapter;
import com.welvaria.app.ui.me.adapter.FollowTopicListAdapter;
import com.welvaria.app.ui.moment.PhotoDetailsActivity;
import com.welvaria.app.ui.moment.VideoPageActivity;
import com.welvaria.base.BaseFragment;
import com.welvaria.common.util.ToastUtil;

import java.util.ArrayList;

public class CommUserListFragment extends BaseFragment<CommUserListPresenter> {

    /**
     * Request types passed through newInstance to the presenter; only the first three start a load
     * in initEventAndData.
     */
    public static final int REQ_TYPE_FANS = 101;
    public static final int REQ_TYPE_FOLLOW = 102;
    public static final int REQ_TYPE_FOLLOW_TOPIC = 103;
    public static final int REQ_TYPE_SEARCH_USER = 104;


    /**
     * ARG_PARAM1 carries the user id and ARG_PARAM2 the request type, the reverse of the order in
     * which newInstance takes them.
     */
    private static final String ARG_PARAM1 = "args1";
    private static final String ARG_PARAM2 = "args2";
    private int userId;
    private int reqType; //请求类型



    public static CommUserListFragment newInstance(int reqType,int userId) {
        Bundle args = new Bundle();
        CommUserListFragment fragment = new CommUserListFragment();
        args.putInt(ARG_PARAM2, reqType);
        args.putInt(ARG_PARAM1, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.rv_list)
    RecyclerView rv;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh;

    Unbinder unbinder;


    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Without arguments both fields keep 0, which matches no case below, so nothing loads.
        if (getArguments() != null) {
            reqType = getArguments().getInt(ARG_PARAM2);
            userId = getArguments().getInt(ARG_PARAM1);
        }
        // REQ_TYPE_SEARCH_USER and any unknown type fall to default, so no adapter is set up and
        // no request is made.
        switch (reqType){
            case REQ_TYPE_FANS:
                mPresenter.initAdapter(rv,refresh,reqType);
                mPresenter.getFansList(1,userId);
                break;
            case REQ_TYPE_FOLLOW:
                mPresenter.initAdapter(rv,refresh,reqType);
                mPresenter.getFollowList(1,userId);
                break;
            case REQ_TYPE_FOLLOW_TOPIC:
                mPresenter.initAdapter(rv,refresh,reqType);
                mPresenter.getFollowTopicList(1,userId);
                break;
                default:break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * A refresh replaces the rows and stops the pull-to-refresh spinner; a load-more appends them.
     * For example, page 1 with isLastPage false shows its rows and turns load-more on; a later
     * page with isLastPage true is appended and then loadMoreEnd stops further page requests.
     */
    public void updateData(ArrayList<UserList> listProduct, boolean isRefresh, CommUserListAdapter commonAdapter, boolean isLastPage) {
        if (isRefresh) {
            refresh.finishRefresh();
            commonAdapter.setNewData(listProduct);
            commonAdapter.setEnableLoadMore(!isLastPage);
        } else {
            commonAdapter.addData(listProduct);
            if (isLastPage) {
                commonAdapter.loadMoreEnd();
            } else {
                commonAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Follows the same replace-or-append steps as updateData, for topic rows and their own adapter
     * type.
     */
    public void updateTopicListData(ArrayList<FollowTopicList> list, boolean isRefresh, FollowTopicListAdapter commonAdapter, boolean isLastPage) {
        if (isRefresh) {
            refresh.finishRefresh();
            commonAdapter.setNewData(list);
            commonAdapter.setEnableLoadMore(!isLastPage);
        } else {
            commonAdapter.addData(list);
            if (isLastPage) {
                commonAdapter.loadMoreEnd();
            } else {
                commonAdapter.loadMoreComplete();
            }
        }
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
        // refresh is null once onDestroyView has unbound the views, so a late state callback must
        // not touch it.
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
    public void showErrorMsg(String msg) {
        ToastUtil.showShort(msg);
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_find;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder for onDestroyView; rv and refresh stay null until this bind runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    public void toDetails(MomentItem item) {
        Bundle bundle = new Bundle();
        bundle.putInt("noteId", item.getId());
        // noteType 1 opens photo details and 2 the video page, both receiving the note id under
        // noteId; any other type opens nothing.
        if (item.getNoteType() == 1) {
            toNext(PhotoDetailsActivity.class, bundle);
        } else if (item.getNoteType() == 2) {
            //跳转视频详情
            toNext(VideoPageActivity.class, bundle);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind on the same binding throws IllegalStateException.
        unbinder.unbind();
    }
}
