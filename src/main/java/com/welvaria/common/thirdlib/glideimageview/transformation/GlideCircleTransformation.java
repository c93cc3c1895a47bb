/*
 * Glide transformation that crops each loaded bitmap to a circle at the requested size. One fixed
 * identifying string keys both the disk cache and equality, so Glide can reuse cached results.
 */
package com.welvaria.common.thirdlib.glideimageview.transformation;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops a loaded image to a circle filling the target size.
 */
public class GlideCircleTransformation extends BitmapTransformation {
    private static final String ID = "com.welvaria.common.thirdlib.glideimageview.transformation.GlideCircleTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Putting the fixed ID into the cache key keeps circle-cropped results apart from
        // uncropped loads of the same source.
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        // The crop has no parameters, so any two instances are equal; hashCode returns one
        // constant to stay consistent with this for Glide's memory cache.
        return o instanceof GlideCircleTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
