package com.welvaria.common.thirdlib.coupon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Coupon-shaped container: a row of white semicircle notches is cut along its left and right
 * edges, over whatever background colour it is given.
 */
public class CouponView extends LinearLayout {
    private final Paint mNotchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mGap;

    public CouponView(Context context) {
        this(context, null);
    }

    public CouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mNotchPaint.setColor(Color.WHITE);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 4 * density;
        mGap = 4 * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = 2 * mRadius + mGap;
        int count = (int) ((getHeight() - mGap) / step);
        // Centres the notches so the space left over is split between top and bottom.
        float y = (getHeight() - count * step + mGap) / 2 + mRadius;
        for (int i = 0; i < count; i++, y += step) {
            canvas.drawCircle(0, y, mRadius, mNotchPaint);
            canvas.drawCircle(getWidth(), y, mRadius, mNotchPaint);
        }
    }
}
