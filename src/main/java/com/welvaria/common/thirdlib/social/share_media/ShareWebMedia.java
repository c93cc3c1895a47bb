package com.welvaria.common.thirdlib.social.share_media;

import android.graphics.Bitmap;

import lombok.Getter;
import lombok.Setter;

/**
 * A web page shared as a link card; thumb may be null.
 */
@Getter
@Setter
public class ShareWebMedia implements IShareMedia {

    private String title;
    private String description;
    private String webPageUrl;
    private Bitmap thumb;
}
