/*
 * Backs the screen of comments and likes aimed at the user: initAdapter wires the RecyclerView,
 * pull-to-refresh and load-more to getCommitList, which pages the list and hands each page to
 * AtMeActivity. Child clicks either open a profile or toggle a like through noteLike, and row
 * clicks open the reply dialog. The adapter and curPageNum are shared by these callbacks, so
 * initAdapter has to run before noteLike, which redraws through mAdapter.
 */
package com.welvaria.app.presenter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.CommitList;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.message.AtMeActivity;
import com.welvaria.app.ui.message.adapter.AtMeAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import java.util.List;

import javax.inject.Inject;

/**
 * @Description：@我的消息
 */
public class AtMePresenter extends BasePresenter<AtMeActivity> {

    /**
     * Page last loaded. Pull-to-refresh resets it to 1, and each successful load-more adds one.
     */
    private int curPageNum = 1;
    /**
     * Created on the first initAdapter call and reused afterwards; the same instance is handed to
     * the view with each page and redrawn by noteLike.
     */
    private AtMeAdapter mAdapter;

    @Inject
    public AtMePresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }


    public void initAdapter(RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        if (mAdapter == null)
            mAdapter = new AtMeAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mView));

        View noData_View = View.inflate(mView, R.layout.view_no_commit, null);
        TextView tv_title = noData_View.findViewById(R.id.tv_title);
        tv_title.setText("没有收到任何评论");
        mAdapter.setEmptyView(noData_View);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(mAdapter);

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            curPageNum = 1;
            getCommitList(curPageNum);
        });
        // The next page is requested; the page counter goes up only once that page loads.
        mAdapter.setOnLoadMoreListener(() -> {
            if (mAdapter.isLoadMoreEnable()) {
                getCommitList(curPageNum + 1);
            }
        }, recyclerView);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CommitList commitList = (CommitList) adapter.getData().get(position);
            // Rows whose note has status 4 or 5 stop here with a toast, so neither the profile nor
            // the like action runs for them.
            if (commitList.getNoteStatus() == 4) {
                ToastUtil.showShort("该笔记已删除！");
                return;
            }
            if (commitList.getNoteStatus() == 5) {
                ToastUtil.showShort("该笔记已封禁！");
                return;
            }
            // The clicked child is identified by whether it is, or contains, the avatar or the
            // like view; any other child does nothing.
            if (view.findViewById(R.id.iv_avatar) != null) {
                mView.toProfile(commitList.getUserId());
            } else if (view.findViewById(R.id.tv_like) != null) {
                //点赞
                noteLike(adapter.getData(), position);
            }
        });

        // A plain row click passes the whole list and the position to the reply dialog.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //回复
            mView.showBottomDialog(adapter.getData(), position);
        });
    }

    /**
    * 获取评论和点赞的列表
    * @param curPageNum 页码
    * */
    public void getCommitList(int curPageNum) {
        // The parameter hides the field of the same name; the loading indicator is requested only
        // for page 1, so refreshes show it and load-more requests do not.
        addSubscribe(
                mHttpHelper.commitList(curPageNum)
                .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<List<CommitList>>>(mView, curPageNum == 1) {
                    @Override
                    public void onNext(Result<List<CommitList>> commitListResult) {
                        if (commitListResult.isSuccess()) {
                            // Null data calls stateComplete and shows the server message, and the
                            // page counter keeps its old value, so the next load-more asks for the
                            // same page again.
                            if (commitListResult.getData() == null) {
                                mView.stateComplete();
                                mView.showErrorMsg(commitListResult.getMessage());
                                return;
                            }
                            // Written through AtMePresenter.this because the parameter hides the
                            // field; with the field at 2, a successful load of page 3 sets it to
                            // 3.
                            AtMePresenter.this.curPageNum = curPageNum;
                            // The second argument is true only for page 1, and the last is true
                            // when fewer than 10 entries came back: 10 entries gives false, 4
                            // gives true.
                            mView.updateData(commitListResult.getData(), curPageNum == 1, mAdapter, commitListResult.getData().size() < 10);
                        }
                    }
                }));
    }




    /**
     * 点赞
     *
     * @param list
     * @param position
     */
    public void noteLike(List<CommitList> list, int position) {
        int commentId = list.get(position).getCommentId();
        // 1 is sent when the row is not yet liked and 0 when it is, so each tap asks the server
        // for the opposite of the current state.
        int like = !list.get(position).isLike() ? 1 : 0;
        addSubscribe(mHttpHelper.likeCommit(commentId, like)
                .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                        if (result.isSuccess()) {
                            //设置为点赞状态
                            list.get(position).setLike(!list.get(position).isLike());
                            // Local state flips only after the server succeeds, and the count
                            // follows the new state: unliked with 3 praises becomes liked with 4.
                            if (list.get(position).isLike()) {
                                list.get(position).setPraiseNum(list.get(position).getPraiseNum() + 1);
                            } else {
                                list.get(position).setPraiseNum(list.get(position).getPraiseNum() - 1);
                            }
                            // Only that row is redrawn.
                            mAdapter.notifyItemChanged(position);
                        }
                    }
                }));

    }

    public void addCommit(int noteId,String content,int replyId,int atUserId){
        addSubscribe(mHttpHelper.addComment(noteId,content,replyId,atUserId)
                .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Result result) {
                        result.isSuccess();
                        // The server's message is toasted whether or not the comment succeeded,
                        // and the list is not reloaded afterwards.
                        ToastUtil.showShort(result.getMessage());
                    }
                }));
    }
}
