package com.welvaria.common.thirdlib.social.share_media;

import android.graphics.Bitmap;

import lombok.Getter;
import lombok.Setter;

/**
 * An image shared on its own.
 */
@Getter
@Setter
public class ShareImageMedia implements IShareMedia {

    private Bitmap image;
}
