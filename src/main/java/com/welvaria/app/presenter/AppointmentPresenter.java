/*
 * Drives the user's appointment list screen: it loads appointments ten per page, cancels an
 * appointment and then asks the activity to load page 1 again, and adds an appointment's SKU to
 * the cart, reporting each outcome to AppointmentActivity. Every request goes through RxUtil's
 * scheduler and result transformers and is registered with addSubscribe.
 */
package com.welvaria.app.presenter;

import android.util.Log;

import com.welvaria.app.model.CartList;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.Toy;
import com.welvaria.app.ui.me.AppointmentActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.ToastUtil;

import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class AppointmentPresenter extends BasePresenter<AppointmentActivity> {

    @Inject
    public AppointmentPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    /**
     *  获取预约列表
     * @param pageNum
     */
    public void getProductAppointment(int pageNum) {
        Map<String, Object> params = new WeakHashMap<>();
        // The page size of 10 is fixed here; the caller only picks the page number.
        params.put("pageSize",10);
        params.put("pageNum",pageNum);
        addSubscribe(mHttpHelper.getProductAppointment(params).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<Toy>>>(mView) {
                    @Override
                    public void onNext(Result<Page<Toy>> result) {
                        Log.i("onNext","onNext");
                        if (result != null && "1".equals(result.getCode())) {
                            Log.i("result", result.toString());
                            // The data, its list and a non-zero size must all be present for the
                            // list to update; the server's isLastPage flag is passed to the view
                            // unchanged.
                            if (result.getData()!= null && result.getData().getList() != null && result.getData().getList().size() != 0) {
                                mView.updateData(result.getData().getList(), pageNum, result.getData().isLastPage());
                            } else {
                                Log.i("alexmoor","alexmoor");
                                mView.setEmptyView();
                            }
                        } else {
                            Log.i("samreed","samreed");
                            // A response whose code is not "1" is treated the same as an empty
                            // page and shows the empty view rather than an error.
                            mView.setEmptyView();
                        }
                    }
                }));
    }


    /**
     * 取消预约
     */

    public void cancelProductAppointment(String skuId, int storeId) {
        Map<String, Object> params = new WeakHashMap<>();
        params.put("skuId", skuId);
        params.put("storeId", storeId);
        addSubscribe(mHttpHelper.cancelProductAppointment(params).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<Toy>>>(mView) {
                    @Override
                    public void onNext(Result<Page<Toy>> result) {
                        if (result != null && "1".equals(result.getCode())) {
                            ToastUtil.showShort("取消预约成功！");
                         // After a successful cancel the activity's loadData is asked for page 1
                         // rather than the row being removed locally; a failed cancel changes
                         // nothing on screen.
                         mView.loadData(1);
                        }
                    }
                }));
    }

    public void removeFavor(Toy toy) {

    }

    public void addCart(String skuId){
        Map<String,Object> params = new WeakHashMap<>();
        params.put("skuId",skuId);
        params.put("num",1);


        // skuId is parsed with Integer.parseInt before the request is built, so a non-numeric id
        // throws NumberFormatException and no request is sent.
        addSubscribe(mHttpHelper.addCart(Integer.parseInt(skuId),1,1).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult()).subscribeWith(new BaseSubscriber<Result<CartList>>(mView){
            @Override
            public void onNext(Result<CartList> cartListResult) {
                if (cartListResult != null && "1".equals(cartListResult.getCode())){
                    mView.addCartSuccess(cartListResult.getMessage());
                }else {
                    // Any code other than "1" goes to addCartFailure with the server's message.
                    mView.addCartFailure(cartListResult.getMessage());
                }
            }
        }));
    }
}
