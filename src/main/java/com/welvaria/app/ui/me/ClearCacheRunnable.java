/*
 * Empties Glide's disk cache and the CacheDiskUtils cache, then shows a success toast. Glide
 * rejects clearDiskCache on the main thread, so this runnable must run on a background thread.
 */
package com.welvaria.app.ui.me;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.bumptech.glide.Glide;
import com.welvaria.common.util.ToastUtil;

class ClearCacheRunnable implements Runnable {
    final SettingsActivity settingsActivity;

    ClearCacheRunnable(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }
    @Override
    public void run() {
        Glide.get(settingsActivity.getContext()).clearDiskCache();
        CacheDiskUtils.getInstance().clear();
        ToastUtil.showShort("清除缓存成功");
    }
}
