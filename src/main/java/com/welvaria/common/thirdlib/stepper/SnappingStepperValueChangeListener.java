package com.welvaria.common.thirdlib.stepper;

import android.view.View;

/**
 * Value change of a {@link SnappingStepper}.
 */
public interface SnappingStepperValueChangeListener {

    /**
     * @param view  the stepper
     * @param value its new value
     */
    void onValueChange(View view, int value);
}
