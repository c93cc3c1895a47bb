/*
 * Scales the measured height of a FrameLayout by an expansion fraction from 0 to 1, which expand()
 * and collapse() animate over a fixed duration. Each animation frame stores the fraction, requests
 * a layout and passes the fraction and a state to the listener.
 */
package com.welvaria.common.widget.expandview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that animates its height between zero (collapsed, the start state) and the full
 * height of its content.
 */
public class ExpandableLayout extends FrameLayout {
    public static final int COLLAPSED = 0;
    public static final int COLLAPSING = 1;
    public static final int EXPANDING = 2;
    public static final int EXPANDED = 3;

    private static final long DURATION = 300;

    public interface OnExpansionUpdateListener {
        /**
         * @param expansionFraction 0 when collapsed, 1 when expanded
         * @param state one of COLLAPSED, COLLAPSING, EXPANDING, EXPANDED
         */
        void onExpansionUpdate(float expansionFraction, int state);
    }

    /**
     * Kept between 0 and 1; starting at 0 makes the layout measure zero high until it is expanded.
     */
    private float mExpansion;
    private ValueAnimator mAnimator;
    private OnExpansionUpdateListener mListener;

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        mListener = listener;
    }

    public void expand() {
        animateTo(1f);
    }

    public void collapse() {
        animateTo(0f);
    }

    private void animateTo(float target) {
        if (mAnimator != null) {
            // Cancelling leaves mExpansion at the last animated value, so a reversed call starts
            // from the current height and still runs the full 300 ms.
            mAnimator.cancel();
        }
        // A call whose target already matches the fraction does nothing and reports nothing.
        if (mExpansion == target) {
            return;
        }
        final boolean expanding = target > mExpansion;
        mAnimator = ValueAnimator.ofFloat(mExpansion, target);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            int state;
            // Only an exact 0 or 1 counts as COLLAPSED or EXPANDED; every other value takes the
            // direction of the animation.
            if (value == 1f) {
                state = EXPANDED;
            } else if (value == 0f) {
                state = COLLAPSED;
            } else {
                state = expanding ? EXPANDING : COLLAPSING;
            }
            setExpansion(value, state);
        });
        mAnimator.start();
    }

    private void setExpansion(float expansion, int state) {
        mExpansion = expansion;
        requestLayout();
        if (mListener != null) {
            mListener.onExpansionUpdate(expansion, state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are measured at full height first; 200 px of content at an expansion of 0.25
        // gives 50 px.
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * mExpansion));
    }
}
