package com.welvaria.common.thirdlib.social.listener;

import com.welvaria.common.thirdlib.social.Platform;

import java.util.Map;

/**
 * Outcome of a sign-in through a social platform.
 */
public interface AuthListener {

    /**
     * data holds "access_token" and "openid".
     */
    void onComplete(Platform platform, Map<String, String> data);

    void onError(Platform platform, String errorMsg);

    void onCancel(Platform platform);
}
