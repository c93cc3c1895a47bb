package com.welvaria.common.thirdlib.divider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid lines drawn with a drawable: a line of its intrinsic width on the right of every cell and
 * one of its intrinsic height below it.
 */
public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;

    public DividerItemDecoration2(Drawable divider) {
        mDivider = divider;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, mDivider.getIntrinsicWidth(), mDivider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int lineWidth = mDivider.getIntrinsicWidth();
        int lineHeight = mDivider.getIntrinsicHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // The bottom line runs under the right line too, so the crossings are filled.
            mDivider.setBounds(child.getLeft() - params.leftMargin, bottom, right + lineWidth, bottom + lineHeight);
            mDivider.draw(c);
            mDivider.setBounds(right, child.getTop() - params.topMargin, right + lineWidth, bottom);
            mDivider.draw(c);
        }
    }
}
