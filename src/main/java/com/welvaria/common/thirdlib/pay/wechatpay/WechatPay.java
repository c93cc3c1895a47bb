package com.welvaria.common.thirdlib.pay.wechatpay;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay: hands a server-made prepay order to WeChat and reports WeChat's answer.
 */
public class WechatPay implements IWXAPIEventHandler {

    /**
     * Codes of WXPayResultCallBack.onError.
     */
    private static final int NO_OR_LOW_WX = 1;
    private static final int ERROR_PAY_PARAM = 2;
    private static final int ERROR_PAY = 3;

    private static WechatPay sInstance;

    private final IWXAPI mWXApi;
    private WXPayResultCallBack mCallback;

    private WechatPay(Context context, String appId) {
        mWXApi = WXAPIFactory.createWXAPI(context, null);
        mWXApi.registerApp(appId);
        mWXApi.setEventHandler(this);
    }

    /**
     * Registers the app with WeChat on the first call; later calls keep that instance.
     */
    public static void init(Context context, String appId) {
        if (sInstance == null) {
            sInstance = new WechatPay(context.getApplicationContext(), appId);
        }
    }

    public static WechatPay getInstance() {
        return sInstance;
    }

    /**
     * Without WeChat, or with a parameter missing, the callback hears onError (1 or 2) at once;
     * otherwise WeChat's answer reaches it later on the main thread.
     */
    public void doPay(WechatPayModel payModel, WXPayResultCallBack callback) {
        if (!mWXApi.isWXAppInstalled()) {
            callback.onError(NO_OR_LOW_WX);
            return;
        }
        if (TextUtils.isEmpty(payModel.getAppid()) || TextUtils.isEmpty(payModel.getPartnerid())
                || TextUtils.isEmpty(payModel.getPrepayid()) || TextUtils.isEmpty(payModel.getPackageValue())
                || TextUtils.isEmpty(payModel.getNoncestr()) || TextUtils.isEmpty(payModel.getTimestamp())
                || TextUtils.isEmpty(payModel.getSign())) {
            callback.onError(ERROR_PAY_PARAM);
            return;
        }
        mCallback = callback;
        PayReq req = new PayReq();
        req.appId = payModel.getAppid();
        req.partnerId = payModel.getPartnerid();
        req.prepayId = payModel.getPrepayid();
        req.packageValue = payModel.getPackageValue();
        req.nonceStr = payModel.getNoncestr();
        req.timeStamp = payModel.getTimestamp();
        req.sign = payModel.getSign();
        mWXApi.sendReq(req);
    }

    /**
     * WeChat's answer: 0 paid, -2 cancelled by the user, anything else failed.
     */
    @Override
    public void onResp(BaseResp resp) {
        WXPayResultCallBack callback = mCallback;
        mCallback = null;
        if (callback == null) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            callback.onSuccess();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            callback.onCancel();
        } else {
            callback.onError(ERROR_PAY);
        }
    }

    public interface WXPayResultCallBack {

        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }
}
