/*
 * Backs an order confirmation screen for two kinds of purchase: sale orders, which take a string
 * sku id, and integral orders, which take an int sku id. The two init methods attach a horizontal
 * image-strip adapter and a vertical price adapter. The check methods then fill both adapters
 * through CheckSaleOrderActivity, so the init methods must run first or the view receives null
 * adapters. queryUserAddress shows the address that sorts first by its default flag, the submit
 * methods place the order, and getStoreDetails supplies the store's address and phone number.
 */
package com.welvaria.app.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvaria.app.R;
import com.welvaria.app.model.Address;
import com.welvaria.app.model.CheckIntegralOrderResp;
import com.welvaria.app.model.CheckSaleOrderResp;
import com.welvaria.app.model.OrderResp;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.ResultList;
import com.welvaria.app.model.StoreDetails;
import com.welvaria.app.ui.store.CheckSaleOrderActivity;
import com.welvaria.app.ui.store.adapter.SalePriceAdapter;
import com.welvaria.app.ui.store.adapter.SaleToyAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CheckSaleOrderPresenter extends BasePresenter<CheckSaleOrderActivity> {

    /**
     * Holds one image URL per ordered item, shown as a horizontal strip.
     */
    private SaleToyAdapter mToyAdapter;
    /**
     * Receives the whole check response so the view can lay out the price rows.
     */
    private SalePriceAdapter mPriceAdapter;

    @Inject
    public CheckSaleOrderPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void initToyAdapter(RecyclerView rv) {
        // Created only once; a repeat call attaches the same adapter to the given RecyclerView
        // again.
        if (mToyAdapter == null) {
            mToyAdapter = new SaleToyAdapter(null);
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mView);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(mToyAdapter);
    }

    public void initPriceAdapter(RecyclerView rv) {
        if (mPriceAdapter == null) {
            mPriceAdapter = new SalePriceAdapter(null);
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mView);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A new divider of size 1 in divider_color is added on every call, including calls on a
        // RecyclerView that already has one.
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mView)
                .colorResId(R.color.divider_color)
                .size(1)
                .build());
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(mPriceAdapter);
    }

    public void queryUserAddress() {
        addSubscribe(mHttpHelper.queryUserAddress()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<ResultList<Address>>(mView) {
                    @Override
                    public void onNext(ResultList<Address> result) {
                        // A null result, null data, or an empty list all lead to setAddress(null),
                        // so the view always gets an answer.
                        if (result != null && result.getData() != null) {
                            ArrayList<Address> list = result.getData();
                            if (list != null && list.size() > 0) {
                                // Sorting puts the default address at index 0; for example, flags
                                // ["0", "1"] become ["1", "0"], and the "1" entry is the one
                                // shown.
                                sort(list);
                                ((CheckSaleOrderActivity) mView).setAddress(list.get(0));
                            } else {
                                ((CheckSaleOrderActivity) mView).setAddress(null);
                            }
                        } else {
                            ((CheckSaleOrderActivity) mView).setAddress(null);
                        }
                    }
                }));
    }

    public void checkSaleOrder(int storeId, String skuId, int num) {
        addSubscribe(mHttpHelper.checkSaleOrder(storeId, skuId, num)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<CheckSaleOrderResp>>(mView) {
                    @Override
                    public void onNext(Result<CheckSaleOrderResp> result) {
                        if (result.isSuccess()) {
                            List<String> files = new ArrayList<>();
                            // Collects the first image URL of every item's sku, so each sku needs
                            // at least one image.
                            for (int i = 0; i < result.getData().getItems().size(); i++) {
                                files.add(result.getData().getItems().get(i).getSkuVo().getSkuImgVos().get(0).getImgUrl());
                            }
                            ((CheckSaleOrderActivity) mView).setToyAdapter(files, mToyAdapter);
                            ((CheckSaleOrderActivity) mView).setPriceAdapter(result.getData(), mPriceAdapter);
                        } else {
                            // On failure, the server message is shown as a toast and both adapters
                            // are left as they were.
                            ToastUtil.showShort(result.getMessage());
                        }
                    }
                }));
    }

    public void checkIntegralOrder(int storeId, int skuId, int num) {
        addSubscribe(mHttpHelper.checkIntegralOrder(storeId, skuId, num)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<CheckIntegralOrderResp>>(mView) {
                    @Override
                    public void onNext(Result<CheckIntegralOrderResp> result) {
                        if (result.isSuccess()) {
                            List<String> files = new ArrayList<>();
                            // Integral orders show only one image: the first image of the first
                            // item.
                            files.add(result.getData().getItems().get(0).getSkuVo().getSkuImgVos().get(0).getImgUrl());
                            ((CheckSaleOrderActivity) mView).setToyAdapter(files, mToyAdapter);
                            ((CheckSaleOrderActivity) mView).setPriceAdapter(result.getData(), mPriceAdapter);
                        } else {
                            ToastUtil.showShort(result.getMessage());
                        }
                    }
                }));
    }

    public void submitSaleOrder(int storeId, String skuId, int num, double price) {
        addSubscribe(mHttpHelper.submitSaleOrder(storeId, skuId, num, price)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<OrderResp>>(mView) {
                    @Override
                    public void onNext(Result<OrderResp> result) {
                        // For sale orders, the server message is shown whether or not the submit
                        // succeeds; the view is notified only on success.
                        ToastUtil.showShort(result.getMessage());
                        if (result.isSuccess()) {
                            ((CheckSaleOrderActivity) mView).submitSuccess(result.getData(), result.getMessage());
                        }
                    }
                }));
    }

    public void submitIntegralOrder(int storeId, int skuId, int num, int addrId, double price) {
        addSubscribe(mHttpHelper.submitIntegralOrder(storeId, skuId, num, addrId, price)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<OrderResp>>(mView) {
                    @Override
                    public void onNext(Result<OrderResp> result) {
                        // For integral orders, unlike sale orders, the toast appears only on
                        // success; a failed result does nothing here.
                        if (result.isSuccess()) {
                            ToastUtil.showShort(result.getMessage());
                            ((CheckSaleOrderActivity) mView).submitSuccess(result.getData(), result.getMessage());
                        }
                    }
                }));
    }

    /**
     * Sorts in place, descending by the isDefault string, e.g. "1" comes before "0". An empty
     * flag sorts after every non-empty one; entries with empty flags keep their relative order.
     */
    public void sort(List<Address> data) {
        Collections.sort(data, (o1, o2) -> {
            // Flags that StrUtil treats as empty are replaced with "", so every later comparison
            // runs on a real string.
            String first = StrUtil.isEmpty(o1.getIsDefault()) ? "" : o1.getIsDefault();
            String second = StrUtil.isEmpty(o2.getIsDefault()) ? "" : o2.getIsDefault();
            if (!StrUtil.isEmpty(first) && !StrUtil.isEmpty(second)) {
                // With both flags present the order is reversed: comparing "1" with "0" runs
                // "0".compareTo("1"), which is negative, so "1" sorts first.
                return o2.getIsDefault().compareTo(o1.getIsDefault());
            }
            // With at least one flag empty: if o1 is "" and o2 is "1", then "1".compareTo("") is
            // positive, so the empty entry sorts after.
            return second.compareTo(first);
        });
    }

    public void getStoreDetails(int storeId, int userId) {
        addSubscribe(mHttpHelper.getStoreDetails(storeId, userId, 10)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<StoreDetails>>(mView, false) {
                    @Override
                    public void onNext(Result<StoreDetails> result) {
                        // Only the store address and phone number from the details are passed to
                        // the view.
                        if (result.isSuccess()) {
                            ((CheckSaleOrderActivity) mView).initVipStore(result.getData().getStoreAddress(),
                                    result.getData().getTel());
                        }
                    }
                }));
    }
}
