/*
 * Drives an album's screen: a two-column grid of the album's notes, paged from the server, and a
 * popup list of other albums to move notes into. Tapping a grid item either opens the note or, in
 * edit mode, toggles its checked flag and reports the checked count to the view. Move and delete
 * requests send only the checked items of the shared selection list. initAdapter must run before
 * getAlbumHome or setEditModel, and initPopAdapter before getCollectionAlbumList, since each
 * response or call uses the adapter those methods create.
 */
package com.welvaria.app.presenter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welvaria.app.R;
import com.welvaria.app.model.AlbumCollectionList;
import com.welvaria.app.model.MomentItem;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.ResultList;
import com.welvaria.app.ui.me.AlbumHomeActivity;
import com.welvaria.app.ui.me.adapter.AlbumCollectionListAdapter;
import com.welvaria.app.ui.me.adapter.AlbumNoteAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.ObjectUtil;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AlbumHomePresenter extends BasePresenter<AlbumHomeActivity> {

    /**
     * Grid adapter; it is created once and reused if initAdapter runs again.
     */
    private AlbumNoteAdapter mAdapter;
    private AlbumCollectionListAdapter mCollectAdapter;
    /**
     * Page last requested; load-more increments it and reuses the stored albumId, so getAlbumHome
     * must have succeeded its guard first.
     */
    private int curPageNum = 1;
    private int albumId;
    private boolean isEdit;
    /**
     * Number of checked items, recounted from scratch on every edit-mode tap rather than adjusted
     * by one.
     */
    private int count = 0;

    /**
     * Holds the same list object the grid adapter returned on the last tap, so checked flags set
     * there are the ones moveToAlbum and delNote read. Until the first tap it is this empty list.
     */
    private List<MomentItem> selectData = new ArrayList<>();

    @Inject
    public AlbumHomePresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void initAdapter(RecyclerView mRecycler) {
        if(mAdapter == null) {
            mAdapter = new AlbumNoteAdapter(null);
        }

        mRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        ((SimpleItemAnimator) mRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) mRecycler.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecycler.setAdapter(mAdapter);

        // 加载更多
        mAdapter.setOnLoadMoreListener(() -> {
            if(mAdapter.isLoadMoreEnable()) {
                // The page number is raised before the request and getAlbumHome stores it again,
                // so successive load-mores ask for pages 2, 3 and so on.
                curPageNum ++;

                getAlbumHome(albumId, curPageNum);
            }
        }, mRecycler);

        // Any child view click in a cell is treated as a like toggle for that note.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> noteLike(adapter.getData(), position));

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<MomentItem> data = adapter.getData();
            selectData = data;
            if (isEdit) {
                // The count is rebuilt by scanning every item. Example: with items 0 and 1
                // checked, tapping item 2 gives a count of 3; tapping item 1 again gives 2.
                count = 0;
                data.get(position).setChecked(!data.get(position).isChecked());
                for (int i = 0; i < data.size(); i ++) {
                    if (data.get(i).isChecked()) {
                        count ++;
                    }
                }
                mView.setMoveNum(count);
                // A full refresh is used because the checked state of only one item changed but
                // the count shown elsewhere depends on all of them.
                mAdapter.notifyDataSetChanged();
            } else {
                mView.toDetails(data.get(position));
            }
        });

    }

    /**
     * Leaving edit mode resets the count, and its label, to 0 and clears the checked flags on the
     * items.
     */
    public void setEditModel(boolean isEdit) {
        if(!isEdit) {
            count = 0;
            // Clearing runs before isEdit is stored and before the adapter is told, so the grid
            // redraws without check marks.
            for (MomentItem item : selectData) item.setChecked(false);
            mView.setMoveNum(count);
        }
        this.isEdit = isEdit;
        mAdapter.setEdit(isEdit);
    }

    public void initPopAdapter(RecyclerView mRecycler) {
        if(mCollectAdapter == null) {
            mCollectAdapter = new AlbumCollectionListAdapter(null);
        }
        // A plain vertical list, unlike the two-column grid of notes.
        mRecycler.setLayoutManager(new LinearLayoutManager(mView));
        ((SimpleItemAnimator) mRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        mCollectAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecycler.setAdapter(mCollectAdapter);

        mRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mView)
                .colorResId(R.color.bg_main)
                .size(DensityUtil.dip2px(mView, 1))
                .build());

        // All collection albums arrive in one response, so paging is switched off.
        mCollectAdapter.setEnableLoadMore(false);

        mCollectAdapter.setOnItemClickListener((adapter, view, position) -> {
            AlbumCollectionList item = (AlbumCollectionList) adapter.getData().get(position);
            // This checks only that the grid has been tapped at least once; whether any item is
            // actually checked is tested in moveToAlbum.
            if(selectData.size() > 0) {
                moveToAlbum(item.getAlbumId());
            } else {
                ToastUtil.showShort("没有可移动的笔记");
            }
        });
    }

    public void getAlbumHome(int albumId, int pageNum) {
        // An albumId of 0 is rejected with a toast and no state changes, so a later load-more
        // still uses the previous album.
        if(albumId == 0) {
            ToastUtil.showShort("专辑信息有误");
            return;
        }
        this.albumId = albumId;
        this.curPageNum = pageNum;
        addSubscribe(mHttpHelper.getAlbumHome(albumId, pageNum)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<MomentItem>>>(mView) {
                    @Override
                    public void onNext(Result<Page<MomentItem>> result) {
                        if(result.isSuccess() && result.getData() != null) {
                            // pageNum == 1 is passed as the first-page flag, together with the
                            // server's last-page flag, so the view can decide between replacing
                            // and appending.
                            mView.updateData(result.getData().getList(), pageNum == 1, mAdapter, result.getData().isLastPage());
                        } else {
                            ToastUtil.showShort(result.getMessage());
                        }
                    }
                }));
    }

    public void getCollectionAlbumList() {
        addSubscribe(mHttpHelper.getCollectionAlbumList()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<ResultList<AlbumCollectionList>>(mView) {
                    @Override
                    public void onNext(ResultList<AlbumCollectionList> resultList) {
                        if(resultList.isSuccess() && resultList.getData() != null) {
                            // The whole list replaces the popup's data each time.
                            mCollectAdapter.setNewData(resultList.getData());
                        } else {
                            ToastUtil.showShort(resultList.getMessage());
                        }
                    }
                }));
    }

    public void moveToAlbum(int toAlbumId) {
        // Builds a semicolon-separated id list: each checked id is prefixed with a separator.
        // Example: checked ids 5 and 9 give ";5;9", which substring(1) turns into "5;9".
        String moveNoteIds = "";
        for (int i = 0; i < selectData.size(); i ++) {
            if (selectData.get(i).isChecked()) {
                moveNoteIds = moveNoteIds + ";" + selectData.get(i).getId();
            }
        }
        // The isNull check runs before substring(1) strips the leading separator.
        if(ObjectUtil.isNull(moveNoteIds)) {
            ToastUtil.showShort("请选择需要移动的笔记");
            return;
        }
        moveNoteIds = moveNoteIds.substring(1);
        addSubscribe(mHttpHelper.movetoAlbum(moveNoteIds, toAlbumId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                        // The server message is shown whether or not the move succeeded; only
                        // success notifies the view.
                        ToastUtil.showShort(result.getMessage());
                        if(result.isSuccess()) {
                            mView.moveNoteSuc();
                        }
                    }
                }));
    }

    public void delNote() {
        // Same id-joining scheme as moveToAlbum, over the same shared selection.
        String noteIds = "";
        for (int i = 0; i < selectData.size(); i ++) {
            if (selectData.get(i).isChecked()) {
                noteIds = noteIds + ";" + selectData.get(i).getId();
            }
        }
        if(ObjectUtil.isNull(noteIds)) {
            ToastUtil.showShort("请选择需要移动的笔记");
            return;
        }
        noteIds = noteIds.substring(1);
        addSubscribe(mHttpHelper.delNoteByAlbum(noteIds)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                        ToastUtil.showShort(result.getMessage());
                        if(result.isSuccess()) {
                            mView.delNoteSuc();
                        }
                    }
                }));
    }

    /**
     * The list and position are captured at tap time and read again when the response arrives.
     */
    public void noteLike(final List<MomentItem> items, int position) {
        int noteId = items.get(position).getId();

        addSubscribe(mHttpHelper.noteLike(noteId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                        if(result.isSuccess()) {
                            // The like flag flips first and the count follows the new value.
                            // Example: not liked with 4 likes becomes liked with 5; liked with 5
                            // becomes not liked with 4.
                            items.get(position).setLike(!items.get(position).isLike());
                            if(items.get(position).isLike()) {
                                items.get(position).setLikeNum(items.get(position).getLikeNum() + 1);
                            } else {
                                items.get(position).setLikeNum(items.get(position).getLikeNum() - 1);
                            }
                            mAdapter.notifyItemChanged(position);
                        }
                    }
                }));
    }
}
