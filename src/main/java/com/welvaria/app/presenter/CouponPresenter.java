/*
 * Fetches the user's coupons ten per page and hands each page, with a last-page flag, to the
 * coupon screen. A missing page is reported to the screen as an empty final page.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.Coupon;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.me.CouponActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class CouponPresenter extends BasePresenter<CouponActivity> {

    @Inject
    public CouponPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    /**
     * 获取优惠券
     */
    public void getUserCard(int pageNum, boolean showLoading) {
        Map<String, Object> map = new WeakHashMap<>();
        // With 10 per page, pageNum 3 covers coupons 21–30.
        int pageSize = 10;
        map.put("pageSize", pageSize);
        map.put("pageNum", pageNum);

        addSubscribe(mHttpHelper.getUserCard(map)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<Coupon>>>(mView, showLoading) {
                    @Override
                    public void onNext(Result<Page<Coupon>> result) {

                        if (result!= null && "1".equals(result.getCode())){
                            Page<Coupon> data = result.getData();
                            if(data != null && data.getList() != null){
                                // The server's own isLastPage decides whether more pages follow.
                                mView.updateData(data.getList(), data.isLastPage());
                            }else{
                                // A null page or null list becomes an empty list marked as last,
                                // so the screen stops asking for more. Codes other than "1"
                                // produce no update.
                                mView.updateData(new ArrayList<>(), true);
                            }

                        }
                    }
                })
        );
    }


}
