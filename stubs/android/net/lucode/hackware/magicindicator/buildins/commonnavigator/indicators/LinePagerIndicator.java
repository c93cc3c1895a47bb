// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator, not served by any registry): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.List;

/**
 * A line along the bottom under the selected title. While the pager scrolls, it slides and
 * stretches from one title to the next.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Integer> mColors;
    private int mMode;
    private float mLineHeight;
    private List<View> mTitles;
    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * getResources().getDisplayMetrics().density;
    }

    /** The line takes colour i % colors.length under title i. */
    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }

    /** 0: the line spans the whole title; 1: it spans the title's text. */
    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    @Override
    public void onPageScrolled(List<View> titles, int position, float positionOffset) {
        mTitles = titles;
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    /** Half the line's width under title. */
    private float halfWidth(View title) {
        if (mMode == 1 && title instanceof TextView) {
            TextView text = (TextView) title;
            return text.getPaint().measureText(text.getText().toString()) / 2;
        }
        return title.getWidth() / 2f;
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
        float half = halfWidth(current) + (halfWidth(next) - halfWidth(current)) * mPositionOffset;
        mPaint.setColor(mColors.get(mPosition % mColors.size()));
        canvas.drawRect(center - half, getHeight() - mLineHeight, center + half, getHeight(), mPaint);
    }
}
