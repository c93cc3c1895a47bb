/*
 * Fetches the user's deposit records ten per page and hands each non-empty page, with a last-page
 * flag, to the deposit screen. The caller chooses the page number and whether loading is shown.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.Deposit;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.me.DepositActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;

import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class DepositPresenter extends BasePresenter<DepositActivity> {

    @Inject
    public DepositPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    /**
     * 查询押金明细
     */
    public void getDepositList(int pageNum, boolean showLoading) {
        Map<String, Object> map = new WeakHashMap<>();
        int pageSize = 10;

        map.put("pageSize", pageSize);
        map.put("pageNum", pageNum);

        addSubscribe(mHttpHelper.getDepositList(map)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<Deposit>>>(mView, showLoading) {
                    @Override
                    public void onNext(Result<Page<Deposit>> result) {

                        if (result!= null && "1".equals(result.getCode())){
                            Page<Deposit> data = result.getData();
                            // An empty or missing list, or a code other than "1", results in no
                            // call to the view.
                            if(data != null && data.getList() != null && data.getList().size() > 0){
                                // A short page also counts as last. For example, 7 rows on page 3
                                // is fewer than 10, so lastPage is true even if the server's flag
                                // says false.
                                boolean lastPage = data.isLastPage() || data.getList().size() < pageSize;
                                mView.updateData(result.getData().getList(), lastPage);
                            }
                        }
                    }
                })
        );
    }


}
