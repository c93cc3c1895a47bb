/*
 * Drives a fragment showing one of several paged note lists in a two-column grid, chosen by a
 * request-type code. The first page is loaded through getNoteList, getFavNoteList or
 * getLikeNoteList, each of which stores the code, user and page. Load-more then uses that stored
 * code to pick which request fetches the next page. Likes and deletes update the adapter in place
 * when the server reports success. initAdapter must run first, since every response writes into
 * its adapter.
 */
package com.welvaria.app.presenter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.MomentItem;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.home.adapter.FindAdapter;
import com.welvaria.app.ui.me.AllNoteFragment;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import java.util.List;

import javax.inject.Inject;

public class AllNotePresenter extends BasePresenter<AllNoteFragment> {

    private FindAdapter mAdapter;
    /**
     * Stored by getNoteList and getFavNoteList and reused by load-more.
     */
    private int userId;
    private int curPageNum; // 当前分页
    /**
     * Request-type code: 101 and 104 page through getMoreNoteList, 102 through getFavNoteList and
     * 103 through getLikeNoteList. Only 101 allows long-press deletion.
     */
    private int reqType;
    /**
     * Filter sent with the plain note list; null when the caller passed 0.
     */
    private Integer type;

    @Inject
    public AllNotePresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void initAdapter(RecyclerView mRecycler, SmartRefreshLayout mRefresh) {
        if(mAdapter == null) {
            mAdapter = new FindAdapter(null);
        }

        mRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        ((SimpleItemAnimator) mRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter.setEmptyView(R.layout.view_no_note, (ViewGroup) mRecycler.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecycler.setAdapter(mAdapter);
        mRefresh.isEnableRefresh();

        // 加载更多
        mAdapter.setOnLoadMoreListener(() -> {
            if(mAdapter.isLoadMoreEnable()) {
                // The page number is raised for every code, but a code other than the four listed
                // sends no request.
                curPageNum ++;
                switch (reqType) {
                    case 101 :
                    case 104 :
                        getMoreNoteList(curPageNum);
                        break;
                    case 102 : // 收藏笔记列表
                        getFavNoteList(userId, curPageNum, reqType);
                        break;
                    case 103 : // 点赞笔记列表
                        getLikeNoteList(curPageNum, reqType);
                        break;
                }
            }
        }, mRecycler);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MomentItem item = (MomentItem) adapter.getData().get(position);
            // Likes are only sent for notes whose status is 2.
            if(item.getStatus() == 2) {
                noteLike(adapter.getData(), position);
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MomentItem item = (MomentItem) adapter.getData().get(position);
            // Only notes with status 1 or 2 open the detail view; other statuses ignore the tap.
            if(item.getStatus() == 2 || item.getStatus() == 1) {
                mView.toDetails(item);
            }
        });

        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                MomentItem item = (MomentItem) adapter.getData().get(position);
                // Long press hands the note id and its current position to the view only in list
                // 101. Only then is the long press reported as consumed.
                if(reqType == 101) {
                    mView.delNote(item.getId(), position);
                    return true;
                }
                return false;
            }
        });

    }

    public void getMoreNoteList(int pageNum) {
        // Relies on the userId and type that getNoteList stored, so it only follows a first
        // getNoteList call.
        addSubscribe(mHttpHelper.getNoteList(pageNum, userId, type)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<MomentItem>>>(mView,false) {
                    @Override
                    public void onNext(Result<Page<MomentItem>> result) {
                        if(result.isSuccess()) {
                            // The first-page flag comes from the server's page object here, while
                            // getNoteList uses pageNum == 1.
                            mView.updateData(result.getData().getList(), result.getData().isFirstPage(), mAdapter, result.getData().isLastPage());
                        }
                    }
                }));
    }

    public void getNoteList(int userId, int pageNum, Integer type, int reqType) {
        // type must not be null, since comparing it with 0 unboxes it; a 0 is stored as null
        // before the request is built.
        if(type == 0) {
            this.type = null;
        } else {
            this.type = type;
        }
        this.userId = userId;
        this.reqType = reqType;
        this.curPageNum = pageNum;
        // this.type is used so that the 0-to-null mapping applies to the request too.
        addSubscribe(mHttpHelper.getNoteList(pageNum, userId, this.type)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<MomentItem>>>(mView, false) {
                    @Override
                    public void onNext(Result<Page<MomentItem>> result) {
                        if(result.isSuccess()) {
                            mView.updateData(result.getData().getList(), pageNum == 1, mAdapter, result.getData().isLastPage());
                        }
                    }
                }));
    }

    public void getFavNoteList(int userId, int pageNum, int reqType) {
        this.reqType = reqType;
        this.userId = userId;
        this.curPageNum = pageNum;
        // Favourites are fetched for the given userId; no type filter applies.
        addSubscribe(mHttpHelper.getFavNoteList(pageNum, userId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<MomentItem>>>(mView, false) {
                    @Override
                    public void onNext(Result<Page<MomentItem>> result) {
                        if(result.isSuccess()) {
                            mView.updateData(result.getData().getList(), result.getData().isFirstPage(), mAdapter, result.getData().isLastPage());
                        }
                    }
                }));
    }

    public void getLikeNoteList(int pageNum, int reqType) {
        this.reqType = reqType;
        this.curPageNum = pageNum;
        // The liked-notes request takes only a page number, so the stored userId is left
        // unchanged.
        addSubscribe(mHttpHelper.getLikeNoteList(pageNum)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<MomentItem>>>(mView, false) {
                    @Override
                    public void onNext(Result<Page<MomentItem>> result) {
                        if(result.isSuccess()) {
                            mView.updateData(result.getData().getList(), result.getData().isFirstPage(), mAdapter, result.getData().isLastPage());
                        }
                    }
                }));
    }

    public void noteLike(final List<MomentItem> items, int position) {
        int noteId = items.get(position).getId();

        addSubscribe(mHttpHelper.noteLike(noteId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView, false) {
                    @Override
                    public void onNext(Result result) {
                        if(result.isSuccess()) {
                            // The flag flips first and the count follows it. Example: not liked
                            // with 2 likes becomes liked with 3; liked with 3 becomes not liked
                            // with 2.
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

    public void delNote(int noteId, int position) {
        addSubscribe(mHttpHelper.deleteNote(noteId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView, true) {
                    @Override
                    public void onNext(Result result) {
                        if(result.isSuccess()) {
                            // Removes the item at the position captured at long-press time; if the
                            // list shifted while the request was in flight, a different item sits
                            // at that index.
                            mAdapter.remove(position);
                        }
                    }
                }));
    }

}
