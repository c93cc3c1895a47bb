/*
 * Presenter for the photo note detail screen: it sets up the screen's list views and sends the
 * server requests for that screen, such as loading the note, liking, collecting, following,
 * albums, cart, comments, reporting and visibility. Each request method follows one pipeline: an
 * HttpHelper call, RxUtil.rxSchedulerHelper, RxUtil.handleResult, then a BaseSubscriber bound to
 * mView, with the subscription handed to addSubscribe. Results reach the screen only through
 * callbacks on PhotoDetailsActivity or through toasts, and many callbacks fire only when the
 * Result reports success. The adapter is the only field this class declares.
 */
package com.welvaria.app.presenter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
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
import com.welvaria.app.ui.moment.PhotoDetailsActivity;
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

import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class PhotoDetailsPresenter extends BasePresenter<PhotoDetailsActivity> {
    /**
     * Null until initAdapter first runs; from then on the same instance is reused by later
     * initAdapter calls.
     */
    private TopicListAdapter mAdapter;

    /**
     * Built through PhotoDetailsPresenter_Factory; the HttpHelper passed to super is what the
     * request methods below reach as the inherited mHttpHelper.
     */
    @Inject
    public PhotoDetailsPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }


    /**
     * 初始化列表 Adapter
     *
     * @param recyclerView
     */
    public void initAdapter(RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        // The adapter is created only on the first call, so a repeated call keeps the same
        // instance and sets its views and listeners on it again.
        if (mAdapter == null) {
            mAdapter = new TopicListAdapter(null);
        }
        // mView serves as the Context here, so initAdapter must run only while the view is
        // attached to this presenter.
        recyclerView.setLayoutManager(new LinearLayoutManager(mView));
        // The empty view is inflated into the RecyclerView's parent, so that parent must be a
        // ViewGroup or this cast throws.
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) recyclerView.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(mAdapter);
        // addItemDecoration appends rather than replaces, so each call on the same RecyclerView
        // stacks one more 1 dp bg_main divider.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mView)
                .colorResId(R.color.bg_main)
                .size(DensityUtil.dip2px(mView, 1)).build());

        refreshLayout.setOnRefreshListener(refreshlayout -> {
        });

        mAdapter.setOnLoadMoreListener(() -> {
            if (mAdapter.isLoadMoreEnable()) {
            }
        }, recyclerView);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
        });
    }

    /**
     * Alternative list setup built on vlayout: it swaps in a VirtualLayoutManager and a
     * DelegateAdapter, replacing whatever initAdapter set on the same RecyclerView, and returns
     * the DelegateAdapter so the caller can add its section adapters to it.
     */
    public DelegateAdapter initRecyclerView(RecyclerView recyclerView) {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mView)
                .colorResId(R.color.bg_main)
                .size(DensityUtil.dip2px(mView, 0)).build());
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);
        // The dedicated pool lets view type 0 keep up to 20 recycled holders instead of
        // RecyclerView's default of 5; other view types keep the default limit.
        recycledViewPool.setMaxRecycledViews(0, 20);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);
        return delegateAdapter;
    }

    public void initListener(RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
        });
    }

    /**
     * Loads the note by id; on success the whole MomentDetails object goes to setAdapterData,
     * otherwise onNext passes nothing to the activity.
     */
    public void getNoteDetails(int noteId) {
        addSubscribe(mHttpHelper.getMomentDetails(noteId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<MomentDetails>>(mView) {
                    @Override
                    public void onNext(Result<MomentDetails> result) {
                        if (result.isSuccess()) {
                            ((PhotoDetailsActivity) mView).setAdapterData(result.getData());
                        }
                    }
                }));
    }

    /**
     * 点赞
     *
     * @param noteId
     */
    public void noteLike(int noteId, boolean isLike) {
        // isLike is not part of the request; the endpoint receives only noteId, and the flag is
        // just handed back to likeSuc.
        addSubscribe(mHttpHelper.noteLike(noteId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                        if (!result.isSuccess()) {
                            ((PhotoDetailsActivity) mView).likeSuc(isLike);
                        }
                    }
                }));
    }

    /**
     * 收藏动态
     *
     * @param noteId
     * @param isFav
     */
    public void noteFav(int noteId, boolean isFav, int addCollect) {
        // Variant that also sends addCollect to favNote; isFav is not sent and is only echoed back
        // to favSuc.
        addSubscribe(mHttpHelper.favNote(noteId, addCollect)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                        if (!result.isSuccess()) {
                            ((PhotoDetailsActivity) mView).favSuc(isFav);
                        }
                    }
                }));
    }

    /**
     * 收藏动态
     *
     * @param noteId
     * @param isFav
     */
    public void noteFav(int noteId, boolean isFav) {
        // Same flow as the three-argument noteFav but through the single-argument favNote
        // endpoint.
        addSubscribe(mHttpHelper.favNote(noteId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                        if (!result.isSuccess()) {
                            ((PhotoDetailsActivity) mView).favSuc(isFav);
                        }
                    }
                }));
    }

    /**
     * Fetches the album list; only a success with non-null data reaches setAlbumData.
     */
    public void getCollectionAlbumList() {
        addSubscribe(mHttpHelper.getCollectionAlbumList()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<ResultList<AlbumCollectionList>>(mView) {
                    @Override
                    public void onNext(ResultList<AlbumCollectionList> albumList) {
                        if (albumList.isSuccess() && albumList.getData() != null) {
                            ((PhotoDetailsActivity) mView).setAlbumData(albumList.getData());
                        } else {
                            // Reached both on failure and on a success whose data is null, so the
                            // toast shows whatever message the server returned in either case.
                            ToastUtil.showShort(albumList.getMessage());
                        }
                    }
                }));
    }

    /**
     * Creates an album containing the given note; the title is checked locally before any request
     * is made.
     */
    public void createAblum(String albumName, String noteId) {
        // A title rejected by ObjectUtil.isNull stops here with a toast, so no request is sent and
        // no activity callback runs.
        if (ObjectUtil.isNull(albumName)) {
            ToastUtil.showShort("专辑标题不能为空");
            return;
        }

        // The note id goes as a string under "noteIds" next to "albumName", and the map is turned
        // into JSON by GsonUtil and sent as the raw request body.
        Map<String, Object> params = new WeakHashMap<>();
        params.put("noteIds", noteId);
        params.put("albumName", albumName);
        String paramStr = GsonUtil.toJson(params);
        RequestBody body = RequestBody.create(null, paramStr);

        addSubscribe(mHttpHelper.createAlbum(body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView, true) {
                    @Override
                    public void onNext(Result result) {
                        // On success the server message is toasted before the activity's
                        // createAlbum runs; on failure only the message is shown.
                        if (result.isSuccess()) {
                            ToastUtil.showShort(result.getMessage());
                            ((PhotoDetailsActivity) mView).createAlbum();
                        } else {
                            ToastUtil.showShort(result.getMessage());
                        }
                    }
                }));
    }


    /**
     * 关注
     *
     * @param userId
     * @param isFollow
     */
    public void followUser(int userId, boolean isFollow) {
        // isFollow is not sent; the endpoint receives only userId, and the flag returns to
        // followSuc on success.
        addSubscribe(mHttpHelper.followUser(userId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                        if (result.isSuccess()) {
                            ((PhotoDetailsActivity) mView).followSuc(isFollow);
                        }
                    }
                }));
    }

    /**
     * Adds one unit of the SKU from the given store; the quantity 1 is fixed in the addCart call.
     */
    public void addCart(int skuId, int storeId) {
        Map<String, Object> params = new WeakHashMap<>();
        params.put("skuId", skuId);
        params.put("storeId", storeId);
        params.put("num", 1);

        addSubscribe(mHttpHelper.addCart(skuId, storeId, 1)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<CartList>>(mView) {
                    @Override
                    public void onNext(Result<CartList> result) {

                        // Success is reported through showErrorMsg with a fixed text, the same
                        // activity method used for server errors.
                        if (result.isSuccess()) {
                            ((PhotoDetailsActivity) mView).showErrorMsg("加入购物车成功");
                        } else {
                            // When the server asks for a new login, the stored "Login" flag is set
                            // to false before reLogin runs; the server message and stateComplete
                            // then follow on every failure, relogin or not.
                            if (result.isReLogin()) {
                                Prefs.with(AppContext.get()).writeBoolean(
                                        "Login", false);
                                ((PhotoDetailsActivity) mView).reLogin();
                            }
                            ((PhotoDetailsActivity) mView).showErrorMsg(result.getMessage());

                            ((PhotoDetailsActivity) mView).stateComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors get BaseSubscriber's own handling first and then move the
                        // activity to its error state; stateComplete from onNext is not reached on
                        // this path.
                        super.onError(e);
                        ((PhotoDetailsActivity) mView).stateError();
                    }
                }));
    }

    /**
     * Overload with an explicit quantity that uses the addSaleCart endpoint; it toasts the server
     * message only on success and calls no activity method.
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

    /**
     * Posts a comment on the note with the fourth addComment argument fixed at 0; the server
     * message is toasted for every result, after commitSuc on success.
     */
    public void addCommit(int noteId, String commitDesc, int parentUserId) {
        addSubscribe(mHttpHelper.addComment(noteId, commitDesc, parentUserId, 0)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                        if (result.isSuccess()) {
                            ((PhotoDetailsActivity) mView).commitSuc();
                        }
                        ToastUtil.showShort(result.getMessage());
                    }
                }));
    }

    /**
     * Loads page pageNum from getFatherCommit; the same pageNum is passed back to setCommitList
     * with the list and isLastPage, so the activity learns which page the list belongs to.
     */
    public void getFatherCommit(int noteId, int pageNum) {
        addSubscribe(mHttpHelper.getFatherCommit(noteId, pageNum)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<Commit>>>(mView,false) {
                    @Override
                    public void onNext(Result<Page<Commit>> result) {
                        if (result.isSuccess()) {
                            // A successful result whose data is null is ignored.
                            if (result.getData() != null) {
                                ((PhotoDetailsActivity) mView).setCommitList(result.getData().getList(),
                                        pageNum, result.getData().isLastPage());
                            }
                        }
                    }
                }));
    }

    /**
     * onNext is empty, so the result of this request reaches neither the activity nor a toast.
     */
    public void likeCommit(int commitId, int parentUserId) {
        addSubscribe(mHttpHelper.likeCommit(commitId, parentUserId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView,false) {
                    @Override
                    public void onNext(Result result) {

                    }
                }));
    }

    /**
     * 举报
     *
     * @param reportId
     * @param feedBack
     */
    public void report(int reportId, int feedBack) {
        // The report body sends feedBack under the key "reason" and a fixed type of 1.
        Map<String, Object> params = new WeakHashMap<>();
        params.put("reportId", reportId);
        params.put("reason", feedBack);
        params.put("type", 1);

        addSubscribe(mHttpHelper.noteReport(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView, true) {
                    @Override
                    public void onNext(Result result) {
                        if (result.isSuccess()) {
                            ToastUtil.showShort(result.getMessage());
                            ((PhotoDetailsActivity) mView).finish();//举报后退出
                        } else {
                            ToastUtil.showShort(result.getMessage());
                        }
                    }
                }));
    }

    /**
     * Both outcomes only toast the server message; no activity method is called after a delete.
     */
    public void delComment(int commId, int parentUserId) {
        addSubscribe(mHttpHelper.delComment(commId, parentUserId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView, true) {
                    @Override
                    public void onNext(Result result) {
                        if (result.isSuccess()) {
                            ToastUtil.showShort(result.getMessage());
                        } else {
                            ToastUtil.showShort(result.getMessage());
                        }
                    }
                }));
    }

    /**
     * The activity's updateNoteVisible runs only on success and receives no data from the result.
     */
    public void updateNoteVisible(int noteId) {
        addSubscribe(mHttpHelper.updateNoteVisible(noteId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView,false) {
                    @Override
                    public void onNext(Result result) {
                        if (result.isSuccess()) {
                            ((PhotoDetailsActivity) mView).updateNoteVisible();
                        }
                    }
                }));
    }
}
