/*
 * Drives the Me screen. Each request method sends one HttpHelper call, passes it through the
 * shared RxUtil scheduler and result transformers, registers it with addSubscribe, and hands
 * successful data to the MeFragment view. getUserInfo also caches the user to a file and falls
 * back to the logged-out view on failure. getMemberIconConfig is the second step of a member
 * lookup and is called back by MemberSubscriber once the member arrives. initRecyclerView reads
 * mView.getActivity(), so it needs the fragment to be attached to its activity first.
 */
package com.welvaria.app.presenter;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.Economy;
import com.welvaria.app.model.Member;
import com.welvaria.app.model.MemberRulePage;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.User;
import com.welvaria.app.ui.me.MeFragment;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.AppContext;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.RxUtil;

import javax.inject.Inject;

public class MePresenter  extends BasePresenter<MeFragment> {

    @Inject
    public MePresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    //获取用户信息
    public void getUserInfo(int uerid) {
        addSubscribe(mHttpHelper.getUserInfoById(uerid)
                 .compose(RxUtil.rxSchedulerHelper())//IO线程订阅 主线程线程观察
                 .compose(RxUtil.handleResult())//处理数据
                 .subscribeWith(new BaseSubscriber<Result<User>>(mView) {
                     @Override
                     public void onNext(Result<User> result) {
                         // On success the user is written to a file before the view is updated, so
                         // the cached copy matches what is shown. The file is keyed by the class's
                         // simple name, "User", so each save replaces the previous one.
                         if (result.isSuccess()) {
                             User user = result.getData();
                             FileUtil.saveObject(AppContext.get(), user, User.class.getSimpleName());
                             mView.initUserInfo(user);
                         } else {
                             // Both failure branches switch to the logged-out view, but only a
                             // re-login result also sets the "Login" preference to false. Any
                             // other failure leaves the stored login flag as it was.
                             if (result.isReLogin()) {
                                 Prefs.with(AppContext.get()).writeBoolean("Login",false);
                                 mView.switchUserView(); //切换到未登录模式
                             } else {
                                 mView.switchUserView();
                             }
                         }
                     }
                 }));
    }

    //关注新用户
    public void followUser(int uid,boolean b) {
        addSubscribe(mHttpHelper.followUser(uid)
                .compose(RxUtil.rxSchedulerHelper())//IO线程订阅 主线程线程观察
                .compose(RxUtil.handleResult())//处理数据
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                        if (result.isSuccess()) {
                            mView.followSuc(b);
                        }
                    }
                }));
    }


    public void getEconomy() {
        addSubscribe(mHttpHelper.getEconomy()
                .compose(RxUtil.rxSchedulerHelper())//IO线程订阅 主线程线程观察
                .compose(RxUtil.handleResult())//处理数据
                .subscribeWith(new BaseSubscriber<Result<Economy>>(mView) {
                    @Override
                    public void onNext(Result<Economy> result) {
                        result.isSuccess();
                    }
                }));
    }

    public void getUrl() {
        addSubscribe(mHttpHelper.getDp()
                .compose(RxUtil.rxSchedulerHelper())//IO线程订阅 主线程线程观察
                .compose(RxUtil.handleResult())//处理数据
                .subscribeWith(new BaseSubscriber<Result<MemberRulePage>>(mView) {
                    @Override
                    public void onNext(Result<MemberRulePage> result) {
                        // getData() is dereferenced without a null check, so a successful reply
                        // must carry a MemberRulePage. Only its id reaches the view, through
                        // getCmsUrl.
                        if (result.isSuccess()) {
                            MemberRulePage economy = result.getData();
                            mView.getCmsUrl(economy.getId());

                        }
                    }
                }));
    }

    /**
     * Loads the member icon config once MemberSubscriber has the member; the Me page shows none
     * of it, so IconConfigSubscriber only checks the reply.
     */
    public void getMemberIconConfig(Member member) {
        // The subscriber is built with this presenter and the current view. The member argument is
        // not passed into the request.
        addSubscribe(mHttpHelper.getMemberIconConfig()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new IconConfigSubscriber(this, mView)));
    }

    /**
     * Builds the list for the Me screen. It uses a VirtualLayoutManager with a 10 dp bg_main
     * divider between rows, and returns the DelegateAdapter so the caller can add its section
     * adapters to it.
     */
    public DelegateAdapter initRecyclerView(RecyclerView mRecyclerView) {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(mView.getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mView.getActivity())
                .colorResId(R.color.bg_main)
                .size(DensityUtil.dip2px(mView.getActivity(), 10)).
                        build());
        //设置RecycledViewPool，让Item进行复用。
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // Lets up to 20 detached views of view type 0 wait in the pool for reuse. Other view types
        // keep the pool's default limit.
        viewPool.setMaxRecycledViews(0, 20);
        // The adapter is built on the same layoutManager set on the RecyclerView above, so both
        // must stay paired.
        final DelegateAdapter mDelegateAdapter = new DelegateAdapter(layoutManager, false);
        mRecyclerView.setAdapter(mDelegateAdapter);
        return mDelegateAdapter;
    }

    public void initListener(RecyclerView mRecyclerView, SmartRefreshLayout mSmartRefreshLayout) {
        // The refresh listener is registered with an empty body, so a pull-to-refresh triggers no
        // request here.
        mSmartRefreshLayout.setOnRefreshListener((refreshLayout) -> {

        });
    }

}
