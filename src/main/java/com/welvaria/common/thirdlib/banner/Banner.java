/*
 * Setters only store values in fields, and start() applies them. It attaches the adapter, or
 * refreshes it on later calls, jumps to the first image and arms the mNextPage timer. mNextPage
 * advances one page, then posts itself again. After every pager move, the page-change listener
 * invalidates the view, so dispatchDraw repaints the indicator over the pager for the image at the
 * current item. The timer is stopped on detach and resumed on attach once start() has run.
 */
package com.welvaria.common.thirdlib.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welvaria.common.thirdlib.banner.listener.OnBannerListener;
import com.welvaria.common.thirdlib.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: one page per image, filled by the ImageLoader, with an indicator drawn over the
 * bottom. Style 1 shows dots, style 2 the page number ("2/5"), style 0 nothing; indicator gravity
 * 5 is left, 6 centre, 7 right. By default pages advance every 2 seconds and the last page is
 * followed by the first. Settings take effect on start().
 */
public class Banner extends FrameLayout {
    private static final int CIRCLE_INDICATOR = 1;
    private static final int NUM_INDICATOR = 2;
    /**
     * Any gravity other than these two, including the default 6, is centred by indicatorLeft.
     */
    private static final int GRAVITY_LEFT = 5;
    private static final int GRAVITY_RIGHT = 7;
    /**
     * With looping on, the pager holds this many copies of the images, starting in the middle.
     */
    private static final int LOOP_COPIES = 1000;

    private final ViewPager mPager;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Multiplier from dp to pixels for the indicator sizes.
     */
    private final float mDensity = getResources().getDisplayMetrics().density;
    private List<?> mImages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private int mStyle = CIRCLE_INDICATOR;
    private int mIndicatorGravity = 6;
    private boolean mAutoPlay = true;
    private boolean mRecycle = true;
    private int mDelayTime = 2000;

    /**
     * Each run posts itself again, so only one chain may exist; scheduleNextPage removes it before
     * posting.
     */
    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            int next = mPager.getCurrentItem() + 1;
            // Scrolls smoothly while a next page exists, otherwise jumps to page 0 without
            // animation. For example, with 3 images and looping off, item 2 gives next 3, which
            // equals pageCount(), so the pager returns to 0.
            mPager.setCurrentItem(next < pageCount() ? next : 0, next < pageCount());
            // Reposts without checking mAutoPlay again; only scheduleNextPage and the detach
            // handler stop it.
            postDelayed(this, mDelayTime);
        }
    };

    private final PagerAdapter mAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return pageCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Maps a pager position to its image: with 3 images, position 1501 shows image 1501 %
            // 3 = 1. Never called with an empty list, since pageCount() is then 0.
            final int index = position % mImages.size();
            ImageView imageView = new ImageView(getContext());
            if (mImageLoader != null) {
                mImageLoader.displayImage(getContext(), mImages.get(index), imageView);
            }
            // The click reports the image index captured here, not the pager position.
            imageView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.OnBannerClick(index);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Makes notifyDataSetChanged in start() drop and rebuild every page, so new images or
            // a new loader show up.
            return POSITION_NONE;
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mPager = new ViewPager(context);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Redraws the indicator for the newly selected page.
                invalidate();
            }
        });
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBannerStyle(int style) {
        mStyle = style;
    }

    public void setIndicatorGravity(int gravity) {
        mIndicatorGravity = gravity;
    }

    public void setBannerAnimation(ViewPager.PageTransformer transformer) {
        mPager.setPageTransformer(true, transformer);
    }

    public void isAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    public void isRecycle(boolean recycle) {
        mRecycle = recycle;
    }

    public void setDelayTime(int delayTime) {
        mDelayTime = delayTime;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setImages(List<?> images) {
        mImages = images == null ? new ArrayList<>() : images;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
    }

    /**
     * Builds the pages from the current images and settings and shows the first image.
     */
    public void start() {
        // The first start() attaches the adapter; later calls refresh the existing pages.
        if (mPager.getAdapter() == null) {
            mPager.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        // Looping starts at size * 1000 / 2, which is always a multiple of size and so shows image
        // 0. For 3 images that is item 1500, which leaves pages to swipe back to.
        mPager.setCurrentItem(pageCount() > mImages.size() ? mImages.size() * LOOP_COPIES / 2 : 0, false);
        // Restarts the timer, so repeated start() calls never stack runnables.
        scheduleNextPage();
        invalidate();
    }

    private int pageCount() {
        // Looping needs at least two images: 4 images give 4000 pages, while 1 image gives a
        // single page.
        return mRecycle && mImages.size() > 1 ? mImages.size() * LOOP_COPIES : mImages.size();
    }

    private void scheduleNextPage() {
        removeCallbacks(mNextPage);
        if (mAutoPlay && mImages.size() > 1) {
            postDelayed(mNextPage, mDelayTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only resumes after start() has attached the adapter; detaching removed the pending
        // runnable.
        if (mPager.getAdapter() != null) {
            scheduleNextPage();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNextPage);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the indicator sits on top of the pages.
        super.dispatchDraw(canvas);
        int count = mImages.size();
        if (count == 0 || mPager.getAdapter() == null) {
            return;
        }
        int current = mPager.getCurrentItem() % count;
        float margin = 10 * mDensity;
        float bottom = getHeight() - margin;
        // Dots are skipped for a single image; the number style still shows "1/1".
        if (mStyle == CIRCLE_INDICATOR && count > 1) {
            float radius = 3 * mDensity;
            float step = 4 * radius;
            float width = step * (count - 1);
            // Dot centres are 4r apart, and the full row spans the centre distance plus one
            // diameter. At density 2 with 5 images: r = 6, step = 24, width = 96, and the row is
            // 108 px wide.
            float startX = indicatorLeft(width + 2 * radius, margin) + radius;
            for (int i = 0; i < count; i++) {
                mPaint.setColor(i == current ? Color.WHITE : 0x88FFFFFF);
                canvas.drawCircle(startX + i * step, bottom - radius, radius, mPaint);
            }
        } else if (mStyle == NUM_INDICATOR) {
            String text = (current + 1) + "/" + count;
            // Uses the scaled density, so the number follows the user's font size.
            mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
            float padding = 8 * mDensity;
            float width = mPaint.measureText(text) + 2 * padding;
            float height = mPaint.getTextSize() + padding;
            float left = indicatorLeft(width, margin);
            mPaint.setColor(0x66000000);
            // A corner radius of half the height gives the pill fully round ends.
            canvas.drawRoundRect(new RectF(left, bottom - height, left + width, bottom), height / 2, height / 2, mPaint);
            mPaint.setColor(Color.WHITE);
            // Subtracting half of ascent plus descent from the pill's vertical centre centres the
            // glyphs on it.
            canvas.drawText(text, left + padding, bottom - height / 2 - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    private float indicatorLeft(float width, float margin) {
        if (mIndicatorGravity == GRAVITY_LEFT) {
            return margin;
        } else if (mIndicatorGravity == GRAVITY_RIGHT) {
            return getWidth() - margin - width;
        }
        return (getWidth() - width) / 2;
    }
}
