/*
 * Bottom popup whose content slides up from 75 percent of its height with an overshoot, and slides
 * back down the same distance on dismiss. Both animations run for 800 ms.
 */
package com.welvaria.app.ui.message;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.welvaria.app.R;

import razerdp.basepopup.BasePopupWindow;

public class BottomSavePop extends BasePopupWindow {

    public BottomSavePop(Context context) {
        super(context);
        // Child clipping is turned off so content pushed past its resting point by the
        // interpolators is still drawn.
        setClipChildren(false);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_bottom);
    }

    @Override
    protected Animator onCreateShowAnimator() {
        ObjectAnimator oa = ObjectAnimator.ofFloat(getDisplayAnimateView(), View.TRANSLATION_Y, getHeight() * 0.75f, 0f);
        oa.setDuration(800);
        // Tension 6 carries the content past 0. At 80 percent of the duration the fraction is
        // about 1.18, placing the content about 0.14 of the height above rest before it settles.
        oa.setInterpolator(new OvershootInterpolator(6));
        return oa;
    }

    @Override
    protected Animator onCreateDismissAnimator() {
        ObjectAnimator oa = ObjectAnimator.ofFloat(getDisplayAnimateView(), View.TRANSLATION_Y, 0f, getHeight() * 0.75f);
        oa.setDuration(800);
        // Negative tension turns the effect into a lead-in. At 20 percent of the duration the
        // fraction is about -0.28, lifting the content about 0.21 of the height before it drops
        // away.
        oa.setInterpolator(new OvershootInterpolator(-6));
        return oa;
    }
}
