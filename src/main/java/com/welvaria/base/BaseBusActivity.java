package com.welvaria.base;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

/**
 * Back-arrow screen that receives EventBus events through its {@code @Subscribe} methods from the end of
 * onCreate (views bound, presenter attached) until onDestroy.
 */
public abstract class BaseBusActivity<T extends IBasePresenter> extends BaseBackActivity<T> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
