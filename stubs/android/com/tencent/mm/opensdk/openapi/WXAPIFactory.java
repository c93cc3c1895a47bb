// Stand-in for the WeChat open SDK (needs the WeChat app and its server): only the members this app calls.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the API object. Its "WeChat" is installed and answers each request on the main thread:
 * a sign-in with the code "wx-code-N" (N counts up; the system property welvaria.wx.code
 * overrides it) and the openId of the property welvaria.wx.openid (by default "wx-openid-1");
 * a share with success; a payment with cancelled by the user (errCode -2), unless a test has set
 * the next result with setNextPayErrCode.
 */
public class WXAPIFactory {

    private static final AtomicInteger CODES = new AtomicInteger();
    private static Integer nextPayErrCode;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi();
    }

    /**
     * For tests only: the errCode of the next payment's answer, e.g. 0 for paid.
     */
    public static void setNextPayErrCode(int errCode) {
        nextPayErrCode = errCode;
    }

    private static BaseResp answer(BaseReq req) {
        if (req instanceof PayReq) {
            PayResp resp = new PayResp();
            resp.errCode = nextPayErrCode == null ? BaseResp.ErrCode.ERR_USER_CANCEL : nextPayErrCode;
            nextPayErrCode = null;
            return resp;
        }
        if (req instanceof SendAuth.Req) {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.code = System.getProperty("welvaria.wx.code", "wx-code-" + CODES.incrementAndGet());
            resp.openId = System.getProperty("welvaria.wx.openid", "wx-openid-1");
            return resp;
        }
        return new SendMessageToWX.Resp();
    }

    private static class StandInApi implements IWXAPI {

        private IWXAPIEventHandler handler;

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            BaseResp resp = answer(req);
            IWXAPIEventHandler target = handler;
            new Handler(Looper.getMainLooper()).post(() -> target.onResp(resp));
            return true;
        }

        @Override
        public void setEventHandler(IWXAPIEventHandler handler) {
            this.handler = handler;
        }
    }
}
