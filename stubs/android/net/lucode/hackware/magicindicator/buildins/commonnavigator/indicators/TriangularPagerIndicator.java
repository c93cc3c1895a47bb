// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator, not served by any registry): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

/**
 * A thin line along the bottom with a small triangle rising from it under the centre of the
 * selected title. While the pager scrolls, the triangle slides to the next title.
 */
public class TriangularPagerIndicator extends View implements IPagerIndicator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final float mDensity;
    private List<View> mTitles;
    private int mPosition;
    private float mPositionOffset;

    public TriangularPagerIndicator(Context context) {
        super(context);
        mDensity = getResources().getDisplayMetrics().density;
    }

    public void setLineColor(int lineColor) {
        mPaint.setColor(lineColor);
        invalidate();
    }

    @Override
    public void onPageScrolled(List<View> titles, int position, float positionOffset) {
        mTitles = titles;
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitles == null) {
            return;
        }
        View current = mTitles.get(mPosition);
        View next = mTitles.get(Math.min(mPosition + 1, mTitles.size() - 1));
        float centerFrom = (current.getLeft() + current.getRight()) / 2f;
        float centerTo = (next.getLeft() + next.getRight()) / 2f;
        float center = centerFrom + (centerTo - centerFrom) * mPositionOffset;
        float lineTop = getHeight() - 2 * mDensity;
        canvas.drawRect(0, lineTop, getWidth(), getHeight(), mPaint);
        mPath.reset();
        mPath.moveTo(center - 7 * mDensity, lineTop);
        mPath.lineTo(center, lineTop - 4 * mDensity);
        mPath.lineTo(center + 7 * mDensity, lineTop);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
