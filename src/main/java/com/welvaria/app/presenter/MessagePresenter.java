/*
 * Loads the message list for MessageActivity one page at a time. getMessage sends a fixed page
 * size of 10 with the caller's page number, and passes non-empty results to updateData along with
 * a last-page flag. A missing result, or any code other than "1", reports an error state instead.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.Message;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.home.MessageActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;

import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class MessagePresenter extends BasePresenter<MessageActivity> {


    @Inject
    public MessagePresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }


    /**
     * The caller owns the page counter. This method only forwards curPageNum as "pageNum".
     */
    public void getMessage(int curPageNum) {
        Map<String, Object> map = new WeakHashMap<>();
        map.put("pageSize", 10);
        map.put("pageNum", curPageNum);
        addSubscribe(mHttpHelper.getMessage(map)
                .compose(RxUtil.rxSchedulerHelper())//IO线程订阅 主线程线程观察
                .compose(RxUtil.handleResult())//处理数据
                .subscribeWith(new BaseSubscriber<Result<Page<Message>>>(mView) {
                    @Override
                    public void onNext(Result<Page<Message>> result) {
                        // Success here means the string code "1", checked without isSuccess(). A
                        // null result also falls through to stateError.
                        if (result != null && "1".equals(result.getCode())) {
                            Page<Message> messBean = result.getData();
                            // A null or empty list on a successful reply reaches neither
                            // updateData nor stateError. For example, pageNum 3 returning 7 items
                            // gives isLastPage true because 7 is below 10.
                            if (messBean != null && messBean.getList() != null && messBean.getList().size() > 0) {
                                boolean isLastPage = false;
                                // a page shorter than the requested page size is the last one
                                if (messBean.isLastPage() || messBean.getList().size() < 10) {
                                    isLastPage = true;
                                }
                                mView.updateData(messBean.getList(), isLastPage);
                            }
                        } else {
                            mView.stateError();

                        }
                    }
                }));

    }




}
