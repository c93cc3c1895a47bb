/*
 * Presenter for a member request. A successful result starts MePresenter's icon config request
 * with the member, and a failed result ends the chain with no further call.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.Member;
import com.welvaria.app.model.Result;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.base.IBaseView;

class MemberSubscriber extends BaseSubscriber<Result<Member>> {

    final MePresenter presenter;

    MemberSubscriber(MePresenter presenter, IBaseView view, boolean isShowFullLoading) {
        // The flag is passed unchanged to BaseSubscriber along with the view.
        super(view, isShowFullLoading);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Result<Member> memberResult) {
        if (memberResult.isSuccess()) {
            // This is where the two-step member lookup continues. The icon config request starts
            // only after the member request has succeeded.
            presenter.getMemberIconConfig(memberResult.getData());
        }
    }

}
