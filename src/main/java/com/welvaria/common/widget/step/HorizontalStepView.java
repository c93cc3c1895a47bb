/*
 * Draws a row of steps in equal-width cells across the padded width: an icon per step, lines
 * joining the icons and a centred name under each icon. Each setter stores its value and redraws,
 * and setTextSize also remeasures because the view height depends on the text size. Drawing reads
 * only each step's state and name, and chooses the icon and colours by state.
 */
package com.welvaria.common.widget.step;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal progress of steps: one icon per step on a line, with the step name below it. Done
 * steps use the complete icon, the current one the attention icon and the rest the default icon;
 * a line segment takes the completed colour once the step it leads to is reached. The setters
 * chain.
 */
public class HorizontalStepView extends View {
    /**
     * Sizes are fixed in dp (18dp icons and a 6dp gap between icon and text) and converted with
     * the screen density.
     */
    private final float mDensity = getResources().getDisplayMetrics().density;
    private final int mIconSize = Math.round(18 * mDensity);
    private final int mTextGap = Math.round(6 * mDensity);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private List<StepBean> mSteps = new ArrayList<>();
    private int mCompletedLineColor = Color.BLACK;
    private int mUnCompletedLineColor = Color.LTGRAY;
    private int mCompletedTextColor = Color.BLACK;
    private int mUnCompletedTextColor = Color.GRAY;
    private Drawable mCompleteIcon;
    private Drawable mDefaultIcon;
    private Drawable mAttentionIcon;

    public HorizontalStepView(Context context) {
        this(context, null);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 2dp stroke for the connecting lines; the same paint fills the fallback circles.
        mLinePaint.setStrokeWidth(2 * mDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Keeps the given list itself and redraws; the view height does not depend on the steps, so no
     * layout is requested.
     */
    public HorizontalStepView setStepViewTexts(List<StepBean> steps) {
        mSteps = steps;
        invalidate();
        return this;
    }

    /**
     * @param sp text size in sp
     */
    public HorizontalStepView setTextSize(int sp) {
        mTextPaint.setTextSize(sp * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorCompletedLineColor(int color) {
        mCompletedLineColor = color;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorUnCompletedLineColor(int color) {
        mUnCompletedLineColor = color;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepViewComplectedTextColor(int color) {
        mCompletedTextColor = color;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepViewUnComplectedTextColor(int color) {
        mUnCompletedTextColor = color;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorCompleteIcon(Drawable icon) {
        mCompleteIcon = icon;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorDefaultIcon(Drawable icon) {
        mDefaultIcon = icon;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorAttentionIcon(Drawable icon) {
        mAttentionIcon = icon;
        invalidate();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // The height is the padding, one icon, the gap and one line of text. resolveSize fits it
        // within the parent's limit, and the width takes whatever the parent offers.
        int height = getPaddingTop() + mIconSize + mTextGap + (int) Math.ceil(fm.descent - fm.ascent) + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mSteps.size();
        if (count == 0) {
            return;
        }
        // Each step gets an equal cell: 300 px of content with 3 steps gives 100 px cells centred
        // at 50, 150 and 250.
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        int top = getPaddingTop();
        float centerY = top + mIconSize / 2f;
        float half = mIconSize / 2f;
        for (int i = 0; i < count - 1; i++) {
            // A line runs from the right edge of one icon to the left edge of the next: with 36 px
            // icons it goes from 68 to 132 between the centres 50 and 150.
            float startX = getPaddingLeft() + cell * (i + 0.5f) + half;
            float endX = startX + cell - mIconSize;
            // A segment takes the completed colour when the step it leads to is not STEP_UNDO.
            boolean reached = mSteps.get(i + 1).getState() != StepBean.STEP_UNDO;
            mLinePaint.setColor(reached ? mCompletedLineColor : mUnCompletedLineColor);
            canvas.drawLine(startX, centerY, endX, centerY, mLinePaint);
        }
        // Ascent is negative, so subtracting it places the top of the text exactly the gap below
        // the icon.
        float baseline = top + mIconSize + mTextGap - mTextPaint.getFontMetrics().ascent;
        for (int i = 0; i < count; i++) {
            StepBean step = mSteps.get(i);
            int centerX = Math.round(getPaddingLeft() + cell * (i + 0.5f));
            // STEP_COMPLETED takes the complete icon, STEP_CURRENT the attention icon and any
            // other state the default icon.
            Drawable icon = step.getState() == StepBean.STEP_COMPLETED ? mCompleteIcon
                    : step.getState() == StepBean.STEP_CURRENT ? mAttentionIcon : mDefaultIcon;
            boolean reached = step.getState() != StepBean.STEP_UNDO;
            if (icon != null) {
                icon.setBounds(centerX - mIconSize / 2, top, centerX + mIconSize / 2, top + mIconSize);
                icon.draw(canvas);
            } else {
                // A step with no icon set for its state is drawn as a filled circle of the icon's
                // size in the line colour.
                mLinePaint.setColor(reached ? mCompletedLineColor : mUnCompletedLineColor);
                canvas.drawCircle(centerX, centerY, half, mLinePaint);
            }
            mTextPaint.setColor(reached ? mCompletedTextColor : mUnCompletedTextColor);
            canvas.drawText(step.getName(), centerX, baseline, mTextPaint);
        }
    }
}
