/*
 * Drives the product detail screen. Each public method sends one HttpHelper request through
 * RxUtil's scheduler and result transformers, registers the subscription with addSubscribe, and
 * passes the outcome to the StoreDetailsActivity view. Only getToyInfo chains requests: it starts
 * the description request after the product lookup succeeds. Several callbacks share one re-login
 * rule: when a result is flagged isReLogin, they write false to the "Login" preference and then
 * ask the view to re-authenticate. initRecyclerView sets up the list that the activity fills and
 * returns its adapter.
 */
package com.welvaria.app.presenter;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.welvaria.app.R;
import com.welvaria.app.model.CartList;
import com.welvaria.app.model.Detail;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.ResultList;
import com.welvaria.app.model.StoreListData;
import com.welvaria.app.model.Toy;
import com.welvaria.app.ui.store.StoreDetailsActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.AppContext;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.ToastUtil;

import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

/**
 * The view type is StoreDetailsActivity, so mView is both the target of every callback and the
 * Context that initRecyclerView uses to build the layout manager and the divider.
 */
public class StoreDetailsPresenter extends BasePresenter<StoreDetailsActivity> {

    @Inject
    public StoreDetailsPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    // 获取商品信息
    public void getToyInfo(final String skuId) {
        addSubscribe(mHttpHelper.getToyInfo(skuId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Toy>>(mView,true) {
                    @Override
                    public void onNext(Result<Toy> toyResult) {
                        // getToyDesc is called only in the success branch. A failed lookup shows
                        // getToyFail and never requests the description.
                        if (toyResult.isSuccess()) {
                            // 获取商品详情
                            getToyDesc(skuId);
                            // 设置产品数据
                            mView.initData(toyResult.getData());
                        } else {
                            mView.getToyFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    // 附近门店
    public void nearStore(final int type,String longitude,String latitude) {
        addSubscribe(mHttpHelper.nearStore(type,longitude,latitude).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<StoreListData.ListBean>>(mView) {
                    @Override
                    public void onNext(Result<StoreListData.ListBean> listBeanResult) {
                        // A store is shown only when the result is a success and carries data.
                        // Every other outcome ends in noNearStore; a re-login result first clears
                        // the login flag and calls reLogin.
                        if (listBeanResult.isSuccess() && listBeanResult.getData() != null) {
                            mView.initNearStore(listBeanResult.getData());
                        } else {
                            if (listBeanResult.isReLogin()) {
                                // The flag is written before reLogin, so the stored state already
                                // reads as signed out when the view reacts.
                                Prefs.with(AppContext.get()).writeBoolean("Login", false);
                                mView.reLogin();
                            }
                            mView.noNearStore();
                        }
                    }
                }));
    }

    // 加载商品收藏状态
    public void getFavorStatus(String skuId) {
        addSubscribe(mHttpHelper.getSkuFavStatus(skuId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Integer>>(mView) {
                    @Override
                    public void onNext(Result<Integer> integerResult) {
                        // This check tolerates a null result and compares the raw code with "1"
                        // instead of calling isSuccess. Any other code leaves the favourite state
                        // on screen unchanged.
                        if (integerResult != null && "1".equals(integerResult.getCode())) {
                            mView.updateFavorStatus(integerResult.getData());
                        }
                    }
                }));
    }

    // 门店收藏
    public void doFavor(String skuId, final int favor, int storeId) {
        addSubscribe(mHttpHelper.doFavor(skuId, favor, storeId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<String>>(mView) {
                    @Override
                    public void onNext(Result<String> stringResult) {
                        // On success the view receives the favor value that was sent, not data
                        // from the response. The reply only decides whether the change is shown.
                        if (stringResult.isSuccess()) {
                            // 收藏
                            mView.updateFavorStatus(favor);
                        } else {
                            if (stringResult.isReLogin()) {
                                Prefs.with(AppContext.get()).writeBoolean("Login", false);
                                mView.reLogin();
                            }
                        }
                    }
                }));
    }

    // 添加预约
    public void appointment(int skuId,int storeId) {
        addSubscribe(mHttpHelper.appointment(skuId, storeId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<String>>(mView) {
                    @Override
                    public void onNext(Result<String> result) {
                        // Success marks the item as booked (status 1) and toasts the server
                        // message. A failure that is not a re-login shows the server message
                        // through showErrorMsg.
                        if (result.isSuccess()) {
                            mView.updateAppointStatus(1);
                            ToastUtil.showShort(result.getMessage());
                        } else {
                            if (result.isReLogin()) {
                                Prefs.with(AppContext.get()).writeBoolean("Login", false);
                                mView.reLogin();
                            } else {
                                mView.showErrorMsg(result.getMessage());
                            }
                        }
                    }
                }));
    }

    // 取消预约
    public void cancelProductAppointment(int skuId,int storeId) {
        // Unlike appointment, the cancel request sends skuId and storeId packed into a map.
        Map<String,Object> map = new WeakHashMap<>();
        map.put("skuId",skuId);
        map.put("storeId",storeId);
        addSubscribe(mHttpHelper.cancelProductAppointment(map)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<Toy>>>(mView,true) {
                    @Override
                    public void onNext(Result<Page<Toy>> result) {
                        // Only success is handled: it resets the status to 0, the counterpart of
                        // the 1 set by appointment. On failure the status stays as it was and
                        // nothing is shown.
                        if (result.isSuccess()) {
                            ToastUtil.showShort(result.getMessage());
                            mView.updateAppointStatus(0);
                        }
                    }
                }));
    }

    // 添加购物车
    public void addCart(int skuId,int storeId) {
        // The third argument is fixed at 1 for every add from this screen.
        addSubscribe(mHttpHelper.addCart(skuId, storeId,1)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<CartList>>(mView,true) {
                    @Override
                    public void onNext(Result<CartList> cartListResult) {
                        if (cartListResult.isSuccess()) {
                            mView.showErrorMsg("添加成功");
                            mView.addCartSuc();
                        } else {
                            if (cartListResult.isReLogin()) {
                                Prefs.with(AppContext.get()).writeBoolean("Login", false);
                                mView.reLogin();
                            } else {
                                mView.showErrorMsg(cartListResult.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base error handling, the view is also switched to its error
                        // state.
                        super.onError(e);
                        mView.stateError();
                    }
                }));
    }

    // 获取商品详情
    public void getToyDesc(String skuId) {
        addSubscribe(mHttpHelper.getToyDesc(skuId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<ResultList<Detail>>(mView) {
                    @Override
                    public void onNext(ResultList<Detail> detailResultList) {
                        // getData() is passed to updateDetail as received. No success or null
                        // check happens here, so the view gets whatever list the response carries.
                        mView.updateDetail(detailResultList.getData());
                    }
                }));
    }

    public DelegateAdapter initRecyclerView(RecyclerView recyclerView) {
        // The same VirtualLayoutManager is given to both the RecyclerView and the DelegateAdapter,
        // so sub-adapters that the caller later adds to the returned adapter lay out through it.
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mView);
        recyclerView.setLayoutManager(virtualLayoutManager);
        // Each row gets a divider in the bg_main colour, 10 dp converted to pixels for the current
        // screen.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mView)
                .colorResId(R.color.bg_main).size(DensityUtil.dip2px(mView,10))
                .build());
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // The dedicated pool lets view type 0 keep up to 20 recycled views instead of
        // RecyclerView's default of 5. This cuts re-inflation when many rows of that type scroll
        // past.
        viewPool.setMaxRecycledViews(0, 20);
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        recyclerView.setAdapter(delegateAdapter);
        return delegateAdapter;
    }
}
