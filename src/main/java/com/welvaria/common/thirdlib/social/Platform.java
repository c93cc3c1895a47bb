package com.welvaria.common.thirdlib.social;

/**
 * Where to sign in or share: a WeChat chat, WeChat Moments, QQ, Qzone or Sina Weibo.
 */
public enum Platform {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA_WB
}
