/*
 * Presenter for MomentActivity that only hands the injected HttpHelper to BasePresenter and adds
 * no requests or state.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.ui.moment.MomentActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.common.http.HttpHelper;

import javax.inject.Inject;

public class MomentPresenter extends BasePresenter<MomentActivity> {
    @Inject
    public MomentPresenter(HttpHelper mHttpHelper) {
        super(mHttpHelper);
    }


}
