package com.welvaria.common.thirdlib.social.share_media;

/**
 * What is shared: a web page (ShareWebMedia) or an image (ShareImageMedia).
 */
public interface IShareMedia {
}
