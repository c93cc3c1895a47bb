/*
 * Draws a button's left drawable and single-line text shifted right by half the free width, so
 * that the pair appears centred.
 */
package com.welvaria.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button whose left icon and text are centred together, instead of the icon sitting at the left
 * edge.
 */
public class IconButton extends AppCompatButton {

    public IconButton(Context context) {
        this(context, null);
    }

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Start gravity puts the content at the left edge, and the shift in onDraw then moves it
        // to the middle.
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable icon = getCompoundDrawables()[0];
        float content = getPaint().measureText(getText().toString());
        if (icon != null) {
            content += icon.getIntrinsicWidth() + getCompoundDrawablePadding();
        }
        // A width of 300, padding of 20 per side, text of 100, an icon of 24 and drawable padding
        // of 8 leave 128 free pixels, which gives a shift of 64.
        float space = getWidth() - getPaddingLeft() - getPaddingRight() - content;
        canvas.save();
        canvas.translate(Math.max(0, space / 2), 0);
        super.onDraw(canvas);
        canvas.restore();
    }
}
