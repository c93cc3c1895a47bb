/*
 * Loads the user's balance records ten per page and passes each page to BalanceActivity, switching
 * the view to its empty state when a page comes back with no entries. The request goes through
 * RxUtil's scheduler and result transformers and is registered with addSubscribe, with the caller
 * choosing whether BaseSubscriber shows loading.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.Balance;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.me.BalanceActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;

import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class BalancePresenter extends BasePresenter<BalanceActivity> {

    @Inject
    public BalancePresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    /**
     * 获取余额
     */
    public void getBalanceList(int pageNum, boolean showLoading) {
        Map<String, Object> params = new WeakHashMap<>();
        params.put("pageSize", 10);
        params.put("pageNum", pageNum);

        addSubscribe(mHttpHelper.getBalanceList(params).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<Balance>>>(mView, showLoading) {
                    @Override
                    public void onNext(Result<Page<Balance>> result) {
                        if (result != null && "1".equals(result.getCode())) {
                            Page<Balance> strapPage = result.getData();
                            if (strapPage != null && strapPage.getList() != null && strapPage.getList().size() > 0) {
                                // The server's isLastPage flag goes straight to the view as its
                                // end-of-list signal.
                                mView.updateData(strapPage.getList(), strapPage.isLastPage());
                            } else {
                                // An empty or missing page on any page number, not only the first,
                                // calls stateEmpty; a code other than "1" makes no view call.
                                mView.stateEmpty();
                            }
                        }
                    }
                }));
    }
}
