package com.welvaria.common.thirdlib.banner.listener;

/**
 * Click on a banner page.
 */
public interface OnBannerListener {

    /**
     * @param position index of the clicked image in the list given to setImages
     */
    void OnBannerClick(int position);
}
