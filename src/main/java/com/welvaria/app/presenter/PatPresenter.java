/*
 * Injectable presenter for PatFragment that only hands its HttpHelper to BasePresenter and defines
 * no requests of its own.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.ui.store.PatFragment;
import com.welvaria.base.BasePresenter;
import com.welvaria.common.http.HttpHelper;

import javax.inject.Inject;

public class PatPresenter extends BasePresenter<PatFragment> {

    @Inject
    public PatPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }
}
