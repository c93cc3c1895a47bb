/*
 * Builds a modal progress dialog in code: the setters only record values, and the first show()
 * turns them into a Dialog, a padded rounded panel holding a rotating SpinView and an optional
 * label. That dialog is cached and reused by later show() calls, so settings changed after the
 * first show() do not reach it. dismiss() and isShowing() act on the cached dialog and do nothing
 * harmful before it exists.
 */
package com.welvaria.common.thirdlib.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Modal progress box: a spinning arc with an optional label on a dark rounded panel, over a
 * dimmed screen. Configure through the chained setters, then show() / dismiss().
 */
public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Context mContext;
    private final float mDensity;
    /**
     * Null until the first show(); from then on it holds the one dialog this instance uses.
     */
    private Dialog mDialog;
    private int mWidthDp;
    private int mHeightDp;
    private String mLabel;
    private boolean mCancellable;
    /**
     * Default of one turn per second; zero or negative values are treated as 1 when the animation
     * is built.
     */
    private int mAnimationSpeed = 1;
    /**
     * Defaults to 0, so the screen behind the panel is not dimmed unless setDimAmount is called.
     */
    private float mDimAmount;

    private KProgressHUD(Context context) {
        mContext = context;
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /**
     * Only the spinning style exists, so this keeps the look as it is.
     */
    public KProgressHUD setStyle(Style style) {
        // The argument is ignored.
        return this;
    }

    /**
     * @param width  minimum panel width in dp
     * @param height minimum panel height in dp
     */
    public KProgressHUD setSize(int width, int height) {
        mWidthDp = width;
        mHeightDp = height;
        return this;
    }

    public KProgressHUD setLabel(String label) {
        mLabel = label;
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        mCancellable = cancellable;
        return this;
    }

    /**
     * @param speed turns per second of the spinner
     */
    public KProgressHUD setAnimationSpeed(int speed) {
        mAnimationSpeed = speed;
        return this;
    }

    /**
     * @param dimAmount 0 for no dimming up to 1 for a black screen behind the panel
     */
    public KProgressHUD setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * Builds the dialog only once, so settings must be made before the first call.
     */
    public void show() {
        if (mDialog == null) {
            mDialog = buildDialog();
        }
        mDialog.show();
    }

    /**
     * The isShowing() check also covers the case where show() was never called and mDialog is
     * still null.
     */
    public void dismiss() {
        if (isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Sizes are given in dp and converted with the density captured at creation; a zero width or
     * height from setSize simply adds no minimum.
     */
    private Dialog buildDialog() {
        LinearLayout panel = new LinearLayout(mContext);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setMinimumWidth(dp(mWidthDp));
        panel.setMinimumHeight(dp(mHeightDp));
        int padding = dp(16);
        panel.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // ARGB colour: black with alpha 0xCC, about 80 percent opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(10));
        panel.setBackground(background);

        View spinner = new SpinView(mContext);
        panel.addView(spinner, new LinearLayout.LayoutParams(dp(40), dp(40)));
        // Pivots at half the view's width and height, so the ring turns about its own centre.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // Integer division gives the length of one turn: speed 1 gives 1000 ms, speed 3 gives 333
        // ms, and 0 gives 1000 ms because of the max.
        rotate.setDuration(1000 / Math.max(1, mAnimationSpeed));
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        spinner.startAnimation(rotate);

        if (mLabel != null) {
            TextView label = new TextView(mContext);
            label.setText(mLabel);
            label.setTextColor(Color.WHITE);
            label.setTextSize(14);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = dp(8);
            panel.addView(label, params);
        }

        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(panel);
        dialog.setCancelable(mCancellable);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the rounded panel visible, without the
            // dialog's default frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(mDimAmount);
        }
        return dialog;
    }

    private int dp(int value) {
        // Rounds instead of truncating; density 2.75 turns 16 dp into 44 px, and 10 dp into 27.5,
        // which rounds to 28 px.
        return Math.round(value * mDensity);
    }

    /**
     * Three quarters of a white ring; the rotation animation turns it.
     */
    private static class SpinView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        SpinView(Context context) {
            super(context);
            mPaint.setColor(Color.WHITE);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Insetting the oval by the stroke width keeps the whole stroke inside the view, so it
            // isn't clipped; the 270-degree arc starts at the 3 o'clock position.
            float inset = mPaint.getStrokeWidth();
            canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, 0, 270, false, mPaint);
        }
    }
}
