package com.welvaria.common.thirdlib.pay.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.welvaria.common.thirdlib.pay.OnSuccessAndErrorListener;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Alipay payment.
 */
public class AliPayTools {

    /**
     * Alipay's resultStatus of a completed payment.
     */
    private static final String PAID = "9000";

    /**
     * Pays orderInfo, the order string the server signed. PayTask blocks, so it runs on an io
     * thread; the listener hears on the main thread: onSuccess with Alipay's result when paid,
     * otherwise onError with the resultStatus ("6001" = cancelled by the user).
     */
    @SuppressLint("CheckResult")
    public static void aliPay(Activity activity, String orderInfo, OnSuccessAndErrorListener listener) {
        Single.fromCallable(() -> new PayTask(activity).payV2(orderInfo, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    String status = result.get("resultStatus");
                    if (PAID.equals(status)) {
                        listener.onSuccess(result.get("result"));
                    } else {
                        listener.onError(status);
                    }
                }, throwable -> listener.onError(throwable.getMessage()));
    }
}
