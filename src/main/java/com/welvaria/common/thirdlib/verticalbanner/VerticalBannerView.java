package com.welvaria.common.thirdlib.verticalbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * One-line banner that scrolls its items upwards, one every 4 seconds, wrapping from the last
 * item to the first. It holds two item views: the shown one and the next, which swap after each
 * scroll.
 */
public class VerticalBannerView extends FrameLayout {
    private static final long GAP = 4000;
    private static final long ANIM_DURATION = 500;

    private BaseBannerAdapter<?> mAdapter;
    private View mCurrentView;
    private View mNextView;
    private int mPosition;

    private final Runnable mScroll = new Runnable() {
        @Override
        public void run() {
            mPosition = (mPosition + 1) % mAdapter.getCount();
            mAdapter.bind(mNextView, mPosition);
            int height = getHeight();
            mNextView.setVisibility(VISIBLE);
            mNextView.setTranslationY(height);
            mNextView.animate().translationY(0).setDuration(ANIM_DURATION).start();
            mCurrentView.animate().translationY(-height).setDuration(ANIM_DURATION).start();
            View shown = mNextView;
            mNextView = mCurrentView;
            mCurrentView = shown;
            postDelayed(this, GAP);
        }
    };

    public VerticalBannerView(Context context) {
        super(context);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBannerAdapter<?> getAdapter() {
        return mAdapter;
    }

    /**
     * Shows the first item of adapter; start() sets it scrolling.
     */
    public void setAdapter(BaseBannerAdapter<?> adapter) {
        removeCallbacks(mScroll);
        removeAllViews();
        mAdapter = adapter;
        mPosition = 0;
        mCurrentView = adapter.getView(this);
        mNextView = adapter.getView(this);
        addView(mCurrentView);
        addView(mNextView);
        if (adapter.getCount() > 0) {
            adapter.bind(mCurrentView, 0);
        }
        mNextView.setVisibility(INVISIBLE);
    }

    /**
     * Starts (or restarts) the scrolling; with fewer than two items nothing moves.
     */
    public void start() {
        removeCallbacks(mScroll);
        if (mAdapter != null && mAdapter.getCount() > 1) {
            postDelayed(mScroll, GAP);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mScroll);
        super.onDetachedFromWindow();
    }
}
