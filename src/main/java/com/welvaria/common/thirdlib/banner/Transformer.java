package com.welvaria.common.thirdlib.banner;

import androidx.viewpager.widget.ViewPager;

/**
 * Page animations for {@link Banner#setBannerAnimation}.
 */
public class Transformer {

    /**
     * The leaving page fades and shrinks in place while the next one slides over it.
     */
    public static final ViewPager.PageTransformer DepthPage = (page, position) -> {
        if (position <= 0 || position > 1) {
            page.setAlpha(position < -1 || position > 1 ? 0f : 1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            float scale = 0.75f + 0.25f * (1 - position);
            page.setAlpha(1 - position);
            page.setTranslationX(page.getWidth() * -position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    };
}
