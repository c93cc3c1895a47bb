/*
 * Drives a fragment's list of a user's albums, loaded in one request with no paging, and led by a
 * header row that starts album creation. Tapping an album opens the album's screen with the album
 * object in the bundle. Tapping the header opens the edit screen in create mode. initAdapter must
 * run before getAlbumList, because the response is written straight into the adapter it creates.
 */
package com.welvaria.app.presenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvaria.app.R;
import com.welvaria.app.model.AblumList;
import com.welvaria.app.model.ResultList;
import com.welvaria.app.ui.me.AlbumFragment;
import com.welvaria.app.ui.me.AlbumHomeActivity;
import com.welvaria.app.ui.me.EditAlbumActivity;
import com.welvaria.app.ui.me.adapter.AlbumListAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.widget.CustomLoadMoreView;
import com.welvaria.common.widget.record.utils.UIUtils;

import javax.inject.Inject;

public class AlbumPresenter extends BasePresenter<AlbumFragment> {

    /**
     * Created once; a second initAdapter call reuses it but still adds another divider decoration
     * and header view.
     */
    private AlbumListAdapter mAdapter;
    private int curPageNum = 1;

    @Inject
    public AlbumPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void initAdapter(RecyclerView mRecycler) {
        if(mAdapter == null) {
            mAdapter = new AlbumListAdapter(null);
        }

        // The fragment's host activity supplies the context for the layout manager and the
        // divider.
        mRecycler.setLayoutManager(new LinearLayoutManager(mView.getActivity()));
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) mRecycler.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecycler.setAdapter(mAdapter);

        mRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mView.getActivity())
                .colorResId(R.color.bg_main)
                .size(DensityUtil.dip2px(mView.getActivity(), 10))
                .build());

        // The full list comes in one response, so load-more stays off even though a load-more view
        // is set.
        mAdapter.setEnableLoadMore(false);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            AblumList item = (AblumList) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            // The whole album object, not just its id, is stored under the key "albumId" for
            // AlbumHomeActivity to read.
            bundle.putSerializable("albumId", item);

            mView.toNext(AlbumHomeActivity.class, bundle);
        });

        // Inflated without a parent, so the header's root layout params come from the adapter
        // rather than from a container.
        View headView = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_album_head, null);
        mAdapter.addHeaderView(headView);
        View rltHead = headView.findViewById(R.id.rlt_head);
        rltHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The isCreate flag tells EditAlbumActivity to start a new album rather than edit
                // one.
                bundle.putBoolean("isCreate", true);
                mView.toNext(EditAlbumActivity.class, bundle);
            }
        });

    }

    public void getAlbumList(int userId) {
        // A userId of 0 is rejected with a toast and no request is made.
        if(userId == 0) {
            ToastUtil.showShort("用户信息有误");
            return;
        }
        addSubscribe(mHttpHelper.getAlbumList(userId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<ResultList<AblumList>>(mView) {
                    @Override
                    public void onNext(ResultList<AblumList> resultList) {
                        if(resultList.isSuccess() && resultList.getData() != null) {
                            // Each successful response replaces the list entirely.
                            mAdapter.setNewData(resultList.getData());
                        } else {
                            ToastUtil.showShort(resultList.getMessage());
                        }
                    }
                }));
    }

}
