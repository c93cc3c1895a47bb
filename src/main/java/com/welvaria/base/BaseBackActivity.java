package com.welvaria.base;

import androidx.appcompat.widget.Toolbar;

import com.welvaria.app.R;

/**
 * Screen with a Toolbar whose back arrow leaves the screen.
 */
public abstract class BaseBackActivity<T extends IBasePresenter> extends BaseActivity<T> {

    protected void initToolbarNav(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.btn_back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
