/*
 * Fetches one page of a product SKU's appointment records through the shared HttpHelper and passes
 * non-empty pages to AppointmentDetailActivity. The request goes through RxUtil's scheduler and
 * result transformers and is registered with addSubscribe, and the caller's showLoading flag is
 * handed to BaseSubscriber.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.Page;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.Toy;
import com.welvaria.app.ui.me.AppointmentDetailActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;

import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class AppointmentDetailPresenter extends BasePresenter<AppointmentDetailActivity> {

    @Inject
    public AppointmentDetailPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    /**
     * 获取商品预约页
     * @param skuId
     */

    public void getProductAppointment(String skuId, int pageNum, boolean showLoading) {
        Map<String, Object> params = new WeakHashMap<>();
        params.put("skuId",skuId);
        // The page size 10 sent here is the same 10 the response check below compares against, so
        // the two must change together.
        params.put("pageSize",10);
        params.put("pageNum",pageNum);

        addSubscribe(mHttpHelper.getProductAppointmentList(params).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<Toy>>>(mView, showLoading) {
                    @Override
                    public void onNext(Result<Page<Toy>> result) {
                        if (result != null && "1".equals(result.getCode())) {
                            Page<Toy> strapPage = result.getData();
                            // A null, missing or empty list makes no view call at all, so the
                            // screen keeps whatever it already shows.
                            if (strapPage != null && strapPage.getList() != null && strapPage.getList().size() > 0) {
                                // The flag is true when the server marks the page as last or
                                // returns fewer than 10 items: 7 items gives true, and a full 10
                                // not marked last gives false.
                                boolean hasNextPage = strapPage.isLastPage() || strapPage.getList().size() < 10;
                                mView.updateData(result.getData().getList(), pageNum, hasNextPage);
                            }
                        }
                    }
                }));

    }
}
