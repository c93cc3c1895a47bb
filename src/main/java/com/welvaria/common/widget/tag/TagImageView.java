package com.welvaria.common.widget.tag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welvaria.app.model.TagInfoBean;

import java.util.List;

/**
 * Tag layer laid over a picture. Each tag is a label anchored at its bean's X / Y fractions of
 * this view's size; a "left" tag extends to the right of its point, any other to the left. A tap
 * on the layer asks for a new tag there; a tap on a tag reports it; a long press removes a tag
 * that can be edited (canMove).
 */
public class TagImageView extends FrameLayout {

    public interface AddTagListener {
        /**
         * @param path the picture path given to setPath
         * @param x    tap position in pixels from the left
         * @param y    tap position in pixels from the top
         */
        void addTag(String path, double x, double y);
    }

    public interface ClickTagListener {
        void click(TagInfoBean tagInfoBean);
    }

    public interface DeleteTagListener {
        void remove(String id, TagInfoBean bean);
    }

    private final float mDensity = getResources().getDisplayMetrics().density;
    private String mPath;
    private AddTagListener mAddTagListener;
    private ClickTagListener mClickTagListener;
    private DeleteTagListener mDeleteTagListener;

    public TagImageView(Context context) {
        super(context);
    }

    public TagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPath(String path) {
        mPath = path;
    }

    public void setAddTagListener(AddTagListener listener) {
        mAddTagListener = listener;
    }

    public void setClickTagListener(ClickTagListener listener) {
        mClickTagListener = listener;
    }

    public void setDeleteTagListener(DeleteTagListener listener) {
        mDeleteTagListener = listener;
    }

    /**
     * Replaces all tags with the given ones.
     */
    public void setTagList(List<TagInfoBean> tags) {
        removeAllViews();
        for (TagInfoBean tag : tags) {
            addTag(tag);
        }
    }

    public void addTag(final TagInfoBean bean) {
        TextView label = new TextView(getContext());
        label.setText(bean.getName());
        label.setTextColor(Color.WHITE);
        label.setTextSize(12);
        int padH = Math.round(8 * mDensity);
        int padV = Math.round(3 * mDensity);
        label.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x99000000);
        background.setCornerRadius(10 * mDensity);
        label.setBackground(background);
        label.setTag(bean);
        label.setOnClickListener(v -> {
            if (mClickTagListener != null) {
                mClickTagListener.click(bean);
            }
        });
        label.setOnLongClickListener(v -> {
            if (!bean.isCanMove()) {
                return false;
            }
            removeView(v);
            if (mDeleteTagListener != null) {
                mDeleteTagListener.remove(String.valueOf(bean.getNotesTagId()), bean);
            }
            return true;
        });
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            TagInfoBean bean = (TagInfoBean) child.getTag();
            int x = Math.round(parseFraction(bean.getX()) * getWidth());
            int y = Math.round(parseFraction(bean.getY()) * getHeight());
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int l = bean.isLeft() ? x : x - w;
            child.layout(l, y - h / 2, l + w, y - h / 2 + h);
        }
    }

    private static float parseFraction(String value) {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0f;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAddTagListener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mAddTagListener.addTag(mPath, event.getX(), event.getY());
        }
        return true;
    }
}
