package com.welvaria.common.thirdlib.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

/**
 * The app's video player: JzvdStd, with its cover image also reachable as thumbImageView.
 */
public class MyVideo extends JzvdStd {
    /**
     * The cover shown before playback; the same view as posterImageView.
     */
    public ImageView thumbImageView;

    public MyVideo(Context context) {
        super(context);
    }

    public MyVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        thumbImageView = posterImageView;
    }
}
