/*
 * Presenter for SelectProductActivity that adds no behaviour of its own; it only hands the
 * injected HttpHelper to BasePresenter.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.ui.moment.SelectProductActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.common.http.HttpHelper;

import javax.inject.Inject;

public class SelectProductPresenter extends BasePresenter<SelectProductActivity> {
    @Inject
    public SelectProductPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }
}
