/*
 * Clips the image to a rounded rectangle the size of the view, and the clip path is rebuilt
 * whenever the size changes.
 */
package com.welvaria.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView clipped to a rectangle with 6dp rounded corners.
 */
public class RoundImageView extends AppCompatImageView {
    private final Path mClip = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 6dp in pixels: at density 3 the corner radius is 18 px.
        float radius = 6 * getResources().getDisplayMetrics().density;
        mClip.reset();
        mClip.addRoundRect(0, 0, w, h, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping before super.onDraw keeps the image content inside the rounded corners.
        canvas.clipPath(mClip);
        super.onDraw(canvas);
    }
}
