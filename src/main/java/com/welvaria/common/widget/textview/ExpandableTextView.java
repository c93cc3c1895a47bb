package com.welvaria.common.widget.textview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that shows at most maxLines lines ending in "...展开" when it is longer; a click opens the
 * whole text followed by "收起" (on its own line when closeInNewLine is set) and a second click
 * closes it again. The line count is computed for the width given to initWidth, which must be
 * set before setOriginalText.
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final String ELLIPSIS = "...";
    private static final String OPEN_SUFFIX = " 展开";
    private static final String CLOSE_SUFFIX = " 收起";

    private int mInitWidth;
    private int mMaxLines;
    private boolean mHasAnimation;
    private boolean mCloseInNewLine;
    private int mOpenSuffixColor = 0xFF999999;
    private int mCloseSuffixColor = 0xFF999999;
    private CharSequence mClosedText;
    private CharSequence mOpenedText;
    private boolean mOpened;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (mMaxLines == 0) {
            mMaxLines = Integer.MAX_VALUE;
        }
        setOnClickListener(v -> toggle());
    }

    /**
     * @param width the width in pixels the text is laid out in, padding included
     */
    public void initWidth(int width) {
        mInitWidth = width;
    }

    /**
     * Line limit of the closed text. The view itself is not limited, so the opened text shows
     * in full.
     */
    @Override
    public void setMaxLines(int maxLines) {
        mMaxLines = maxLines;
    }

    public void setHasAnimation(boolean hasAnimation) {
        mHasAnimation = hasAnimation;
    }

    public void setCloseInNewLine(boolean closeInNewLine) {
        mCloseInNewLine = closeInNewLine;
    }

    public void setOpenSuffixColor(int color) {
        mOpenSuffixColor = color;
    }

    public void setCloseSuffixColor(int color) {
        mCloseSuffixColor = color;
    }

    public void setOriginalText(String text) {
        String original = text == null ? "" : text;
        mOpened = false;
        if (layoutOf(original).getLineCount() <= mMaxLines) {
            mClosedText = null;
            setText(original);
            return;
        }
        // Shortens the text until it fits in maxLines together with the ellipsis and the suffix.
        int end = layoutOf(original).getLineEnd(mMaxLines - 1);
        CharSequence closed;
        do {
            closed = withSuffix(original.substring(0, end) + ELLIPSIS, OPEN_SUFFIX, mOpenSuffixColor);
            end--;
        } while (end > 0 && layoutOf(closed).getLineCount() > mMaxLines);
        mClosedText = closed;
        mOpenedText = withSuffix(mCloseInNewLine ? original + "\n" : original, CLOSE_SUFFIX, mCloseSuffixColor);
        setText(mClosedText);
    }

    private void toggle() {
        if (mClosedText == null) {
            return;
        }
        mOpened = !mOpened;
        CharSequence target = mOpened ? mOpenedText : mClosedText;
        if (!mHasAnimation) {
            setText(target);
            return;
        }
        final ViewGroup.LayoutParams params = getLayoutParams();
        int from = getHeight();
        int to = layoutOf(target).getHeight() + getCompoundPaddingTop() + getCompoundPaddingBottom();
        if (mOpened) {
            setText(target);
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            params.height = (int) animation.getAnimatedValue();
            setLayoutParams(params);
            if (animation.getAnimatedFraction() == 1f) {
                setText(target);
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setLayoutParams(params);
            }
        });
        animator.start();
    }

    private static CharSequence withSuffix(String text, String suffix, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text).append(suffix);
        builder.setSpan(new ForegroundColorSpan(color), text.length(), builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    private StaticLayout layoutOf(CharSequence text) {
        int width = Math.max(0, mInitWidth - getCompoundPaddingLeft() - getCompoundPaddingRight());
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
