/*
 * Shows the user's blacklist and lets a row's child click toggle a block. The click sends the
 * change to the server through pullBlack and removes the user's login mobile from the IM blacklist
 * via JMessageClient; a successful server change reloads the whole list through getBlackList.
 * getBlackList hands the adapter built in initAdapter to BlackListActivity, so initAdapter runs
 * first.
 */
package com.welvaria.app.presenter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.welvaria.app.R;
import com.welvaria.app.model.BlackList;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.ResultList;
import com.welvaria.app.ui.me.BlackListActivity;
import com.welvaria.app.ui.me.adapter.BlackListAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BlackListPresenter extends BasePresenter<BlackListActivity> {
    /**
     * Created on the first initAdapter call and reused afterwards; getBlackList passes this
     * instance to the view with each load.
     */
    private BlackListAdapter mAdapter;
    private int curPageNum = 1;
    /**
     * IM黑名单list
     */
    private List<String> mList = new ArrayList<>();


    @Inject
    public BlackListPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void initAdapter(RecyclerView recyclerView) {
        if (mAdapter == null)
            mAdapter = new BlackListAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mView));

        View noData_View = View.inflate(mView, R.layout.view_no_commit, null);
        TextView tv_title = noData_View.findViewById(R.id.tv_title);
        tv_title.setText("没有拉黑的用户");
        mAdapter.setEmptyView(noData_View);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The row's status decides the value sent to pullBlack: status 0 sends 2, and any
            // other status sends 1.
            BlackList blackList = (BlackList) adapter.getData().get(position);
            //拉黑 移除黑名单
            int status = blackList.getStatus() == 0? 2: 1;
            pullBlack(blackList.getBeUserId(), status);
            //IM移除
            mList = new ArrayList<>();
            // The IM list is rebuilt with only this row's login mobile on each click, so the field
            // holds just the last clicked user.
            mList.add(blackList.getLoginMobile());
            // The IM removal runs for either status value without waiting for the server response,
            // and its result code is ignored.
            JMessageClient.delUsersFromBlacklist(mList, new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {

                }
            });
        });
    }

    /**
     * 获取黑名单列表
     */
    public void getBlackList() {
        // The whole list is fetched in one request with no page number.
        addSubscribe(mHttpHelper.getBlackList().compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<ResultList<BlackList>>(mView) {
                    @Override
                    public void onNext(ResultList<BlackList> blackListResult) {
                        if (blackListResult.isSuccess()){
                            // Null data calls stateComplete and shows the server's message instead
                            // of updating the list.
                            if (blackListResult.getData() == null) {
                                mView.stateComplete();
                                mView.showErrorMsg(blackListResult.getMessage());
                                return;
                            }
                            mView.updateData(blackListResult.getData(),mAdapter);
                        }
                    }
                }));

    }

    /**
     * 加黑移除黑名单
     * @param beUserId
     * @param status
     */
    public void pullBlack(int beUserId, int status) {
        // The loading indicator is shown for this request; success reloads the list from the
        // server rather than editing the row locally, and failure toasts the server message.
        addSubscribe(mHttpHelper.pullBlack(beUserId, status)
                .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView, true) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Result result) {
                        if (result.isSuccess()){
                            getBlackList();
                        }else {
                            ToastUtil.showShort(result.getMessage());
                        }
                    }
                }));
    }
}
