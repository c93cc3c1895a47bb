/*
 * Shows a conversation's messages in a RecyclerView, appends new ones, and keeps the newest
 * message in view. initAdapter must run first, because it stores the message list and the
 * RecyclerView that addMessage later changes and scrolls. noteLike sends a like request for a
 * moment item and does nothing with the reply.
 */
package com.welvaria.app.presenter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.jpush.im.android.api.model.Message;

import com.welvaria.app.model.MomentItem;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.message.ChatActivity;
import com.welvaria.app.ui.message.adapter.ChattingListAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class ChatPresenter extends BasePresenter<ChatActivity> {

    private ChattingListAdapter mAdapter;
    private int curPageNum = 1;
    /**
     * This is the same list object that was passed to initAdapter, so appending to it in
     * addMessage also grows the caller's list.
     */
    private List<Message> data;
    private RecyclerView rv;

    @Inject
    public ChatPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void initAdapter(RecyclerView rv, List<Message> msgs) {
        this.data = msgs;
        this.rv = rv;
        if (mAdapter == null) {
            mAdapter = new ChattingListAdapter(mView, msgs);
        }
        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        rv.setLayoutManager(new LinearLayoutManager(mView));
        rv.setAdapter(mAdapter);
        rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mAdapter.setDataList(msgs);

        // Jumps straight to the last message without animation; an empty list is skipped because
        // position -1 is not valid.
        if (msgs.size() > 0) {
            rv.scrollToPosition(msgs.size() - 1);
        }

    }


    public void addMessage(Message msg) {
        // Appends to the shared list, then gives that list to the adapter again so the new row is
        // shown.
        data.add(msg);
        mAdapter.setDataList(data);

        if (data.size() > 0) {
            // New messages use a smooth scroll, unlike the instant jump in initAdapter.
            rv.smoothScrollToPosition(data.size() - 1);
        }
    }

    public void noteLike(List<MomentItem> data, int position) {
        // The moment id is looked up by position, so position must be a valid index into data.
        int id = data.get(position).getId();
        addSubscribe(mHttpHelper.noteLike(id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                    }
                }));
    }


}
