/*
 * Drives the video detail screen. It loads a note's details and, for another user's note, pages
 * through a list of related videos. It also sets up the topic list and sends the screen's actions:
 * likes, favourites, follows, comments, albums, cart additions and visibility changes. Each
 * request takes the same route: an HttpHelper call is passed through RxUtil.rxSchedulerHelper and
 * RxUtil.handleResult, then handled by a BaseSubscriber bound to mView and registered with
 * addSubscribe. The shared state is pageNum, which getNoteDetails resets to 1 and each successful
 * getVideoList advances, plus one TopicListAdapter that every initAdapter call reuses.
 */
package com.welvaria.app.presenter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.AlbumCollectionList;
import com.welvaria.app.model.CartList;
import com.welvaria.app.model.Commit;
import com.welvaria.app.model.MomentDetails;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.ResultList;
import com.welvaria.app.ui.moment.VideoPageActivity;
import com.welvaria.app.ui.moment.adapter.CommitListAdapter;
import com.welvaria.app.ui.moment.adapter.TopicListAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.AppContext;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.GsonUtil;
import com.welvaria.common.util.ObjectUtil;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class VideoDetailsPresenter extends BasePresenter<VideoPageActivity> {
    /**
     * The page number getVideoList requests next. getNoteDetails sets it to 1 and each successful
     * video-list response adds 1, so the first list loaded is page 1, the next is page 2, and so
     * on.
     */
    private int pageNum;
    /**
     * Created on the first initAdapter call and kept afterwards, so the list keeps the same
     * adapter instance across calls.
     */
    private TopicListAdapter mAdapter;

    @Inject
    public VideoDetailsPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    /**
     * Attaches the single adapter to the given list with an empty-state layout, a custom load-more
     * footer and a 1 dp divider. It can be called again on the same list without adding a second
     * divider.
     */
    public void initAdapter(RecyclerView recyclerView, SmartRefreshLayout layout) {
        if (mAdapter == null) {
            // The adapter starts with no data. Items arrive later through the view.
            mAdapter = new TopicListAdapter(null);
        }
        // mView is used as the Context here and for the divider below, so it must be non-null when
        // this runs.
        recyclerView.setLayoutManager(new LinearLayoutManager(mView));
        //添加空白页面
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) recyclerView.getParent());
        //设置加载更多样式
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(mAdapter);

        /** 添加分割线*/
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            // Walking indexes from the last one down means that removing index i does not shift
            // the indexes still to be checked. Removing every HorizontalDividerItemDecoration here
            // stops repeated calls from stacking dividers.
            if (recyclerView.getItemDecorationAt(i) instanceof HorizontalDividerItemDecoration) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
        // The 1 dp height is converted to pixels for the current screen, so the line looks the
        // same on every density.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mView)
                .colorResId(R.color.bg_main)
                .size(DensityUtil.dip2px(mView, 1.0F))
                .build());
        layout.setOnRefreshListener(refreshLayout -> {
        });
        mAdapter.setOnLoadMoreListener(() -> mAdapter.isLoadMoreEnable(), recyclerView);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
        });
    }

    /**
     * Starts a fresh note. pageNum is reset before the request is made. If the note is not the
     * user's own, the details are forwarded to getVideoList so the first page of videos reaches
     * the view together with them. For the user's own note, the view gets the details with a null
     * list and no video list is requested.
     */
    public void getNoteDetails(int noteId, boolean isMySelf) {
        pageNum = 1;
        addSubscribe(mHttpHelper.getMomentDetails(noteId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<MomentDetails>>(mView) {
                    @Override
                    public void onNext(Result<MomentDetails> listResult) {
                        // An unsuccessful Result makes no change to the view in this callback.
                        if (listResult.isSuccess()) {
                            if (!isMySelf) {
                                getVideoList(noteId, listResult.getData());
                            } else {
                                mView.setUrls( null,listResult.getData());
                            }
                        }
                    }
                }));
    }

    /**
     * When details is non-null, this is the first load and the view gets the list plus the details
     * through setUrls. When details is null, this is a later page and the list goes to
     * setMoreUrls. For example, after getNoteDetails succeeds pageNum is 2, so getVideoList(id,
     * null) fetches page 2 and moves pageNum to 3.
     */
    public void getVideoList(int id, MomentDetails details) {
        addSubscribe(mHttpHelper.getVideoList(id, pageNum)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<List<MomentDetails>>>(mView) {
                    @Override
                    public void onNext(Result<List<MomentDetails>> listResult) {
                        if (listResult.isSuccess()) {
                            // pageNum only advances on success, so a failed page is requested
                            // again on the next call.
                            pageNum++;
                            if (details != null) {
                                mView.setUrls(listResult.getData(), details);
                            } else
                                mView.setMoreUrls(listResult.getData());
                        }
                    }
                }));
    }


    /**
     * 点赞
     *
     * @param noteId
     */
    public void noteLike(int noteId, int position) {
        addSubscribe(mHttpHelper.noteLike(noteId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                        result.isSuccess();
                    }
                }));
    }


    /**
     * 收藏
     *
     * @param noteId
     */
    public void noteFav(int noteId) {
        addSubscribe(mHttpHelper.favNote(noteId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                        result.isSuccess();
                    }
                }));
    }

    /**
     * 收藏
     *
     * @param noteId
     */
    public void noteFav(int noteId, int position) {
        addSubscribe(mHttpHelper.favNote(noteId, position)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                        result.isSuccess();
                    }
                }));
    }

    public void getCollectionAlbumList() {
        addSubscribe(mHttpHelper.getCollectionAlbumList()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<ResultList<AlbumCollectionList>>(mView) {
                    @Override
                    public void onNext(ResultList<AlbumCollectionList> listResult) {
                        // A success that carries null data is treated like a failure, and the
                        // server's message is shown instead.
                        if (listResult.isSuccess() && listResult.getData() != null) {
                            mView.setAlbumData(listResult.getData());
                        } else {
                            ToastUtil.showShort(listResult.getMessage());
                        }
                    }
                }));
    }

    /**
     * Creates an album for one note. An empty title is rejected with a toast before any request is
     * sent.
     */
    public void createAblum(String albumName, String noteId) {
        if (ObjectUtil.isNull(albumName)) {
            ToastUtil.showShort("专辑标题不能为空");
            return;
        }
        Map<String, Object> paramsMap = new WeakHashMap<>();
        paramsMap.put("noteIds", noteId);
        paramsMap.put("albumName", albumName);
        // The body is the JSON of the two entries, such as {"noteIds":"12","albumName":"Trips"},
        // with noteIds as a string because noteId is a String. The map has no fixed key order. A
        // null MediaType leaves OkHttp without a content type of its own for this body.
        RequestBody body = RequestBody.create(null, GsonUtil.toJson(paramsMap));
        addSubscribe(mHttpHelper.createAlbum(body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView,true) {
                    @Override
                    public void onNext(Result result) {
                        // The server message is toasted in both branches. Only success tells the
                        // view to run createAlbum.
                        if (result.isSuccess()) {
                            ToastUtil.showShort(result.getMessage());
                            mView.createAlbum();
                        } else {
                            ToastUtil.showShort(result.getMessage());
                        }
                    }
                }));
    }

    /**
     * 关注用户
     *
     * @param userId
     * @param position
     */
    public void followUser(int userId, int position) {
        addSubscribe(mHttpHelper.followUser(userId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                        result.isSuccess();
                    }
                }));
    }

    /**
     * 添加评论
     */
    public void addCommit(int momentId, String content, int replyId) {
        // momentId, content and replyId are sent as given, and the trailing argument is always 0.
        addSubscribe(mHttpHelper.addComment(momentId, content, replyId, 0)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                        // commitSuc runs only on success, but the toast below is shown for either
                        // outcome.
                        if (result.isSuccess()) {
                            mView.commitSuc();
                        }
                        ToastUtil.showShort(result.getMessage());
                    }
                }));
    }

    /**
     * 获取父评论
     *
     * @param momentId
     * @param pageNum
     */
    public void getFatherCommit(int momentId, int pageNum) {
        // The pageNum parameter hides the field, so comment paging never touches the video-list
        // counter.
        addSubscribe(mHttpHelper.getFatherCommit(momentId, pageNum)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<Commit>>>(mView, false) {
                    @Override
                    public void onNext(Result<Page<Commit>> pageResult) {
                        if (pageResult.isSuccess() && pageResult.getData() != null) {
                            // The page number the caller asked for goes back to the view with the
                            // list and the server's last-page flag. Nothing is shown when the data
                            // is null.
                            mView.setCommitList(pageResult.getData().getList(), pageNum, pageResult.getData().isLastPage());
                        }
                    }
                }));
    }

    public void likeCommit(int noteId, int commentId) {
        addSubscribe(mHttpHelper.likeCommit(noteId, commentId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView, false) {
                    @Override
                    public void onNext(Result result) {
                    }
                }));
    }

    /*删除评论*/
    public void delComment(int commentId, int noteId, CommitListAdapter adapter) {
        // Deletes a comment and, on success, redraws the adapter the caller passed in.
        addSubscribe(mHttpHelper.delComment(commentId, noteId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView,true) {
                    @Override
                    public void onNext(Result result) {
                        if (result.isSuccess()) {
                            // This only redraws the adapter. Any change to the adapter's data is
                            // made outside this method.
                            adapter.notifyDataSetChanged();
                            ToastUtil.showShort(result.getMessage());
                        } else {
                            ToastUtil.showShort(result.getMessage());
                        }
                    }
                }));
    }

    public void addCart(int skuId, int storeId) {
        Map<String, Object> paramsMap = new WeakHashMap<>();
        paramsMap.put("skuId", skuId);
        paramsMap.put("storeId", storeId);
        paramsMap.put("num", 1);
        // Always adds a quantity of 1 for the given SKU and store.
        addSubscribe(mHttpHelper.addCart(skuId, storeId, 1)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<CartList>>(mView) {
                    @Override
                    public void onNext(Result<CartList> listResult) {
                        if (listResult.isSuccess()) {
                            mView.showErrorMsg("加入购物车成功");
                        } else {
                            // If the server says a new login is needed, the stored "Login" flag is
                            // set to false before the message is shown.
                            if (listResult.isReLogin())
                                Prefs.with(AppContext.get()).writeBoolean("Login", false);
                            mView.showErrorMsg(listResult.getMessage());
                            // A rejected add ends the view's loading state through stateComplete.
                            // Transport errors go to stateError below.
                            mView.stateComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base error handling runs first, then the view is switched to its
                        // error state.
                        super.onError(t);
                        mView.stateError();
                    }
                }));
    }

    /**
     * Sends the given quantity to the sale-cart endpoint. A success toasts the server message and
     * a failure is silent.
     */
    public void addCart(int skuId, int storeId, int num) {
        addSubscribe(mHttpHelper.addSaleCart(skuId, storeId, num)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView, false) {
                    @Override
                    public void onNext(Result result) {
                        if (result.isSuccess()) {
                            ToastUtils.showShort(result.getMessage());
                        }
                    }
                }));
    }

    /*是否笔记可以公开*/
    public void updateNoteVisible(int noteId) {
        addSubscribe(mHttpHelper.updateNoteVisible(noteId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView, false) {
                    @Override
                    public void onNext(Result result) {
                        // Only a success tells the view to refresh its visibility display. No
                        // visibility state is kept here.
                        if (result.isSuccess()) {
                            mView.updateNoteVisible();
                        }
                    }
                }));
    }
}
