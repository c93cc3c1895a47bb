/*
 * Generic presenter base that binds BasePresenter to any IBaseView type and only forwards the
 * HttpHelper to it, adding no behaviour of its own.
 */
package com.welvaria.app.presenter;

import com.welvaria.base.BasePresenter;
import com.welvaria.base.IBaseView;
import com.welvaria.common.http.HttpHelper;

public class ParentPresenter<V extends IBaseView> extends BasePresenter<V> {
    public ParentPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

}
