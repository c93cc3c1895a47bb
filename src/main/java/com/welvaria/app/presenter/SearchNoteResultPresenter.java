/*
 * Shows note search results in a two-column grid, with refresh, load-more, opening a note and
 * liking it. findNoteList must be called first, because it stores the keyword, the two search
 * types and the page. The refresh and load-more listeners then repeat that query with a new page
 * number. Each successful page goes to the view with the server's first-page and last-page flags.
 * noteLike changes the clicked item in place once the server accepts the request, then redraws
 * only that row.
 */
package com.welvaria.app.presenter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.MomentItem;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.home.adapter.FindAdapter;
import com.welvaria.app.ui.moment.SearchNoteResultFragment;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import java.util.List;

import javax.inject.Inject;

public class SearchNoteResultPresenter extends BasePresenter<SearchNoteResultFragment> {
    private FindAdapter mAdapter;
    /**
     * Starts at 0. findNoteList sets it to the page it requests; load-more advances it from there.
     */
    private int curPageNum;
    /**
     * Holds the query from the last findNoteList call. Until that first call it is null, and the
     * two search types below are 0.
     */
    private String keyWord;
    private int noteSearchType;
    private int searchType;

    @Inject
    public SearchNoteResultPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void initAdapter(RecyclerView mRecyclerView, SmartRefreshLayout refreshLayout) {
        if (mAdapter == null) {
            mAdapter = new FindAdapter(null);
        }
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        // Starts again from page 1 using the stored keyword and types, so a refresh repeats the
        // last search.
        refreshLayout.setOnRefreshListener((RefreshLayout refreshlayout)->{
                curPageNum = 1;
                findNoteList(keyWord, curPageNum, noteSearchType, searchType);
            });
        // Adds one to the page only while load-more is enabled, then repeats the stored query for
        // the next page.
        mAdapter.setOnLoadMoreListener(()->{
            if(mAdapter.isLoadMoreEnable()) {
                curPageNum ++;
                findNoteList(keyWord, curPageNum, noteSearchType, searchType);
            }

        }, mRecyclerView);
        // A click on any child view that has a click listener toggles the like for that item; the
        // view id is not checked.
        mAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            noteLike(adapter.getData(), position);
        });
        mAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            MomentItem item = (MomentItem) adapter.getData().get(position);
            mView.toDetails(item);
        });
    }

    /**
     * Stores the query values before sending, so later refresh and load-more reuse them. pageNum
     * is also kept as the current page.
     */
    public void findNoteList(String keyWord, int pageNum, int noteSearchType, int searchType) {
        this.keyWord = keyWord;
        this.noteSearchType = noteSearchType;
        this.searchType = searchType;
        this.curPageNum = pageNum;
        addSubscribe(mHttpHelper.findNoteList(keyWord, pageNum, noteSearchType, searchType)
                .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<MomentItem>>>(mView, curPageNum == 1) {
                    @Override
                    public void onNext(Result<Page<MomentItem>> listBaseData) {
                        if(listBaseData.isSuccess()){
                            // A successful result with no data still ends the loading state on the
                            // view, then shows the server's message in place of a list.
                            if(listBaseData.getData() == null){
                                mView.stateComplete();
                                mView.showErrorMsg(listBaseData.getMessage());
                                return;
                            }
                            // The first-page flag from the server decides whether the view
                            // replaces or appends, not the local page number.
                            mView.updateData(listBaseData.getData().getList(),
                                    listBaseData.getData().isFirstPage(), mAdapter, listBaseData.getData().isLastPage());
                        }
                    }
                }));
    }

    /**
     * Sends the like request for the item at position. The local change happens only after the
     * server reports success.
     */
    public  void noteLike(List<MomentItem> data, int position) {
        int initPostId = data.get(position).getId();
        addSubscribe(mHttpHelper.noteLike(initPostId).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result baseData) {
                        if(baseData.isSuccess()){
                            // Flips the like flag and moves the count to match. For example, not
                            // liked with 5 likes becomes liked with 6 likes, and a second toggle
                            // goes back to 5.
                            data.get(position).setLike(!data.get(position).isLike());
                            if(data.get(position).isLike()){
                                data.get(position).setLikeNum(data.get(position).getLikeNum() + 1);
                            }else{
                                data.get(position).setLikeNum(data.get(position).getLikeNum() - 1);
                            }
                            mAdapter.notifyItemChanged(position);
                        }
                    }
                }));
    }
}
