// Stand-in for BasePopup 2.x (the 2.x line is on JitPack only; the served 3.x has no onCreateContentView): only the members this app calls.
package razerdp.basepopup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A popup over a dimming mask, on android.widget.PopupWindow. The content comes from
 * {@link #onCreateContentView()}, which runs inside this constructor, so subclasses can look up
 * their views in their own constructors. Without an anchor the mask covers the screen and the
 * content sits at the popup gravity (centre by default); with an anchor the content sits just
 * below it, and with setAlignBackground(true) the mask starts there too. A tap on the mask or
 * outside the popup, and the back key, dismiss it unless switched off. The subclass's show and
 * dismiss animations (Animation or Animator) run on the content.
 */
public abstract class BasePopupWindow {

    private static final int MASK_COLOR = 0x8f000000;

    private final Context mContext;
    private final FrameLayout mMaskLayout;
    private final View mContentView;
    private final Window mPopupWindow;

    private int mPopupGravity = Gravity.NO_GRAVITY;
    private boolean mOutSideDismiss = true;
    private boolean mBackPressEnable = true;
    private boolean mAlignBackground;
    /** A dismiss animation is running. */
    private boolean mDismissing;
    private OnDismissListener mOnDismissListener;

    public BasePopupWindow(Context context) {
        mContext = context;
        mMaskLayout = new FrameLayout(context);
        mMaskLayout.setBackgroundColor(MASK_COLOR);
        mMaskLayout.setOnClickListener(v -> {
            if (mOutSideDismiss) {
                dismiss();
            }
        });
        mContentView = onCreateContentView();
        // Taps on the content stay there instead of reaching the mask.
        mContentView.setClickable(true);
        mMaskLayout.addView(mContentView);

        mPopupWindow = new Window(mMaskLayout);
        mPopupWindow.setTouchInterceptor((v, event) -> {
            boolean outside = event.getAction() == MotionEvent.ACTION_OUTSIDE
                    || (event.getAction() == MotionEvent.ACTION_DOWN && (event.getX() < 0 || event.getY() < 0
                    || event.getX() >= v.getWidth() || event.getY() >= v.getHeight()));
            if (outside && mOutSideDismiss) {
                dismiss();
            }
            return outside;
        });
        mPopupWindow.setOnDismissListener(() -> {
            mDismissing = false;
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss();
            }
        });
    }

    /** The popup's content; usually {@code return createPopupById(R.layout.x);}. */
    public abstract View onCreateContentView();

    /** Inflates a layout as the content, keeping its root's layout params. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, mMaskLayout, false);
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    protected Animator onCreateShowAnimator() {
        return null;
    }

    protected Animator onCreateDismissAnimator() {
        return null;
    }

    /** A vertical slide between fractions of the content's own height (1 = one height down). */
    protected Animation getTranslateVerticalAnimation(float start, float end, int durationMillis) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, start, Animation.RELATIVE_TO_SELF, end);
        animation.setDuration(durationMillis);
        return animation;
    }

    public Context getContext() {
        return mContext;
    }

    public View getContentView() {
        return mContentView;
    }

    /** The view that the show and dismiss animations move: the content. */
    public View getDisplayAnimateView() {
        return mContentView;
    }

    public int getHeight() {
        return mContentView.getHeight();
    }

    public <T extends View> T findViewById(int id) {
        return mContentView.findViewById(id);
    }

    public void setPopupGravity(int popupGravity) {
        mPopupGravity = popupGravity;
    }

    public void setOutSideDismiss(boolean outSideDismiss) {
        mOutSideDismiss = outSideDismiss;
    }

    public void setBackPressEnable(boolean backPressEnable) {
        mBackPressEnable = backPressEnable;
    }

    public void setAlignBackground(boolean alignBackground) {
        mAlignBackground = alignBackground;
    }

    public void setClipChildren(boolean clipChildren) {
        mMaskLayout.setClipChildren(clipChildren);
    }

    public void setClipToScreen(boolean clipToScreen) {
        mPopupWindow.setClippingEnabled(clipToScreen);
    }

    /** The mask only dims; blurring what lies behind it is left out. */
    public void setBlurBackgroundEnable(boolean blurBackgroundEnable) {
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    public void showPopupWindow() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
        lp.gravity = mPopupGravity == Gravity.NO_GRAVITY ? Gravity.CENTER : mPopupGravity;
        lp.topMargin = 0;
        show(findActivity(mContext).getWindow().getDecorView(), 0, ViewGroup.LayoutParams.MATCH_PARENT, lp);
    }

    public void showPopupWindow(View anchor) {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int below = location[1] + anchor.getHeight();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
        lp.gravity = mPopupGravity == Gravity.NO_GRAVITY ? Gravity.TOP | Gravity.CENTER_HORIZONTAL : mPopupGravity;
        lp.topMargin = mAlignBackground ? 0 : below;
        if (mAlignBackground) {
            show(anchor, below, anchor.getRootView().getHeight() - below, lp);
        } else {
            show(anchor, 0, ViewGroup.LayoutParams.MATCH_PARENT, lp);
        }
    }

    private void show(View parent, int y, int height, FrameLayout.LayoutParams contentParams) {
        mContentView.setLayoutParams(contentParams);
        // Drops what the last dismiss animation left on the content.
        mContentView.clearAnimation();
        mPopupWindow.setHeight(height);
        mPopupWindow.showAtLocation(parent, Gravity.TOP | Gravity.START, 0, y);
        // The animations start once the content is laid out, so they can use its size.
        mContentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mContentView.getViewTreeObserver().removeOnPreDrawListener(this);
                Animation animation = onCreateShowAnimation();
                if (animation != null) {
                    mContentView.startAnimation(animation);
                }
                Animator animator = onCreateShowAnimator();
                if (animator != null) {
                    animator.start();
                }
                return true;
            }
        });
    }

    /** Runs the dismiss animation, then closes the popup. */
    public void dismiss() {
        if (!mPopupWindow.isShowing() || mDismissing) {
            return;
        }
        mDismissing = true;
        Animator animator = onCreateDismissAnimator();
        Animation animation = onCreateDismissAnimation();
        if (animator != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator a) {
                    mPopupWindow.close();
                }
            });
            animator.start();
        } else if (animation != null) {
            animation.setFillAfter(true);
            mContentView.startAnimation(animation);
            mContentView.postDelayed(mPopupWindow::close, animation.getDuration());
        } else {
            mPopupWindow.close();
        }
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /** The platform window; its own dismiss() comes from the back key. */
    private final class Window extends PopupWindow {

        Window(View contentView) {
            super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }

        @Override
        public void dismiss() {
            if (mBackPressEnable) {
                BasePopupWindow.this.dismiss();
            }
        }

        void close() {
            if (isShowing()) {
                super.dismiss();
            }
        }
    }

    public interface OnDismissListener {

        void onDismiss();
    }
}
