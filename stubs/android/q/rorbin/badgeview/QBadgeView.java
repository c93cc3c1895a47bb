// Stand-in for BadgeView (q.rorbin:badgeview, not served by any registry): only the members this app calls.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Draws the badge: a white number (99+ above 99) on a round coloured background. bindTarget puts
 * the target and this view together into a FrameLayout that takes the target's place in its
 * parent, so the badge lies over the target.
 */
public class QBadgeView extends View implements Badge {

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBadgeRect = new RectF();
    private final float mPadding;
    private int mBadgeNumber;
    private float mOffsetX;
    private float mOffsetY;
    private View mTarget;

    public QBadgeView(Context context) {
        super(context);
        mBackgroundPaint.setColor(0xFFE84E40);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
        mPadding = dp(4);
        mOffsetX = dp(1);
        mOffsetY = dp(1);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    public int getBadgeNumber() {
        return mBadgeNumber;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        mBadgeNumber = number;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        mBackgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? dp(offsetX) : offsetX;
        mOffsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    @Override
    public Badge bindTarget(View target) {
        if (target == mTarget) {
            return this;
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        container.addView(target, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parent.addView(container, index, params);
        mTarget = target;
        return this;
    }

    @Override
    public void hide(boolean animate) {
        // The animate argument is ignored in this stub; in BadgeView, hide(true) plays the badge's
        // disappearing animation before hiding it.
        setBadgeNumber(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A negative number draws nothing in this stub, unlike BadgeView, which draws a plain dot
        // without text for it.
        if (mBadgeNumber <= 0) {
            return;
        }
        String text = mBadgeNumber > 99 ? "99+" : String.valueOf(mBadgeNumber);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        float height = metrics.descent - metrics.ascent + mPadding;
        float width = Math.max(height, mTextPaint.measureText(text) + 2 * mPadding);
        float right = getWidth() - mOffsetX;
        mBadgeRect.set(right - width, mOffsetY, right, mOffsetY + height);
        canvas.drawRoundRect(mBadgeRect, height / 2, height / 2, mBackgroundPaint);
        canvas.drawText(text, mBadgeRect.centerX(),
                mBadgeRect.centerY() - (metrics.ascent + metrics.descent) / 2, mTextPaint);
    }
}
