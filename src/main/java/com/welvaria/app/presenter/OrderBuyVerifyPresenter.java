/*
 * Backs an order confirmation screen with four server calls whose results go to the view:
 * queryUserAddress picks one address, getDeliverDate fills the delivery picker, checkSales prices
 * the chosen SKU for the given address and delivery slot, and submitSales places the order. Each
 * request passes through RxUtil's scheduler and result transformers and is registered with
 * addSubscribe. sort puts the address with the highest isDefault flag first, which
 * queryUserAddress relies on when it takes element 0.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.Address;
import com.welvaria.app.model.Deliver;
import com.welvaria.app.model.Order;
import com.welvaria.app.model.OrderResp;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.ResultList;
import com.welvaria.app.ui.me.OrderBuyVerifyActivity;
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

public class OrderBuyVerifyPresenter extends BasePresenter<OrderBuyVerifyActivity> {

    @Inject
    public OrderBuyVerifyPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }


    public void queryUserAddress() {
        addSubscribe(mHttpHelper.queryUserAddress()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<ResultList<Address>>(mView, false) {

                    @Override
                    public void onNext(ResultList<Address> addressResult) {
                        // Nothing reaches the view for a null response, null data or an empty
                        // list, so the view keeps whatever address it had.
                        if (addressResult != null && addressResult.getData() != null) {
                            ArrayList<Address> list = addressResult.getData();
                            if (list != null && list.size() > 0) {
                                // After sorting, element 0 is the address with the highest
                                // isDefault flag, e.g. the "1" address ahead of a "0" one.
                                sort(list);
                                mView.setAddress(list.get(0));
                            }
                        }
                    }
                })
        );
    }

    /*
    查询交货时间
     */
    public void getDeliverDate() {
        addSubscribe(mHttpHelper.getDeliverDate()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Deliver>>(mView,false){

                    @Override
                    public void onNext(Result<Deliver> deliverResult) {
                        // Code "1" is the success value tested here; any other code, or missing
                        // data, leaves the picker untouched.
                        if (deliverResult != null && "1".equals(deliverResult.getCode()) && deliverResult.getData()!=null) {
                            mView.initDeliverPicker(deliverResult.getData());
                        }
                    }
                })
        );
    }

    /*
    计算价格
     */
    public void checkSales(String addressId, String skuId, String skuNum, String deliverDate, String deliverTime) {

        // addressId, deliverDate and deliverTime are added only when non-empty, so a request made
        // before they are chosen simply omits those keys; skuId and skuNum are always sent.
        Map<String, Object> params = new WeakHashMap<>();
        if (StrUtil.isNotEmpty(addressId))params.put("addressId", addressId);
        params.put("skuId", skuId);
        params.put("skuNum", skuNum);
        if (StrUtil.isNotEmpty(deliverDate))params.put("deliverDate", deliverDate);
        if (StrUtil.isNotEmpty(deliverTime))params.put("deliverTime", deliverTime);

        addSubscribe(mHttpHelper.checkSales(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Order>>(mView,false){
                    @Override
                    public void onNext(Result<Order> result) {
                        if (result != null && result.getData()!=null) {
                            Order order = result.getData();
                            List itemList = order.getItems();
                            // Cart rows are replaced only when the order has items, but the price
                            // is updated for any non-null order.
                            if (itemList!=null && itemList.size()>0) {
                                mView.updateCarts(itemList);
                            }
                            mView.updatePrice(order);
                        }
                    }
                })
        );
    }


    /**
     * Unlike checkSales, every field goes in whatever its value, and skuNum is sent as an int here
     * rather than a string.
     */
    public void submitSales(String skuId, int skunum, String addressId, String deliverDate, String deliverTime, BigDecimal totalAmount) {
        Map<String, Object> params = new WeakHashMap<>();
        params.put("addressId", addressId);
        params.put("deliverDate", deliverDate);
        params.put("deliverTime", deliverTime);
        params.put("totalAmount", totalAmount);
        params.put("skuId", skuId);
        params.put("skuNum", skunum);

        addSubscribe(mHttpHelper.submitSales(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<OrderResp>>(mView){

                    @Override
                    public void onNext(Result<OrderResp> result) {
                        // Success needs code "1" and non-null data; then the view gets the order
                        // response and message, otherwise submitSalesError receives the server
                        // message.
                        if (result != null && "1".equals(result.getCode()) && result.getData()!=null) {
                            mView.submitSalesSuccess(result.getData(), result.getMessage());
                            return;
                        }
                        mView.submitSalesError(result.getMessage());
                    }
                })
        );
    }

    /**
     * Sorts the list in place by isDefault, in descending string order. For example, flags "1" and
     * "0" put the "1" address first. An empty flag sorts after any non-empty flag, two empty flags
     * count as equal, and Collections.sort keeps equal pairs in their order.
     */
    public void sort(List<Address> addressList) {
        Collections.sort(addressList, new Comparator<Address>() {
            @Override
            public int compare(Address o1, Address o2) {
                String o1IsDefault = o1.getIsDefault();
                String o2IsDefault = o2.getIsDefault();

                if (StrUtil.isEmpty(o1IsDefault) || StrUtil.isEmpty(o2IsDefault))
                    return StrUtil.isEmpty(o1IsDefault) ? (StrUtil.isEmpty(o2IsDefault) ? 0 : 1) : -1;

                // The arguments are swapped so larger strings come first; being lexicographic, "9"
                // would sort ahead of "10".
                return o2.getIsDefault().compareTo(o1.getIsDefault());
            }
        });
    }
}
