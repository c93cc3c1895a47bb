package com.welvaria.base;

import androidx.appcompat.widget.Toolbar;

import com.welvaria.app.R;

/**
 * Fragment with a Toolbar whose back arrow acts as the back key of its activity.
 */
public abstract class BaseBackFragment<T extends IBasePresenter> extends BaseFragment<T> {

    protected void initToolbarNav(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.btn_back);
        toolbar.setNavigationOnClickListener(v -> _mActivity.onBackPressed());
    }
}
