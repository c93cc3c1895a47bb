// Stand-in for the WeChat open SDK (needs the WeChat app and its server): only the members this app calls.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /**
     * Hands the request to WeChat; its answer comes back to the event handler.
     */
    boolean sendReq(BaseReq req);

    /**
     * Stand-in only: on a device WeChat answers by starting the app's wxapi entry activities,
     * which pass the answer on through handleIntent(Intent, IWXAPIEventHandler). The stand-in has
     * no WeChat app to start them and gives the answers to this handler instead.
     */
    void setEventHandler(IWXAPIEventHandler handler);
}
