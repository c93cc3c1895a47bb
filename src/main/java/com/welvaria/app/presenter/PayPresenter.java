/*
 * Fetches payment parameters for an existing order and routes them to PayActivity. getAliPayInfo
 * and getWechatPayInfo each send the order code with a fixed payPlatform value to their own
 * HttpHelper endpoint. On success they call the view's matching pay method, and otherwise they
 * call showFailure. The two methods follow the same pattern and share only mView and mHttpHelper.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.PayParam;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.me.PayActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.thirdlib.pay.wechatpay.WechatPayModel;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.StrUtil;

import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class PayPresenter extends BasePresenter<PayActivity> {

    @Inject
    public PayPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void getAliPayInfo(String orderCode) {
        Map<String, Object> param = new WeakHashMap<>();
        param.put("orderCode", orderCode);
        param.put("payPlatform", 3);
        addSubscribe(mHttpHelper.aliPay(param)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<PayParam>>(mView) {
                    @Override
                    public void onNext(Result<PayParam> result) {
                        // Alipay also needs a non-empty getAlipayParam string besides code "1" and
                        // data, so a success response with an empty parameter string is treated as
                        // a failure.
                        if (result != null && "1".equals(result.getCode()) && result.getData() != null
                                && StrUtil.isNotEmpty(result.getData().getAlipayParam())) {
                            mView.aliPay(result.getData().getAlipayParam());
                        } else {
                            // message stays null when the result itself is null, so showFailure
                            // can receive null.
                            String message = null;
                            if (result != null) {
                                message = result.getMessage();
                            }
                            mView.showFailure(message);
                        }
                    }
                }));
    }

    public void getWechatPayInfo(String orderCode) {
        Map<String, Object> param = new WeakHashMap<>();
        param.put("orderCode", orderCode);
        param.put("payPlatform", 2);
        addSubscribe(mHttpHelper.wechatPay(param)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<WechatPayModel>>(mView) {
                    @Override
                    public void onNext(Result<WechatPayModel> result) {

                        // Unlike the Alipay branch, the WechatPayModel is passed on without
                        // checking its contents.
                        if (result != null && "1".equals(result.getCode()) && result.getData() != null) {
                            mView.wechatPay(result.getData());
                        } else {
                            String message = null;
                            if (result != null) {
                                message = result.getMessage();
                            }
                            mView.showFailure(message);
                        }
                    }
                }));
    }
}
