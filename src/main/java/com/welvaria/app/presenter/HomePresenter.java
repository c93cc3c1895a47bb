/*
 * Loads and refreshes a home feed fragment: banner adverts, icon config, new products, nearby
 * offline stores, configurable floor modules and a paged hot-this-week list. It also handles cart,
 * favourite and appointment actions on a hot item. Each method starts one request through the
 * shared HTTP helper, runs it on RxUtil's schedulers, unwraps it with handleResult, registers the
 * subscription with the base presenter and pushes the result to the fragment. Paging shares two
 * fields: hasMore gates the scroll trigger for loadMoreHot, and page tracks which hot-week page
 * getHotWeek asks for.
 */
package com.welvaria.app.presenter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.model.Advert;
import com.welvaria.app.model.CartList;
import com.welvaria.app.model.Data;
import com.welvaria.app.model.HotWeek;
import com.welvaria.app.model.HotWeekBody;
import com.welvaria.app.model.IconConfig;
import com.welvaria.app.model.LayoutVoList;
import com.welvaria.app.model.ModuleVoList;
import com.welvaria.app.model.OffLineStore;
import com.welvaria.app.model.OffLineStoreBody;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.ResultList;
import com.welvaria.app.model.Toy;
import com.welvaria.app.ui.home.HomeFragment;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.AppContext;
import com.welvaria.common.util.GsonUtil;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class HomePresenter extends BasePresenter<HomeFragment> {

    @Inject
    public HomePresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    /**
     * Returns the DelegateAdapter so the caller can attach sub-adapters to the
     * VirtualLayoutManager-driven list.
     */
    public DelegateAdapter initRecyclerView(RecyclerView recyclerView) {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mView.getActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        // A dedicated pool is installed, and view type 0 may keep up to 20 recycled views, so long
        // runs of that type can be reused while scrolling.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 20);
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        return delegateAdapter;
    }

    public void initListener(RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
                    // Pull-down refresh reloads everything through the fragment's initData.
                    mView.initData();
                }
        );
        //加载更多
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE; item decorations are recomputed once
                // scrolling stops.
                if (newState == 0) {
                    recyclerView.invalidateItemDecorations();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // hasMore acts as a one-shot latch: it is cleared before loadMoreHot, so further
                // scroll events do nothing until something sets it back to true, which this class
                // never does.
                if (hasMore) {
                    VirtualLayoutManager layoutManager = (VirtualLayoutManager) recyclerView.getLayoutManager();
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    // Example: with 12 items lastItem is 11, and the load fires once position 11
                    // is visible. lastPosition must be above 0, so a list whose last visible item
                    // is the first one never triggers.
                    int lastItem = recyclerView.getAdapter().getItemCount() - 1;
                    // load the next page once the last item becomes visible
                    if (lastPosition > 0 && lastPosition >= lastItem) {
                        hasMore = false;
                        mView.loadMoreHot();
                    }
                }
            }
        });

    }

    /**
     * Adds one unit of the SKU for the given store; on success the HotWeek item is handed to
     * updateCartStatus.
     */
    public void addCart(int skuId, int storeId, HotWeek data) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("skuId", skuId);
        params.put("storeId", storeId);
        params.put("num", 1);
        addSubscribe(mHttpHelper.addCart(skuId, storeId, 1).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult()).subscribeWith(new BaseSubscriber<Result<CartList>>(mView) {
                    @Override
                    public void onNext(Result<CartList> result) {
                        // Success is reported through showErrorMsg with a fixed message, and then
                        // the cart badge and the item's state are updated.
                        if (result.isSuccess()) {
                            mView.showErrorMsg("加入购物车成功");
                            mView.addBadge();
                            mView.updateCartStatus(data);
                        } else {
                            // A re-login reply clears the stored "Login" flag and calls reLogin.
                            // In every failure case the server message is shown and the state is
                            // set complete.
                            if (result.isReLogin()) {
                                Prefs.with(AppContext.get()).writeBoolean("Login", false);
                                mView.reLogin();
                            }
                            mView.showErrorMsg(result.getMessage());
                            mView.stateComplete();
                        }
                    }

                    // Errors from the stream go through the base handling first, and then the
                    // fragment switches to its error state.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.stateError();
                    }
                }));
    }

    /**
     * The user id goes to the helper as a string. Only a failed reply that asks for re-login is
     * handled; success and other failures change nothing on screen.
     */
    public void doFavor(int userId, int favorId, int favorType, HotWeek data) {
        addSubscribe(mHttpHelper.doFavor(userId + "", favorId, favorType)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<String>>(mView) {
                    @Override
                    public void onNext(Result<String> result) {
                        if (!result.isSuccess() && result.isReLogin()) {
                            Prefs.with(AppContext.get()).writeBoolean("Login", false);
                            mView.reLogin();
                        }
                    }
                }));
    }

    /**
     * Hot-week page last requested; getHotWeek moves it before each request.
     */
    private int page = 1;
    /**
     * True while the scroll listener may request another hot-week page; the listener clears it
     * when it fires.
     */
    public boolean hasMore = true;

    public void getAdvert() {
        addSubscribe(mHttpHelper.getHomeAdvert()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<ResultList<Advert>>(mView, false) {
                    @Override
                    public void onNext(ResultList<Advert> result) {
                        // The banner is set only when the advert list is non-empty; an empty or
                        // null reply leaves the current banner.
                        if (null != result && null != result.getData()
                                && result.getData().size() > 0) {
                            mView.setBanner(result);
                        }
                    }
                }));
    }

    public void getNewProduct() {
        addSubscribe(mHttpHelper.getNewProduct()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<List<HotWeek>>>(mView, false) {
                    @Override
                    public void onNext(Result<List<HotWeek>> result) {
                        if (result.isSuccess()) {
                            mView.setNewProduct((ArrayList<HotWeek>) result.getData());
                        }
                    }
                }));
    }


    public void getIconConfig() {
        addSubscribe(mHttpHelper.getHomeIconConfig()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<List<IconConfig>>>(mView, false) {
                    @Override
                    public void onNext(Result<List<IconConfig>> result) {
                        if (result.isSuccess()) {
                            mView.setIconConfig(result.getData());
                        }
                    }
                }));
    }


    /**
     * Success sets the item's appointment status to 1 and shows the server message. Failure either
     * triggers re-login or shows the message, never both.
     */
    public void appointment(int skuId, int storeId, HotWeek data) {
        addSubscribe(mHttpHelper.appointment(skuId, storeId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<String>>(mView) {
                    @Override
                    public void onNext(Result<String> result) {
                        if (result.isSuccess()) {
                            mView.updateAppointStatus(1, data);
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

    /**
     * The SKU and store ids go in a map keyed skuId and storeId. Success resets the item's
     * appointment status to 0; a failed reply shows nothing from here.
     */
    public void cancelProductAppointment(int skuId, int storeId, HotWeek data) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("skuId", skuId);
        params.put("storeId", storeId);
        addSubscribe(mHttpHelper.cancelProductAppointment(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<Toy>>>(mView, true) {
                    @Override
                    public void onNext(Result<Page<Toy>> result) {
                        if (result.isSuccess()) {
                            ToastUtil.showShort(result.getMessage());
                            mView.updateAppointStatus(0, data);
                        }
                    }
                }));
    }

    public void getOffLineStore(OffLineStoreBody offLineStoreBody) {

        addSubscribe(mHttpHelper.getOffLineStore(offLineStoreBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<OffLineStore>>(mView, false) {
                    @Override
                    public void onNext(Result<OffLineStore> value) {
                        if (value.isSuccess()) {
                            // A successful reply must carry a non-null store object; its list is
                            // passed to the fragment.
                            mView.setStoreList(value.getData().getList());
                        }
                    }
                }));
    }

    /**
     * type true starts over at page 1, and false advances first, so two load-more calls after a
     * refresh ask for pages 2 and 3. Each request asks for 10 items. The counter has already moved
     * whether or not the reply succeeds, and type is passed back to setWeekHot with the page.
     */
    public void getHotWeek(String lat, String lng, boolean type) {
        if (type) {
            page = 1;
        } else {
            page = page + 1;
        }
        addSubscribe(mHttpHelper.getHotWeek(new HotWeekBody(lat, lng, page, 10))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<HotWeek>>>(mView, false) {
                    @Override
                    public void onNext(Result<Page<HotWeek>> result) {
                        if (result.isSuccess()) {
                            mView.setWeekHot(result.getData(), type);
                        }

                    }
                }));
    }

    public void getFloor() {
        addSubscribe(mHttpHelper.getHomeFloor()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Data>>(mView, false) {
                    @Override
                    public void onNext(Result<Data> value) {
                        // Only the first layout's modules are used; any later layouts in the reply
                        // are ignored.
                        if (null != value && null != value.getData()) {
                            List<LayoutVoList> layoutVoList = value.getData().getLayoutVoList();
                            // 判断是否为空
                            if (null != layoutVoList && layoutVoList.size() > 0) {
                                LayoutVoList layoutVoList1 = layoutVoList.get(0);
                                // 判断是否为空
                                if (null != layoutVoList1) {
                                    List<ModuleVoList> moduleVoList = layoutVoList1.getModuleVoList();
                                    // 判断是否为空
                                    if (null != moduleVoList && moduleVoList.size() > 0) {
                                        for (ModuleVoList voList : moduleVoList) {
                                            updateFloor(voList);
                                        }
                                    }
                                }
                            }
                        }

                    }
                }));
    }

    /**
     * Parses each module's JSON payload according to its type. Type 4 becomes a list of maps for
     * the text banner, 8 a single map for the one-image slot, and 9 a list of maps for the
     * three-image slot. Other types are ignored.
     */
    private void updateFloor(ModuleVoList voList) {
        int moduleType = voList.getModuleType();
        // Empty payloads, and payloads exactly two characters long, are skipped before any
        // parsing.
        String moduleData = voList.getModuleData();
        // 判断是否为空
        if (!StrUtil.isEmpty(moduleData) && moduleData.length() != 2) {
            switch (moduleType) {
                case 4:
                    List textList = GsonUtil.toListMap(moduleData);
                    mView.setTextBanner(textList);
                    break;
                case 8:
                    Map oneImageMap = GsonUtil.toMap(moduleData);
                    mView.setOneImage(oneImageMap);
                    break;
                case 9:
                    List threeImagesMap = GsonUtil.toListMap(moduleData);
                    mView.setThreeImage(threeImagesMap);
                    break;
            }
        }
    }
}
