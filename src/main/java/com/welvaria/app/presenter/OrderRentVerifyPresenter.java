/*
 * Drives the rent-order confirmation screen. Each public method sends one HttpHelper request, runs
 * it through RxUtil's scheduler and result-handling transforms, and hands the outcome to the
 * OrderRentVerifyActivity held in mView. queryUserAddress and getStoreList each pick a single
 * delivery address or pickup station for the view, and deliveryQueryStationDate and getDeliverDate
 * feed the date pickers. checkLease prices an order before it is placed, and submitLease or
 * submitLeaseTwo place it. Every subscription goes through addSubscribe from BasePresenter, the
 * methods share no state besides mView and mHttpHelper, and the code imposes no call order between
 * them.
 */
package com.welvaria.app.presenter;

import android.util.Log;

import com.welvaria.app.model.Address;
import com.welvaria.app.model.Deliver;
import com.welvaria.app.model.Order;
import com.welvaria.app.model.OrderResp;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.ResultList;
import com.welvaria.app.model.StoreList;
import com.welvaria.app.ui.me.OrderRentVerifyActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.StrUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class OrderRentVerifyPresenter extends BasePresenter<OrderRentVerifyActivity> {

    /**
     * Receives the HttpHelper by injection and passes it to BasePresenter; the requests below
     * reach it as mHttpHelper.
     */
    @Inject
    public OrderRentVerifyPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    /**
     * 查询收货地址
     */
    public void queryUserAddress() {
        // The address list is sorted so the default address comes first, and only that first entry
        // reaches the view.
        addSubscribe(mHttpHelper.queryUserAddress()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<ResultList<Address>>(mView) {

                    @Override
                    public void onNext(ResultList<Address> addressList) {
                        // If the response or its data list is null the view is not called at all
                        // and keeps whatever address it had; an empty list instead clears it with
                        // null.
                        if (addressList != null && addressList.getData() != null) {
                            ArrayList<Address> addressData = addressList.getData();
                            if (addressData != null && addressData.size() > 0) {
                                // sort reorders addressData in place, so index 0 afterwards is the
                                // highest-ranked address.
                                sort(addressData);
                                mView.setAddress(addressData.get(0));
                            } else {
                                mView.setAddress(null);
                            }
                        }

                    }
                }));
    }


    /**
     * Fetches the pickup stations and shows only the first one; a null or empty station list
     * passes null so the view clears its pickup address.
     */
    public void getStoreList() {

        addSubscribe(mHttpHelper.getStoreList()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<StoreList>>(mView) {
                    @Override
                    public void onNext(Result<StoreList> result) {

                        // Only responses reporting isSuccess reach the view; any other result
                        // leaves the current pickup address untouched.
                        if (result.isSuccess()) {
                            List<StoreList.StationListBean> ztAddressList = result.getData().getStationList();
                            if (ztAddressList != null && ztAddressList.size() > 0) {
                                mView.setZtAddress(ztAddressList.get(0));
                            } else {
                                mView.setZtAddress(null);
                            }
                        }
                    }
                }));
    }

    /**
     * Asks the server to price the order without placing it. addressId and storeId are sent only
     * when non-empty, so either can be left out of the request, while rentTime, isUseBalance,
     * deliverDate and batteryIds are always put, even when null.
     */
    public void checkLease( String addressId, String rentTime, boolean isUseBalance,String storeId , String deliverDate,String batteryIds) {
        Map<String, Object> param = new WeakHashMap<>();
        if (StrUtil.isNotEmpty(addressId)) {
            param.put("addressId", addressId);
        }
        param.put("rentTime", rentTime);
        param.put("isUseBalance", isUseBalance);
        if(StrUtil.isNotEmpty(storeId)){
            param.put("storeId", storeId);
        }
        param.put("deliverDate",deliverDate);
        param.put("batteryIds",batteryIds);
        addSubscribe(mHttpHelper.checkLease(param)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Order>>(mView) {

                    @Override
                    public void onNext(Result<Order> result) {
                        // The price is only updated when the code is "1", data is present and the
                        // order has at least one item; an order with no items leaves the
                        // previously shown price in place.
                        if (result != null && "1".equals(result.getCode()) && result.getData() != null) {
                            Order order = result.getData();
                            List items = order.getItems();
                            if (items != null && items.size() > 0) {
                                mView.updatePrice(order);
                            }
                        }
                        // Runs after every delivered result, whatever its content, so the view
                        // always leaves its loading state once a response arrives.
                        mView.stateComplete();
                    }

                    // On a failed request the base handling runs first, then the view switches to
                    // its error state instead of stateComplete.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.stateError();
                    }
                }));
    }

    /**
     * 提交租赁订单
     *
     * @param addressId
     * @param rentTime
     * @param deliverDate
     * @param deliverTime
     * @param depositAmount
     * @param isUseBalance
     * @param storeId
     * @param batteryIds
     */
    public void submitLease(String addressId,
                            String rentTime,
                            String deliverDate,
                            String deliverTime,
                            BigDecimal depositAmount,
                            boolean isUseBalance,
                            String storeId, String batteryIds) {
        // Unlike checkLease, addressId and storeId are put unconditionally, including empty or
        // null values.
        Map<String, Object> param = new WeakHashMap<>();
        param.put("addressId", addressId);
        param.put("rentTime", rentTime);
        param.put("deliverDate", deliverDate);
        param.put("deliverTime", deliverTime);
        // depositAmount is sent under the key totalAmount.
        param.put("totalAmount", depositAmount);
        param.put("isUseBalance", isUseBalance);
        param.put("batteryIds", batteryIds);
        param.put("storeId", storeId);
        addSubscribe(mHttpHelper.submitLease(param)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<OrderResp>>(mView) {
                    @Override
                    public void onNext(Result<OrderResp> result) {
                        // Success needs code "1" and non-null data; any other delivered result
                        // goes to submitLeaseError with the server message. stateComplete follows
                        // either branch.
                        if (result != null && "1".equals(result.getCode()) && result.getData() != null) {
                            mView.submitLeaseSuccess(result.getData(), result.getMessage());
                        } else {
                            mView.submitLeaseError(result.getMessage());
                        }
                        mView.stateComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.stateError();
                    }
                }));
    }
    /**
     * Posts to the same submitLease endpoint as submitLease but without addressId and batteryIds,
     * and reports success through submitLeaseSuccessTwo. Unlike submitLease it overrides no
     * onError and calls neither stateComplete nor stateError.
     */
    public void submitLeaseTwo(String rentTime,
                            String deliverDate,
                            String deliverTime,
                            BigDecimal depositAmount,
                            boolean isUseBalance,
                            String storeId) {
        Map<String, Object> param = new WeakHashMap<>();
        param.put("rentTime", rentTime);
        param.put("deliverDate", deliverDate);
        param.put("deliverTime", deliverTime);
        param.put("totalAmount", depositAmount);
        param.put("isUseBalance", isUseBalance);
        param.put("storeId", storeId);
        addSubscribe(mHttpHelper.submitLease(param)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<OrderResp>>(mView) {
                    @Override
                    public void onNext(Result<OrderResp> result) {
                        if (result != null && "1".equals(result.getCode()) && result.getData() != null) {
                            mView.submitLeaseSuccessTwo(result.getData(), result.getMessage());
                        } else {
                            mView.submitLeaseError(result.getMessage());
                        }
                    }
                }));
    }
    /**
     * 排序
     *
     * @param data
     */
    public void sort(List<Address> data) {
        // Sorts by isDefault in descending order, comparing the values as strings. For example,
        // "1" compares greater than "0", so an address flagged "1" moves ahead of one flagged "0".
        // An empty flag sorts after any non-empty flag. Two empty flags count as equal, and
        // Collections.sort is stable, so such pairs keep their server order.
        Collections.sort(data, new Comparator<Address>() {
            @Override
            public int compare(Address o1, Address o2) {
                String isDefault1 = o1.getIsDefault();
                String isDefault2 = o2.getIsDefault();
                if (StrUtil.isEmpty(isDefault1) || StrUtil.isEmpty(isDefault2)) {
                    return Boolean.compare(StrUtil.isEmpty(isDefault1), StrUtil.isEmpty(isDefault2));
                }
                // Arguments are swapped, o2 against o1, to get descending order; with both flags
                // non-empty this is plain lexicographic String order, so for example "9" would
                // sort ahead of "10".
                return o2.getIsDefault().compareTo(o1.getIsDefault());
            }
        });
    }

    /**
     * Fetches the date strings for station pickup and passes the whole Result to the view's
     * chooseDate without checking its code; the data list is then logged under the tag
     * storeListResult.
     */
    public void deliveryQueryStationDate(){
        addSubscribe(mHttpHelper.deliveryQueryStationDate()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<List<String>>>(mView) {

                    @Override
                    public void onNext(Result<List<String>> storeListResult) {
                        mView.chooseDate(storeListResult);
                        Log.i("storeListResult",storeListResult.getData().toString());
                    }

                }));
    }

    /**
     * Loads the delivery schedule and initialises the view's picker only when the code is "1" and
     * data is present; otherwise the view is not called.
     */
    public void getDeliverDate() {
        addSubscribe(mHttpHelper.getDeliverDate()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Deliver>>(mView) {

                    @Override
                    public void onNext(Result<Deliver> result) {
                        if (result != null && "1".equals(result.getCode()) && result.getData() != null) {
                            mView.initDeliverPicker(result.getData());
                        }
                    }
                }));
    }
}
