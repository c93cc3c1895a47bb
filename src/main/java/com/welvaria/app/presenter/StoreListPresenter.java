/*
 * Feeds the store list screen in StoreListFragment through three flows. The first searches stores
 * with a request body. The second loads member data and chains it into the icon configuration. The
 * third looks up associative words for typed content. The list and search callbacks map each
 * result onto a view state: data, empty, or error. The member flow passes its member into
 * getMemberIconConfig so that the fragment gets member and icons together.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.IconConfig;
import com.welvaria.app.model.LenovoWord;
import com.welvaria.app.model.Member;
import com.welvaria.app.model.OffLineStoreBody;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.StoreListData;
import com.welvaria.app.ui.store.StoreListFragment;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class StoreListPresenter extends BasePresenter<StoreListFragment> {

    @Inject
    public StoreListPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void getStoreList(OffLineStoreBody body) {
        addSubscribe(mHttpHelper.getStoreList(body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<StoreListData>>(mView,true) {
                    @Override
                    public void onNext(Result<StoreListData> storeListResult) {
                        // Three outcomes are possible. A success with a non-empty list shows the
                        // stores. A success with null data or an empty list shows the empty state.
                        // Any non-success shows the error state.
                        if (storeListResult.isSuccess()) {
                            if (storeListResult.getData() != null && storeListResult.getData().getList().size() != 0) {
                                mView.setStoreData(storeListResult.getData().getList());
                            } else {
                                mView.stateEmpty();
                            }
                        } else {
                            mView.stateError();
                        }
                    }
                }));
    }

    // 获取会员数据
    public void getMemberList(int userId) {
        // The id is forwarded unchanged. The member reaches the view only through
        // getMemberIconConfig, and only if both requests succeed.
        addSubscribe(mHttpHelper.getMemberList(userId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Member>>(mView,false) {
                    @Override
                    public void onNext(Result<Member> storeDetails) {
                        if (storeDetails.isSuccess()) {
                            // 会员icon
                            getMemberIconConfig(storeDetails.getData());
                        }
                    }
                }));
    }

    // 获取会员icon配置信息
    public void getMemberIconConfig(Member member) {
        addSubscribe(mHttpHelper.getMemberIconConfig()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<List<IconConfig>>>(mView) {
                    @Override
                    public void onNext(Result<List<IconConfig>> configListResult) {
                        if (configListResult.isSuccess()) {
                            // setPopData receives the member captured from the first request
                            // alongside this response's icon list.
                            mView.setPopData(member,configListResult.getData());
                        }
                    }
                }));
    }

    // 获取联想词数据
    public void getLenovoWord(String content) {
        addSubscribe(mHttpHelper.getLenovoWord(content)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<LenovoWord>>(mView,true) {
                    @Override
                    public void onNext(Result<LenovoWord> lenovoWordResult) {
                        // A successful result must carry data, because getStore is read from it
                        // directly. A success without a store part counts as no results and shows
                        // the empty state. A non-success changes nothing on screen.
                        if (lenovoWordResult.isSuccess()) {
                            if (lenovoWordResult.getData().getStore() == null) {
                                mView.stateEmpty();
                            } else {
                                mView.setSearchData(lenovoWordResult.getData());
                            }
                        }
                    }
                }));
    }

}
