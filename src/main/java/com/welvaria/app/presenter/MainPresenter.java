/*
 * Fetches the cart count for MainActivity through getCartChooseNum, but only when the Login flag
 * in Prefs is set.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.Result;
import com.welvaria.app.ui.MainActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.AppContext;
import com.welvaria.common.util.NumberUtil;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.StrUtil;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter<MainActivity> {
    @Inject
    public MainPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void getCartChooseNum() {
        // Returns without making a request when the Login flag reads false, so no call is made
        // while logged out.
        if (!Prefs.with(AppContext.get()).readBoolean("Login")) {
            return;
        }
        addSubscribe(mHttpHelper.getCartChooseNum()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<String>>(mView, false) {
                    @Override
                    public void onNext(Result<String> result) {
                        if( result != null && "1".equals(result.getCode())){
                            // Only non-empty integer data reaches the view. For example, "3"
                            // updates the count to 3, while "" or "abc" leaves it unchanged.
                            if (StrUtil.isNotEmpty(result.getData()) && NumberUtil.isInteger(result.getData())) {
                                mView.updateCartNum(Integer.valueOf(result.getData()));
                            }
                        }else if( result != null && "407".equals(result.getCode())) {
                            Prefs.with(AppContext.get()).writeBoolean("Login", false);
                        }
                    }
                })
        );
    }
}
