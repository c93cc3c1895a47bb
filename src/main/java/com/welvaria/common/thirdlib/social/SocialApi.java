/*
 * Singleton bridge to WeChat for sign-in and sharing. Each request stores its listener, and for
 * shares also its platform, before sending; onWeixinResp then picks the listener by the response
 * type, clears it and reports success, cancel or error. Only one sign-in and one share can be
 * pending at a time: a new request replaces the stored listener, so the earlier caller never hears
 * back. Share content is turned into JPEG bytes: 150 by 150 thumbnails and, for images, the full
 * bitmap.
 */
package com.welvaria.common.thirdlib.social;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welvaria.common.thirdlib.social.listener.AuthListener;
import com.welvaria.common.thirdlib.social.listener.ShareListener;
import com.welvaria.common.thirdlib.social.share_media.IShareMedia;
import com.welvaria.common.thirdlib.social.share_media.ShareImageMedia;
import com.welvaria.common.thirdlib.social.share_media.ShareWebMedia;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in and sharing through social platforms. Only WeChat (chat and Moments) is wired in this
 * app; QQ, Qzone and Weibo answer onError. WeChat's answers reach the listeners on the main
 * thread.
 */
public class SocialApi {

    private static final String WEIXIN_APP_ID = "<WECHAT_APP_ID>";
    private static final String UNSUPPORTED = "暂不支持该平台";
    /**
     * WeChat takes thumbnails of at most 32 KB.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * Created on the first get() with the application context, so the stored IWXAPI does not keep
     * an Activity alive.
     */
    private static SocialApi sInstance;

    private final IWXAPI mWXApi;
    private AuthListener mAuthListener;
    private ShareListener mShareListener;
    /**
     * Not cleared after a response; it only labels the reply to the share that set it.
     */
    private Platform mSharePlatform;

    private SocialApi(Context context) {
        mWXApi = WXAPIFactory.createWXAPI(context, WEIXIN_APP_ID);
        mWXApi.registerApp(WEIXIN_APP_ID);
        mWXApi.setEventHandler(this::onWeixinResp);
    }

    public static SocialApi get(Context context) {
        if (sInstance == null) {
            sInstance = new SocialApi(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Signs in with WeChat. On success the listener gets "access_token", WeChat's one-time
     * authorization code (the app server exchanges it with its app secret), and "openid".
     */
    public void doOauthVerify(Activity activity, Platform platform, AuthListener listener) {
        // Only WEIXIN is accepted here; WEIXIN_CIRCLE and the other platforms fail at once, and
        // the listener is never stored.
        if (platform != Platform.WEIXIN) {
            listener.onError(platform, UNSUPPORTED);
            return;
        }
        mAuthListener = listener;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        mWXApi.sendReq(req);
    }

    /**
     * Shares a web page or an image to a WeChat chat (WEIXIN) or to Moments (WEIXIN_CIRCLE).
     */
    public void doShare(Activity activity, Platform platform, IShareMedia media, ShareListener listener) {
        if (platform != Platform.WEIXIN && platform != Platform.WEIXIN_CIRCLE) {
            listener.onError(platform, UNSUPPORTED);
            return;
        }
        WXMediaMessage message;
        // Any media that is not a ShareWebMedia is cast to ShareImageMedia, so other IShareMedia
        // types throw ClassCastException.
        if (media instanceof ShareWebMedia) {
            ShareWebMedia web = (ShareWebMedia) media;
            message = new WXMediaMessage(new WXWebpageObject(web.getWebPageUrl()));
            message.title = web.getTitle();
            message.description = web.getDescription();
            // thumb() returns null for a null bitmap, so a page with no thumb is sent without
            // thumbnail data.
            message.thumbData = thumb(web.getThumb());
        } else {
            Bitmap image = ((ShareImageMedia) media).getImage();
            message = new WXMediaMessage(new WXImageObject(jpeg(image)));
            message.thumbData = thumb(image);
        }
        // Stored only after the message is built, so a failure while encoding leaves any earlier
        // pending listener in place.
        mShareListener = listener;
        mSharePlatform = platform;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = message;
        // WEIXIN posts to a chat (session); WEIXIN_CIRCLE, the only other value that gets this
        // far, posts to Moments (timeline).
        req.scene = platform == Platform.WEIXIN
                ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        mWXApi.sendReq(req);
    }

    private void onWeixinResp(BaseResp resp) {
        boolean ok = resp.errCode == BaseResp.ErrCode.ERR_OK;
        boolean cancel = resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL;
        // The listener is taken and cleared before it is called, so a second response of the same
        // kind is ignored; a response with no pending listener is dropped.
        if (resp instanceof SendAuth.Resp && mAuthListener != null) {
            AuthListener listener = mAuthListener;
            mAuthListener = null;
            if (ok) {
                Map<String, String> data = new HashMap<>();
                data.put("access_token", ((SendAuth.Resp) resp).code);
                data.put("openid", resp.openId);
                listener.onComplete(Platform.WEIXIN, data);
            } else if (cancel) {
                listener.onCancel(Platform.WEIXIN);
            } else {
                listener.onError(Platform.WEIXIN, resp.errStr);
            }
        } else if (resp instanceof SendMessageToWX.Resp && mShareListener != null) {
            ShareListener listener = mShareListener;
            mShareListener = null;
            if (ok) {
                // The platform echoed back is the one saved by doShare, telling chat and Moments
                // apart.
                listener.onComplete(mSharePlatform);
            } else if (cancel) {
                listener.onCancel(mSharePlatform);
            } else {
                listener.onError(mSharePlatform, resp.errStr);
            }
        }
    }

    private static byte[] thumb(Bitmap bitmap) {
        // Scales to a fixed 150 by 150 square without keeping the aspect ratio, so a 300 by 150
        // image is squeezed horizontally.
        return bitmap == null ? null : jpeg(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
    }

    private static byte[] jpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 85; the stream is in memory, so the bytes are ready as soon as compress
        // returns.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
