/*
 * Loads the store home screen for StoreHomeFragment: store header details, a grid of configuration
 * entries, and member data. Member loading takes two steps, getMemberList then
 * getMemberIconConfig, so the view receives the member together with the icon list in one
 * setPopData call. The grid is owned here through mAdapter. initAdapter must create it before
 * getStoreHomeConfig's response arrives, because that callback writes straight into the adapter.
 */
package com.welvaria.app.presenter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvaria.app.model.IconConfig;
import com.welvaria.app.model.Member;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.ResultList;
import com.welvaria.app.model.StoreDetails;
import com.welvaria.app.model.StoreHomeConfig;
import com.welvaria.app.ui.store.StoreHomeFragment;
import com.welvaria.app.ui.store.adapter.ConfigAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class StoreHomePresenter extends BasePresenter<StoreHomeFragment> {

    /**
     * Created lazily on the first initAdapter call and kept afterwards, so attaching another
     * RecyclerView reuses the same adapter and its data.
     */
    private ConfigAdapter mAdapter;

    @Inject
    public StoreHomePresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void initAdapter(RecyclerView recyclerView) {
        if (mAdapter == null) {
            mAdapter = new ConfigAdapter(null);
        }
        // Lays entries out in four columns. A tap casts the clicked item back to StoreHomeConfig
        // and hands it to the view to open that entry.
        GridLayoutManager layoutManager = new GridLayoutManager(mView.getContext(), 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            StoreHomeConfig config = ((StoreHomeConfig) adapter.getData().get(position));
            mView.toStoreConfigHome(config);
        });
    }

    public void getStoreDetails(int storeId,int userId) {
        // The third argument is fixed at 10. Only a successful result reaches initTopData; a
        // failure leaves the header as it was.
        addSubscribe(mHttpHelper.getStoreDetails(storeId, userId,10)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<StoreDetails>>(mView,false) {
                    @Override
                    public void onNext(Result<StoreDetails> storeDetailsResult) {
                        if (storeDetailsResult.isSuccess()) {
                            mView.initTopData(storeDetailsResult.getData());
                        }
                    }
                }));
    }

    // 获取会员数据
    public void getMemberList(int storeId) {
        addSubscribe(mHttpHelper.getMemberList(storeId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Member>>(mView,false) {
                    @Override
                    public void onNext(Result<Member> storeDetails) {
                        // On success the member is not shown yet. It is carried into
                        // getMemberIconConfig, which pairs it with the icon list.
                        if (storeDetails.isSuccess()) {
                            // 会员icon
                            getMemberIconConfig(storeDetails.getData());
                        }
                    }
                }));
    }

    // 门店首页配置信息
    public void getStoreHomeConfig(int storeId) {
        addSubscribe(mHttpHelper.getStoreHomeConfig(storeId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<ResultList<StoreHomeConfig>>(mView,false) {
                    @Override
                    public void onNext(ResultList<StoreHomeConfig> listResult) {
                        if (listResult.isSuccess() && listResult.getData() != null) {
                            // setNewData replaces the grid's items. A failed result or one with
                            // null data keeps the previous entries.
                            mAdapter.setNewData(listResult.getData());
                        }
                    }
                }));
    }

    // 会员icon
    public void getMemberIconConfig(Member member) {
        // The callback captures member, so the fragment receives it with the icon list only if
        // this second request succeeds.
        addSubscribe(mHttpHelper.getMemberIconConfig()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<List<IconConfig>>>(mView) {
                    @Override
                    public void onNext(Result<List<IconConfig>> configListResult) {
                        if (configListResult.isSuccess()) {
                            mView.setPopData(member,configListResult.getData());
                        }
                    }
                }));
    }
}
