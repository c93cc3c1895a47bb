package com.welvaria.common.thirdlib.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider drawn after each item of a list except the last, in one colour. The size can vary per
 * position through a SizeProvider, and a VisibilityProvider can leave out single dividers
 * (the space goes with them). Subclasses decide the direction.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    public interface PaintProvider {
        Paint dividerPaint(int position, RecyclerView parent);
    }

    public interface SizeProvider {
        int dividerSize(int position, RecyclerView parent);
    }

    private final Paint mPaint = new Paint();
    private final int mSize;
    private final SizeProvider mSizeProvider;
    private final VisibilityProvider mVisibilityProvider;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        mPaint.setColor(ContextCompat.getColor(builder.mContext, builder.mColorResId));
        mSize = builder.mSize;
        mSizeProvider = builder.mSizeProvider;
        mVisibilityProvider = builder.mVisibilityProvider;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (hasDivider(position, parent)) {
            setItemOffsets(outRect, dividerSize(position, parent));
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (hasDivider(position, parent)) {
                c.drawRect(getDividerBound(child, parent, dividerSize(position, parent)), mPaint);
            }
        }
    }

    private boolean hasDivider(int position, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return position != RecyclerView.NO_POSITION && adapter != null && position < adapter.getItemCount() - 1
                && (mVisibilityProvider == null || !mVisibilityProvider.shouldHideDivider(position, parent));
    }

    private int dividerSize(int position, RecyclerView parent) {
        return mSizeProvider != null ? mSizeProvider.dividerSize(position, parent) : mSize;
    }

    /**
     * Sets the space the divider of size pixels takes next to its item.
     */
    protected abstract void setItemOffsets(Rect outRect, int size);

    /**
     * Returns where the divider of size pixels after child is drawn.
     */
    protected abstract Rect getDividerBound(View child, RecyclerView parent, int size);

    /**
     * Settings shared by the horizontal and vertical dividers; each setter returns the concrete
     * builder so the chain ends in its build().
     */
    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        private final Context mContext;
        private int mColorResId;
        private int mSize;
        private SizeProvider mSizeProvider;
        private VisibilityProvider mVisibilityProvider;

        public Builder(Context context) {
            mContext = context;
        }

        public T colorResId(int colorResId) {
            mColorResId = colorResId;
            return (T) this;
        }

        /**
         * @param size divider size in pixels, used when no SizeProvider is set
         */
        public T size(int size) {
            mSize = size;
            return (T) this;
        }

        public T sizeProvider(SizeProvider provider) {
            mSizeProvider = provider;
            return (T) this;
        }

        public T visibilityProvider(VisibilityProvider provider) {
            mVisibilityProvider = provider;
            return (T) this;
        }
    }
}
