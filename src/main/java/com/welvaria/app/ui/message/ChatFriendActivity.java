/*
 * Lists the users that the stored User follows, so one can be picked to start a chat. On setup it
 * reads the saved User object and, if there is one, asks the presenter for page 1 of that user's
 * follow list. updateData applies each page to the adapter, and the state hooks close the loading
 * dialog and any running refresh. toChat hands the peer's extras to ChatActivity through
 * toNextThenKill.
 */
package com.welvaria.app.ui.message;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.User;
import com.welvaria.app.model.UserList;
import com.welvaria.app.presenter.ChatFriendPresenter;
import com.welvaria.app.ui.me.adapter.CommUserListAdapter;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.ToastUtil;

import java.util.ArrayList;

/**
 * 可以聊天的朋友
 */
public class ChatFriendActivity extends BaseBackActivity<ChatFriendPresenter> {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initToolbarNav(toolbar);
        toolbarTitle.setText("开始聊天");
        mPresenter.initAdapter(rvList, refreshLayout);
        // Without a stored User, no request is made and the list stays empty.
        User user = (User) FileUtil.readObject(ChatFriendActivity.this, User.class.getSimpleName());
        if (user != null) {
            mPresenter.getFollowList(1, user.getUserId());
        }
    }

    /**
     * 更新列表数据
     */
    public void updateData(ArrayList<UserList> data, boolean isRefresh, CommUserListAdapter mAdapter, boolean hasNext) {
        // On a refresh the new data replaces the list; otherwise it is appended to the loaded
        // pages.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            mAdapter.setNewData(data);
            mAdapter.setEnableLoadMore(!hasNext);
        } else {
            mAdapter.addData(data);
            if (hasNext) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    public void toChat(String id, String appKey, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("appKey", appKey);
        bundle.putString("title", title);
        // These three keys are the ones ChatActivity reads in initEventAndData.
        toNextThenKill(ChatActivity.class, bundle);
    }

    //通常等同于showDialog()
    @Override
    public void stateLoading() {
        super.stateLoading();
        showDialog();
    }

    //recycleview数据加载完成，关闭刷新动画
    @Override
    public void stateComplete() {
        super.stateComplete();
        dismissDialog();
        // refreshLayout is set to null by unbind, so it is checked before the refresh animation is
        // finished.
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
        }
    }

    //recycleview数据加载异常或错误时，也要关闭刷新动画
    @Override
    public void stateError() {
        super.stateError();
        dismissDialog();
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
        }
    }

    //接口请求错误
    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    @NonNull
    protected int getLayoutResId() {
        return R.layout.activity_chat_friend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
