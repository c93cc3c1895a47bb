/*
 * The presenter owns the adapter and the paging, starts at page 1, and calls updateData with
 * whether to clear the list and whether the last page has been reached. Row and avatar taps come
 * back as toDetails and toProfile, which start the next screen with the id in a Bundle. Both the
 * error and complete hooks close the loading dialog and stop the refresh.
 */
package com.welvaria.app.ui.message;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.LikeCollect;
import com.welvaria.app.presenter.LikeCollectListPresenter;
import com.welvaria.app.ui.me.ProfileActivity;
import com.welvaria.app.ui.message.adapter.LikeCollectListAdapter;
import com.welvaria.app.ui.moment.PhotoDetailsActivity;
import com.welvaria.app.ui.moment.VideoPageActivity;
import com.welvaria.base.BaseBackActivity;

import java.util.List;

/**
 * Likes and collections my notes received, paged. A row opens the note; its avatar opens the
 * user who liked or collected it.
 */
public class LikeCollectListActivity extends BaseBackActivity<LikeCollectListPresenter> {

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
        toolbarTitle.setText("收到的赞和收藏");
        mPresenter.initAdapter(rvList, refresh);
        // Only a page number goes out; the presenter decides through updateData whether the result
        // clears the list.
        mPresenter.getLikeList(1);
    }

    /**
     * isClear replaces the list and ends the refresh; otherwise the page is appended. isLoadAll
     * (a short page) stops load-more.
     */
    public void updateData(List<LikeCollect> data, boolean isClear, LikeCollectListAdapter adapter, boolean isLoadAll) {
        if (isClear) {
            refresh.finishRefresh();
            adapter.setNewData(data);
            // A refresh that already holds every row shows no load-more footer, and a later
            // refresh with more pages turns load-more back on.
            adapter.setEnableLoadMore(!isLoadAll);
        } else {
            // The page is appended even when it is the last, so its rows appear above the end
            // footer.
            adapter.addData(data);
            if (isLoadAll) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    public void toProfile(int userId) {
        Bundle bundle = new Bundle();
        // The key matches the "userId" extra that ProfileActivity reads to choose whose profile to
        // show.
        bundle.putInt("userId", userId);
        toNext(ProfileActivity.class, bundle);
    }

    /**
     * noteType 1 is a photo note, 2 a video note; any other type opens nothing.
     */
    public void toDetails(int noteId, int noteType) {
        Bundle bundle = new Bundle();
        // Both detail screens receive the id under the same "noteId" key.
        bundle.putInt("noteId", noteId);
        if (noteType == 1) {
            toNext(PhotoDetailsActivity.class, bundle);
        } else if (noteType == 2) {
            toNext(VideoPageActivity.class, bundle);
        }
    }

    @Override
    public void stateLoading() {
        super.stateLoading();
        showDialog();
    }

    @Override
    public void stateError() {
        super.stateError();
        // The error path stops the refresh and closes the dialog opened in stateLoading, as
        // stateComplete does, so neither stays on after a failed request.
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
