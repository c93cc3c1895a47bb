package com.welvaria.common.thirdlib.pay;

/**
 * Outcome of a payment.
 */
public interface OnSuccessAndErrorListener {

    void onSuccess(String msg);

    void onError(String msg);
}
