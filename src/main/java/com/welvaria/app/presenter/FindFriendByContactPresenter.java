/*
 * Searches for users by phone number, lists them in a RecyclerView and lets the user follow or
 * unfollow a row. initAdapter must run first: it creates the adapter once and wires its click
 * handlers, and setNewData, searchFriends and followUser all reach mAdapter afterwards. Search
 * results go to the activity together with the adapter. A follow request flips the row's flag only
 * after the server accepts it.
 */
package com.welvaria.app.presenter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.welvaria.app.R;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.UserList;
import com.welvaria.app.ui.me.FindFriendByContactActivity;
import com.welvaria.app.ui.me.adapter.ContactListAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import java.util.List;

import javax.inject.Inject;

public class FindFriendByContactPresenter extends BasePresenter<FindFriendByContactActivity> {
    /**
     * Created on the first initAdapter call and kept for the presenter's lifetime, so later calls
     * reuse it.
     */
    private ContactListAdapter mAdapter;

    @Inject
    public FindFriendByContactPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void initAdapter(RecyclerView recyclerView, List<UserList> data) {
        // The data list only seeds a new adapter; on a second call it is ignored and the existing
        // adapter keeps its contents.
        if (mAdapter == null) {
            mAdapter = new ContactListAdapter(data);
        }
        // The layout is a plain vertical list, and change animations are turned off so a row
        // redrawn after a follow does not cross-fade.
        recyclerView.setLayoutManager(new LinearLayoutManager(mView));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) recyclerView.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(mAdapter);
        // Child-view clicks inside a row call followUser with the adapter's current list and the
        // clicked position.
        mAdapter.setOnItemChildClickListener((adapter, view, position) ->
                followUser(adapter.getData(), position));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
    }

    /**
     * Needs initAdapter to have run; mAdapter is null before that.
     */
    public void setNewData(List<UserList> data) {
        mAdapter.setNewData(data);
    }

    public void searchFriends(String phone) {
        addSubscribe(mHttpHelper.searchFriends(phone).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult()).subscribeWith(new BaseSubscriber<Result<List<UserList>>>(mView) {
                    @Override
                    public void onNext(Result<List<UserList>> result) {
                        // A failed result is not handled here; a successful one with null data
                        // shows the empty state instead of a list.
                        if (result.isSuccess()) {
                            if (result.getData() == null) {
                                mView.stateEmpty();
                            } else {
                                mView.searchSuc(result.getData(), mAdapter);
                            }
                        }
                    }
                }));
    }

    public void followUser(List<UserList> data, int position) {
        UserList item = data.get(position);
        int friendAccountId = item.getUserId();
        addSubscribe(mHttpHelper.followUser(friendAccountId).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                        // The followed flag flips only after the server accepts, on the item
                        // captured when the row was clicked, wherever it sits now.
                        if (result.isSuccess()) {
                            item.setFollowed(!item.isFollowed());
                            // indexOf relies on UserList equality. If a new list replaced the data
                            // while the request was in flight, the item may be absent, index is -1
                            // and no row is refreshed.
                            int index = mAdapter.getData().indexOf(item);
                            if (index >= 0) {
                                mAdapter.notifyItemChanged(index);
                            }
                        } else {
                            ToastUtil.showShort(result.getMessage());
                        }
                    }
                }));
    }

}
