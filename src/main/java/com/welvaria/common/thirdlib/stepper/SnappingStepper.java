/*
 * Horizontal LinearLayout built in code with three TextViews: minus at index 0, value at 1, plus
 * at 2. Both buttons and outside callers go through setValue, which rejects values outside 1 to 99
 * and otherwise updates the text and notifies the listener.
 */
package com.welvaria.common.thirdlib.stepper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity control "- value +" inside a thin grey border. The value starts at 1 and stays
 * between 1 and 99; each change is reported to the listener.
 */
public class SnappingStepper extends LinearLayout {
    private static final int MIN = 1;
    private static final int MAX = 99;

    private final TextView mValueText;
    /**
     * The starting value 1 is shown without notifying any listener.
     */
    private int mValue = MIN;
    private SnappingStepperValueChangeListener mListener;

    public SnappingStepper(Context context) {
        this(context, null);
    }

    public SnappingStepper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable border = new GradientDrawable();
        border.setStroke(Math.round(density), Color.LTGRAY);
        border.setCornerRadius(2 * density);
        setBackground(border);

        // Sizes are in dp scaled by density: at density 3 each button is 96 px wide and the value
        // is 120 px wide.
        int buttonWidth = Math.round(32 * density);
        addView(label("-"), new LayoutParams(buttonWidth, LayoutParams.MATCH_PARENT));
        mValueText = label(String.valueOf(mValue));
        addView(mValueText, new LayoutParams(Math.round(40 * density), LayoutParams.MATCH_PARENT));
        addView(label("+"), new LayoutParams(buttonWidth, LayoutParams.MATCH_PARENT));
        // Relies on the order of the addView calls above; adding or reordering children would
        // break these indices.
        getChildAt(0).setOnClickListener(v -> setValue(mValue - 1));
        getChildAt(2).setOnClickListener(v -> setValue(mValue + 1));
    }

    public void setOnValueChangeListener(SnappingStepperValueChangeListener listener) {
        mListener = listener;
    }

    public void setValue(int value) {
        // Out-of-range values are silently ignored: pressing minus at 1 asks for 0, and nothing
        // changes or is reported.
        if (value < MIN || value > MAX) {
            return;
        }
        mValue = value;
        mValueText.setText(String.valueOf(value));
        // Fires on every accepted call, including one that sets the value it already holds.
        if (mListener != null) {
            mListener.onValueChange(this, value);
        }
    }

    private TextView label(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setTextSize(14);
        return view;
    }
}
