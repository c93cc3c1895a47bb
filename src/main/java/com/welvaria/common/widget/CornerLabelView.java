/*
 * Draws a filled triangle over the top-left half of the view on each draw, then the label text
 * rotated to run parallel to the diagonal.
 */
package com.welvaria.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Triangular label filling the top-left half of the view, with its text along the diagonal.
 */
public class CornerLabelView extends View {
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTriangle = new Path();
    /**
     * Never null: setText1 turns null into "", so drawText always gets a string.
     */
    private String mText1 = "";

    public CornerLabelView(Context context) {
        this(context, null);
    }

    public CornerLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFillPaint.setColor(0xFFFF5A5A);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // 10sp converted to pixels with the scaled density, so the size follows the user's font
        // size.
        mTextPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText1(String text) {
        mText1 = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        mTriangle.reset();
        mTriangle.moveTo(0, 0);
        mTriangle.lineTo(w, 0);
        mTriangle.lineTo(0, h);
        mTriangle.close();
        canvas.drawPath(mTriangle, mFillPaint);
        // The text sits centred on the line halfway between the corner and the diagonal.
        canvas.save();
        // Rotating by -45 degrees about that point tilts the baseline to lie parallel to the
        // diagonal.
        canvas.rotate(-45, w / 4f, h / 4f);
        // Subtracting half of ascent plus descent centres the glyphs vertically on the point: an
        // ascent of -28 and a descent of 8 move the baseline 10 px down.
        canvas.drawText(mText1, w / 4f, h / 4f - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
        canvas.restore();
    }
}
