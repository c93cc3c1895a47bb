package com.welvaria.common.thirdlib.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the items of a grid or list, filled with one colour: width between columns
 * (or between the items of a horizontal list) and height between rows. Outer edges get no gap.
 * Built with {@link #builder()}.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mWidth;
    private final int mHeight;

    private DividerItemDecoration(Builder builder) {
        mPaint.setColor(builder.mColor);
        mWidth = builder.mWidth;
        mHeight = builder.mHeight;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.setEmpty();
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            int span = ((GridLayoutManager) manager).getSpanCount();
            int column = position % span;
            // Each column gives up the same total width, so all cells keep the same size.
            outRect.set(column * mWidth / span, position >= span ? mHeight : 0,
                    mWidth - (column + 1) * mWidth / span, 0);
        } else if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.set(position > 0 ? mWidth : 0, 0, 0, 0);
        } else {
            outRect.set(0, position > 0 ? mHeight : 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mPaint.getAlpha() == 0 || parent.getLayoutManager() == null) {
            return;
        }
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            c.drawRect(bounds.left, bounds.top, child.getLeft(), bounds.bottom, mPaint);
            c.drawRect(child.getRight(), bounds.top, bounds.right, bounds.bottom, mPaint);
            c.drawRect(child.getLeft(), bounds.top, child.getRight(), child.getTop(), mPaint);
        }
    }

    public static class Builder {
        private int mColor;
        private int mWidth;
        private int mHeight;

        /**
         * @param color ARGB colour of the gaps; 0 leaves them transparent
         */
        public Builder color(int color) {
            mColor = color;
            return this;
        }

        /**
         * @param width gap between columns in pixels
         */
        public Builder width(int width) {
            mWidth = width;
            return this;
        }

        /**
         * @param height gap between rows in pixels
         */
        public Builder height(int height) {
            mHeight = height;
            return this;
        }

        public DividerItemDecoration build() {
            return new DividerItemDecoration(this);
        }
    }
}
