/*
 * Reports how a share ended: completed, failed with a message, or cancelled, always with its
 * platform.
 */
package com.welvaria.common.thirdlib.social.listener;

import com.welvaria.common.thirdlib.social.Platform;

/**
 * Outcome of a share.
 */
public interface ShareListener {

    void onComplete(Platform platform);

    void onError(Platform platform, String errorMsg);

    void onCancel(Platform platform);
}
