package com.welvaria.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment that receives EventBus events through its {@code @Subscribe} methods while its view
 * exists.
 */
public abstract class BaseBusFragment<T extends IBasePresenter> extends BaseFragment<T> {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
