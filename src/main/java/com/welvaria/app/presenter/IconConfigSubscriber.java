/*
 * Presenter for the member icon config request that MePresenter.getMemberIconConfig starts; it
 * keeps the presenter that created it and, in onNext, reads only the result's success flag.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.IconConfig;
import com.welvaria.app.model.Result;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.base.IBaseView;

import java.util.List;

class IconConfigSubscriber extends BaseSubscriber<Result<List<IconConfig>>> {
    /**
     * Back-reference to the presenter that built this subscriber; this class itself never calls
     * it.
     */
    final MePresenter presenter;
    IconConfigSubscriber(MePresenter presenter, IBaseView iBaseView) {
        super(iBaseView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Result<List<IconConfig>> iconConfigResult) {
        iconConfigResult.isSuccess();
    }
}
